/*
 * Computes HMACs over byte arrays with the JDK's Mac, with one public entry point per hash. All of
 * them go through hmac, which returns an Error when the key is empty or when the JDK raises a
 * GeneralSecurityException.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class hmac {

    public static Object hmacMd5(Strand strand, ArrayValue input, ArrayValue key) {
        return hmac("HmacMD5", input, key);
    }

    public static Object hmacSha1(Strand strand, ArrayValue input, ArrayValue key) {
        return hmac("HmacSHA1", input, key);
    }

    public static Object hmacSha256(Strand strand, ArrayValue input, ArrayValue key) {
        return hmac("HmacSHA256", input, key);
    }

    public static Object hmacSha384(Strand strand, ArrayValue input, ArrayValue key) {
        return hmac("HmacSHA384", input, key);
    }

    public static Object hmacSha512(Strand strand, ArrayValue input, ArrayValue key) {
        return hmac("HmacSHA512", input, key);
    }

    static Object hmac(String algorithm, ArrayValue input, ArrayValue key) {
        // SecretKeySpec throws IllegalArgumentException on an empty key, and the
        // GeneralSecurityException catch below would not take it, so that case is turned into an
        // Error here first.
        if (key.size() == 0) {
            return utils.createError("Error while calculating HMAC: the key is empty");
        }
        try {
            // A fresh Mac is made for each call, because a Mac holds state between init and
            // doFinal.
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getBytes(), algorithm));
            return new ArrayValue(mac.doFinal(input.getBytes()));
        } catch (GeneralSecurityException e) {
            return utils.createError("Error while calculating HMAC: " + e.getMessage());
        }
    }
}
