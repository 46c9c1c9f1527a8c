/*
 * Signs and verifies byte arrays for Ballerina with RSA (PKCS#1 v1.5 over MD5 to SHA-512, and
 * PSS), ECDSA and ML-DSA-65. Each public function passes a key algorithm tag and a JCA signature
 * name to sign or verify. These take the Java key out of the key record through
 * private_public_key.getKey, which throws an Error for a key of the wrong kind or algorithm. Every
 * Signature object comes from signature(), built with the shared BouncyCastle provider, and
 * failures come back as Error values.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class sign_verify {
    /**
     * The "RSA" tag makes getKey refuse a non-RSA record before any signing takes place.
     */
    public static Object signRsaMd5(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("RSA", "MD5withRSA", input, privateKey);
    }

    public static Object verifyRsaMd5Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "MD5withRSA", data, signature, publicKey);
    }

    public static Object signRsaSha1(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("RSA", "SHA1withRSA", input, privateKey);
    }

    public static Object verifyRsaSha1Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "SHA1withRSA", data, signature, publicKey);
    }

    public static Object signRsaSha256(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("RSA", "SHA256withRSA", input, privateKey);
    }

    public static Object verifyRsaSha256Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "SHA256withRSA", data, signature, publicKey);
    }

    public static Object signRsaSha384(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("RSA", "SHA384withRSA", input, privateKey);
    }

    public static Object verifyRsaSha384Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "SHA384withRSA", data, signature, publicKey);
    }

    public static Object signRsaSha512(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("RSA", "SHA512withRSA", input, privateKey);
    }

    public static Object verifyRsaSha512Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "SHA512withRSA", data, signature, publicKey);
    }

    public static Object signRsaSsaPss256(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        // "RSASSA-PSS" names no hash by itself; signature() sets SHA-256 parameters, so sign and
        // verify use the same ones.
        return sign("RSA", "RSASSA-PSS", input, privateKey);
    }

    public static Object verifyRsaSsaPss256Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("RSA", "RSASSA-PSS", data, signature, publicKey);
    }

    public static Object signSha256withEcdsa(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("EC", "SHA256withECDSA", input, privateKey);
    }

    public static Object verifySha256withEcdsaSignature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("EC", "SHA256withECDSA", data, signature, publicKey);
    }

    public static Object signSha384withEcdsa(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        return sign("EC", "SHA384withECDSA", input, privateKey);
    }

    public static Object verifySha384withEcdsaSignature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("EC", "SHA384withECDSA", data, signature, publicKey);
    }

    public static Object signMlDsa65(Strand strand, ArrayValue input, MapValueImpl privateKey) {
        // The "MLDSA65" tag matches the algorithm that keyRecord stores for ML-DSA-65 keys.
        return sign("MLDSA65", "ML-DSA-65", input, privateKey);
    }

    public static Object verifyMlDsa65Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValueImpl publicKey) {
        return verify("MLDSA65", "ML-DSA-65", data, signature, publicKey);
    }

    /** Signs input with the private key of the record, which must hold a key of keyAlgorithm. */
    private static Object sign(String keyAlgorithm, String jcaName, ArrayValue input, MapValueImpl<?, ?> privateKey) {
        try {
            Signature signer = signature(jcaName);
            // The Signature is created before the key is checked, so an unsupported name fails
            // first; a wrong key record throws the ErrorValue caught below.
            signer.initSign(private_public_key.getKey(privateKey, keyAlgorithm, PrivateKey.class));
            signer.update(input.getBytes());
            return new ArrayValue(signer.sign());
        } catch (ErrorValue e) {
            // getKey's Error is returned unchanged, without the signing prefix.
            return e;
        } catch (GeneralSecurityException | RuntimeException e) {
            // A key the algorithm cannot use (InvalidKeyException) or any provider failure becomes
            // an Error carrying the provider's message.
            return utils.createError("Error while signing: " + e.getMessage());
        }
    }

    /** True or false for the signature of data; an Error for a wrong key or a signature that is not well formed. */
    private static Object verify(String keyAlgorithm, String jcaName, ArrayValue data, ArrayValue signature,
                                 MapValueImpl<?, ?> publicKey) {
        try {
            Signature verifier = signature(jcaName);
            verifier.initVerify(private_public_key.getKey(publicKey, keyAlgorithm, PublicKey.class));
            verifier.update(data.getBytes());
            // Returns false for a signature that does not match. Signature.verify throws
            // SignatureException for badly encoded signature bytes, and that lands in the catch.
            return verifier.verify(signature.getBytes());
        } catch (ErrorValue e) {
            return e;
        } catch (GeneralSecurityException | RuntimeException e) {
            return utils.createError("Error while verifying the signature: " + e.getMessage());
        }
    }

    /** BouncyCastle's, which has ML-DSA. */
    private static Signature signature(String jcaName) throws GeneralSecurityException {
        // BouncyCastle is named explicitly, so signing and verifying take the same provider.
        Signature signature = Signature.getInstance(jcaName, private_public_key.BC);
        if (jcaName.equals("RSASSA-PSS")) {
            // PSS settings are SHA-256 for the message, MGF1 with SHA-256, a 32-byte salt equal to
            // the digest length, and trailer field 1.
            signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        }
        return signature;
    }
}
