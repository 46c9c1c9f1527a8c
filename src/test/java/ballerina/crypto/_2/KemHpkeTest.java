/*
 * Tests the module's key encapsulation functions for RSA-KEM, ML-KEM-768 and their hybrid, and the
 * HPKE encryption built on the last two, calling each by a name built from the KEM's name.
 * makeKeys generates the key pairs once and decodes them through the module into static records
 * that every test shares. RSA keys come from a PKCS#8 file and PEM content, ML-KEM private keys
 * from PKCS#8 files, and the ML-KEM public key from an RSA-signed certificate. publicKeys,
 * privateKeys and args lay out the variable argument lists, with the RSA key before the ML-KEM key
 * for the hybrid.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.params.KDFParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.BigIntegers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.interfaces.RSAPrivateKey;
import java.util.Arrays;
import java.util.Date;

import static ballerina.crypto._2.ModuleCalls.bytes;
import static ballerina.crypto._2.ModuleCalls.call;
import static ballerina.crypto._2.ModuleCalls.pem;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class KemHpkeTest {
    static final Provider BC = new BouncyCastleProvider();
    static final ArrayValue DATA = new ArrayValue("Hello Ballerina".getBytes(StandardCharsets.UTF_8));
    /**
     * The raw RSA pair is kept because certificate signs with it and
     * rsaKemIsKdf2OfTheRawRsaInteger decrypts with it.
     */
    static KeyPair rsa;
    static Object rsaPrivate, rsaPublic, mlkemPrivate, mlkemPublic, otherMlkemPrivate;

    /**
     * Static, so the key and certificate files last for the whole class, since makeKeys runs only
     * once.
     */
    @TempDir
    static Path dir;

    static KeyPair pair(String algorithm) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(algorithm, BC);
        // Only RSA needs a size; the ML-KEM parameter set is fixed by the algorithm name.
        if (algorithm.equals("RSA")) {
            kpg.initialize(2048);
        }
        return kpg.generateKeyPair();
    }

    /** A PKCS#8 key file decoded through the module. */
    static Object privateKey(String name, KeyPair pair) throws Exception {
        Path file = Files.writeString(dir.resolve(name + ".key"), pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
        // The name picks both the file and the function: Rsa gives Rsa.key and
        // decodeRsaPrivateKeyFromKeyFile. Null is the key password of an unencrypted file.
        return call("decode" + name + "PrivateKeyFromKeyFile", StringUtils.fromString(file.toString()), null);
    }

    /** A certificate of the key pair, signed by the RSA key since ML-KEM cannot sign, in PEM. */
    static String certificate(KeyPair pair) throws Exception {
        X500Name name = new X500Name("CN=test");
        // Issuer and subject are the same name, the serial is 1, and the certificate is valid for
        // one day (86,400,000 ms); rsa must already be set.
        return pem("CERTIFICATE", new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86_400_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").setProvider(BC).build(rsa.getPrivate())).getEncoded());
    }

    @BeforeAll
    static void makeKeys() throws Exception {
        // rsa is assigned before any certificate is made, since certificate signs with it.
        rsa = pair("RSA");
        KeyPair mlkem = pair("ML-KEM-768");
        rsaPrivate = privateKey("Rsa", rsa);
        rsaPublic = call("decodeRsaPublicKeyFromContent",
                new ArrayValue(pem("PUBLIC KEY", rsa.getPublic().getEncoded()).getBytes(StandardCharsets.US_ASCII)));
        mlkemPrivate = privateKey("MlKem768", mlkem);
        // Reuses the MlKem768.key file name; mlkemPrivate is already decoded, so it keeps the
        // first key.
        otherMlkemPrivate = privateKey("MlKem768", pair("ML-KEM-768"));
        Path cert = Files.writeString(dir.resolve("mlkem.crt"), certificate(mlkem));
        mlkemPublic = call("decodeMlKem768PublicKeyFromCertFile", StringUtils.fromString(cert.toString()));
        for (Object key : new Object[]{rsaPrivate, rsaPublic, mlkemPrivate, otherMlkemPrivate, mlkemPublic}) {
            // Each decode must give a key record, not an error; the failure message shows what
            // came back.
            assertInstanceOf(MapValueImpl.class, key, String.valueOf(key));
        }
    }

    static Object[] publicKeys(String kem) {
        // Any name other than the two single KEMs, here RsaKemMlKem768, takes both keys, RSA
        // first.
        return kem.equals("RsaKem") ? new Object[]{rsaPublic} : kem.equals("MlKem768") ? new Object[]{mlkemPublic}
                : new Object[]{rsaPublic, mlkemPublic};
    }

    static Object[] privateKeys(String kem, Object mlkemKey) {
        // The ML-KEM key is a parameter so that a test can pass a different one.
        return kem.equals("RsaKem") ? new Object[]{rsaPrivate} : kem.equals("MlKem768") ? new Object[]{mlkemKey}
                : new Object[]{rsaPrivate, mlkemKey};
    }

    static Object[] args(Object first, Object[] keys, Object... last) {
        // Flattens into one argument list: args(DATA, {rsaPublic, mlkemPublic}, 16L) gives DATA,
        // rsaPublic, mlkemPublic, 16L.
        Object[] all = new Object[1 + keys.length + last.length];
        all[0] = first;
        System.arraycopy(keys, 0, all, 1, keys.length);
        System.arraycopy(last, 0, all, 1 + keys.length, last.length);
        return all;
    }

    /**
     * The encapsulated secret is 256 bytes for a 2048-bit RSA modulus, 1088 for ML-KEM-768, and
     * 1344 = 256 + 1088 for the hybrid. The shared secret is 32 bytes in every case.
     */
    @ParameterizedTest
    @CsvSource({"RsaKem, 256", "MlKem768, 1088", "RsaKemMlKem768, 1344"})
    void decapsulatesTheSharedSecretAndRefusesAWrongLength(String kem, int length) {
        MapValueImpl<?, ?> result = (MapValueImpl<?, ?>) call("encapsulate" + kem, publicKeys(kem));
        byte[] encapsulated = bytes(result.get(StringUtils.fromString("encapsulatedSecret")));
        byte[] secret = bytes(result.get(StringUtils.fromString("sharedSecret")));
        assertEquals(length, encapsulated.length);
        assertEquals(32, secret.length);
        Object[] keys = privateKeys(kem, mlkemPrivate);
        assertArrayEquals(secret, bytes(call("decapsulate" + kem, args(new ArrayValue(encapsulated), keys))));
        // Cutting one byte off must make decapsulation fail rather than return a secret.
        ArrayValue shorter = new ArrayValue(Arrays.copyOf(encapsulated, length - 1));
        assertInstanceOf(ErrorValue.class, call("decapsulate" + kem, args(shorter, keys)));
    }

    @Test
    void rsaKemIsKdf2OfTheRawRsaInteger() {
        MapValueImpl<?, ?> result = (MapValueImpl<?, ?>) call("encapsulateRsaKem", rsaPublic);
        RSAPrivateKey key = (RSAPrivateKey) rsa.getPrivate();
        // Raises the encapsulated value to the private exponent mod n, recovering the integer that
        // RSA-KEM encrypted.
        BigInteger z = new BigInteger(1, bytes(result.get(StringUtils.fromString("encapsulatedSecret"))))
                .modPow(key.getPrivateExponent(), key.getModulus());
        KDF2BytesGenerator kdf2 = new KDF2BytesGenerator(new SHA256Digest());
        // The integer as exactly 256 unsigned big-endian bytes, the modulus length, is fed to KDF2
        // with SHA-256 and no extra input. Its first 32 bytes must equal the module's shared
        // secret.
        kdf2.init(new KDFParameters(BigIntegers.asUnsignedByteArray(256, z), null));
        byte[] expected = new byte[32];
        kdf2.generateBytes(expected, 0, 32);
        assertArrayEquals(expected, bytes(result.get(StringUtils.fromString("sharedSecret"))));
    }

    @Test
    void wrongKeysGiveAnotherSecretOrAnError() {
        MapValueImpl<?, ?> result = (MapValueImpl<?, ?>) call("encapsulateMlKem768", mlkemPublic);
        Object encapsulated = result.get(StringUtils.fromString("encapsulatedSecret"));
        // A different ML-KEM private key still decapsulates to 32 bytes, so the test only demands
        // that they differ from the real secret.
        byte[] other = bytes(call("decapsulateMlKem768", encapsulated, otherMlkemPrivate));
        assertEquals(32, other.length);
        assertFalse(Arrays.equals(bytes(result.get(StringUtils.fromString("sharedSecret"))), other));
        assertInstanceOf(ErrorValue.class, call("encapsulateRsaKem", mlkemPublic));
        // An ML-KEM-only encapsulation, with the keys in the opposite order from privateKeys, must
        // be refused by the hybrid.
        assertInstanceOf(ErrorValue.class, call("decapsulateRsaKemMlKem768", encapsulated, mlkemPrivate, rsaPrivate));
    }

    @ParameterizedTest
    @ValueSource(strings = {"MlKem768", "RsaKemMlKem768"})
    void hpkeRoundTripsAndRefusesATamperedCipherText(String kem) {
        // The size goes last to both encrypt and decrypt; 16 and 32 round trip, and 20 is refused
        // below.
        for (long size : new long[]{16, 32}) {
            Object encrypted = call("encrypt" + kem + "Hpke", args(DATA, publicKeys(kem), size));
            assertInstanceOf(MapValueImpl.class, encrypted, String.valueOf(encrypted));
            Object encapsulated = ((MapValueImpl<?, ?>) encrypted).get(StringUtils.fromString("encapsulatedSecret"));
            byte[] cipherText = bytes(((MapValueImpl<?, ?>) encrypted).get(StringUtils.fromString("cipherText")));
            // keys becomes the encapsulated secret, the private keys and the size; the next call
            // puts the cipher text in front.
            Object[] keys = args(encapsulated, privateKeys(kem, mlkemPrivate), size);
            assertArrayEquals(DATA.getBytes(), bytes(call("decrypt" + kem + "Hpke", args(new ArrayValue(cipherText), keys))));
            // One flipped bit must make decryption fail instead of returning altered data.
            cipherText[0] ^= 1;
            assertInstanceOf(ErrorValue.class, call("decrypt" + kem + "Hpke", args(new ArrayValue(cipherText), keys)));
        }
        assertInstanceOf(ErrorValue.class, call("encrypt" + kem + "Hpke", args(DATA, publicKeys(kem), 20L)));
    }
}
