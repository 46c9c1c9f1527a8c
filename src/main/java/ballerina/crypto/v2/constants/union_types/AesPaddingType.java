/*
 * Builds the AesPadding union type lazily, so it is only filled in when first needed. The union
 * object is created empty when the class loads. The first call to get() fills in its two members
 * under the shared global type lock, and each member is a finite type that holds exactly one
 * string value. After that, the volatile initialized flag lets callers get the type without taking
 * the lock.
 */
package ballerina.crypto.v2.constants.union_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.constants.strings.NoneString;
import ballerina.crypto.constants.strings.Pkcs5String;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class AesPaddingType {
    /**
     * This flag turns true only after both member arrays are set and annotations have loaded, so a
     * thread that reads true without the lock sees a finished type.
     */
    private static volatile boolean initialized = false;
    /**
     * This flag is true only while the members are being built, which is the only time the
     * building thread may re-enter get() and take the partial type.
     */
    private static volatile boolean initializing = false;

    private AesPaddingType() {
    }

    /**
     * The type is created without members when the class loads, so the reference can be handed out
     * before get() fills it.
     */
    public static final BUnionType type = new BUnionType("AesPadding", CryptoModule.module, 6, false, 33L);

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
            // The flag is checked again under the lock because another thread may have finished
            // building while this one waited to get the lock.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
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
     * Writes two new finite types into slots 0 and 1, so result needs a length of at least two.
     */
    static void createMembers(Type[] result) {
        Set typeDataSet1 = new LinkedHashSet();
        typeDataSet1.add(NoneString.value);
        result[0] = new BFiniteType(
                "$anonType$NONE$_0",
                "NONE",
                typeDataSet1,
                6
        );
        Set typeDataSet2 = new LinkedHashSet();
        typeDataSet2.add(Pkcs5String.value);
        result[1] = new BFiniteType(
                "$anonType$PKCS5$_0",
                "PKCS5",
                typeDataSet2,
                6
        );
    }

    /**
     * Builds the same two members as createMembers, but from new sets and types, so the member
     * array and the original-member array share no objects.
     */
    static void createOriginalMembers(Type[] result) {
        Set typeDataSet1 = new LinkedHashSet();
        typeDataSet1.add(NoneString.value);
        result[0] = new BFiniteType(
                "$anonType$NONE$_0",
                "NONE",
                typeDataSet1,
                6
        );
        Set typeDataSet2 = new LinkedHashSet();
        typeDataSet2.add(Pkcs5String.value);
        result[1] = new BFiniteType(
                "$anonType$PKCS5$_0",
                "PKCS5",
                typeDataSet2,
                6
        );
    }
}
