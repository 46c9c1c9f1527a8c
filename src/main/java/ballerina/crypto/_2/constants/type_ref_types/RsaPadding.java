/*
 * Builds the RsaPadding reference type once, on first use. It only points the reference at the
 * union RsaPaddingType.get() gives, then hands loadAnnotations to TypeInitializer. get returns at
 * once after that, and during the build it returns the same reference to the building thread.
 * Other threads wait on the global lock.
 */
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;
import ballerina.crypto.v2.constants.union_types.RsaPaddingType;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class RsaPadding {

    private RsaPadding() {}

    private static BTypeReferenceType type = new BTypeReferenceType("RsaPadding", CryptoModule.module, 6, false);

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A reentrant call from the thread that is building the type gets the reference as it
        // stands, rather than setting it up again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The reference defines no type of its own. It points at RsaPaddingType's union,
                // which it obtains through that class's own lazy get.
                type.setReferredType(RsaPaddingType.get());
                TypeInitializer.loadTypeAnnotations(RsaPadding::loadAnnotations);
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
