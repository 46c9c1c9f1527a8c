/*
 * Lazily completes the runtime union type RsaPadding from six single-value finite types: PKCS1 and
 * five OAEP variants. The union object is created when the class loads. The first get call takes
 * the runtime's global type-initialization lock, builds the member array with createMembers and
 * the original-member array with createOriginalMembers, assigns both, loads type annotations and
 * only then sets initialized. Later calls return the same shared instance without locking.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.Pkcs1String;
import ballerina.crypto._2.identifiers.constants.OAEPWithSHA1AndMGF1;
import ballerina.crypto._2.identifiers.constants.OAEPWithSHA256AndMGF1;
import ballerina.crypto._2.identifiers.constants.OAEPwithMD5andMGF1;
import ballerina.crypto._2.identifiers.constants.OAEPwithSHA384andMGF1;
import ballerina.crypto._2.identifiers.constants.OAEPwithSHA512andMGF1;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class RsaPaddingType  {

    private RsaPaddingType() {}

    /**
     * Written true last inside the locked block, so a thread that sees it on the unlocked fast
     * path finds the member lists already assigned.
     */
    private static volatile boolean initialized;
    /**
     * Set before the members are built and cleared only after initialized is set. Other threads
     * ignore it because they do not hold the lock.
     */
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("RsaPadding", CryptoModule.module, 6,
                                                   false, 33);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call on the initializing thread gets the type before its members are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Threads that arrive while another holds the lock wait here, then see initialized through
        // the second check below.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            // The array size must match the six slots each member-building method writes, indices
            // 0 through 5. A mismatch would leave a null member or write past the end of the
            // array.
            final int unionMemberCount = 6;
            Type[] memTypes = new Type[unionMemberCount];
            createMembers(memTypes);
            type.setMemberTypes(memTypes);
            Type[] orgMemTypes = new Type[unionMemberCount];
            createOriginalMembers(orgMemTypes);
            type.setOriginalMemberTypes(orgMemTypes);
            // Runs while initializing is still true, so a lookup that comes back to get on this
            // thread receives type instead of redoing the build.
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            // Released in finally so that an exception from a constructor or from annotation
            // loading does not leave the global lock held for other types.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each slot gets a finite type whose value space is a one-element LinkedHashSet, so the union
     * admits only these six constant values, in the order listed.
     */
    static void createMembers(Type[] memTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        // The PKCS1 member draws its value from Pkcs1String.value, while the OAEP members use
        // constant classes named for them.
        valueSpace.add(Pkcs1String.value);
        BFiniteType newType0 = new BFiniteType("$anonType$PKCS1$_0", "PKCS1", valueSpace, 6);
        memTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(OAEPwithMD5andMGF1.value);
        BFiniteType newType1 = new BFiniteType("$anonType$OAEPwithMD5andMGF1$_0", "OAEPwithMD5andMGF1", valueSpace_1, 6);
        memTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(OAEPWithSHA1AndMGF1.value);
        BFiniteType newType2 = new BFiniteType("$anonType$OAEPWithSHA1AndMGF1$_0", "OAEPWithSHA1AndMGF1", valueSpace_2, 6);
        memTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(OAEPWithSHA256AndMGF1.value);
        BFiniteType newType3 = new BFiniteType("$anonType$OAEPWithSHA256AndMGF1$_0", "OAEPWithSHA256AndMGF1", valueSpace_3, 6);
        memTypes[i++] = newType3;

        Set<Object> valueSpace_4 = new LinkedHashSet<>();
        valueSpace_4.add(OAEPwithSHA384andMGF1.value);
        BFiniteType newType4 = new BFiniteType("$anonType$OAEPwithSHA384andMGF1$_0", "OAEPwithSHA384andMGF1", valueSpace_4, 6);
        memTypes[i++] = newType4;

        Set<Object> valueSpace_5 = new LinkedHashSet<>();
        valueSpace_5.add(OAEPwithSHA512andMGF1.value);
        BFiniteType newType5 = new BFiniteType("$anonType$OAEPwithSHA512andMGF1$_0", "OAEPwithSHA512andMGF1", valueSpace_5, 6);
        memTypes[i] = newType5;
    }

    /**
     * Mirrors createMembers with new objects for the original-member list. Any change to a member
     * must be made in both methods to keep the two lists aligned slot by slot.
     */
    static void createOriginalMembers(Type[] orgMemTypes) {
        int i = 0;
        Set<Object> valueSpace = new LinkedHashSet<>();
        valueSpace.add(Pkcs1String.value);
        BFiniteType newType0 = new BFiniteType("$anonType$PKCS1$_0", "PKCS1", valueSpace, 6);
        orgMemTypes[i++] = newType0;

        Set<Object> valueSpace_1 = new LinkedHashSet<>();
        valueSpace_1.add(OAEPwithMD5andMGF1.value);
        BFiniteType newType1 = new BFiniteType("$anonType$OAEPwithMD5andMGF1$_0", "OAEPwithMD5andMGF1", valueSpace_1, 6);
        orgMemTypes[i++] = newType1;

        Set<Object> valueSpace_2 = new LinkedHashSet<>();
        valueSpace_2.add(OAEPWithSHA1AndMGF1.value);
        BFiniteType newType2 = new BFiniteType("$anonType$OAEPWithSHA1AndMGF1$_0", "OAEPWithSHA1AndMGF1", valueSpace_2, 6);
        orgMemTypes[i++] = newType2;

        Set<Object> valueSpace_3 = new LinkedHashSet<>();
        valueSpace_3.add(OAEPWithSHA256AndMGF1.value);
        BFiniteType newType3 = new BFiniteType("$anonType$OAEPWithSHA256AndMGF1$_0", "OAEPWithSHA256AndMGF1", valueSpace_3, 6);
        orgMemTypes[i++] = newType3;

        Set<Object> valueSpace_4 = new LinkedHashSet<>();
        valueSpace_4.add(OAEPwithSHA384andMGF1.value);
        BFiniteType newType4 = new BFiniteType("$anonType$OAEPwithSHA384andMGF1$_0", "OAEPwithSHA384andMGF1", valueSpace_4, 6);
        orgMemTypes[i++] = newType4;

        Set<Object> valueSpace_5 = new LinkedHashSet<>();
        valueSpace_5.add(OAEPwithSHA512andMGF1.value);
        BFiniteType newType5 = new BFiniteType("$anonType$OAEPwithSHA512andMGF1$_0", "OAEPwithSHA512andMGF1", valueSpace_5, 6);
        orgMemTypes[i] = newType5;

    }
}
