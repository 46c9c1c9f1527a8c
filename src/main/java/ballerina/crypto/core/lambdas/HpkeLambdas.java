/*
 * Uniform Object[] adapters for four methods of the hpke class. Slot 0 is the Strand, and the
 * other slots are cast in parameter order to ArrayValue and MapValueImpl before the call, whose
 * result is returned unchanged.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.hpke;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class HpkeLambdas {

    private HpkeLambdas() {
    }

    public static Object $decryptRsaKemMlKem768Hpke_symmetricKeySize$lambda0$(Object[] args) {
        // Each decrypt variant takes one more ArrayValue than its matching encrypt variant, so its
        // maps sit one slot later: slots 3 and 4 here, against slots 2 and 3 in the encrypt
        // adapter below.
        return hpke.$decryptRsaKemMlKem768Hpke_symmetricKeySize(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((MapValueImpl) args[3]), ((MapValueImpl) args[4]));
    }

    public static Object $encryptRsaKemMlKem768Hpke_symmetricKeySize$lambda1$(Object[] args) {
        return hpke.$encryptRsaKemMlKem768Hpke_symmetricKeySize(((Strand) args[0]), ((ArrayValue) args[1]), ((MapValueImpl) args[2]), ((MapValueImpl) args[3]));
    }

    public static Object $decryptMlKem768Hpke_symmetricKeySize$lambda2$(Object[] args) {
        return hpke.$decryptMlKem768Hpke_symmetricKeySize(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((MapValueImpl) args[3]));
    }

    public static Object $encryptMlKem768Hpke_symmetricKeySize$lambda3$(Object[] args) {
        // The smallest layout of the four: a Strand, one ArrayValue and one map.
        return hpke.$encryptMlKem768Hpke_symmetricKeySize(((Strand) args[0]), ((ArrayValue) args[1]), ((MapValueImpl) args[2]));
    }
}
