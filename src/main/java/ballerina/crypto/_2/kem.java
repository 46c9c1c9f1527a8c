package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class kem {

    public static Object encapsulateRsaKem(Strand strand, MapValueImpl publicKey) {
        return utils.createError("encapsulateRsaKem is not written yet");
    }

    public static Object decapsulateRsaKem(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl privateKey) {
        return utils.createError("decapsulateRsaKem is not written yet");
    }

    public static Object encapsulateMlKem768(Strand strand, MapValueImpl publicKey) {
        return utils.createError("encapsulateMlKem768 is not written yet");
    }

    public static Object decapsulateMlKem768(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl privateKey) {
        return utils.createError("decapsulateMlKem768 is not written yet");
    }

    public static Object encapsulateRsaKemMlKem768(Strand strand, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey) {
        return utils.createError("encapsulateRsaKemMlKem768 is not written yet");
    }

    public static Object decapsulateRsaKemMlKem768(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey) {
        return utils.createError("decapsulateRsaKemMlKem768 is not written yet");
    }
}
