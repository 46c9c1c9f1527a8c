/*
 * Ballerina object for a decrypted stream, serving an InputStream's bytes through call(). call()
 * dispatches by method name to EncryptedStreamIterator's read, record and close helpers, with the
 * kind "decrypted". isClosed is set by close and passed to every read, so reads after closing
 * return an Error without touching the stream.
 */
package ballerina.crypto._2.values;

import ballerina.crypto._2.utils;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;

import java.io.InputStream;

/** The iterator object of a decrypted stream: hands out the bytes of its source in chunks of at most 8 KB. */
public final class DecryptedStreamIterator extends AbstractObjectValue {

    private final InputStream source;
    private boolean isClosed;

    public DecryptedStreamIterator(InputStream source) {
        super(ballerina.crypto._2.types.object_types.DecryptedStreamIterator.get());
        this.source = source;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "next":
                // next wraps a chunk in a value record; nil at the end, or an Error, passes
                // through unchanged.
                return EncryptedStreamIterator.record(EncryptedStreamIterator.read(source, isClosed, "decrypted"));
            case "readDecryptedStream":
                return EncryptedStreamIterator.read(source, isClosed, "decrypted");
            case "close":
            case "closeDecryptedStream":
                // The flag is set before closing, so the stream counts as closed even when close
                // itself fails.
                isClosed = true;
                return EncryptedStreamIterator.close(source);
            default:
                // An unknown method name is thrown, not returned.
                throw utils.createError("DecryptedStreamIterator has no method " + funcName);
        }
    }
}
