package ballerina.crypto._2;

import ballerina.crypto._2.constants.type_ref_types.PrivateKey;
import ballerina.crypto._2.constants.type_ref_types.PublicKey;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.security.Key;

public class private_public_key {
    static final String NATIVE_KEY = "NATIVE_KEY";
    static final BString ALGORITHM = StringUtils.fromString("algorithm");

    /** A PrivateKey or PublicKey record: its algorithm ("RSA", "EC", "MLKEM768", "MLDSA65"), the Java key as native data. */
    static MapValueImpl<BString, Object> createKeyRecord(String algorithm, Key key) {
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
        if (!kind.isInstance(key) || recordAlgorithm == null || !algorithm.equals(recordAlgorithm.toString())) {
            throw utils.createError("Expected a " + (java.security.PrivateKey.class == kind ? "private" : "public")
                    + " key of the algorithm " + algorithm + ", found " + recordAlgorithm);
        }
        return kind.cast(key);
    }

    public static Object decodeRsaPrivateKeyFromContent(Strand strand, ArrayValue content, Object keyPassword) {
        return utils.createError("decodeRsaPrivateKeyFromContent is not written yet");
    }

    public static Object $decodeRsaPrivateKeyFromContent_keyPassword(Strand strand, ArrayValue content) {
        return null;
    }

    public static Object decodeRsaPublicKeyFromContent(Strand strand, ArrayValue content) {
        return utils.createError("decodeRsaPublicKeyFromContent is not written yet");
    }

    public static Object decodeRsaPrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return utils.createError("decodeRsaPrivateKeyFromKeyFile is not written yet");
    }

    public static Object $decodeRsaPrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeRsaPrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return utils.createError("decodeRsaPrivateKeyFromKeyStore is not written yet");
    }

    public static Object decodeRsaPublicKeyFromCertFile(Strand strand, BString certFile) {
        return utils.createError("decodeRsaPublicKeyFromCertFile is not written yet");
    }

    public static Object decodeRsaPublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return utils.createError("decodeRsaPublicKeyFromTrustStore is not written yet");
    }

    public static Object decodeEcPrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return utils.createError("decodeEcPrivateKeyFromKeyFile is not written yet");
    }

    public static Object $decodeEcPrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeEcPrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return utils.createError("decodeEcPrivateKeyFromKeyStore is not written yet");
    }

    public static Object decodeEcPublicKeyFromCertFile(Strand strand, BString certFile) {
        return utils.createError("decodeEcPublicKeyFromCertFile is not written yet");
    }

    public static Object decodeEcPublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return utils.createError("decodeEcPublicKeyFromTrustStore is not written yet");
    }

    public static Object decodeMlKem768PrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return utils.createError("decodeMlKem768PrivateKeyFromKeyFile is not written yet");
    }

    public static Object $decodeMlKem768PrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeMlKem768PrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return utils.createError("decodeMlKem768PrivateKeyFromKeyStore is not written yet");
    }

    public static Object decodeMlKem768PublicKeyFromCertFile(Strand strand, BString certFile) {
        return utils.createError("decodeMlKem768PublicKeyFromCertFile is not written yet");
    }

    public static Object decodeMlKem768PublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return utils.createError("decodeMlKem768PublicKeyFromTrustStore is not written yet");
    }

    public static Object decodeMlDsa65PrivateKeyFromKeyFile(Strand strand, BString keyFile, Object keyPassword) {
        return utils.createError("decodeMlDsa65PrivateKeyFromKeyFile is not written yet");
    }

    public static Object $decodeMlDsa65PrivateKeyFromKeyFile_keyPassword(Strand strand, BString keyFile) {
        return null;
    }

    public static Object decodeMlDsa65PrivateKeyFromKeyStore(Strand strand, MapValueImpl keyStore, BString keyAlias, BString keyPassword) {
        return utils.createError("decodeMlDsa65PrivateKeyFromKeyStore is not written yet");
    }

    public static Object decodeMlDsa65PublicKeyFromCertFile(Strand strand, BString certFile) {
        return utils.createError("decodeMlDsa65PublicKeyFromCertFile is not written yet");
    }

    public static Object decodeMlDsa65PublicKeyFromTrustStore(Strand strand, MapValueImpl trustStore, BString keyAlias) {
        return utils.createError("decodeMlDsa65PublicKeyFromTrustStore is not written yet");
    }

    public static Object buildRsaPublicKey(Strand strand, BString modulus, BString exponent) {
        return utils.createError("buildRsaPublicKey is not written yet");
    }
}
