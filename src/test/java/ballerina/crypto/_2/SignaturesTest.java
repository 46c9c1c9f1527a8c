package ballerina.crypto._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static ballerina.crypto._2.ModuleCalls.call;
import static ballerina.crypto._2.ModuleCalls.pem;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignaturesTest {
    /**
     * Passed to each getInstance call directly, so it never needs to be registered with Security.
     */
    static final Provider BC = new BouncyCastleProvider();
    static final ArrayValue DATA = new ArrayValue("Hello Ballerina".getBytes(StandardCharsets.UTF_8));
    /** Per key algorithm: the Java key pair, the decoded private key record, the decoded public key record. */
    static final Map<String, Object[]> KEYS = new HashMap<>();

    @TempDir
    static Path dir;

    /** A PKCS#8 key file and a self-signed certificate, decoded through the module's key functions. */
    static void keys(String name, String generator, String certAlgorithm) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(generator, BC);
        // Only RSA is sized here; EC and ML-DSA-65 keep the provider defaults.
        if (generator.equals("RSA")) {
            kpg.initialize(2048);
        }
        KeyPair pair = kpg.generateKeyPair();
        Path keyFile = Files.writeString(dir.resolve(name + ".key"), pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
        X500Name subject = new X500Name("CN=" + name);
        // A self-signed certificate with serial 1, valid for one day (86,400,000 ms).
        byte[] cert = new JcaX509v3CertificateBuilder(subject, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86_400_000L), subject, pair.getPublic())
                .build(new JcaContentSignerBuilder(certAlgorithm).setProvider(BC).build(pair.getPrivate())).getEncoded();
        Path certFile = Files.writeString(dir.resolve(name + ".crt"), pem("CERTIFICATE", cert));
        // The decode function names are built from name, so name must match the module's spelling,
        // such as "MlDsa65".
        Object privateKey = call("decode" + name + "PrivateKeyFromKeyFile", StringUtils.fromString(keyFile.toString()), null);
        Object publicKey = call("decode" + name + "PublicKeyFromCertFile", StringUtils.fromString(certFile.toString()));
        assertInstanceOf(MapValueImpl.class, privateKey, String.valueOf(privateKey));
        assertInstanceOf(MapValueImpl.class, publicKey, String.valueOf(publicKey));
        KEYS.put(name, new Object[]{pair, privateKey, publicKey});
    }

    @BeforeAll
    static void makeKeys() throws Exception {
        keys("Rsa", "RSA", "SHA256withRSA");
        keys("Ec", "EC", "SHA256withECDSA");
        keys("MlDsa65", "ML-DSA-65", "ML-DSA-65");
    }

    @ParameterizedTest
    @CsvSource({"Rsa, signRsaSha384, verifyRsaSha384Signature", "Rsa, signRsaSsaPss256, verifyRsaSsaPss256Signature",
            "Ec, signSha256withEcdsa, verifySha256withEcdsaSignature", "MlDsa65, signMlDsa65, verifyMlDsa65Signature"})
    void signsAndVerifiesAndRefusesATamperedMessage(String keys, String sign, String verify) {
        Object signature = call(sign, DATA, KEYS.get(keys)[1]);
        assertInstanceOf(ArrayValue.class, signature, String.valueOf(signature));
        assertEquals(true, call(verify, DATA, signature, KEYS.get(keys)[2]));
        byte[] tampered = DATA.getBytes().clone();
        // Flipping one bit of the first byte is enough to make verification fail.
        tampered[0] ^= 1;
        assertEquals(false, call(verify, new ArrayValue(tampered), signature, KEYS.get(keys)[2]));
    }

    @Test
    void rsaPkcs1SignatureMatchesJca() throws Exception {
        KeyPair pair = (KeyPair) KEYS.get("Rsa")[0];
        // PKCS#1 v1.5 signatures are deterministic, so the module's bytes must equal the default
        // JCA provider's.
        Signature jca = Signature.getInstance("SHA512withRSA");
        jca.initSign(pair.getPrivate());
        jca.update(DATA.getBytes());
        assertArrayEquals(jca.sign(), ((ArrayValue) call("signRsaSha512", DATA, KEYS.get("Rsa")[1])).getBytes());
    }

    @Test
    void wrongKeyOrMalformedSignatureGivesAnError() {
        Object signature = call("signRsaSha256", DATA, KEYS.get("Rsa")[1]);
        // Wrong key types and a 3-byte non-DER ECDSA signature must give errors, not false.
        assertInstanceOf(ErrorValue.class, call("signSha384withEcdsa", DATA, KEYS.get("Rsa")[1]));
        assertInstanceOf(ErrorValue.class, call("verifyRsaSha256Signature", DATA, signature, KEYS.get("MlDsa65")[2]));
        Object error = call("verifySha256withEcdsaSignature", DATA, new ArrayValue(new byte[]{1, 2, 3}),
                KEYS.get("Ec")[2]);
        assertTrue(((ErrorValue) error).getMessage().startsWith("Error while verifying the signature"),
                String.valueOf(error));
    }
}
