/*
 * Drives the module's AES and RSA functions through ModuleCalls.call, by function name with
 * positional arguments, and checks what they return. AES is checked against fixed known answers
 * first. It is then round-tripped with the defaults that the $-named functions compute from the
 * earlier arguments. Last, it is given bad keys, IVs, lengths, tag sizes, padding and a tampered
 * cipher text. RSA uses a freshly generated 2048-bit pair, decoded through the module from a
 * PKCS#8 file and from PEM content.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.HexFormat;

import static ballerina.crypto._2.ModuleCalls.assertError;
import static ballerina.crypto._2.ModuleCalls.bytes;
import static ballerina.crypto._2.ModuleCalls.call;
import static ballerina.crypto._2.ModuleCalls.hex;
import static ballerina.crypto._2.ModuleCalls.pem;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AesRsaTest {
    /**
     * Passed as the padding argument to turn padding off, so the input must already be a whole
     * number of 16-byte blocks.
     */
    static final BString NONE = StringUtils.fromString("NONE");
    /**
     * 28 bytes of UTF-8, so with padding off it is not a whole number of AES blocks, and with
     * PKCS5 it grows to 32.
     */
    static final ArrayValue MESSAGE = new ArrayValue("not a whole number of blocks".getBytes(StandardCharsets.UTF_8));

    /** NIST SP 800-38A F.2.1 (CBC-AES128) and F.1.1 (ECB-AES128), two blocks; McGrew-Viega GCM test case 3. */
    @Test
    void aesKnownAnswers() {
        ArrayValue key = hex("2b7e151628aed2a6abf7158809cf4f3c");
        ArrayValue iv = hex("000102030405060708090a0b0c0d0e0f");
        ArrayValue plain = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51");
        ArrayValue cbc = hex("7649abac8119b246cee98e9b12e9197d5086cb9b507219ee95db113a917678b2");
        ArrayValue ecb = hex("3ad77bb40d7a3660a89ecaf32466ef97f5d3d58503b9699de785895a96fdbaaf");
        // Arguments go input, key, IV, padding; the known-answer plain text is two whole blocks,
        // so padding is off.
        assertArrayEquals(cbc.getBytes(), bytes(call("encryptAesCbc", plain, key, iv, NONE)));
        assertArrayEquals(plain.getBytes(), bytes(call("decryptAesCbc", cbc, key, iv, NONE)));
        assertArrayEquals(ecb.getBytes(), bytes(call("encryptAesEcb", plain, key, NONE)));
        assertArrayEquals(plain.getBytes(), bytes(call("decryptAesEcb", ecb, key, NONE)));

        ArrayValue gcmKey = hex("feffe9928665731c6d6a8f9467308308");
        ArrayValue gcmIv = hex("cafebabefacedbaddecaf888");
        ArrayValue gcmPlain = hex("d9313225f88406e5a55909c5aff5269a86a7a9531534f7da2e4c303d8a318a72"
                + "1c3c0c95956809532fcf0e2449a6b525b16aedf5aa0de657ba637b391aafd255");
        ArrayValue gcm = hex("42831ec2217774244b7221b784d0d49ce3aa212f2c02a4e035c17e2329aca12e"
                + "21d514b25466931c7d8f6a5aac84aa051ba30b396a0aac973d58e091473f5985"
                + "4d5c2af327cd64a62cf35abd2ba6fab4");
        // The final 128 is the tag size in bits; the expected output is the 64-byte cipher text
        // followed by the 16-byte tag.
        assertArrayEquals(gcm.getBytes(), bytes(call("encryptAesGcm", gcmPlain, gcmKey, gcmIv, NONE, 128L)));
        assertArrayEquals(gcmPlain.getBytes(), bytes(call("decryptAesGcm", gcm, gcmKey, gcmIv, NONE, 128L)));
    }

    /** Each mode with its default padding (PKCS5) and, for GCM, the default 128-bit tag, as the host fills them. */
    @Test
    void aesRoundTripsWithDefaults() {
        ArrayValue key = hex("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
        ArrayValue iv = hex("0f0e0d0c0b0a09080706050403020100");
        ArrayValue gcmIv = hex("0b0a09080706050403020100");
        // Gives the padding that encryptAesCbc takes by default, computed from the arguments that
        // come before it.
        Object padding = call("$encryptAesCbc_padding", MESSAGE, key, iv);
        byte[] cbc = bytes(call("encryptAesCbc", MESSAGE, key, iv, padding));
        // 28 bytes padded up to the next block boundary: 32, two blocks.
        assertEquals(32, cbc.length);
        assertArrayEquals(MESSAGE.getBytes(), bytes(call("decryptAesCbc", new ArrayValue(cbc), key, iv,
                call("$decryptAesCbc_padding", new ArrayValue(cbc), key, iv))));

        byte[] ecb = bytes(call("encryptAesEcb", MESSAGE, key, call("$encryptAesEcb_padding", MESSAGE, key)));
        assertArrayEquals(MESSAGE.getBytes(), bytes(call("decryptAesEcb", new ArrayValue(ecb), key,
                call("$decryptAesEcb_padding", new ArrayValue(ecb), key))));

        // GCM's defaults come in order: padding first, then the tag size, which takes the padding
        // among its inputs.
        padding = call("$encryptAesGcm_padding", MESSAGE, key, gcmIv);
        Object tagSize = call("$encryptAesGcm_tagSize", MESSAGE, key, gcmIv, padding);
        assertEquals(128L, tagSize);
        ArrayValue gcm = new ArrayValue(bytes(call("encryptAesGcm", MESSAGE, key, gcmIv, padding, tagSize)));
        // 32 padded bytes plus a 16-byte tag for the 128-bit default.
        assertEquals(32 + 16, gcm.size());
        assertArrayEquals(MESSAGE.getBytes(), bytes(call("decryptAesGcm", gcm, key, gcmIv, padding, tagSize)));
        // GCM's PKCS5 is PKCS#7 padding to the block size: 28 bytes take four bytes of 4
        byte[] padded = bytes(call("decryptAesGcm", gcm, key, gcmIv, NONE, tagSize));
        assertArrayEquals(HexFormat.of().parseHex("04040404"), Arrays.copyOfRange(padded, 28, 32));
    }

    @Test
    void aesErrors() {
        ArrayValue key = hex("2b7e151628aed2a6abf7158809cf4f3c");
        ArrayValue iv = hex("000102030405060708090a0b0c0d0e0f");
        ArrayValue gcmIv = hex("cafebabefacedbaddecaf888");
        // One block of zero bytes, so that only the argument under test can fail.
        ArrayValue zeros = new ArrayValue(new byte[16]);
        BString pkcs5 = StringUtils.fromString("PKCS5");
        // A 15-byte key, one byte short of AES-128.
        assertError(call("encryptAesEcb", zeros, hex("2b7e151628aed2a6abf7158809cf4f"), pkcs5), "Key length");
        // An 8-byte IV where CBC takes 16.
        assertError(call("encryptAesCbc", zeros, key, hex("0001020304050607"), pkcs5), "IV must");
        // 28 bytes with padding off cannot fill whole blocks.
        assertError(call("encryptAesEcb", MESSAGE, key, NONE), "block size");
        // A 100-bit tag is refused as a GCM MAC size.
        assertError(call("encryptAesGcm", zeros, key, gcmIv, pkcs5, 100L), "MAC size");
        // a last byte of 0 is no padding: ECB by the cipher, GCM by the module's own unpadding
        assertError(call("decryptAesEcb", call("encryptAesEcb", zeros, key, NONE), key, pkcs5), "pad block");
        assertError(call("decryptAesGcm", call("encryptAesGcm", zeros, key, gcmIv, NONE, 128L), key, gcmIv, pkcs5,
                128L), "PKCS5 padding");
        byte[] gcm = bytes(call("encryptAesGcm", zeros, key, gcmIv, NONE, 128L));
        // Flipping one bit of the cipher text makes the tag check fail on decryption.
        gcm[0] ^= 1;
        assertError(call("decryptAesGcm", new ArrayValue(gcm), key, gcmIv, NONE, 128L), "mac check");
    }

    /** PKCS1 and an OAEP padding with keys decoded from a PKCS#8 key file and PEM content; then the errors. */
    @Test
    void rsaRoundTripsAndErrors(@TempDir Path dir) throws Exception {
        // A 2048-bit modulus, so each RSA cipher text is 256 bytes whatever the padding.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", new BouncyCastleProvider());
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Path keyFile = dir.resolve("key.pem");
        Files.writeString(keyFile, pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
        // The key file is unencrypted PKCS#8, so null is passed for the password.
        Object privateKey = call("decodeRsaPrivateKeyFromKeyFile", StringUtils.fromString(keyFile.toString()), null);
        Object publicKey = call("decodeRsaPublicKeyFromContent",
                new ArrayValue(pem("PUBLIC KEY", pair.getPublic().getEncoded()).getBytes(StandardCharsets.US_ASCII)));
        // The default padding of encryptRsaEcb, used here as the PKCS1 case.
        Object pkcs1 = call("$encryptRsaEcb_padding", MESSAGE, publicKey);
        for (Object padding : new Object[]{pkcs1, StringUtils.fromString("OAEPWithSHA256AndMGF1")}) {
            byte[] cipher = bytes(call("encryptRsaEcb", MESSAGE, publicKey, padding));
            assertEquals(256, cipher.length);
            assertArrayEquals(MESSAGE.getBytes(),
                    bytes(call("decryptRsaEcb", new ArrayValue(cipher), privateKey, padding)));
        }

        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        // An EC public key made into a key record by private_public_key.createKeyRecord, to check
        // that the RSA functions refuse a key of another algorithm.
        Object ecKey = private_public_key.createKeyRecord("EC", ec.generateKeyPair().getPublic());
        assertError(call("encryptRsaEcb", MESSAGE, ecKey, pkcs1), "found EC");
        // 300 bytes is more than a 256-byte modulus can take in one block.
        assertError(call("encryptRsaEcb", new ArrayValue(new byte[300]), publicKey, pkcs1), "too much data");
    }
}
