/*
 * Lazily completes the runtime union type SymmetricKeyAlgorithmTags from fourteen single-value
 * finite types. The union object exists from class load. The first get call takes the runtime's
 * global type-initialization lock, fills the member array via createMembers and the
 * original-member array via createOriginalMembers, assigns both, loads type annotations and then
 * marks the type initialized. Several members take their value from constants that
 * CompressionAlgorithmTagsType also uses, so a single value can belong to both unions.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.OneString;
import ballerina.crypto.constants.strings.NineString;
import ballerina.crypto._2.identifiers.constants.AES_128;
import ballerina.crypto._2.identifiers.constants.AES_192;
import ballerina.crypto._2.identifiers.constants.BLOWFISH;
import ballerina.crypto._2.identifiers.constants.BZIP2;
import ballerina.crypto._2.identifiers.constants.CAMELLIA_128;
import ballerina.crypto._2.identifiers.constants.CAMELLIA_192;
import ballerina.crypto._2.identifiers.constants.CAMELLIA_256;
import ballerina.crypto._2.identifiers.constants.DES;
import ballerina.crypto._2.identifiers.constants.SAFER;
import ballerina.crypto._2.identifiers.constants.TWOFISH;
import ballerina.crypto._2.identifiers.constants.UNCOMPRESSED;
import ballerina.crypto._2.identifiers.constants.ZLIB;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class SymmetricKeyAlgorithmTagsType  {

    private SymmetricKeyAlgorithmTagsType() {}

    /**
     * Read without the lock on the fast path. Volatile makes the true written at the end of
     * initialization visible to other threads.
     */
    private static volatile boolean initialized;
    /**
     * Lets the thread holding the lock recognize its own nested call. A thread that does not hold
     * the lock ignores it and waits on the lock instead.
     */
    private static volatile boolean initializing;

    /**
     * Constructed before any members exist; only get assigns them.
     */
    public static final BUnionType type = new BUnionType("SymmetricKeyAlgorithmTags", CryptoModule.module, 6,
                                                   false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call on the initializing thread gets the type before its members are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Blocks until any other thread's initialization ends. The lock is global, so it also
        // serializes the building of the other union types that take it.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited here finds initialized already true and returns the finished
            // type instead of building fresh member arrays over it.
            if (initialized) {
                return type;
            }
            initializing = true;
            // Matches the fourteen slots written by each member-building method, indices 0 through
            // 13.
            final int unionMemberCount = 14;
            Type[] memTypes = new Type[unionMemberCount];
            createMembers(memTypes);
            type.setMemberTypes(memTypes);
            Type[] orgMemTypes = new Type[unionMemberCount];
            createOriginalMembers(orgMemTypes);
            type.setOriginalMemberTypes(orgMemTypes);
            // Annotation loading happens after both lists are assigned, so anything it resolves
            // through get on this thread sees the members in place.
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            // Unlocking in finally keeps a failed build from holding the global lock. initialized
            // then stays false, so a later call builds again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Fills the slots from CAMELLIA_256 down to NULL. Each finite type's name and label come from
     * the literals, while its single value comes from the constant class added to its set.
     */
    static void createMembers(Type[] memTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        valueSpace.add(CAMELLIA_256.value);
        BFiniteType newType0 = new BFiniteType("$anonType$CAMELLIA_256$_0", "CAMELLIA_256", valueSpace, 6);
        memTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(CAMELLIA_192.value);
        BFiniteType newType1 = new BFiniteType("$anonType$CAMELLIA_192$_0", "CAMELLIA_192", valueSpace_1, 6);
        memTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(CAMELLIA_128.value);
        BFiniteType newType2 = new BFiniteType("$anonType$CAMELLIA_128$_0", "CAMELLIA_128", valueSpace_2, 6);
        memTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(TWOFISH.value);
        BFiniteType newType3 = new BFiniteType("$anonType$TWOFISH$_0", "TWOFISH", valueSpace_3, 6);
        memTypes[i++] = newType3;

        Set<Object> valueSpace_4 = new LinkedHashSet<>();
        // AES_256 takes its value from NineString.value, unlike AES_192 and AES_128, which use
        // constant classes named for them.
        valueSpace_4.add(NineString.value);
        BFiniteType newType4 = new BFiniteType("$anonType$AES_256$_0", "AES_256", valueSpace_4, 6);
        memTypes[i++] = newType4;

        Set<Object> valueSpace_5 = new LinkedHashSet<>();
        valueSpace_5.add(AES_192.value);
        BFiniteType newType5 = new BFiniteType("$anonType$AES_192$_0", "AES_192", valueSpace_5, 6);
        memTypes[i++] = newType5;

        Set<Object> valueSpace_6 = new LinkedHashSet<>();
        valueSpace_6.add(AES_128.value);
        BFiniteType newType6 = new BFiniteType("$anonType$AES_128$_0", "AES_128", valueSpace_6, 6);
        memTypes[i++] = newType6;

        Set<Object> valueSpace_7 = new LinkedHashSet<>();
        valueSpace_7.add(DES.value);
        BFiniteType newType7 = new BFiniteType("$anonType$DES$_0", "DES", valueSpace_7, 6);
        memTypes[i++] = newType7;

        Set<Object> valueSpace_8 = new LinkedHashSet<>();
        valueSpace_8.add(SAFER.value);
        BFiniteType newType8 = new BFiniteType("$anonType$SAFER$_0", "SAFER", valueSpace_8, 6);
        memTypes[i++] = newType8;

        Set<Object> valueSpace_9 = new LinkedHashSet<>();
        valueSpace_9.add(BLOWFISH.value);
        BFiniteType newType9 = new BFiniteType("$anonType$BLOWFISH$_0", "BLOWFISH", valueSpace_9, 6);
        memTypes[i++] = newType9;

        Set<Object> valueSpace_10 = new LinkedHashSet<>();
        valueSpace_10.add(BZIP2.value);
        // CAST5 gets BZIP2.value, the same constant CompressionAlgorithmTagsType uses for its
        // BZIP2 member.
        BFiniteType newType10 = new BFiniteType("$anonType$CAST5$_0", "CAST5", valueSpace_10, 6);
        memTypes[i++] = newType10;

        Set<Object> valueSpace_11 = new LinkedHashSet<>();
        valueSpace_11.add(ZLIB.value);
        // TRIPLE_DES gets ZLIB.value, which it shares in the same way with the ZLIB member of the
        // compression union.
        BFiniteType newType11 = new BFiniteType("$anonType$TRIPLE_DES$_0", "TRIPLE_DES", valueSpace_11, 6);
        memTypes[i++] = newType11;

        Set<Object> valueSpace_12 = new LinkedHashSet<>();
        valueSpace_12.add(OneString.value);
        // IDEA holds OneString.value, the value the compression union gives to ZIP.
        BFiniteType newType12 = new BFiniteType("$anonType$IDEA$_0", "IDEA", valueSpace_12, 6);
        memTypes[i++] = newType12;

        Set<Object> valueSpace_13 = new LinkedHashSet<>();
        valueSpace_13.add(UNCOMPRESSED.value);
        // NULL holds UNCOMPRESSED.value. As the final slot, it is written with plain i since
        // nothing follows.
        BFiniteType newType13 = new BFiniteType("$anonType$NULL$_0", "NULL", valueSpace_13, 6);
        memTypes[i] = newType13;
    }

    /**
     * Repeats createMembers with new objects, names and values for the original-member list. Both
     * methods must stay in step, slot by slot, when a member is added or changed.
     */
    static void createOriginalMembers(Type[] orgMemTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        valueSpace.add(CAMELLIA_256.value);
        BFiniteType newType0 = new BFiniteType("$anonType$CAMELLIA_256$_0", "CAMELLIA_256", valueSpace, 6);
        orgMemTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(CAMELLIA_192.value);
        BFiniteType newType1 = new BFiniteType("$anonType$CAMELLIA_192$_0", "CAMELLIA_192", valueSpace_1, 6);
        orgMemTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(CAMELLIA_128.value);
        BFiniteType newType2 = new BFiniteType("$anonType$CAMELLIA_128$_0", "CAMELLIA_128", valueSpace_2, 6);
        orgMemTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(TWOFISH.value);
        BFiniteType newType3 = new BFiniteType("$anonType$TWOFISH$_0", "TWOFISH", valueSpace_3, 6);
        orgMemTypes[i++] = newType3;

        Set<Object> valueSpace_4 = new LinkedHashSet<>();
        valueSpace_4.add(NineString.value);
        BFiniteType newType4 = new BFiniteType("$anonType$AES_256$_0", "AES_256", valueSpace_4, 6);
        orgMemTypes[i++] = newType4;

        Set<Object> valueSpace_5 = new LinkedHashSet<>();
        valueSpace_5.add(AES_192.value);
        BFiniteType newType5 = new BFiniteType("$anonType$AES_192$_0", "AES_192", valueSpace_5, 6);
        orgMemTypes[i++] = newType5;

        Set<Object> valueSpace_6 = new LinkedHashSet<>();
        valueSpace_6.add(AES_128.value);
        BFiniteType newType6 = new BFiniteType("$anonType$AES_128$_0", "AES_128", valueSpace_6, 6);
        orgMemTypes[i++] = newType6;

        Set<Object> valueSpace_7 = new LinkedHashSet<>();
        valueSpace_7.add(DES.value);
        BFiniteType newType7 = new BFiniteType("$anonType$DES$_0", "DES", valueSpace_7, 6);
        orgMemTypes[i++] = newType7;

        Set<Object> valueSpace_8 = new LinkedHashSet<>();
        valueSpace_8.add(SAFER.value);
        BFiniteType newType8 = new BFiniteType("$anonType$SAFER$_0", "SAFER", valueSpace_8, 6);
        orgMemTypes[i++] = newType8;

        Set<Object> valueSpace_9 = new LinkedHashSet<>();
        valueSpace_9.add(BLOWFISH.value);
        BFiniteType newType9 = new BFiniteType("$anonType$BLOWFISH$_0", "BLOWFISH", valueSpace_9, 6);
        orgMemTypes[i++] = newType9;

        Set<Object> valueSpace_10 = new LinkedHashSet<>();
        valueSpace_10.add(BZIP2.value);
        BFiniteType newType10 = new BFiniteType("$anonType$CAST5$_0", "CAST5", valueSpace_10, 6);
        orgMemTypes[i++] = newType10;

        Set<Object> valueSpace_11 = new LinkedHashSet<>();
        valueSpace_11.add(ZLIB.value);
        BFiniteType newType11 = new BFiniteType("$anonType$TRIPLE_DES$_0", "TRIPLE_DES", valueSpace_11, 6);
        orgMemTypes[i++] = newType11;

        Set<Object> valueSpace_12 = new LinkedHashSet<>();
        valueSpace_12.add(OneString.value);
        BFiniteType newType12 = new BFiniteType("$anonType$IDEA$_0", "IDEA", valueSpace_12, 6);
        orgMemTypes[i++] = newType12;

        Set<Object> valueSpace_13 = new LinkedHashSet<>();
        valueSpace_13.add(UNCOMPRESSED.value);
        BFiniteType newType13 = new BFiniteType("$anonType$NULL$_0", "NULL", valueSpace_13, 6);
        // Last slot of the original list, index 13, holding the same UNCOMPRESSED value as the
        // member list.
        orgMemTypes[i] = newType13;

    }
}
