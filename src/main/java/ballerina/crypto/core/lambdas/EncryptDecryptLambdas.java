/*
 * Adapters that unpack a runtime argument array and call one encrypt_decrypt method each, named
 * after that method with a lambda index appended. Each casts args[0] to Strand and the following
 * elements to byte arrays in order. A short array or a wrong element type throws
 * ArrayIndexOutOfBoundsException or ClassCastException.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.encrypt_decrypt;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class EncryptDecryptLambdas {

    /**
     * Holds only static adapters, so it is never instantiated.
     */
    private EncryptDecryptLambdas() {
    }

    static public Object $decryptAesGcm_tagSize$lambda0$(Object[] args) {
        // args[4] is passed uncast, leaving its type to encrypt_decrypt; the encrypt tagSize
        // adapter does the same.
        return encrypt_decrypt.$decryptAesGcm_tagSize(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]), args[4]);
    }

    static public Object $decryptAesGcm_padding$lambda1$(Object[] args) {
        return encrypt_decrypt.$decryptAesGcm_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]));
    }

    static public Object $decryptAesEcb_padding$lambda2$(Object[] args) {
        return encrypt_decrypt.$decryptAesEcb_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]));
    }

    static public Object $decryptAesCbc_padding$lambda3$(Object[] args) {
        return encrypt_decrypt.$decryptAesCbc_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]));
    }

    static public Object $decryptRsaEcb_padding$lambda4$(Object[] args) {
        // The RSA adapters read three elements and pass args[2] uncast.
        return encrypt_decrypt.$decryptRsaEcb_padding(((Strand) args[0]), ((ArrayValue) args[1]), args[2]);
    }

    static public Object $encryptAesGcm_tagSize$lambda5$(Object[] args) {
        return encrypt_decrypt.$encryptAesGcm_tagSize(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]), args[4]);
    }

    static public Object $encryptAesGcm_padding$lambda6$(Object[] args) {
        return encrypt_decrypt.$encryptAesGcm_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]));
    }

    static public Object $encryptAesEcb_padding$lambda7$(Object[] args) {
        return encrypt_decrypt.$encryptAesEcb_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]));
    }

    static public Object $encryptAesCbc_padding$lambda8$(Object[] args) {
        return encrypt_decrypt.$encryptAesCbc_padding(((Strand) args[0]), ((ArrayValue) args[1]), ((ArrayValue) args[2]), ((ArrayValue) args[3]));
    }

    static public Object $encryptRsaEcb_padding$lambda9$(Object[] args) {
        return encrypt_decrypt.$encryptRsaEcb_padding(((Strand) args[0]), ((ArrayValue) args[1]), args[2]);
    }
}
