/*
 * Maps a function name and a positional argument array onto a direct static call into one of the
 * crypto package classes: hashing, HMAC, key derivation, KEM, HPKE, key decoding, encryption,
 * signing and module lifecycle. call checks its own case labels first and passes every unmatched
 * name to call1, whose default throws an ErrorValue, so each lookup is at most a two-step chain
 * and no state is kept between calls. Each branch reads args by position, casts each entry to the
 * runtime value type the target method declares, converts integer parameters with
 * TypeChecker.anyToInt, and passes some parameters on as plain Object. Every result is returned as
 * Object, and the branches for void targets return null.
 */
package ballerina.crypto._2.creators;

import ballerina.crypto._2.$_init;
import ballerina.crypto._2.encrypt_decrypt;
import ballerina.crypto._2.functions.OptionsFunctions;
import ballerina.crypto._2.hash;
import ballerina.crypto._2.hmac;
import ballerina.crypto._2.hpke;
import ballerina.crypto._2.init;
import ballerina.crypto._2.kdf;
import ballerina.crypto._2.kem;
import ballerina.crypto._2.private_public_key;
import ballerina.crypto._2.sign_verify;
import ballerina.crypto._2.utils;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

/**
 * Reflection free switch that dispatches library function calls by name.
 * Names not handled by call() are passed on to call1(), which throws for unknown names.
 */
public class function_calls {
    /**
     * Looks up name in its own switch and returns the target's result, or whatever call1 returns
     * or throws for the remaining names. The caller must supply args in the order the target
     * method declares its parameters, after the strand. A wrong type at any position throws
     * ClassCastException, and too few entries throw ArrayIndexOutOfBoundsException. Both are
     * raised here, before the target method runs.
     */
    public static Object call(Strand strand, String name, Object[] args) {
        // A Java switch on a String compares hash codes and then uses equals, so matching is exact
        // and case-sensitive. A null name throws NullPointerException here and never reaches
        // call1.
        switch (name) {
            // The module lifecycle cases in call and call1 never read args, so for these names
            // args may be empty or even null.
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            // These labels must match the incoming name character for character, including the
            // ampersand and digit sequences. The Java method names differ from the labels, so keep
            // the label unchanged if the target method is renamed.
            case "$gen$&0046&0060start&0062":
                return $_init.$gen$_0046_0060start_0062_2(strand);
            case "$gen$&0046&0060stop&0062":
                return $_init.$gen$_0046_0060stop_0062_2(strand);
            // init and setModule return nothing, so the dispatcher returns null explicitly to keep
            // a single Object result for every name.
            case "init":
                init.init(strand);
                return null;
            case "setModule":
                init.setModule(strand);
                return null;
            // Both arguments go through uncast, so any value, including null, reaches
            // utils.equalConstantTime unchecked. The byte variant below instead requires two
            // ArrayValue instances.
            case "equalConstantTime":
                return utils.equalConstantTime(strand, ((args[0])), ((args[1])));
            case "equalByteConstantTime":
                return utils.equalByteConstantTime(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            // Names that start with a dollar sign and end in a parameter name take only the
            // arguments that come before that parameter in the matching public function. For
            // example, $hashArgon2_iterations takes the password string, $hashArgon2_memory adds
            // one int, and $hashArgon2_parallelism adds a second int. hashArgon2 itself takes the
            // string plus three ints.
            case "$hashKeccak256_salt":
                return hash.$hashKeccak256_salt(strand, ((ArrayValue)args[0]));
            case "$hashSha512_salt":
                return hash.$hashSha512_salt(strand, ((ArrayValue)args[0]));
            case "$hashPbkdf2_algorithm":
                // Integer parameters go through TypeChecker.anyToInt rather than a cast, so this
                // position is converted instead of being checked against one boxed class.
                return hash.$hashPbkdf2_algorithm(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]));
            case "$hashPbkdf2_iterations":
                return hash.$hashPbkdf2_iterations(strand, ((BString)args[0]));
            case "$hashBcrypt_workFactor":
                return hash.$hashBcrypt_workFactor(strand, ((BString)args[0]));
            case "$hashArgon2_iterations":
                return hash.$hashArgon2_iterations(strand, ((BString)args[0]));
            case "$hashArgon2_memory":
                return hash.$hashArgon2_memory(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]));
            case "$hashArgon2_parallelism":
                return hash.$hashArgon2_parallelism(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
            case "crc32b":
                return hash.crc32b(strand, ((ArrayValue)args[0]));
            case "hashMd5":
                // The second argument is passed as a bare Object, so an absent or null value flows
                // through to hash.hashMd5. The same pattern holds for the other digest functions
                // in this group.
                return hash.hashMd5(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hashSha1":
                return hash.hashSha1(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hashSha256":
                return hash.hashSha256(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hashSha384":
                return hash.hashSha384(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hashSha512":
                return hash.hashSha512(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hmacSha256":
                return hmac.hmacSha256(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "hmacSha384":
                return hmac.hmacSha384(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "hmacSha512":
                return hmac.hmacSha512(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "hmacMd5":
                return hmac.hmacMd5(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            // The dispatcher does not check the iteration count or its range. The value in args[1]
            // is converted and passed on as is, and any limits are left to hash.hashPbkdf2.
            case "hashPbkdf2":
                return hash.hashPbkdf2(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]), ((args[2])));
            case "hashBcrypt":
                return hash.hashBcrypt(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]));
            case "hashArgon2":
                return hash.hashArgon2(strand, ((BString)args[0]), TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), TypeChecker.anyToInt(args[3]));
            case "verifyBcrypt":
                return hash.verifyBcrypt(strand, ((BString)args[0]), ((BString)args[1]));
            case "verifyArgon2":
                return hash.verifyArgon2(strand, ((BString)args[0]), ((BString)args[1]));
            case "verifyPbkdf2":
                return hash.verifyPbkdf2(strand, ((BString)args[0]), ((BString)args[1]));
            // The Options accessor cases take no arguments and ignore args. Their siblings
            // compressionAlgorithm and withIntegrityCheck are handled in call1.
            case "$Options_$r$Options$r$symmetricKeyAlgorithm":
                return OptionsFunctions.$Options_$r$Options$r$symmetricKeyAlgorithm(strand);
            case "$Options_$r$Options$r$armor":
                return OptionsFunctions.$Options_$r$Options$r$armor(strand);
            case "$Options_$r$Options$r$markForYourEyesOnly":
                return OptionsFunctions.$Options_$r$Options$r$markForYourEyesOnly(strand);
            // Same leading-argument rule: $hkdfSha256_salt takes the input array and an int, and
            // $hkdfSha256_info adds the salt array. hkdfSha256 in call1 takes those three plus a
            // fourth array in args[3].
            case "$hkdfSha256_salt":
                return kdf.$hkdfSha256_salt(strand, ((ArrayValue)args[0]), TypeChecker.anyToInt(args[1]));
            case "$hkdfSha256_info":
                return kdf.$hkdfSha256_info(strand, ((ArrayValue)args[0]), TypeChecker.anyToInt(args[1]), ((ArrayValue)args[2]));
            // KEM functions receive key values as MapValueImpl. Encapsulation takes only key maps,
            // while decapsulation takes the encapsulated byte array in args[0] followed by the
            // private key maps.
            case "encapsulateRsaKem":
                return kem.encapsulateRsaKem(strand, ((MapValueImpl)args[0]));
            case "decapsulateRsaKemMlKem768":
                return kem.decapsulateRsaKemMlKem768(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]), ((MapValueImpl)args[2]));
            case "encapsulateMlKem768":
                return kem.encapsulateMlKem768(strand, ((MapValueImpl)args[0]));
            // The private key decoders take an optional password as a bare Object in the last
            // position. The matching $..._keyPassword entry takes every argument except that one,
            // for example the file path alone for the key-file decoders.
            case "$decodeRsaPrivateKeyFromContent_keyPassword":
                return private_public_key.$decodeRsaPrivateKeyFromContent_keyPassword(strand, ((ArrayValue)args[0]));
            case "$decodeRsaPrivateKeyFromKeyFile_keyPassword":
                return private_public_key.$decodeRsaPrivateKeyFromKeyFile_keyPassword(strand, ((BString)args[0]));
            case "decodeRsaPrivateKeyFromKeyFile":
                return private_public_key.decodeRsaPrivateKeyFromKeyFile(strand, ((BString)args[0]), ((args[1])));
            case "decodeRsaPrivateKeyFromKeyStore":
                return private_public_key.decodeRsaPrivateKeyFromKeyStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]), ((BString)args[2]));
            case "decodeRsaPublicKeyFromContent":
                return private_public_key.decodeRsaPublicKeyFromContent(strand, ((ArrayValue)args[0]));
            case "decodeRsaPublicKeyFromCertFile":
                return private_public_key.decodeRsaPublicKeyFromCertFile(strand, ((BString)args[0]));
            case "decodeEcPrivateKeyFromKeyFile":
                return private_public_key.decodeEcPrivateKeyFromKeyFile(strand, ((BString)args[0]), ((args[1])));
            case "$decodeEcPrivateKeyFromKeyFile_keyPassword":
                return private_public_key.$decodeEcPrivateKeyFromKeyFile_keyPassword(strand, ((BString)args[0]));
            case "decodeEcPublicKeyFromTrustStore":
                return private_public_key.decodeEcPublicKeyFromTrustStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]));
            case "decodeMlKem768PrivateKeyFromKeyFile":
                return private_public_key.decodeMlKem768PrivateKeyFromKeyFile(strand, ((BString)args[0]), ((args[1])));
            case "$decodeMlKem768PrivateKeyFromKeyFile_keyPassword":
                return private_public_key.$decodeMlKem768PrivateKeyFromKeyFile_keyPassword(strand, ((BString)args[0]));
            case "decodeMlKem768PrivateKeyFromKeyStore":
                return private_public_key.decodeMlKem768PrivateKeyFromKeyStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]), ((BString)args[2]));
            case "decodeMlKem768PublicKeyFromCertFile":
                return private_public_key.decodeMlKem768PublicKeyFromCertFile(strand, ((BString)args[0]));
            case "decodeMlKem768PublicKeyFromTrustStore":
                return private_public_key.decodeMlKem768PublicKeyFromTrustStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]));
            case "decodeMlDsa65PublicKeyFromCertFile":
                return private_public_key.decodeMlDsa65PublicKeyFromCertFile(strand, ((BString)args[0]));
            case "$decodeMlDsa65PrivateKeyFromKeyFile_keyPassword":
                return private_public_key.$decodeMlDsa65PrivateKeyFromKeyFile_keyPassword(strand, ((BString)args[0]));
            case "decodeMlDsa65PrivateKeyFromKeyFile":
                return private_public_key.decodeMlDsa65PrivateKeyFromKeyFile(strand, ((BString)args[0]), ((args[1])));
            // Both values for the RSA public key arrive as strings and are cast to BString. No
            // numeric conversion happens in the dispatcher.
            case "buildRsaPublicKey":
                return private_public_key.buildRsaPublicKey(strand, ((BString)args[0]), ((BString)args[1]));
            // The $..._symmetricKeySize entries take every argument of their HPKE function except
            // the last. For example, $decryptRsaKemMlKem768Hpke_symmetricKeySize takes four
            // values, while decryptRsaKemMlKem768Hpke takes those four plus args[4] as a bare
            // Object.
            case "$encryptRsaKemMlKem768Hpke_symmetricKeySize":
                return hpke.$encryptRsaKemMlKem768Hpke_symmetricKeySize(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]), ((MapValueImpl)args[2]));
            case "decryptRsaKemMlKem768Hpke":
                return hpke.decryptRsaKemMlKem768Hpke(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]), ((MapValueImpl)args[3]), ((args[4])));
            case "$decryptRsaKemMlKem768Hpke_symmetricKeySize":
                return hpke.$decryptRsaKemMlKem768Hpke_symmetricKeySize(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]), ((MapValueImpl)args[3]));
            case "encryptMlKem768Hpke":
                return hpke.encryptMlKem768Hpke(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]), ((args[2])));
            case "$encryptMlKem768Hpke_symmetricKeySize":
                return hpke.$encryptMlKem768Hpke_symmetricKeySize(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "decryptMlKem768Hpke":
                return hpke.decryptMlKem768Hpke(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]), ((args[3])));
            case "$decryptMlKem768Hpke_symmetricKeySize":
                return hpke.$decryptMlKem768Hpke_symmetricKeySize(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            // For AES-CBC, args[0] through args[2] must all be ArrayValue and args[3] is passed
            // uncast. $encryptAesCbc_padding takes only the three arrays.
            case "encryptAesCbc":
                return encrypt_decrypt.encryptAesCbc(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])));
            case "$encryptAesCbc_padding":
                return encrypt_decrypt.$encryptAesCbc_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]));
            case "decryptAesCbc":
                return encrypt_decrypt.decryptAesCbc(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])));
            case "$decryptAesCbc_padding":
                return encrypt_decrypt.$decryptAesCbc_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]));
            case "encryptAesEcb":
                return encrypt_decrypt.encryptAesEcb(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((args[2])));
            case "$encryptAesEcb_padding":
                return encrypt_decrypt.$encryptAesEcb_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "decryptAesEcb":
                return encrypt_decrypt.decryptAesEcb(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((args[2])));
            case "encryptAesGcm":
                // AES-GCM has two trailing parameters. args[3] is passed as Object and args[4] is
                // converted to an int. $encryptAesGcm_tagSize takes args[0] through args[3], and
                // $encryptAesGcm_padding takes args[0] through args[2], so each trims one more
                // trailing parameter.
                return encrypt_decrypt.encryptAesGcm(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])), TypeChecker.anyToInt(args[4]));
            case "$encryptAesGcm_tagSize":
                return encrypt_decrypt.$encryptAesGcm_tagSize(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])));
            case "$encryptAesGcm_padding":
                return encrypt_decrypt.$encryptAesGcm_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]));
            case "decryptAesGcm":
                return encrypt_decrypt.decryptAesGcm(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])), TypeChecker.anyToInt(args[4]));
            case "$decryptAesGcm_tagSize":
                return encrypt_decrypt.$decryptAesGcm_tagSize(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]), ((args[3])));
            case "$decryptAesGcm_padding":
                return encrypt_decrypt.$decryptAesGcm_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((ArrayValue)args[2]));
            case "encryptRsaEcb":
                // RSA-ECB casts only the data array. The key in args[1] and the padding in args[2]
                // are passed uncast, so type checks for them happen inside encrypt_decrypt.
                return encrypt_decrypt.encryptRsaEcb(strand, ((ArrayValue)args[0]), ((args[1])), ((args[2])));
            case "$encryptRsaEcb_padding":
                return encrypt_decrypt.$encryptRsaEcb_padding(strand, ((ArrayValue)args[0]), ((args[1])));
            case "decryptRsaEcb":
                return encrypt_decrypt.decryptRsaEcb(strand, ((ArrayValue)args[0]), ((args[1])), ((args[2])));
            case "$decryptRsaEcb_padding":
                return encrypt_decrypt.$decryptRsaEcb_padding(strand, ((ArrayValue)args[0]), ((args[1])));
            case "encryptPgp":
                // The byte-array PGP entries take the data array, a BString and a third value. The
                // stream entries below cast args[0] to StreamValue instead, so passing a byte
                // array to them fails at the cast.
                return encrypt_decrypt.encryptPgp(strand, ((ArrayValue)args[0]), ((BString)args[1]), ((MapValueImpl)args[2]));
            case "encryptStreamAsPgp":
                return encrypt_decrypt.encryptStreamAsPgp(strand, ((StreamValue)args[0]), ((BString)args[1]), ((MapValueImpl)args[2]));
            case "decryptStreamFromPgp":
                return encrypt_decrypt.decryptStreamFromPgp(strand, ((StreamValue)args[0]), ((BString)args[1]), ((ArrayValue)args[2]));
            case "verifySha256withEcdsaSignature":
                // Verify entries take the data array, the signature array and the public key map
                // in that order. Swapping data and signature passes the casts unnoticed, because
                // both are ArrayValue.
                return sign_verify.verifySha256withEcdsaSignature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifySha384withEcdsaSignature":
                return sign_verify.verifySha384withEcdsaSignature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyRsaMd5Signature":
                return sign_verify.verifyRsaMd5Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyRsaSha256Signature":
                return sign_verify.verifyRsaSha256Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyRsaSsaPss256Signature":
                return sign_verify.verifyRsaSsaPss256Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "signSha256withEcdsa":
                // Sign entries take the data array followed by the private key map.
                return sign_verify.signSha256withEcdsa(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signSha384withEcdsa":
                return sign_verify.signSha384withEcdsa(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaMd5":
                return sign_verify.signRsaMd5(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaSha1":
                return sign_verify.signRsaSha1(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaSha256":
                return sign_verify.signRsaSha256(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaSha384":
                return sign_verify.signRsaSha384(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaSha512":
                return sign_verify.signRsaSha512(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signRsaSsaPss256":
                return sign_verify.signRsaSsaPss256(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "signMlDsa65":
                return sign_verify.signMlDsa65(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            default:
                // Any name not matched above falls through to call1. If a name were ever added to
                // both switches, only the branch in call would run.
                return function_calls.call1(strand, name, args);
        }
    }
    
    /**
     * Second-stage lookup with the same argument conventions as call. It is public, so it can also
     * be called directly, which skips the names that only call handles.
     */
    public static Object call1(Strand strand, String name, Object[] args) {
        switch (name) {
            // This lifecycle label follows the same exact-match rule as the start and stop labels
            // in call and ignores args.
            case "$gen$&0046&0060init&0062":
                return $_init.$gen$_0046_0060init_0062_2(strand);
            // The remaining hash salt entries take only the input array, like their siblings in
            // call.
            case "$hashSha256_salt":
                return hash.$hashSha256_salt(strand, ((ArrayValue)args[0]));
            case "$hashSha1_salt":
                return hash.$hashSha1_salt(strand, ((ArrayValue)args[0]));
            case "$hashMd5_salt":
                return hash.$hashMd5_salt(strand, ((ArrayValue)args[0]));
            case "$hashSha384_salt":
                return hash.$hashSha384_salt(strand, ((ArrayValue)args[0]));
            case "hashKeccak256":
                // hashKeccak256 takes the input array and an uncast second value, matching the
                // other digest functions in call. Its salt entry lives in call.
                return hash.hashKeccak256(strand, ((ArrayValue)args[0]), ((args[1])));
            case "hmacSha1":
                return hmac.hmacSha1(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "$Options_$r$Options$r$compressionAlgorithm":
                return OptionsFunctions.$Options_$r$Options$r$compressionAlgorithm(strand);
            case "$Options_$r$Options$r$withIntegrityCheck":
                return OptionsFunctions.$Options_$r$Options$r$withIntegrityCheck(strand);
            case "encapsulateRsaKemMlKem768":
                // Hybrid encapsulation takes two key maps, while the single-scheme encapsulations
                // in call take one. args must hold at least two entries here.
                return kem.encapsulateRsaKemMlKem768(strand, ((MapValueImpl)args[0]), ((MapValueImpl)args[1]));
            case "decapsulateRsaKem":
                return kem.decapsulateRsaKem(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "decapsulateMlKem768":
                return kem.decapsulateMlKem768(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]));
            case "decodeRsaPrivateKeyFromContent":
                // The password is passed as a bare Object in args[1]. Its
                // $decodeRsaPrivateKeyFromContent_keyPassword entry in call takes only args[0].
                return private_public_key.decodeRsaPrivateKeyFromContent(strand, ((ArrayValue)args[0]), ((args[1])));
            case "decodeRsaPublicKeyFromTrustStore":
                return private_public_key.decodeRsaPublicKeyFromTrustStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]));
            case "decodeEcPrivateKeyFromKeyStore":
                return private_public_key.decodeEcPrivateKeyFromKeyStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]), ((BString)args[2]));
            case "decodeEcPublicKeyFromCertFile":
                return private_public_key.decodeEcPublicKeyFromCertFile(strand, ((BString)args[0]));
            case "decodeMlDsa65PrivateKeyFromKeyStore":
                return private_public_key.decodeMlDsa65PrivateKeyFromKeyStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]), ((BString)args[2]));
            case "decodeMlDsa65PublicKeyFromTrustStore":
                return private_public_key.decodeMlDsa65PublicKeyFromTrustStore(strand, ((MapValueImpl)args[0]), ((BString)args[1]));
            case "hkdfSha256":
                // Full HKDF call: input array, int length conversion, then two arrays. The
                // $hkdfSha256_salt and $hkdfSha256_info entries take the first two and first three
                // of these.
                return kdf.hkdfSha256(strand, ((ArrayValue)args[0]), TypeChecker.anyToInt(args[1]), ((ArrayValue)args[2]), ((ArrayValue)args[3]));
            case "encryptRsaKemMlKem768Hpke":
                // The last argument stays uncast. $encryptRsaKemMlKem768Hpke_symmetricKeySize in
                // call takes the first three values only.
                return hpke.encryptRsaKemMlKem768Hpke(strand, ((ArrayValue)args[0]), ((MapValueImpl)args[1]), ((MapValueImpl)args[2]), ((args[3])));
            case "$decryptAesEcb_padding":
                // Two arrays only, matching decryptAesEcb minus its trailing uncast value.
                return encrypt_decrypt.$decryptAesEcb_padding(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]));
            case "decryptPgp":
                // PGP decryption mirrors decryptStreamFromPgp in call, with a byte array in place
                // of a StreamValue in args[0].
                return encrypt_decrypt.decryptPgp(strand, ((ArrayValue)args[0]), ((BString)args[1]), ((ArrayValue)args[2]));
            case "verifyRsaSha1Signature":
                // Same argument order as the verify entries in call: data, signature, then public
                // key map.
                return sign_verify.verifyRsaSha1Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyRsaSha384Signature":
                return sign_verify.verifyRsaSha384Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyRsaSha512Signature":
                return sign_verify.verifyRsaSha512Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            case "verifyMlDsa65Signature":
                return sign_verify.verifyMlDsa65Signature(strand, ((ArrayValue)args[0]), ((ArrayValue)args[1]), ((MapValueImpl)args[2]));
            default:
                // Terminal case for unknown names. The message is the fixed prefix plus the name,
                // so an unknown name "foo" produces "No such function: foo". ErrorValue is thrown
                // without a throws clause, so it propagates as an unchecked exception through call
                // to the original caller.
                throw new ErrorValue(StringUtils.fromString("No such function: " + name));
        }
    }
}
