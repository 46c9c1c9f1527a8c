/*
 * Builds a shared two-member union once, on demand: a stream of byte arrays whose completion type
 * is the ErrorType union, and Error. The type object exists from class load, but it has no members
 * until get runs. get fills it under the runtime's global type-initialization lock, using
 * double-checked locking. The initializing flag lets a nested get on the same thread return the
 * half-built object instead of building it again.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.types.BUnionType;

public class EncryptedStreamOrErrorUnion {
    /**
     * Volatile, so a thread that reads initialized as true on the fast path also sees the member
     * arrays written before it.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private EncryptedStreamOrErrorUnion() {
    }

    public static final BUnionType type = new BUnionType("", CryptoModule.module, 0, false, 0L);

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
            // Checked again after locking, because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Set only after the members and annotations are in place, so no caller takes the
                // fast path on a half-filled type.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] result) {
        // A fresh BStreamType is built for each list, so the flattened and original member arrays
        // hold distinct but equal stream types.
        result[0] = new BStreamType(ByteArrayType.type, ErrorType.get());
        result[1] = Error.get();
    }

    static void createOriginalMembers(Type[] result) {
        result[0] = new BStreamType(ByteArrayType.type, ErrorType.get());
        result[1] = Error.get();
    }
}
