/*
 * Lazily builds the runtime type reference for a finite type whose single member is
 * OAEPWithSHA1AndMGF1.value, under the runtime's global type lock. get() returns at once when
 * initialized, and hands the unfinished reference to a thread that already holds the lock while
 * initializing. Otherwise it takes the lock, sets the referred finite type and registers
 * loadAnnotations with TypeInitializer. Only loadAnnotations marks the type initialized.
 */
package ballerina.crypto._2.types.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.identifiers.constants.OAEPWithSHA1AndMGF1;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$OAEPWithSHA1AndMGF1$_0 {

    private $anonType$OAEPWithSHA1AndMGF1$_0() {}

    /**
     * Created unfilled at class load; get() sets its referred type.
     */
    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$OAEPWithSHA1AndMGF1$_0", CryptoModule.module, 6, true);

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // Same-thread re-entry during initialization gets the unfinished reference instead of
        // waiting on its own lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, since another thread may have finished while this one
            // waited.
            if (!initialized) {
                initializing = true;
                BTypeReferenceType type = $anonType$OAEPWithSHA1AndMGF1$_0.type;
                Set set = new LinkedHashSet<>();
                set.add(OAEPWithSHA1AndMGF1.value);
                type.setReferredType(new BFiniteType("$anonType$OAEPWithSHA1AndMGF1$_0", "OAEPWithSHA1AndMGF1", set, 6));
                TypeInitializer.loadTypeAnnotations($anonType$OAEPWithSHA1AndMGF1$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);
        // Initialization counts as complete only after the annotations have been applied.
        initialized = true;
        initializing = false;
    }
}
