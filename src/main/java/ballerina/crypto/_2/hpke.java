package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class hpke {

    public static Object encryptMlKem768Hpke(Strand strand, ArrayValue input, MapValueImpl publicKey, Object symmetricKeySize) {
        return utils.createError("encryptMlKem768Hpke is not written yet");
    }

    public static long $encryptMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, MapValueImpl publicKey) {
        return 32;
    }

    public static Object decryptMlKem768Hpke(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl privateKey, Object symmetricKeySize) {
        return utils.createError("decryptMlKem768Hpke is not written yet");
    }

    public static long $decryptMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl privateKey) {
        return 32;
    }

    public static Object encryptRsaKemMlKem768Hpke(Strand strand, ArrayValue input, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey, Object symmetricKeySize) {
        return utils.createError("encryptRsaKemMlKem768Hpke is not written yet");
    }

    public static long $encryptRsaKemMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey) {
        return 32;
    }

    public static Object decryptRsaKemMlKem768Hpke(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey, Object symmetricKeySize) {
        return utils.createError("decryptRsaKemMlKem768Hpke is not written yet");
    }

    public static long $decryptRsaKemMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey) {
        return 32;
    }
}
