/*
 * Implements key encapsulation for RSA-KEM, ML-KEM-768 and a hybrid of the two, using
 * BouncyCastle. Encapsulation loads a public key through private_public_key.getKey, re-parses its
 * encoded form into BouncyCastle parameters and returns an EncapsulationResult record holding
 * encapsulatedSecret and sharedSecret. Decapsulation loads the private key, checks the
 * encapsulation's length and returns the shared secret bytes. The hybrid concatenates the two
 * encapsulations, RSA first, and merges both secrets through kdf.hkdfSha256. Every public method
 * does its work inside run, so failures reach the caller as Error values; hpke reads the result
 * record through the same key fields.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.type_ref_types.EncapsulationResult;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.crypto.EncapsulatedSecretExtractor;
import org.bouncycastle.crypto.SecretWithEncapsulation;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.kems.RSAKEMExtractor;
import org.bouncycastle.crypto.kems.RSAKEMGenerator;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMExtractor;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMGenerator;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.util.Arrays;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.concurrent.Callable;

public class kem {
    /**
     * Record keys, package-private so that hpke reads the map with the same names.
     */
    static final BString ENCAPSULATED_SECRET = StringUtils.fromString("encapsulatedSecret");
    static final BString SHARED_SECRET = StringUtils.fromString("sharedSecret");
    /**
     * A single generator shared by all encapsulations of both KEMs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static Object encapsulateRsaKem(Strand strand, MapValueImpl publicKey) {
        return run("encapsulating", () -> result(encapsulateRsa(publicKey)));
    }

    public static Object decapsulateRsaKem(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl privateKey) {
        // Returns only the shared secret bytes; an encapsulation of the wrong length becomes an
        // Error through checkLength.
        return run("decapsulating", () -> new ArrayValue(extract(rsaExtractor(privateKey), encapsulatedSecret.getBytes())));
    }

    public static Object encapsulateMlKem768(Strand strand, MapValueImpl publicKey) {
        return run("encapsulating", () -> result(encapsulateMlKem(publicKey)));
    }

    public static Object decapsulateMlKem768(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl privateKey) {
        return run("decapsulating", () -> new ArrayValue(extract(mlKemExtractor(privateKey), encapsulatedSecret.getBytes())));
    }

    /** The RSA-KEM encapsulation then the ML-KEM-768 one; the secret is HKDF-SHA256 of both secrets in that order. */
    public static Object encapsulateRsaKemMlKem768(Strand strand, MapValueImpl rsaPublicKey, MapValueImpl mlkemPublicKey) {
        return run("encapsulating", () -> {
            // RSA must come first, because decapsulation splits the concatenation at the RSA
            // encapsulation length.
            SecretWithEncapsulation rsa = encapsulateRsa(rsaPublicKey);
            SecretWithEncapsulation mlkem = encapsulateMlKem(mlkemPublicKey);
            return result(Arrays.concatenate(rsa.getEncapsulation(), mlkem.getEncapsulation()),
                    combine(strand, rsa.getSecret(), mlkem.getSecret()));
        });
    }

    public static Object decapsulateRsaKemMlKem768(Strand strand, ArrayValue encapsulatedSecret, MapValueImpl rsaPrivateKey, MapValueImpl mlkemPrivateKey) {
        return run("decapsulating", () -> {
            EncapsulatedSecretExtractor rsa = rsaExtractor(rsaPrivateKey);
            EncapsulatedSecretExtractor mlkem = mlKemExtractor(mlkemPrivateKey);
            byte[] encapsulation = encapsulatedSecret.getBytes();
            // For example, a 2048-bit RSA key gives 256 bytes and ML-KEM-768 gives 1088, so
            // exactly 1344 bytes are accepted and split at 256.
            int rsaLength = rsa.getEncapsulationLength();
            checkLength(encapsulation, rsaLength + mlkem.getEncapsulationLength());
            // Secrets are merged in the same RSA-then-ML-KEM order as at encapsulation, so both
            // sides derive equal bytes.
            return new ArrayValue(combine(strand, rsa.extractSecret(Arrays.copyOf(encapsulation, rsaLength)),
                    mlkem.extractSecret(Arrays.copyOfRange(encapsulation, rsaLength, encapsulation.length))));
        });
    }

    /** Runs a KEM step; its Error, or an Error for any exception, comes back as the value. */
    private static Object run(String action, Callable<Object> step) {
        try {
            return step.call();
        } catch (ErrorValue e) {
            return e;
        } catch (Exception e) {
            return utils.createError("Error while " + action + ": " + e.getMessage());
        }
    }

    /** RSA-KEM of ISO 18033-2 / RFC 5990: z random below n, z^e mod n sent, KDF2-SHA256 of z gives 32 bytes. */
    private static SecretWithEncapsulation encapsulateRsa(MapValueImpl<?, ?> publicKey) throws Exception {
        // The key's standard encoding is re-parsed into BouncyCastle lightweight key parameters.
        PublicKey key = private_public_key.getKey(publicKey, "RSA", PublicKey.class);
        // The extractor must use the same 32-byte length and KDF2-SHA256, or the two sides end up
        // with different secrets.
        return new RSAKEMGenerator(32, new KDF2BytesGenerator(new SHA256Digest()), RANDOM)
                .generateEncapsulated(PublicKeyFactory.createKey(key.getEncoded()));
    }

    private static EncapsulatedSecretExtractor rsaExtractor(MapValueImpl<?, ?> privateKey) throws Exception {
        PrivateKey key = private_public_key.getKey(privateKey, "RSA", PrivateKey.class);
        return new RSAKEMExtractor((RSAKeyParameters) PrivateKeyFactory.createKey(key.getEncoded()), 32,
                new KDF2BytesGenerator(new SHA256Digest()));
    }

    private static SecretWithEncapsulation encapsulateMlKem(MapValueImpl<?, ?> publicKey) throws Exception {
        PublicKey key = private_public_key.getKey(publicKey, "MLKEM768", PublicKey.class);
        // ML-KEM keys need the pqc util factories, not the ones imported for RSA.
        return new MLKEMGenerator(RANDOM).generateEncapsulated(
                org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(key.getEncoded()));
    }

    private static EncapsulatedSecretExtractor mlKemExtractor(MapValueImpl<?, ?> privateKey) throws Exception {
        PrivateKey key = private_public_key.getKey(privateKey, "MLKEM768", PrivateKey.class);
        return new MLKEMExtractor((MLKEMPrivateKeyParameters)
                org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(key.getEncoded()));
    }

    private static byte[] extract(EncapsulatedSecretExtractor extractor, byte[] encapsulation) {
        // The length is checked first, so a mis-sized input fails with a message naming both
        // lengths.
        checkLength(encapsulation, extractor.getEncapsulationLength());
        return extractor.extractSecret(encapsulation);
    }

    private static void checkLength(byte[] encapsulation, int length) {
        if (encapsulation.length != length) {
            throw utils.createError("Error while decapsulating: expected an encapsulated secret of " + length
                    + " bytes, found " + encapsulation.length);
        }
    }

    private static byte[] combine(Strand strand, byte[] rsaSecret, byte[] mlkemSecret) {
        ArrayValue empty = new ArrayValue(new byte[0]);
        // The input is the 32-byte RSA secret followed by the ML-KEM secret, and the output is 32
        // bytes; an HMAC Error would break the cast, and run turns that exception into an Error.
        return ((ArrayValue) kdf.hkdfSha256(strand, new ArrayValue(Arrays.concatenate(rsaSecret, mlkemSecret)), 32, empty, empty))
                .getBytes();
    }

    private static MapValueImpl<BString, Object> result(SecretWithEncapsulation secret) {
        return result(secret.getEncapsulation(), secret.getSecret());
    }

    private static MapValueImpl<BString, Object> result(byte[] encapsulatedSecret, byte[] sharedSecret) {
        // Each byte array is wrapped as its own ArrayValue under the shared key names.
        MapValueImpl<BString, Object> result = new MapValueImpl<>(EncapsulationResult.get());
        result.put(ENCAPSULATED_SECRET, new ArrayValue(encapsulatedSecret));
        result.put(SHARED_SECRET, new ArrayValue(sharedSecret));
        return result;
    }
}
