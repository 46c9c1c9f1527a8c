/*
 * Implements the module's digest, checksum and password-hashing functions over Ballerina byte
 * arrays and strings. Plain digests feed the input, then an optional salt, to a JDK MessageDigest
 * or to Bouncy Castle's Keccak-256; crc32b formats a CRC-32 as hex. Each password scheme pairs a
 * hash function with a verify function. Hashing draws a random 16-byte salt from one shared
 * SecureRandom and writes a self-describing string. Verifying parses that string with a pattern,
 * recomputes with the stored costs and salt, and compares the bytes. The $-prefixed methods are
 * parameter defaults, each receiving the arguments that come before its parameter. Most failures
 * come back as Error values, but digest throws one.
 */
package ballerina.crypto._2;

import ballerina.crypto.constants.strings.Sha256String;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.generators.OpenBSDBCrypt;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jcajce.provider.digest.Keccak;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class hash {

    /**
     * Each of these six salt defaults gives nil, so digest hashes the input alone. They take the
     * input only because a default receives the arguments that come before its parameter.
     */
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

    /**
     * Keccak-256 comes from Bouncy Castle as an instance, so it skips the name lookup and its
     * NoSuchAlgorithmException path.
     */
    public static ArrayValue hashKeccak256(Strand strand, ArrayValue input, Object salt) {
        return digest(new Keccak.Digest256(), input, salt);
    }

    public static BString crc32b(Strand strand, ArrayValue input) {
        CRC32 checksum = new CRC32();
        checksum.update(input.getBytes());
        // getValue holds the unsigned 32-bit checksum in a long, so %08x always gives eight
        // lowercase hex digits. For example, a checksum of 0x1a2b prints as 00001a2b.
        return StringUtils.fromString(String.format("%08x", checksum.getValue()));
    }

    private static ArrayValue digest(String algorithm, ArrayValue input, Object salt) {
        try {
            return digest(MessageDigest.getInstance(algorithm), input, salt);
        } catch (NoSuchAlgorithmException e) {
            // Thrown rather than returned, because hashMd5 and the other digest functions are
            // declared to return ArrayValue and cannot give back an Error.
            throw utils.createError("Error while hashing: " + e.getMessage());
        }
    }

    /** The digest of the input, followed by the salt when one is given. */
    private static ArrayValue digest(MessageDigest digest, ArrayValue input, Object salt) {
        digest.update(input.getBytes());
        // A nil salt skips the second update. Any other salt must be a byte array for the cast to
        // succeed.
        if (salt != null) {
            digest.update(((ArrayValue) salt).getBytes());
        }
        return new ArrayValue(digest.digest());
    }

    // Password hashing: the defaults, then the functions

    public static long $hashBcrypt_workFactor(Strand strand, BString password) {
        // bcrypt's cost is a power of two, so 12 means 2^12 key-expansion rounds. It lies inside
        // the 4 to 31 range that hashBcrypt checks.
        return 12;
    }

    public static long $hashArgon2_iterations(Strand strand, BString password) {
        return 3;
    }

    public static long $hashArgon2_memory(Strand strand, BString password, long iterations) {
        // 65536 KiB is 64 MiB. This is well above the 8 × parallelism floor in checkArgon2, which
        // is 32 KiB at the default parallelism of 4.
        return 65536;
    }

    /**
     * Receives password, iterations and memory because they come before parallelism, even though
     * the value does not use them.
     */
    public static long $hashArgon2_parallelism(Strand strand, BString password, long iterations, long memory) {
        return 4;
    }

    public static long $hashPbkdf2_iterations(Strand strand, BString password) {
        return 10000;
    }

    public static BString $hashPbkdf2_algorithm(Strand strand, BString password, long iterations) {
        // hashPbkdf2 accepts this default only if its text equals one of SHA1, SHA256 or SHA512.
        return Sha256String.value;
    }

    public static Object hashBcrypt(Strand strand, BString password, long workFactor) {
        // Checked while still a long, before the (int) cast, so a value such as 2^32 + 12 cannot
        // wrap into the valid range.
        if (workFactor < 4 || workFactor > 31) {
            return utils.createError("Work factor must be between 4 and 31, not " + workFactor);
        }
        try {
            // Uses version 2b and a fresh 16-byte salt, the salt size bcrypt takes. The returned
            // string carries the version, the cost, the salt and the hash, so verifyBcrypt needs
            // nothing else.
            return StringUtils.fromString(OpenBSDBCrypt.generate("2b", utf8(password), randomBytes(16), (int) workFactor));
        } catch (RuntimeException e) {
            return utils.createError("Error while hashing the password with bcrypt: " + e.getMessage());
        }
    }

    /** OpenBSDBCrypt.checkPassword compares the hashes in constant time itself. */
    public static Object verifyBcrypt(Strand strand, BString password, BString hashedPassword) {
        try {
            // The shape is checked first, so any malformed string becomes the exception below and,
            // through the catch, an Error. The cost must be two digits, as in $2b$12$.
            if (!BCRYPT.matcher(hashedPassword.getValue()).matches()) {
                throw new IllegalArgumentException("not of the form $2<a|b|x|y>$<cost>$<22-character salt><31-character hash>");
            }
            // The boolean boxes to Boolean, so callers see true, false or an Error.
            return OpenBSDBCrypt.checkPassword(hashedPassword.getValue(), utf8(password));
        } catch (RuntimeException e) {
            return utils.createError("Invalid bcrypt hash: " + e.getMessage());
        }
    }

    public static Object hashArgon2(Strand strand, BString password, long iterations, long memory, long parallelism) {
        ErrorValue error = checkArgon2(iterations, memory, parallelism);
        if (error != null) {
            return error;
        }
        byte[] salt = randomBytes(16);
        byte[] hash = argon2(password, iterations, memory, parallelism, salt, 32);
        // Writes m, t and p in that order, then the unpadded Base64 salt and hash. A 16-byte salt
        // encodes to 22 characters and the 32-byte hash to 43.
        return StringUtils.fromString(String.format("$argon2id$v=19$m=%d,t=%d,p=%d$%s$%s",
                memory, iterations, parallelism, B64.encodeToString(salt), B64.encodeToString(hash)));
    }

    public static Object verifyArgon2(Strand strand, BString password, BString hashedPassword) {
        Matcher m = ARGON2.matcher(hashedPassword.getValue());
        try {
            if (!m.matches()) {
                throw new IllegalArgumentException("not of the form $argon2id$v=19$m=<memory>,t=<iterations>,p=<parallelism>$<salt>$<hash>");
            }
            // Group 1 is m (memory), group 2 is t (iterations), group 3 is p (parallelism), group
            // 4 is the salt and group 5 is the hash.
            long memory = Long.parseLong(m.group(1));
            long iterations = Long.parseLong(m.group(2));
            long parallelism = Long.parseLong(m.group(3));
            // The costs are checked again because a stored string may hold values hashArgon2 never
            // writes, such as m=0 or a 10-digit count above Integer.MAX_VALUE.
            ErrorValue error = checkArgon2(iterations, memory, parallelism);
            if (error != null) {
                return error;
            }
            // Java's Base64 decoder does not require padding, so the unpadded strings from
            // hashArgon2 decode back. The expected hash's length sets the output length, so hashes
            // of other sizes verify too.
            byte[] expected = Base64.getDecoder().decode(m.group(5));
            byte[] actual = argon2(password, iterations, memory, parallelism, Base64.getDecoder().decode(m.group(4)), expected.length);
            return utils.equalBytes(actual, expected);
        } catch (RuntimeException e) {
            return utils.createError("Invalid Argon2 hash: " + e.getMessage());
        }
    }

    public static Object hashPbkdf2(Strand strand, BString password, long iterations, Object algorithm) {
        // Checked as a long before the (int) cast below, so an oversized count cannot wrap into a
        // valid one.
        if (iterations <= 0 || iterations > Integer.MAX_VALUE) {
            return utils.createError("Iterations must be a positive int, not " + iterations);
        }
        // The algorithm is matched by its string form; a nil becomes "null" and fails the check
        // below.
        String name = String.valueOf(algorithm);
        if (!PBKDF2_ALGORITHMS.contains(name)) {
            return utils.createError("Unsupported algorithm for PBKDF2: " + name);
        }
        byte[] salt = randomBytes(16);
        // -1 asks pbkdf2 for the digest's own size, for example 32 bytes for SHA256.
        byte[] hash = pbkdf2(password, name, (int) iterations, salt, -1);
        // The name is lowercased, as in $pbkdf2-sha256$i=10000$<salt>$<hash>, which is the form
        // the PBKDF2 pattern accepts.
        return StringUtils.fromString(String.format("$pbkdf2-%s$i=%d$%s$%s",
                name.toLowerCase(Locale.ROOT), iterations, B64.encodeToString(salt), B64.encodeToString(hash)));
    }

    public static Object verifyPbkdf2(Strand strand, BString password, BString hashedPassword) {
        Matcher m = PBKDF2.matcher(hashedPassword.getValue());
        try {
            // A failed match sets the count to 0, so a bad shape and an out-of-range count both
            // take the same exception and become one Error.
            long iterations = m.matches() ? Long.parseLong(m.group(2)) : 0;
            if (iterations <= 0 || iterations > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("not of the form $pbkdf2-<sha1|sha256|sha512>$i=<iterations>$<salt>$<hash>");
            }
            byte[] expected = Base64.getDecoder().decode(m.group(4));
            // Uppercasing turns sha256 back into the SHA256 that pbkdf2's switch expects. The
            // stored hash's length becomes the output length.
            byte[] actual = pbkdf2(password, m.group(1).toUpperCase(Locale.ROOT), (int) iterations,
                    Base64.getDecoder().decode(m.group(3)), expected.length);
            return utils.equalBytes(actual, expected);
        } catch (RuntimeException e) {
            return utils.createError("Invalid PBKDF2 hash: " + e.getMessage());
        }
    }

    /**
     * One generator shared by every salt this class draws.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The encoder drops "=" padding, and B64_CHARS has no "=" either, so the strings this class
     * writes match its own patterns.
     */
    private static final Base64.Encoder B64 = Base64.getEncoder().withoutPadding();
    private static final List<String> PBKDF2_ALGORITHMS = List.of("SHA1", "SHA256", "SHA512");
    private static final String B64_CHARS = "([A-Za-z0-9+/]+)";
    private static final Pattern BCRYPT = Pattern.compile("\\$2[abxy]\\$\\d\\d\\$[./A-Za-z0-9]{53}");
    /**
     * At most 10 digits per cost keeps Long.parseLong from overflowing; checkArgon2 then applies
     * the int range.
     */
    private static final Pattern ARGON2 = Pattern.compile(
            "\\$argon2id\\$v=19\\$m=(\\d{1,10}),t=(\\d{1,10}),p=(\\d{1,10})\\$" + B64_CHARS + "\\$" + B64_CHARS);
    private static final Pattern PBKDF2 = Pattern.compile(
            "\\$pbkdf2-(sha1|sha256|sha512)\\$i=(\\d{1,10})\\$" + B64_CHARS + "\\$" + B64_CHARS);

    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * Passwords are always hashed as their UTF-8 bytes, both when hashing and when verifying.
     */
    private static byte[] utf8(BString password) {
        return password.getValue().getBytes(StandardCharsets.UTF_8);
    }

    /** An Error when the Argon2 costs are not positive ints or the memory (KiB) is below 8 × parallelism. */
    private static ErrorValue checkArgon2(long iterations, long memory, long parallelism) {
        // Each cost must fit an int because argon2 casts all three with (int).
        if (iterations <= 0 || memory <= 0 || parallelism <= 0
                || iterations > Integer.MAX_VALUE || memory > Integer.MAX_VALUE || parallelism > Integer.MAX_VALUE) {
            return utils.createError("Argon2 iterations, memory and parallelism must be positive ints");
        }
        // For example, parallelism 4 needs at least 32 KiB. The product is computed as a long, so
        // even the largest parallelism cannot overflow.
        if (memory < 8 * parallelism) {
            return utils.createError("Argon2 memory must be at least 8 × parallelism (" + 8 * parallelism + " KiB)");
        }
        return null;
    }

    private static byte[] argon2(BString password, long iterations, long memory, long parallelism, byte[] salt, int length) {
        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        // Uses Argon2id with version 0x13, which is 19 and matches the v=19 written into and
        // required by the stored string.
        generator.init(new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
                .withVersion(Argon2Parameters.ARGON2_VERSION_13).withIterations((int) iterations)
                .withMemoryAsKB((int) memory).withParallelism((int) parallelism).withSalt(salt).build());
        byte[] hash = new byte[length];
        generator.generateBytes(utf8(password), hash);
        return hash;
    }

    /** PBKDF2 with HMAC over SHA1, SHA256 or SHA512; a length below 0 gives the digest's size. */
    private static byte[] pbkdf2(BString password, String algorithm, int iterations, byte[] salt, int length) {
        // The default arm serves SHA512. Callers pass only SHA1, SHA256 or SHA512, already checked
        // against PBKDF2_ALGORITHMS or the PBKDF2 pattern.
        Digest digest = switch (algorithm) {
            case "SHA1" -> new SHA1Digest();
            case "SHA256" -> new SHA256Digest();
            default -> new SHA512Digest();
        };
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(digest);
        generator.init(utf8(password), salt, iterations);
        int size = length < 0 ? digest.getDigestSize() : length;
        // generateDerivedParameters takes a size in bits, hence the × 8: a 32-byte key asks for
        // 256 bits.
        return ((KeyParameter) generator.generateDerivedParameters(size * 8)).getKey();
    }
}
