package ballerina.crypto._2;

import ballerina.crypto.constants.strings.Pkcs1String;
import ballerina.crypto.constants.strings.Pkcs5String;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

public class encrypt_decrypt {

    public static Object encryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return utils.createError("encryptAesCbc is not written yet");
    }

    public static BString $encryptAesCbc_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static Object encryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        return utils.createError("encryptAesEcb is not written yet");
    }

    public static BString $encryptAesEcb_padding(Strand strand, ArrayValue input, ArrayValue key) {
        return Pkcs5String.value;
    }

    public static Object encryptAesGcm(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding, long tagSize) {
        return utils.createError("encryptAesGcm is not written yet");
    }

    public static BString $encryptAesGcm_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static long $encryptAesGcm_tagSize(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return 128;
    }

    public static Object encryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        return utils.createError("encryptRsaEcb is not written yet");
    }

    public static BString $encryptRsaEcb_padding(Strand strand, ArrayValue input, Object key) {
        return Pkcs1String.value;
    }

    public static Object decryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return utils.createError("decryptAesCbc is not written yet");
    }

    public static BString $decryptAesCbc_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static Object decryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        return utils.createError("decryptAesEcb is not written yet");
    }

    public static BString $decryptAesEcb_padding(Strand strand, ArrayValue input, ArrayValue key) {
        return Pkcs5String.value;
    }

    public static Object decryptAesGcm(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding, long tagSize) {
        return utils.createError("decryptAesGcm is not written yet");
    }

    public static BString $decryptAesGcm_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static long $decryptAesGcm_tagSize(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return 128;
    }

    public static Object decryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        return utils.createError("decryptRsaEcb is not written yet");
    }

    public static BString $decryptRsaEcb_padding(Strand strand, ArrayValue input, Object key) {
        return Pkcs1String.value;
    }

    public static Object encryptPgp(Strand strand, ArrayValue plainText, BString publicKey, MapValueImpl options) {
        return utils.createError("encryptPgp is not written yet");
    }

    public static Object decryptPgp(Strand strand, ArrayValue cipherText, BString privateKey, ArrayValue passphrase) {
        return utils.createError("decryptPgp is not written yet");
    }

    public static Object encryptStreamAsPgp(Strand strand, StreamValue inputStream, BString publicKey, MapValueImpl options) {
        return utils.createError("encryptStreamAsPgp is not written yet");
    }

    public static Object decryptStreamFromPgp(Strand strand, StreamValue inputStream, BString privateKey, ArrayValue passphrase) {
        return utils.createError("decryptStreamFromPgp is not written yet");
    }
}
