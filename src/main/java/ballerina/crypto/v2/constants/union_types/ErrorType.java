/*
 * Lazily fills the shared union of Error and nil, using the same lock-guarded, double-checked
 * build as the other union types here. The union serves as the stream completion type in
 * EncryptedStreamOrErrorUnion and as an original member of StreamReadResultType. Either of them
 * may therefore trigger this build while already holding the global lock.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private ErrorType() {
    }

    public static final BUnionType type = new BUnionType("", CryptoModule.module, 5, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive request from the thread that is building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, since a competing thread may have completed the build
            // first.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // Annotations load while the lock is held and before initialized is set, so any
                // get that this step triggers on the same thread returns the partial type.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] result) {
        // Error comes first and nil second; createOriginalMembers builds the identical list, so
        // the flattened and as-written forms agree.
        result[0] = Error.get();
        result[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] result) {
        result[0] = Error.get();
        result[1] = PredefinedTypes.TYPE_NULL;
    }
}
