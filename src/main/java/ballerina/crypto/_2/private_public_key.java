/*
 * Turns PEM content and key files, X.509 certificate files, PKCS#12 key and trust stores, and JWK
 * modulus/exponent pairs into Ballerina PrivateKey or PublicKey records. Each public entry point
 * picks an algorithm tag and a source, then hands a KeySource lambda to keyRecord. keyRecord runs
 * the lambda, checks that the loaded key matches the tag, and wraps it with createKeyRecord. Any
 * exception becomes an Error value, which is returned rather than thrown. Every key is built
 * through the shared BouncyCastle provider. getKey later reads the key back for signing and
 * verifying, and checks its kind and tag.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.type_ref_types.PrivateKey;
import ballerina.crypto._2.constants.type_ref_types.PublicKey;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

public class private_public_key {
    /**
     * Native-data key under which createKeyRecord stores the Java key and getKey reads it back;
     * native data is no record field, so Ballerina code sees only the algorithm.
     */
    static final String NATIVE_KEY = "NATIVE_KEY";
    /**
     * Record field holding the algorithm tag that getKey compares with the caller's tag.
     */
    static final BString ALGORITHM = StringUtils.fromString("algorithm");
    /**
     * PATH and PASSWORD name the fields of a KeyStore or TrustStore record that loadStore reads.
     */
    private static final BString PATH = StringUtils.fromString("path");
    private static final BString PASSWORD = StringUtils.fromString("password");
    /** The module's one BouncyCastle provider: it takes the keys of either provider and has ML-KEM and ML-DSA. */
    static final Provider BC = new BouncyCastleProvider();
    /**
     * One converter serves every parsing path, so each key comes out as a BC key object that
     * keyRecord can classify by RSAKey, ECKey or name.
     */
    private static final JcaPEMKeyConverter CONVERTER = new JcaPEMKeyConverter().setProvider(BC);

    /** A PrivateKey or PublicKey record: its algorithm ("RSA", "EC", "MLKEM768", "MLDSA65"), the Java key as native data. */
    static MapValueImpl<BString, Object> createKeyRecord(String algorithm, Key key) {
        // The record type follows the key's kind: a java.security.PrivateKey gives a PrivateKey
        // record, any other key a PublicKey record.
        MapValueImpl<BString, Object> keyRecord = new MapValueImpl<>(
                key instanceof java.security.PrivateKey ? PrivateKey.get() : PublicKey.get());
        keyRecord.put(ALGORITHM, StringUtils.fromString(algorithm));
        keyRecord.addNativeData(NATIVE_KEY, key);
        return keyRecord;
    }

    /** The Java key of a key record; throws an Error when the record holds no key of that algorithm and kind. */
    static <T extends Key> T getKey(MapValueImpl<?, ?> keyRecord, String algorithm, Class<T> kind) throws ErrorValue {
        Object key = keyRecord.getNativeData(NATIVE_KEY);
        Object recordAlgorithm = keyRecord.get(ALGORITHM);
        // The native key must be of the requested kind, and the record must carry an algorithm
        // equal to the tag. For example, an "EC" private record passed where "RSA" is needed gives
        // "Expected a private key of the algorithm RSA, found EC".
        if (!kind.isInstance(key) || recordAlgorithm == null || !algorithm.equals(recordAlgorithm.toString())) {
            throw utils.createError("Expected a " + (java.security.PrivateKey.class == kind ? "private" : "public")
                    + " key of the algorithm " + algorithm + ", found " + recordAlgorithm);
        }
        return kind.cast(key);
    }

    public static Object decodeRsaPrivateKeyFromContent(Strand strand, ArrayValue content, Object keyPassword) {
        return keyRecord("RSA", "content", () -> parsePrivateKey(content.getBytes(), keyPassword));
    }

    public static Object $decodeRsaPrivateKeyFromContent_keyPassword(Strand strand, ArrayValue content) {
        // Returns null for a left-out keyPassword; with null, parsePrivateKey decodes only an
        // unencrypted key and gives an Error for an encrypted one.
        return null;
    }

    public static Object decodeRsaPublicKeyFromContent(Strand strand, ArrayValue content) {
        return keyRecord("RSA", "content", () -> {
            // Only a SubjectPublicKeyInfo block is accepted. A certificate or private key PEM, or
            // content with no PEM where readPem returns null, falls through to the Error below.
            if (readPem(content.getBytes()) instanceof SubjectPublicKeyInfo info) {
                return CONVERTER.getPublicKey(info);
            }
            throw utils.createError("no PEM public key found");
        });
    }

    public static Object decodeRsaPrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return privateKeyFromKeyFile("RSA", keyFile, keyPassword);
    }

    public static Object $decodeRsaPrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeRsaPrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return privateKeyFromKeyStore("RSA", keyStore, keyAlias, keyPassword);
    }

    public static Object decodeRsaPublicKeyFromCertFile(Strand strand, BString certFile) {
        return publicKeyFromCertFile("RSA", certFile);
    }

    public static Object decodeRsaPublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return publicKeyFromTrustStore("RSA", trustStore, keyAlias);
    }

    /**
     * The EC, MLKEM768 and MLDSA65 entry points repeat the RSA ones with only the tag changed;
     * keyRecord rejects a loaded key whose algorithm differs from it.
     */
    public static Object decodeEcPrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return privateKeyFromKeyFile("EC", keyFile, keyPassword);
    }

    public static Object $decodeEcPrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeEcPrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return privateKeyFromKeyStore("EC", keyStore, keyAlias, keyPassword);
    }

    public static Object decodeEcPublicKeyFromCertFile(Strand strand, BString certFile) {
        return publicKeyFromCertFile("EC", certFile);
    }

    public static Object decodeEcPublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return publicKeyFromTrustStore("EC", trustStore, keyAlias);
    }

    public static Object decodeMlKem768PrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return privateKeyFromKeyFile("MLKEM768", keyFile, keyPassword);
    }

    public static Object $decodeMlKem768PrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeMlKem768PrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return privateKeyFromKeyStore("MLKEM768", keyStore, keyAlias, keyPassword);
    }

    public static Object decodeMlKem768PublicKeyFromCertFile(Strand strand, BString certFile) {
        return publicKeyFromCertFile("MLKEM768", certFile);
    }

    public static Object decodeMlKem768PublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return publicKeyFromTrustStore("MLKEM768", trustStore, keyAlias);
    }

    public static Object decodeMlDsa65PrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return privateKeyFromKeyFile("MLDSA65", keyFile, keyPassword);
    }

    public static Object $decodeMlDsa65PrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeMlDsa65PrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return privateKeyFromKeyStore("MLDSA65", keyStore, keyAlias, keyPassword);
    }

    public static Object decodeMlDsa65PublicKeyFromCertFile(Strand strand, BString certFile) {
        return publicKeyFromCertFile("MLDSA65", certFile);
    }

    public static Object decodeMlDsa65PublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return publicKeyFromTrustStore("MLDSA65", trustStore, keyAlias);
    }

    /** An RSA public key from the base64url big-endian modulus and exponent of a JWK (RFC 7517). */
    public static Object buildRsaPublicKey(Strand strand, BString modulus, BString exponent) {
        // BigInteger with signum 1 reads the bytes as unsigned big-endian, so a first byte of 0x80
        // or more cannot make the value negative. For example, the exponent "AQAB" decodes to 01
        // 00 01, which is 65537. Malformed base64 throws IllegalArgumentException, which keyRecord
        // turns into an Error.
        return keyRecord("RSA", "modulus and exponent", () -> KeyFactory.getInstance("RSA", BC).generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, Base64.getUrlDecoder().decode(modulus.getValue())),
                        new BigInteger(1, Base64.getUrlDecoder().decode(exponent.getValue())))));
    }

    /**
     * A key loader that may throw any exception; keyRecord catches it.
     */
    private interface KeySource {
        Key get() throws Exception;
    }

    /** The key record of the source's key if it is of the algorithm; else an Error that says what was wrong. */
    private static Object keyRecord(String algorithm, String source, KeySource keySource) {
        try {
            Key key = keySource.get();
            // RSA and EC keys are recognised by interface, others by name with hyphens removed, so
            // a name such as "ML-DSA-65" compares as "MLDSA65".
            String found = key instanceof RSAKey ? "RSA" : key instanceof ECKey ? "EC" : key.getAlgorithm().replace("-", "");
            if (!algorithm.equals(found)) {
                // A mismatch is returned as an Error, the same way as the failures caught below.
                return utils.createError("Expected a key of the algorithm " + algorithm + " in the " + source
                        + ", found a key of the algorithm " + found);
            }
            return createKeyRecord(algorithm, key);
        } catch (Exception e) {
            // Errors thrown inside the lambdas already carry a user-facing message and are kept
            // plain. Other exceptions use toString, so their class name shows. Both get the
            // algorithm and source as a prefix.
            return utils.createError("Error while decoding the " + algorithm + " key from the " + source + ": "
                    + (e instanceof ErrorValue ? e.getMessage() : e.toString()));
        }
    }

    private static Object privateKeyFromKeyFile(String algorithm, BString keyFile, Object keyPassword) {
        // The path goes into the source text, so every error names the file.
        return keyRecord(algorithm, "key file " + keyFile,
                () -> parsePrivateKey(readFile(keyFile, "key file"), keyPassword));
    }

    private static Object publicKeyFromCertFile(String algorithm, BString certFile) {
        // Certificate parsing uses BC's X.509 factory. publicKey then re-encodes the key, so it is
        // classified the same way as a trust store's key.
        return keyRecord(algorithm, "certificate file " + certFile, () -> publicKey(CertificateFactory
                .getInstance("X.509", BC).generateCertificate(new ByteArrayInputStream(readFile(certFile, "certificate file")))));
    }

    private static Object privateKeyFromKeyStore(String algorithm, MapValueImpl<?, ?> keyStore, BString alias,
                                                 BString keyPassword) {
        return keyRecord(algorithm, "key store", () -> {
            Key key;
            try {
                // The store is reopened from its file on every call.
                key = loadStore(keyStore, "key store").getKey(alias.getValue(), keyPassword.getValue().toCharArray());
            } catch (UnrecoverableKeyException e) {
                // The JDK store checks the entry's own password; a wrong one becomes this Error.
                throw utils.createError("wrong key password for the alias '" + alias + "': " + e.getMessage());
            }
            // A null result from an unknown alias and a non-private entry both fail here.
            if (!(key instanceof java.security.PrivateKey)) {
                throw utils.createError("no private key has the alias '" + alias + "'");
            }
            // The key's PKCS#8 encoding is parsed again, so a key from the JDK store becomes a BC
            // key like one read from a file.
            return CONVERTER.getPrivateKey(PrivateKeyInfo.getInstance(key.getEncoded()));
        });
    }

    private static Object publicKeyFromTrustStore(String algorithm, MapValueImpl<?, ?> trustStore, BString alias) {
        return keyRecord(algorithm, "trust store", () -> {
            // getCertificate returns null for an unknown alias, which the check below reports.
            Certificate certificate = loadStore(trustStore, "trust store").getCertificate(alias.getValue());
            if (certificate == null) {
                throw utils.createError("no certificate has the alias '" + alias + "'");
            }
            return publicKey(certificate);
        });
    }

    /** The BouncyCastle form of a certificate's public key (the JDK's PKCS#12 store gives ML-KEM/ML-DSA keys opaque). */
    private static Key publicKey(Certificate certificate) throws Exception {
        return CONVERTER.getPublicKey(SubjectPublicKeyInfo.getInstance(certificate.getPublicKey().getEncoded()));
    }

    private static byte[] readFile(Object path, String what) throws Exception {
        // String.valueOf lets a BString or any other record value serve as the path.
        Path file = Path.of(String.valueOf(path));
        // isRegularFile is also false for a directory, which is then reported as not existing.
        if (!Files.isRegularFile(file)) {
            throw utils.createError("the " + what + " " + path + " does not exist");
        }
        return Files.readAllBytes(file);
    }

    /**
     * A PKCS#12 store from the path and password of a KeyStore/TrustStore record. The JDK's store is used: it checks
     * each key's own password (BouncyCastle's takes the store password for every key).
     */
    private static KeyStore loadStore(MapValueImpl<?, ?> store, String what) throws Exception {
        // Requested without a provider, so the JDK's PKCS12 implementation is used, not BC.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The file is read before loading, so a missing file gives its own Error before any
        // password check.
        byte[] content = readFile(store.get(PATH), what);
        try {
            // KeyStore.load throws IOException both for a wrong store password and for a damaged
            // file; both become this Error.
            keyStore.load(new ByteArrayInputStream(content), String.valueOf(store.get(PASSWORD)).toCharArray());
        } catch (java.io.IOException e) {
            throw utils.createError("cannot open the " + what + " (wrong password?): " + e.getMessage());
        }
        return keyStore;
    }

    /** The first PEM object of the content, past any EC PARAMETERS block; null if there is none. */
    private static Object readPem(byte[] content) throws Exception {
        try (PEMParser parser = new PEMParser(new InputStreamReader(new ByteArrayInputStream(content),
                StandardCharsets.UTF_8))) {
            Object object;
            // Each EC PARAMETERS block parses as an ASN1ObjectIdentifier and is skipped.
            // readObject returns null at the end of the content, which stops the loop.
            do {
                object = parser.readObject();
            } while (object instanceof ASN1ObjectIdentifier);
            return object;
        }
    }

    /** A private key from PEM: PKCS#8 (plain or encrypted), PKCS#1 RSA or SEC1 EC (plain or OpenSSL-encrypted). */
    private static Key parsePrivateKey(byte[] pem, Object keyPassword) throws Exception {
        Object object = readPem(pem);
        // These are the two encrypted forms: a PKCS#8 ENCRYPTED PRIVATE KEY and an
        // OpenSSL-encrypted key pair.
        if (object instanceof PKCS8EncryptedPrivateKeyInfo || object instanceof PEMEncryptedKeyPair) {
            if (keyPassword == null) {
                throw utils.createError("the key is encrypted and no key password was given");
            }
            // toString gives the password text of the BString.
            char[] password = keyPassword.toString().toCharArray();
            try {
                // Decryption replaces object with a PrivateKeyInfo or a PEMKeyPair, so the
                // plain-key steps below finish both the encrypted and the unencrypted cases.
                object = object instanceof PKCS8EncryptedPrivateKeyInfo info
                        ? info.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(BC)
                                .build(password))
                        : ((PEMEncryptedKeyPair) object).decryptKeyPair(new JcePEMDecryptorProviderBuilder()
                                .setProvider(BC).build(password));
            } catch (Exception e) {
                // Any decryption failure is reported with a wrong-password hint, keeping the
                // underlying message.
                throw utils.createError("cannot decrypt the key (wrong key password?): " + e.getMessage());
            }
        }
        // PKCS#1 RSA and SEC1 EC blocks parse as key pairs; only the private half is kept.
        if (object instanceof PEMKeyPair pair) {
            object = pair.getPrivateKeyInfo();
        }
        if (object instanceof PrivateKeyInfo info) {
            return CONVERTER.getPrivateKey(info);
        }
        // Reached when there is no PEM object at all, and for other PEM objects such as a public
        // key or certificate.
        throw utils.createError("no PEM private key found");
    }
}
