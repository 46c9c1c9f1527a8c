/*
 * Describes the HashValue union type, whose values are either an ArrayType.type array or a string.
 * On first use, get() fills the member and original member lists under the global
 * type-initialization lock. It then passes loadAnnotations to TypeInitializer, which completes
 * initialization by setting initialized.
 */
package ballerina.crypto.types.union_types;

import ballerina.crypto._2.constants.array_types.ArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

/**
 * Generated type descriptor to represent the HashValue.
 *
 */
public class HashValue {

    private HashValue() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * The union object exists from class load but has no members until get() fills them in.
     */
    public static final BUnionType type = new BUnionType("HashValue", CryptoModule.module, 6, false, 1L);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);

        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // Returns the union without members yet to the same thread when it reaches get() again
        // during the build, so the build is not repeated.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Both arrays hold exactly two entries, written at indexes 0 and 1 by the methods
                // below.
                Type[] memberTypes = new Type[2];
                HashValue.createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                HashValue.createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations(HashValue::loadAnnotations);
            }
        } finally {
           TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        int index = 0;
        memberTypes[index] = ArrayType.type;
        index = index +1;
        memberTypes[index] = PredefinedTypes.TYPE_STRING;
    }

    /**
     * Lists the same two members in the same order as createMemberTypes. The two lists are set
     * separately, so changing one member means changing both.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        int index = 0;
        originalMemberTypes[index] = ArrayType.type;
        index = index +1;
        originalMemberTypes[index] = PredefinedTypes.TYPE_STRING;
    }
}
