/*
 * Tests the module's key decoders for RSA, EC, ML-KEM-768 and ML-DSA-65, called by names built
 * from NAMES. A setup that runs once makes one key pair per algorithm and a certificate for each,
 * signed by the ML-DSA key. It also makes two PKCS#12 stores, one for keys and one for trust, all
 * in a temporary folder that the class shares. Tests write keys as plain or encrypted PKCS#8, in
 * their traditional form, or as certificates. They decode each one and compare the encoded key
 * inside the returned record with the original. A JWK modulus and exponent, and failing inputs
 * with their messages, are checked too.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptor;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMEncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileOutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;

import static ballerina.crypto._2.ModuleCalls.assertError;
import static ballerina.crypto._2.ModuleCalls.call;
import static org.bouncycastle.openssl.PKCS8Generator.AES_256_CBC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Key decoding through function_calls, from keys, certificates and PKCS#12 stores made in a temporary folder. */
class KeysTest {
    static final Provider BC = new BouncyCastleProvider();
    /**
     * Index i ties ALGORITHMS, NAMES, PAIRS, CERTS and the generator names together. ALGORITHMS is
     * the name a record holds and the store alias; NAMES is the part of the function name.
     */
    static final String[] ALGORITHMS = {"RSA", "EC", "MLKEM768", "MLDSA65"};
    static final String[] NAMES = {"Rsa", "Ec", "MlKem768", "MlDsa65"};
    /**
     * Protects the key entries in the key store and every encrypted PEM; the stores themselves use
     * store-pass.
     */
    static final char[] PASSWORD = "key-pass".toCharArray();
    static final KeyPair[] PAIRS = new KeyPair[4];
    static final X509Certificate[] CERTS = new X509Certificate[4];
    @TempDir
    static Path dir;
    static MapValueImpl<BString, Object> keyStore;
    static MapValueImpl<BString, Object> trustStore;

    @BeforeAll
    static void makeKeysCertificatesAndStores() throws Exception {
        String[] generators = {"RSA", "EC", "ML-KEM-768", "ML-DSA-65"};
        // Counts down so that the ML-DSA pair, index 3, exists before it signs anything, starting
        // with its own certificate.
        for (int i = 3; i >= 0; i--) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(generators[i], BC);
            // Only EC gets a parameter, the secp256r1 curve; RSA is left at the provider's default
            // size.
            if (i == 1) {
                generator.initialize(new ECGenParameterSpec("secp256r1"));
            }
            PAIRS[i] = generator.generateKeyPair();
            // every certificate, the ML-KEM one too, is signed by the ML-DSA key
            X500Name name = new X500Name("CN=" + ALGORITHMS[i]);
            // Issuer and subject share one name, the serial is 1, and the certificate is valid for
            // one day from now.
            CERTS[i] = new JcaX509CertificateConverter().setProvider(BC).getCertificate(new JcaX509v3CertificateBuilder(
                    name, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86_400_000L), name,
                    PAIRS[i].getPublic()).build(new JcaContentSignerBuilder("ML-DSA-65").setProvider(BC)
                    .build(PAIRS[3].getPrivate())));
        }
        // The key store holds each private key with its certificate under ALGORITHMS[i]; the trust
        // store holds only the certificates.
        keyStore = store("keys.p12", true);
        trustStore = store("trust.p12", false);
    }

    static MapValueImpl<BString, Object> store(String file, boolean keys) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading from null makes an empty store.
        store.load(null, null);
        for (int i = 0; i < 4; i++) {
            if (keys) {
                store.setKeyEntry(ALGORITHMS[i], PAIRS[i].getPrivate(), PASSWORD, new Certificate[]{CERTS[i]});
            } else {
                store.setCertificateEntry(ALGORITHMS[i], CERTS[i]);
            }
        }
        try (FileOutputStream out = new FileOutputStream(dir.resolve(file).toFile())) {
            store.store(out, "store-pass".toCharArray());
        }
        // The record of path and store password that the store decoders take.
        return storeRecord(dir.resolve(file), "store-pass");
    }

    static MapValueImpl<BString, Object> storeRecord(Path path, String password) {
        // A map with no type, carrying just the path and password fields.
        MapValueImpl<BString, Object> record = new MapValueImpl<>((Type) null);
        record.put(str("path"), str(path));
        record.put(str("password"), str(password));
        return record;
    }

    /**
     * Writes a key, certificate or PKCS#8 generator as PEM text. With an encryptor, a key is
     * written in OpenSSL's password-protected form; with null, it is left unencrypted.
     */
    static byte[] pem(Object object, PEMEncryptor encryptor) throws Exception {
        StringWriter out = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(out)) {
            writer.writeObject(object, encryptor);
        }
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static JcaPKCS8Generator pkcs8(Key key, boolean encrypted) throws Exception {
        // Encrypted keys use PKCS#8 with AES-256-CBC and PASSWORD; otherwise the generator writes
        // plain PKCS#8.
        return new JcaPKCS8Generator((PrivateKey) key, encrypted ? new JceOpenSSLPKCS8EncryptorBuilder(AES_256_CBC)
                .setProvider(BC).setPassword(PASSWORD).build() : null);
    }

    static PEMEncryptor openSsl() {
        // The OpenSSL-style PEM encryption, AES-128-CBC with PASSWORD, used for keys in their
        // traditional form.
        return new JcePEMEncryptorBuilder("AES-128-CBC").setProvider(BC).build(PASSWORD);
    }

    static BString file(String name, byte[] content) throws Exception {
        // Writes the file in the temporary folder and returns its path as the string argument the
        // decoders take.
        return str(Files.write(dir.resolve(name), content));
    }

    static BString str(Object value) {
        // Works for paths and strings alike, through toString.
        return StringUtils.fromString(value.toString());
    }

    /** The record holds the expected key under the algorithm's name. */
    static void assertKey(String algorithm, Key expected, Object record) {
        assertTrue(record instanceof MapValueImpl, () -> String.valueOf(record));
        // Picks the key kind to extract from the record, so that a private key is compared with a
        // private key.
        Class<? extends Key> kind = expected instanceof PrivateKey ? PrivateKey.class : PublicKey.class;
        assertArrayEquals(expected.getEncoded(),
                private_public_key.getKey((MapValueImpl<?, ?>) record, algorithm, kind).getEncoded(), algorithm);
    }

    @Test
    void rsaKeysFromContent() throws Exception {
        PrivateKey rsa = PAIRS[0].getPrivate();
        // The same RSA key three ways: plain PKCS#8, the traditional unencrypted form, and the
        // traditional form encrypted with PASSWORD.
        assertKey("RSA", rsa, call("decodeRsaPrivateKeyFromContent", new ArrayValue(pem(pkcs8(rsa, false), null)), null));
        assertKey("RSA", rsa, call("decodeRsaPrivateKeyFromContent", new ArrayValue(pem(rsa, null)), null));
        assertKey("RSA", rsa, call("decodeRsaPrivateKeyFromContent", new ArrayValue(pem(rsa, openSsl())),
                str(new String(PASSWORD))));
        // The public key as a PEM public key block.
        assertKey("RSA", PAIRS[0].getPublic(),
                call("decodeRsaPublicKeyFromContent", new ArrayValue(pem(PAIRS[0].getPublic(), null))));
    }

    @Test
    void privateKeysFromKeyFiles() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Plain PKCS#8 for every algorithm, with no password.
            BString keyFile = file(NAMES[i] + ".pem", pem(pkcs8(PAIRS[i].getPrivate(), false), null));
            assertKey(ALGORITHMS[i], PAIRS[i].getPrivate(), call("decode" + NAMES[i] + "PrivateKeyFromKeyFile", keyFile, null));
        }
        // The EC key written directly, in its SEC1 form.
        BString sec1 = file("sec1.pem", pem(PAIRS[1].getPrivate(), null));
        assertKey("EC", PAIRS[1].getPrivate(), call("decodeEcPrivateKeyFromKeyFile", sec1, null));
    }

    @Test
    void privateKeysFromEncryptedKeyFiles() throws Exception {
        for (int i = 0; i < 4; i++) {
            // PKCS#8 encrypted with AES-256-CBC, decoded with PASSWORD.
            BString keyFile = file(NAMES[i] + ".enc.pem", pem(pkcs8(PAIRS[i].getPrivate(), true), null));
            assertKey(ALGORITHMS[i], PAIRS[i].getPrivate(),
                    call("decode" + NAMES[i] + "PrivateKeyFromKeyFile", keyFile, str(new String(PASSWORD))));
        }
        // SEC1 with OpenSSL encryption, the traditional encrypted form tried for EC.
        BString sec1 = file("sec1.enc.pem", pem(PAIRS[1].getPrivate(), openSsl()));
        assertKey("EC", PAIRS[1].getPrivate(), call("decodeEcPrivateKeyFromKeyFile", sec1, str(new String(PASSWORD))));
    }

    @Test
    void publicKeysFromCertificateFiles() throws Exception {
        for (int i = 0; i < 4; i++) {
            BString certFile = file(NAMES[i] + ".crt", pem(CERTS[i], null));
            // Each certificate's key must come back as the pair's public key, the ML-KEM one too,
            // even though every certificate was signed by ML-DSA.
            assertKey(ALGORITHMS[i], PAIRS[i].getPublic(), call("decode" + NAMES[i] + "PublicKeyFromCertFile", certFile));
        }
    }

    @Test
    void privateKeysFromKeyStore() {
        for (int i = 0; i < 4; i++) {
            // Alias and key password as the key store was written: ALGORITHMS[i] and PASSWORD.
            assertKey(ALGORITHMS[i], PAIRS[i].getPrivate(), call("decode" + NAMES[i] + "PrivateKeyFromKeyStore",
                    keyStore, str(ALGORITHMS[i]), str(new String(PASSWORD))));
        }
    }

    @Test
    void publicKeysFromTrustStore() {
        for (int i = 0; i < 4; i++) {
            assertKey(ALGORITHMS[i], PAIRS[i].getPublic(),
                    call("decode" + NAMES[i] + "PublicKeyFromTrustStore", trustStore, str(ALGORITHMS[i])));
        }
    }

    @Test
    void rsaPublicKeyFromJwk() throws Exception {
        // RFC 7517 A.1; its RFC 7638 thumbprint, computed from the decoded modulus and exponent, is a known answer
        String n = "0vx7agoebGcQSuuPiLJXZptN9nndrQmbXEps2aiAFbWhM78LhWx4cbbfAAtVT86zwu1RK7aPFFxuhDR1L6tSoc_BJECPebWKRXj"
                + "BZCiFV4n3oknjhMstn64tZ_2W-5JsGY4Hc5n9yBXArwl93lqt7_RN5w6Cf0h4QyQ5v-65YGjQR0_FDW2QvzqY368QQMicAtaSq"
                + "zs8KJZgnYb9c7d0zgdAZHzu6qMQvRL5hajrn1n91CbOpbISD08qNLyrdkt-bFTWhAI4vMQFh6WeZu0fM4lFd2NcRwr3XPksINHa"
                + "Q-G_xBniIqbw0Ls1jF44-csFCur-kEgU8awapJzKnqDKgw";
        // The modulus and exponent go in as base64url text, modulus first.
        Object record = call("buildRsaPublicKey", str(n), str("AQAB"));
        assertTrue(record instanceof MapValueImpl, () -> String.valueOf(record));
        RSAPublicKey key = private_public_key.getKey((MapValueImpl<?, ?>) record, "RSA", RSAPublicKey.class);
        // Members in sorted order e, kty, n, with no whitespace, as the thumbprint's JSON must be;
        // b64 supplies the unsigned values.
        String json = "{\"e\":\"" + b64(key.getPublicExponent()) + "\",\"kty\":\"RSA\",\"n\":\"" + b64(key.getModulus()) + "\"}";
        assertEquals("NzbLsXh8uDCcd-6MNwXF4W_7noWXFZAfHkxZsRGC9Xs", Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8))));
        // Text that is not base64url must give an error, not a key.
        assertError(call("buildRsaPublicKey", str("not base64!"), str("AQAB")), "modulus and exponent");
    }

    static String b64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a leading zero byte when the top bit is set, to keep the value
        // positive, and JWK wants the unsigned bytes, so that byte is dropped. For 65537 the bytes
        // are 01 00 01, nothing is skipped, and the result is AQAB. A 2048-bit modulus gives 257
        // bytes and loses the first.
        int skip = bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Arrays.copyOfRange(bytes, skip, bytes.length));
    }

    @Test
    void errorsSayWhatWasWrong() throws Exception {
        BString password = str(new String(PASSWORD));
        // A path in the temporary folder that is never written.
        BString missing = str(dir.resolve("missing.pem"));
        assertError(call("decodeRsaPrivateKeyFromKeyFile", missing, null), "does not exist");
        assertError(call("decodeMlDsa65PublicKeyFromCertFile", missing), "does not exist");
        assertError(call("decodeEcPrivateKeyFromKeyStore", storeRecord(dir.resolve("missing.p12"), "x"), str("EC"),
                password), "does not exist");

        // The ML-KEM key in encrypted PKCS#8, tried with a wrong password and with none.
        BString encrypted = file("wrong.enc.pem", pem(pkcs8(PAIRS[2].getPrivate(), true), null));
        assertError(call("decodeMlKem768PrivateKeyFromKeyFile", encrypted, str("wrong")), "wrong key password");
        assertError(call("decodeMlKem768PrivateKeyFromKeyFile", encrypted, null), "no key password");
        // The RSA key in OpenSSL-encrypted traditional form, tried with the wrong password.
        BString openSslEncrypted = file("wrong.rsa.pem", pem(PAIRS[0].getPrivate(), openSsl()));
        assertError(call("decodeRsaPrivateKeyFromKeyFile", openSslEncrypted, str("wrong")), "wrong key password");
        // The right store password with the wrong key password.
        assertError(call("decodeRsaPrivateKeyFromKeyStore", keyStore, str("RSA"), str("wrong")), "wrong key password");
        // A wrong store password gives a different message from a wrong key password.
        assertError(call("decodeMlDsa65PublicKeyFromTrustStore", storeRecord(dir.resolve("trust.p12"), "wrong"),
                str("MLDSA65")), "wrong password");

        // An alias missing from either store is named in the error.
        assertError(call("decodeEcPrivateKeyFromKeyStore", keyStore, str("nobody"), password), "alias 'nobody'");
        assertError(call("decodeRsaPublicKeyFromTrustStore", trustStore, str("nobody")), "alias 'nobody'");

        // Each decoder refuses a key of another algorithm and names the algorithm it found.
        String otherAlgorithm = "found a key of the algorithm ";
        BString ecKeyFile = file("other.pem", pem(pkcs8(PAIRS[1].getPrivate(), false), null));
        assertError(call("decodeRsaPrivateKeyFromKeyFile", ecKeyFile, null), otherAlgorithm + "EC");
        // The ML-DSA certificate handed to the ML-KEM decoder.
        assertError(call("decodeMlKem768PublicKeyFromCertFile", file("other.crt", pem(CERTS[3], null))),
                otherAlgorithm + "MLDSA65");
        // The ML-KEM entry of the key store asked for as an ML-DSA key.
        assertError(call("decodeMlDsa65PrivateKeyFromKeyStore", keyStore, str("MLKEM768"), password),
                otherAlgorithm + "MLKEM768");
        assertError(call("decodeRsaPublicKeyFromContent", new ArrayValue(pem(PAIRS[1].getPublic(), null))),
                otherAlgorithm + "EC");
        // Two bytes that hold no PEM block.
        assertError(call("decodeRsaPrivateKeyFromContent", new ArrayValue(new byte[]{1, 2}), null), "no PEM private key");
    }
}
