/*
 * Lazily builds a shared union whose flattened members are a byte array, Error and nil. Its
 * original, as-written members are a byte array and the ErrorType union. get has a fast path, a
 * same-thread reentry path that returns the partial type, and a recheck after taking the global
 * type lock.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.array_types.ByteArrayType;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StreamReadResultType  {

    private StreamReadResultType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("", CryptoModule.module, 5,
                                                   false, 0);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call on the initializing thread gets the type before its members are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Returning here still releases the lock, through the finally block.
            if (initialized) {
                return type;
            }
            initializing = true;
            final int unionMemberCount = 3;
            Type[] memTypes = new Type[unionMemberCount];
            createMembers(memTypes);
            type.setMemberTypes(memTypes);
            // Two original slots, not three: the written form keeps Error and nil nested inside
            // ErrorType, which createMembers flattens into separate entries.
            Type[] orgMemTypes = new Type[unionMemberCount - 1];
            createOriginalMembers(orgMemTypes);
            type.setOriginalMemberTypes(orgMemTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memTypes) {
        int i = 0;
        memTypes[i++] = ByteArrayType.type;
        memTypes[i++] = ballerina.crypto._2.constants.type_ref_types.Error.get();
        // i is 2 here after two post-increments, so nil fills the last of the three slots.
        memTypes[i] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] orgMemTypes) {
        int i = 0;
        orgMemTypes[i++] = ByteArrayType.type;
        // ErrorType.get may run its own build here. It can take the global lock again because this
        // thread already holds it.
        orgMemTypes[i] = ErrorType.get();

    }
}
