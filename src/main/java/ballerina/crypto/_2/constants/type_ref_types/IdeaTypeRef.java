/*
 * Lazily builds a type reference whose referred type is the finite type named IDEA, with the
 * single member OneString.value, using the runtime's global type-initialization lock. get() always
 * hands out one shared reference object. initialized turns true only after loadAnnotations,
 * registered with TypeInitializer, has run.
 */
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.OneString;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class IdeaTypeRef {

    private IdeaTypeRef() {}

    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$IDEA$_0", CryptoModule.module, 6, true);

    /**
     * Volatile, so the unlocked fast-path read in get() sees a true written by another thread.
     */
    private static volatile boolean initialized = false;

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
            // Rechecked under the lock, so a thread that waited while another finished
            // loadAnnotations skips the rebuild and just returns the reference.
            if (!initialized) {
                initializing = true;
                Set set = new LinkedHashSet<>();
                set.add(OneString.value);
                type.setReferredType(new BFiniteType("$anonType$IDEA$_0", "IDEA", set, 6));
                TypeInitializer.loadTypeAnnotations(IdeaTypeRef::loadAnnotations);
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
