/*
 * Derives keys with HKDF over HMAC-SHA256, built on hmac.hmac, and supplies empty defaults for its
 * salt and info parameters. hkdfSha256 checks the length, extracts a pseudorandom key from the
 * input, then chains HMAC blocks until length bytes are gathered. A bad length or a failed
 * extraction comes back as an Error value rather than an exception.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.io.ByteArrayOutputStream;

public class kdf {

    public static ArrayValue $hkdfSha256_salt(Strand strand, ArrayValue input, long length) {
        return new ArrayValue(new byte[0]);
    }

    public static ArrayValue $hkdfSha256_info(Strand strand, ArrayValue input, long length, ArrayValue salt) {
        return new ArrayValue(new byte[0]);
    }

    /** HKDF with HMAC-SHA256 (RFC 5869): extract with the salt, then expand with the info to length bytes. */
    public static Object hkdfSha256(Strand strand, ArrayValue input, long length, ArrayValue salt, ArrayValue info) {
        // The block counter is a single byte, so at most 255 blocks of 32 bytes can be made; for
        // example, a length of 8161 gives an Error.
        if (length < 0 || length > 255 * 32) {
            return utils.createError("Error while deriving the key: the length must be from 0 to 8160 bytes, not " + length);
        }
        // An empty salt stands for HashLen zero bytes (RFC 5869, 2.2)
        Object prk = hmac.hmac("HmacSHA256", input, new ArrayValue(salt.size() == 0 ? new byte[32] : salt.getBytes()));
        if (!(prk instanceof ArrayValue)) {
            return prk;
        }
        ByteArrayOutputStream okm = new ByteArrayOutputStream();
        byte[] block = new byte[0];
        // Block i is HMAC(prk, previous block, info, byte i); a length of 0 skips the loop, and a
        // length of 40 takes 32 bytes and then 8.
        for (int i = 1; okm.size() < length; i++) {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            message.writeBytes(block);
            message.writeBytes(info.getBytes());
            message.write(i);
            block = ((ArrayValue) hmac.hmac("HmacSHA256", new ArrayValue(message.toByteArray()), (ArrayValue) prk)).getBytes();
            okm.write(block, 0, (int) Math.min(block.length, length - okm.size()));
        }
        return new ArrayValue(okm.toByteArray());
    }
}
