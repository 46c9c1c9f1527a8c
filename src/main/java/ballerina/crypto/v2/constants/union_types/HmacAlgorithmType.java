/*
 * Builds the HmacAlgorithm union type lazily, using the same pattern as its padding counterpart.
 * The union object exists from class load, empty. The first get() call fills in three single-value
 * finite members while it holds the global type-initializing lock. After that, the volatile
 * initialized flag makes later calls return at once without locking. A thread that re-enters get()
 * while it is building the type gets the partial object back instead of blocking.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.Sha256String;
import ballerina.crypto._2.identifiers.constants.SHA1;
import ballerina.crypto._2.identifiers.constants.SHA512;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HmacAlgorithmType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private HmacAlgorithmType() {
    }

    /**
     * The type is created without members when the class loads, so a recursive get() can return
     * this same reference before its members are set.
     */
    public static final BUnionType type = new BUnionType("HmacAlgorithm", CryptoModule.module, 6, false, 8589934625L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive request from the thread that is building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // This is the same global lock that the other union types use, so only one type in the
        // process is under construction at any moment.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because a thread that waited for it may find the type
            // already built and skip straight to unlocking.
            if (!initialized) {
                initializing = true;
                // The array has three slots because createMembers writes indexes 0, 1 and 2; a
                // shorter array would throw ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // Runs after both member arrays are set and just before initialized becomes true,
                // so no lock-free caller sees the type before this step.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Fills result in the order SHA512, SHA256, SHA1, and each member holds one string constant.
     * The SHA256 value comes from a different constants package than the other two.
     */
    static void createMembers(Type[] result) {
        Set typeDataSet1 = new LinkedHashSet();
        typeDataSet1.add(SHA512.value);
        result[0] = new BFiniteType(
                "$anonType$SHA512$_0",
                "SHA512",
                typeDataSet1,
                6
        );
        Set typeDataSet2 = new LinkedHashSet();
        typeDataSet2.add(Sha256String.value);
        result[1] = new BFiniteType(
                "$anonType$SHA256$_0",
                "SHA256",
                typeDataSet2,
                6
        );
        Set typeDataSet3 = new LinkedHashSet();
        typeDataSet3.add(SHA1.value);
        result[2] = new BFiniteType(
                "$anonType$SHA1$_0",
                "SHA1",
                typeDataSet3,
                6
        );
    }

    /**
     * Builds members matching createMembers in the same order, so index i means the same algorithm
     * in both arrays, but each call makes new set and type objects.
     */
    static void createOriginalMembers(Type[] result) {
        Set typeDataSet1 = new LinkedHashSet();
        typeDataSet1.add(SHA512.value);
        result[0] = new BFiniteType(
                "$anonType$SHA512$_0",
                "SHA512",
                typeDataSet1,
                6
        );
        Set typeDataSet2 = new LinkedHashSet();
        typeDataSet2.add(Sha256String.value);
        result[1] = new BFiniteType(
                "$anonType$SHA256$_0",
                "SHA256",
                typeDataSet2,
                6
        );
        Set typeDataSet3 = new LinkedHashSet();
        typeDataSet3.add(SHA1.value);
        result[2] = new BFiniteType(
                "$anonType$SHA1$_0",
                "SHA1",
                typeDataSet3,
                6
        );
    }
}
