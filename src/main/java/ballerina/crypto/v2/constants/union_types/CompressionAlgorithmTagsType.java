/*
 * Lazily completes the runtime union type CompressionAlgorithmTags, whose members are four
 * single-value finite types. The BUnionType object exists as soon as the class loads. get fills
 * its member and original-member lists only on the first call, under the runtime's global
 * type-initialization lock, and then loads type annotations. Code that needs the members must
 * obtain the type through get, since the public field can be read before they are set.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.OneString;
import ballerina.crypto._2.identifiers.constants.BZIP2;
import ballerina.crypto._2.identifiers.constants.UNCOMPRESSED;
import ballerina.crypto._2.identifiers.constants.ZLIB;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class CompressionAlgorithmTagsType  {

    private CompressionAlgorithmTagsType() {}

    /**
     * Volatile so the unlocked check in get sees true only after another thread has set both
     * member lists and loaded annotations.
     */
    private static volatile boolean initialized;
    /**
     * True only while a thread is inside the locked block of get. Paired with the lock-owner
     * check, it lets that thread's re-entrant calls return early.
     */
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("CompressionAlgorithmTags", CryptoModule.module, 6,
                                                   false, 8589934625l);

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
            // Checked again under the lock, so a thread that waited while another finished
            // initialization returns without rebuilding the members.
            if (initialized) {
                return type;
            }
            initializing = true;
            // Must equal the number of slots filled by createMembers and createOriginalMembers,
            // which each write indices 0 to 3.
            final int unionMemberCount = 4;
            Type[] memTypes = new Type[unionMemberCount];
            createMembers(memTypes);
            type.setMemberTypes(memTypes);
            Type[] orgMemTypes = new Type[unionMemberCount];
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

    /**
     * Fills the slots in the order BZIP2, ZLIB, ZIP, UNCOMPRESSED, each a finite type holding one
     * value. The last write leaves i unchanged because no slot follows.
     */
    static void createMembers(Type[] memTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        valueSpace.add(BZIP2.value);
        BFiniteType newType0 = new BFiniteType("$anonType$BZIP2$_0", "BZIP2", valueSpace, 6);
        memTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(ZLIB.value);
        BFiniteType newType1 = new BFiniteType("$anonType$ZLIB$_0", "ZLIB", valueSpace_1, 6);
        memTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(OneString.value);
        BFiniteType newType2 = new BFiniteType("$anonType$ZIP$_0", "ZIP", valueSpace_2, 6);
        memTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(UNCOMPRESSED.value);
        BFiniteType newType3 = new BFiniteType("$anonType$UNCOMPRESSED$_0", "UNCOMPRESSED", valueSpace_3, 6);
        memTypes[i] = newType3;
    }

    /**
     * Creates fresh finite-type objects with the same names and values for the original-member
     * list, so the two arrays share no instances.
     */
    static void createOriginalMembers(Type[] orgMemTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        valueSpace.add(BZIP2.value);
        BFiniteType newType0 = new BFiniteType("$anonType$BZIP2$_0", "BZIP2", valueSpace, 6);
        orgMemTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(ZLIB.value);
        BFiniteType newType1 = new BFiniteType("$anonType$ZLIB$_0", "ZLIB", valueSpace_1, 6);
        orgMemTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(OneString.value);
        BFiniteType newType2 = new BFiniteType("$anonType$ZIP$_0", "ZIP", valueSpace_2, 6);
        orgMemTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(UNCOMPRESSED.value);
        BFiniteType newType3 = new BFiniteType("$anonType$UNCOMPRESSED$_0", "UNCOMPRESSED", valueSpace_3, 6);
        orgMemTypes[i] = newType3;

    }
}
