/*
 * Builds the AesKeySize reference type once, on first use. Its referred type is a finite type of
 * the int values 16, 24 and 32. Once initialized is set, get returns at once. Otherwise get takes
 * the global type lock, builds the finite type and hands loadAnnotations to TypeInitializer.
 * initialized becomes true only when loadAnnotations runs.
 */
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class AesKeySize {

    private AesKeySize() {}

    private static BTypeReferenceType type = new BTypeReferenceType("AesKeySize", CryptoModule.module, 6, false);

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A thread already inside this initialization, holding the reentrant lock, gets the not
        // yet filled reference instead of building the type a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have finished the work
            // while this one waited.
            if (!initialized) {
                initializing = true;
                // A LinkedHashSet keeps the members in the order 16, 24, 32.
                Set set = new LinkedHashSet<>();
                set.add(16L);
                set.add(24L);
                set.add(32L);
                type.setReferredType(new BFiniteType("AesKeySize", "AesKeySize", set, 6));
                TypeInitializer.loadTypeAnnotations(AesKeySize::loadAnnotations);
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
