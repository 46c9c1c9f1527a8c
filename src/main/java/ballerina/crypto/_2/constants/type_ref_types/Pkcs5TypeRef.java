/*
 * Lazily completes a type reference to the finite type PKCS5, whose only member is
 * Pkcs5String.value, under the runtime's global type-initialization lock. The reference object
 * exists from class load, so get() can return it at every stage. The flags initialized and
 * initializing decide whether the caller returns directly or takes the lock and builds.
 */
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.Pkcs5String;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class Pkcs5TypeRef {

    private Pkcs5TypeRef() {}

    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$PKCS5$_0", CryptoModule.module, 6, true);

    private static volatile boolean initialized = false;

    /**
     * True only from the start of the build until loadAnnotations runs; used with the lock check
     * to spot re-entry by the building thread.
     */
    private static volatile boolean initializing = false;

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Set set = new LinkedHashSet<>();
                // The finite type accepts exactly this one value.
                set.add(Pkcs5String.value);
                type.setReferredType(new BFiniteType("$anonType$PKCS5$_0", "PKCS5", set, 6));
                TypeInitializer.loadTypeAnnotations(Pkcs5TypeRef::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);
        initialized = true;
        initializing = false;
    }
}
