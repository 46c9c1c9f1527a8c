/*
 * Native side of the module's encryption functions: AES in CBC, ECB or GCM mode, RSA in ECB mode,
 * and PGP for byte arrays and streams. Each AES or RSA entry point turns its mode and padding into
 * a JCA transformation string and calls crypt. crypt picks the key, runs the cipher from the
 * private_public_key.BC provider, and returns either the output bytes or an Error value. The
 * $-prefixed methods return the padding and tag-size values for the parameters they are named
 * after. PGP work goes to the pgp helper, and the stream results wrap its InputStreams in iterator
 * objects.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.values.DecryptedStreamIterator;
import ballerina.crypto._2.values.EncryptedStreamIterator;
import ballerina.crypto.constants.strings.Pkcs1String;
import ballerina.crypto.constants.strings.Pkcs5String;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Arrays;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class encrypt_decrypt {

    public static Object encryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        // For padding PKCS5 this becomes "AES/CBC/PKCS5Padding", and the IV goes into an
        // IvParameterSpec.
        return crypt(true, aes("CBC", padding), key, iv, 0, input);
    }

    /**
     * Gives Pkcs5String.value for encryptAesCbc's padding; it takes only the arguments that come
     * before that parameter.
     */
    public static BString $encryptAesCbc_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static Object encryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        // ECB passes a null IV, so crypt initialises the cipher with no parameter spec.
        return crypt(true, aes("ECB", padding), key, null, 0, input);
    }

    public static BString $encryptAesEcb_padding(Strand strand, ArrayValue input, ArrayValue key) {
        return Pkcs5String.value;
    }

    public static Object encryptAesGcm(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding, long tagSize) {
        // tagSize is the GCM tag length in bits, as GCMParameterSpec takes it; a value beyond int
        // range makes Math.toIntExact throw, and that comes back as an Error.
        return crypt(true, aes("GCM", padding), key, iv, tagSize, input);
    }

    public static BString $encryptAesGcm_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    /**
     * Gives 128, in bits, for encryptAesGcm's tagSize.
     */
    public static long $encryptAesGcm_tagSize(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return 128;
    }

    /** RsaPadding is PKCS1 or an OAEP form, with no NONE: "RSA/ECB/<name>Padding" names each, here and in decryptRsaEcb. */
    public static Object encryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        // For padding OAEPWithSHA1AndMGF1 the string is "RSA/ECB/OAEPWithSHA1AndMGF1Padding"; the
        // key here is a key record, not bytes, so crypt takes its RSA branch.
        return crypt(true, "RSA/ECB/" + padding + "Padding", key, null, 0, input);
    }

    public static BString $encryptRsaEcb_padding(Strand strand, ArrayValue input, Object key) {
        return Pkcs1String.value;
    }

    public static Object decryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return crypt(false, aes("CBC", padding), key, iv, 0, input);
    }

    public static BString $decryptAesCbc_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static Object decryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        return crypt(false, aes("ECB", padding), key, null, 0, input);
    }

    public static BString $decryptAesEcb_padding(Strand strand, ArrayValue input, ArrayValue key) {
        return Pkcs5String.value;
    }

    public static Object decryptAesGcm(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding, long tagSize) {
        return crypt(false, aes("GCM", padding), key, iv, tagSize, input);
    }

    public static BString $decryptAesGcm_padding(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv) {
        return Pkcs5String.value;
    }

    public static long $decryptAesGcm_tagSize(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return 128;
    }

    public static Object decryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        return crypt(false, "RSA/ECB/" + padding + "Padding", key, null, 0, input);
    }

    public static BString $decryptRsaEcb_padding(Strand strand, ArrayValue input, Object key) {
        return Pkcs1String.value;
    }

    /** "AES/mode/PKCS5Padding" or "AES/mode/NoPadding" for the padding "PKCS5" or "NONE". */
    private static String aes(String mode, Object padding) {
        // Example: aes("GCM", "PKCS5") gives "AES/GCM/PKCS5Padding", which crypt then swaps for
        // GCM with NoPadding plus its own padding.
        return "AES/" + mode + "/" + ("NONE".equals(padding.toString()) ? "No" : padding) + "Padding";
    }

    /**
     * Encrypts or decrypts with AES (key bytes; IV null for ECB) or RSA (key record); a failure is returned as an
     * Error. GCM pads nothing itself, so PKCS5 there pads to the block size before GCM and unpads after it.
     */
    private static Object crypt(boolean encrypt, String transformation, Object key, ArrayValue iv, long tagSize,
                                ArrayValue input) {
        try {
            boolean gcm = transformation.startsWith("AES/GCM/");
            // True only for GCM with PKCS5; every other case leaves padding to the provider.
            boolean gcmPadding = gcm && transformation.endsWith("/PKCS5Padding");
            // Byte-array keys become raw AES keys; anything else is cast to a key record, and a
            // failed cast ends in the generic Error branch.
            Key javaKey = key instanceof ArrayValue aesKey ? new SecretKeySpec(aesKey.getBytes(), "AES")
                    : private_public_key.getKey((MapValueImpl<?, ?>) key, "RSA", Key.class);
            Cipher cipher = Cipher.getInstance(gcmPadding ? "AES/GCM/NoPadding" : transformation, private_public_key.BC);
            // No IV means no parameter spec (ECB and RSA); GCM gets a tag length and the IV, and
            // other modes get just the IV.
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, javaKey, iv == null ? null
                    : gcm ? new GCMParameterSpec(Math.toIntExact(tagSize), iv.getBytes())
                    : new IvParameterSpec(iv.getBytes()));
            byte[] data = input.getBytes();
            if (gcmPadding && encrypt) {
                // n is always 1 to 16, never 0: 20 bytes give n = 12 and 32 bytes in total, while
                // 32 bytes give n = 16 and one extra full block, so unpad always finds a count.
                int n = 16 - data.length % 16;
                data = Arrays.copyOf(data, data.length + n);
                Arrays.fill(data, data.length - n, data.length, (byte) n);
            }
            byte[] out = cipher.doFinal(data);
            // Decryption strips the hand-added padding only in the GCM PKCS5 case; doFinal has
            // already checked the GCM tag by then.
            return new ArrayValue(gcmPadding && !encrypt ? unpad(out) : out);
        } catch (ErrorValue e) {
            return e;
        } catch (Exception e) {
            return utils.createError("Error while " + (encrypt ? "encrypting: " : "decrypting: ") + e.getMessage());
        }
    }

    /** Checks and removes the PKCS#7 padding (to the AES block size) that crypt adds for GCM. */
    private static byte[] unpad(byte[] data) throws BadPaddingException {
        // The last byte is the pad count. It is signed, so a byte of 0x80 or more gives a negative
        // n that fails the range check, and empty input gives 0.
        int n = data.length == 0 ? 0 : data[data.length - 1];
        boolean valid = n >= 1 && n <= 16 && data.length % 16 == 0;
        // Example: 32 bytes ending in twelve bytes of value 12 pass, and the first 20 bytes are
        // kept; any differing byte in that tail fails.
        for (int i = data.length - n; valid && i < data.length; i++) {
            valid = data[i] == n;
        }
        if (!valid) {
            // crypt catches this and returns "Error while decrypting: the PKCS5 padding is not
            // valid".
            throw new BadPaddingException("the PKCS5 padding is not valid");
        }
        return Arrays.copyOf(data, data.length - n);
    }

    public static Object encryptPgp(Strand strand, ArrayValue plainText, BString publicKey, MapValueImpl options) {
        try {
            ByteArrayOutputStream cipherText = new ByteArrayOutputStream();
            // The stream is closed before cipherText is read, so any output written on close is
            // part of the result.
            try (OutputStream out = pgp.encryptTo(cipherText, publicKey.getValue(), options)) {
                out.write(plainText.getBytes());
            }
            return new ArrayValue(cipherText.toByteArray());
        } catch (Exception e) {
            return utils.createError("Error while encrypting with PGP: " + e.getMessage());
        }
    }

    public static Object decryptPgp(Strand strand, ArrayValue cipherText, BString privateKey, ArrayValue passphrase) {
        // All plaintext is read into memory at once, and the try closes the stream whatever
        // happens.
        try (InputStream plain = pgp.decrypt(new ByteArrayInputStream(cipherText.getBytes()), privateKey.getValue(),
                passphrase.getBytes())) {
            return new ArrayValue(plain.readAllBytes());
        } catch (Exception e) {
            return utils.createError("Error while decrypting with PGP: " + e.getMessage());
        }
    }

    public static Object encryptStreamAsPgp(Strand strand, StreamValue inputStream, BString publicKey, MapValueImpl options) {
        try {
            // The Ballerina stream's iterator, together with the strand, is wrapped as input for
            // pgp.encrypting; its InputStream feeds EncryptedStreamIterator in the returned
            // stream.
            InputStream cipherText = pgp.encrypting(new pgp.StreamInput(strand, inputStream.getIteratorObj()),
                    publicKey.getValue(), options);
            return new StreamValue(pgp.STREAM_TYPE, new EncryptedStreamIterator(cipherText));
        } catch (Exception e) {
            return utils.createError("Error while encrypting with PGP: " + e.getMessage());
        }
    }

    public static Object decryptStreamFromPgp(Strand strand, StreamValue inputStream, BString privateKey, ArrayValue passphrase) {
        // Mirrors encryptStreamAsPgp: the decrypting InputStream is wrapped in
        // DecryptedStreamIterator for the returned stream.
        InputStream plain = pgp.decrypting(new pgp.StreamInput(strand, inputStream.getIteratorObj()),
                privateKey.getValue(), passphrase.getBytes());
        return new StreamValue(pgp.STREAM_TYPE, new DecryptedStreamIterator(plain));
    }
}
