/*
 * Encrypts and decrypts with a KEM plus AES-GCM. Encryption calls a kem encapsulation to get an
 * encapsulated secret and a shared secret. It turns the shared secret into an AES key with
 * kdf.hkdfSha256, using an empty salt and info, then encrypts the input with
 * encrypt_decrypt.encryptAesGcm under the IV field and returns the encapsulated secret together
 * with the ciphertext. Decryption runs the matching kem decapsulation to recover the same shared
 * secret and reverses those steps. Errors travel as values, not exceptions: each step hands an
 * earlier step's Error back unchanged. The $..._symmetricKeySize methods supply 32 as the default
 * for the symmetricKeySize parameter.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.type_ref_types.HybridEncryptionResult;
import ballerina.crypto.constants.strings.NoneString;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class hpke {
    /**
     * Field name under which the AES-GCM output is stored in the result record.
     */
    private static final BString CIPHER_TEXT = StringUtils.fromString("cipherText");
    /** Each message gets a fresh key, so a fixed zero IV never repeats under one key. */
    private static final ArrayValue IV = new ArrayValue(new byte[12]);

    /**
     * Each call encapsulates with fresh randomness, so the derived AES key differs for every
     * message.
     */
    public static Object encryptMlKem768Hpke(Strand strand, ArrayValue input, MapValueImpl publicKey, Object symmetricKeySize) {
        return encrypt(strand, input, symmetricKeySize, kem.encapsulateMlKem768(strand, publicKey));
    }

    /**
     * Default symmetricKeySize is 32 bytes, which selects AES-256.
     */
    public static long $encryptMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, MapValueImpl publicKey) {
        return 32;
    }

    /**
     * encapsulatedKey is the encapsulatedSecret returned by encryption, and symmetricKeySize must
     * equal the size used then, or the derived key differs.
     */
    public static Object decryptMlKem768Hpke(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl privateKey, Object symmetricKeySize) {
        return decrypt(strand, input, symmetricKeySize, kem.decapsulateMlKem768(strand, encapsulatedKey, privateKey));
    }

    public static long $decryptMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl privateKey) {
        return 32;
    }

    /**
     * In this hybrid variant the shared secret already combines the RSA-KEM and ML-KEM-768 secrets
     * inside kem.
     */
    public static Object encryptRsaKemMlKem768Hpke(Strand strand, ArrayValue input, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey, Object symmetricKeySize) {
        return encrypt(strand, input, symmetricKeySize, kem.encapsulateRsaKemMlKem768(strand, rsaPublicKey, mlkemPublicKey));
    }

    public static long $encryptRsaKemMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey) {
        return 32;
    }

    public static Object decryptRsaKemMlKem768Hpke(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey, Object symmetricKeySize) {
        return decrypt(strand, input, symmetricKeySize,
                kem.decapsulateRsaKemMlKem768(strand, encapsulatedKey, rsaPrivateKey, mlkemPrivateKey));
    }

    public static long $decryptRsaKemMlKem768Hpke_symmetricKeySize(Strand strand, ArrayValue input, ArrayValue encapsulatedKey, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey) {
        return 32;
    }

    /** AES-GCM under a key of symmetricKeySize bytes that HKDF-SHA256 derives from the encapsulation's shared secret. */
    private static Object encrypt(Strand strand, ArrayValue input, Object symmetricKeySize, Object encapsulation) {
        // A value that is not a map means the KEM returned an Error, which is passed back as is.
        if (!(encapsulation instanceof MapValueImpl<?, ?> secrets)) {
            return encapsulation;
        }
        Object key = deriveKey(strand, secrets.get(kem.SHARED_SECRET), symmetricKeySize);
        // AES-GCM runs only when deriveKey returned bytes; otherwise its Error becomes cipherText
        // and is returned just below.
        Object cipherText = key instanceof ArrayValue aesKey
                ? encrypt_decrypt.encryptAesGcm(strand, input, aesKey, IV, NoneString.value, 128) : key;
        if (!(cipherText instanceof ArrayValue)) {
            return cipherText;
        }
        // The receiver needs the encapsulated secret to decapsulate, so it travels with the
        // ciphertext.
        MapValueImpl<BString, Object> result = new MapValueImpl<>(HybridEncryptionResult.get());
        result.put(kem.ENCAPSULATED_SECRET, secrets.get(kem.ENCAPSULATED_SECRET));
        result.put(CIPHER_TEXT, cipherText);
        return result;
    }

    private static Object decrypt(Strand strand, ArrayValue input, Object symmetricKeySize, Object sharedSecret) {
        Object key = deriveKey(strand, sharedSecret, symmetricKeySize);
        return key instanceof ArrayValue aesKey
                ? encrypt_decrypt.decryptAesGcm(strand, input, aesKey, IV, NoneString.value, 128) : key;
    }

    /** The AES key; an Error (or the decapsulation's Error) when there is none. */
    private static Object deriveKey(Strand strand, Object sharedSecret, Object symmetricKeySize) {
        if (!(sharedSecret instanceof ArrayValue secret)) {
            return sharedSecret;
        }
        // symmetricKeySize must be a Number, such as the boxed long returned by the default
        // methods.
        long size = ((Number) symmetricKeySize).longValue();
        // Only AES key sizes pass; for example, 20 gives an Error whose message ends with "not
        // 20".
        if (size != 16 && size != 24 && size != 32) {
            return utils.createError("Error while deriving the AES key: the symmetric key size must be 16, 24 or 32, not " + size);
        }
        return kdf.hkdfSha256(strand, secret, size, new ArrayValue(new byte[0]), new ArrayValue(new byte[0]));
    }
}
