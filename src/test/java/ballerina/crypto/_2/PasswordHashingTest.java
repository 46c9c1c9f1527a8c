package ballerina.crypto._2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

import org.junit.jupiter.api.Test;

import java.util.List;

class PasswordHashingTest {

    /**
     * Module functions take Ballerina strings, so Java Strings in args become BStrings; the array
     * passed in is changed in place.
     */
    private static Object call(String name, Object... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String s) {
                args[i] = StringUtils.fromString(s);
            }
        }
        return ModuleCalls.call(name, args);
    }

    /** Hashes "secret" twice with the given function and arguments, then verifies both hashes. */
    private static String roundTrip(String hash, String verify, String pattern, Object... costs) {
        Object[] args = new Object[costs.length + 1];
        args[0] = "secret";
        System.arraycopy(costs, 0, args, 1, costs.length);
        // Each call gets its own copy, because call rewrites the elements of the array it is
        // handed.
        String first = call(hash, args.clone()).toString();
        String second = call(hash, args.clone()).toString();
        assertTrue(first.matches(pattern), first);
        assertNotEquals(first, second, "a new salt each call");
        assertEquals(true, call(verify, "secret", first));
        assertEquals(true, call(verify, "secret", second));
        assertEquals(false, call(verify, "Secret", first));
        return first;
    }

    @Test
    void bcryptRoundTrip() {
        // Cost 4 shows as "04"; the 53 characters are bcrypt's 22-character salt followed by its
        // 31-character hash.
        roundTrip("hashBcrypt", "verifyBcrypt", "\\$2[ab]\\$04\\$[./A-Za-z0-9]{53}", 4L);
    }

    @Test
    void argon2RoundTripReadsParametersBack() {
        // Memory is the middle cost argument (m=32); 22 base64 characters hold a 16-byte salt and
        // 43 hold a 32-byte hash, both unpadded.
        String hash = roundTrip("hashArgon2", "verifyArgon2",
                "\\$argon2id\\$v=19\\$m=32,t=2,p=2\\$[A-Za-z0-9+/]{22}\\$[A-Za-z0-9+/]{43}", 2L, 32L, 2L);
        // Editing t or p in the hash must change the outcome, so verify has to take its parameters
        // from the hash string.
        assertEquals(false, call("verifyArgon2", "secret", hash.replace("t=2", "t=1")));
        assertEquals(false, call("verifyArgon2", "secret", hash.replace("p=2", "p=1")));
        // the Argon2 reference implementation's test vector (argon2id, version 19), reached with its salt through verify
        assertEquals(true, call("verifyArgon2", "password",
                "$argon2id$v=19$m=65536,t=2,p=1$c29tZXNhbHQ$CTFhFdXPJO1aFaMaO6Mm5c8y7cJHAph8ArZWb2GRPPc"));
    }

    @Test
    void pbkdf2RoundTripPerAlgorithm() {
        for (String algorithm : List.of("SHA1", "SHA256", "SHA512")) {
            String hash = roundTrip("hashPbkdf2", "verifyPbkdf2",
                    "\\$pbkdf2-" + algorithm.toLowerCase() + "\\$i=1000\\$[A-Za-z0-9+/]{22}\\$[A-Za-z0-9+/]+", 1000L, algorithm);
            assertEquals(false, call("verifyPbkdf2", "secret", hash.replace("i=1000", "i=999")));
        }
        // RFC 6070: P = "password", S = "salt", c = 1, dkLen = 20
        assertEquals(true, call("verifyPbkdf2", "password", "$pbkdf2-sha1$i=1$c2FsdA$DGDID5YfDnHzqbUkr2ASBi/gN6Y"));
    }

    @Test
    void badParametersAndMalformedHashesGiveErrors() {
        String bcrypt = call("hashBcrypt", "secret", 4L).toString();
        // Bcrypt costs 3 and 32 fall outside 4..31, and Argon2 memory 15 or 8 is under 8 KiB per
        // lane with p=2. A 60th bcrypt character of '!' is outside its alphabet.
        List<Object> results = List.of(
                call("hashBcrypt", "secret", 3L),
                call("hashBcrypt", "secret", 32L),
                call("hashArgon2", "secret", 0L, 64L, 1L),
                call("hashArgon2", "secret", 1L, 15L, 2L),
                call("hashArgon2", "secret", 1L, 64L, -1L),
                call("hashPbkdf2", "secret", 0L, "SHA256"),
                call("hashPbkdf2", "secret", 1000L, "MD5"),
                call("verifyBcrypt", "secret", "not a hash"),
                call("verifyBcrypt", "secret", bcrypt.substring(0, 40)),
                call("verifyBcrypt", "secret", bcrypt.substring(0, 59) + "!"),
                call("verifyArgon2", "secret", bcrypt),
                call("verifyArgon2", "secret", "$argon2id$v=19$m=64,t=1,p=1$c29tZXNhbHQ$!!"),
                call("verifyArgon2", "secret", "$argon2id$v=19$m=8,t=1,p=2$c29tZXNhbHQ$c29tZXNhbHQ"),
                call("verifyPbkdf2", "secret", bcrypt),
                call("verifyPbkdf2", "secret", "$pbkdf2-sha256$i=0$c2FsdA$c2FsdA"),
                call("verifyPbkdf2", "secret", "$pbkdf2-sha256$i=1$c2FsdA$c"));
        for (int i = 0; i < results.size(); i++) {
            // The index in the message names the failing entry, so adding cases anywhere but the
            // end shifts every later number.
            assertInstanceOf(ErrorValue.class, results.get(i), "case " + i);
        }
    }
}
