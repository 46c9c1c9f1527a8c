package ballerina.crypto._2;

import ballerina.crypto.constants.strings.Sha256String;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

import org.bouncycastle.jcajce.provider.digest.Keccak;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public class hash {

    public static Object $hashMd5_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static Object $hashSha1_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static Object $hashSha256_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static Object $hashSha384_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static Object $hashSha512_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static Object $hashKeccak256_salt(Strand strand, ArrayValue input) {
        return null;
    }

    public static ArrayValue hashMd5(Strand strand, ArrayValue input, Object salt) {
        return digest("MD5", input, salt);
    }

    public static ArrayValue hashSha1(Strand strand, ArrayValue input, Object salt) {
        return digest("SHA-1", input, salt);
    }

    public static ArrayValue hashSha256(Strand strand, ArrayValue input, Object salt) {
        return digest("SHA-256", input, salt);
    }

    public static ArrayValue hashSha384(Strand strand, ArrayValue input, Object salt) {
        return digest("SHA-384", input, salt);
    }

    public static ArrayValue hashSha512(Strand strand, ArrayValue input, Object salt) {
        return digest("SHA-512", input, salt);
    }

    public static ArrayValue hashKeccak256(Strand strand, ArrayValue input, Object salt) {
        return digest(new Keccak.Digest256(), input, salt);
    }

    public static BString crc32b(Strand strand, ArrayValue input) {
        CRC32 checksum = new CRC32();
        checksum.update(input.getBytes());
        return StringUtils.fromString(String.format("%08x", checksum.getValue()));
    }

    private static ArrayValue digest(String algorithm, ArrayValue input, Object salt) {
        try {
            return digest(MessageDigest.getInstance(algorithm), input, salt);
        } catch (NoSuchAlgorithmException e) {
            throw utils.createError("Error while hashing: " + e.getMessage());
        }
    }

    /** The digest of the input, followed by the salt when one is given. */
    private static ArrayValue digest(MessageDigest digest, ArrayValue input, Object salt) {
        digest.update(input.getBytes());
        if (salt != null) {
            digest.update(((ArrayValue) salt).getBytes());
        }
        return new ArrayValue(digest.digest());
    }

    // Password hashing: the defaults, then the functions

    public static long $hashBcrypt_workFactor(Strand strand, BString password) {
        return 12;
    }

    public static long $hashArgon2_iterations(Strand strand, BString password) {
        return 3;
    }

    public static long $hashArgon2_memory(Strand strand, BString password, long iterations) {
        return 65536;
    }

    public static long $hashArgon2_parallelism(Strand strand, BString password, long iterations, long memory) {
        return 4;
    }

    public static long $hashPbkdf2_iterations(Strand strand, BString password) {
        return 10000;
    }

    public static BString $hashPbkdf2_algorithm(Strand strand, BString password, long iterations) {
        return Sha256String.value;
    }

    public static Object hashBcrypt(Strand strand, BString password, long workFactor) {
        return utils.createError("hashBcrypt is not written yet");
    }

    public static Object verifyBcrypt(Strand strand, BString password, BString hashedPassword) {
        return utils.createError("verifyBcrypt is not written yet");
    }

    public static Object hashArgon2(Strand strand, BString password, long iterations, long memory, long parallelism) {
        return utils.createError("hashArgon2 is not written yet");
    }

    public static Object verifyArgon2(Strand strand, BString password, BString hashedPassword) {
        return utils.createError("verifyArgon2 is not written yet");
    }

    public static Object hashPbkdf2(Strand strand, BString password, long iterations, Object algorithm) {
        return utils.createError("hashPbkdf2 is not written yet");
    }

    public static Object verifyPbkdf2(Strand strand, BString password, BString hashedPassword) {
        return utils.createError("verifyPbkdf2 is not written yet");
    }
}
