package ballerina.crypto._2.values;

import ballerina.crypto._2.utils;
import ballerina.crypto.v2.types.record_types.NextReturnRecordType;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** The iterator object of an encrypted stream: hands out the bytes of its source in chunks of at most 8 KB. */
public final class EncryptedStreamIterator extends AbstractObjectValue {

    private final InputStream source;
    private boolean isClosed;

    public EncryptedStreamIterator(InputStream source) {
        super(ballerina.crypto._2.types.object_types.EncryptedStreamIterator.get());
        this.source = source;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "next":
                return record(read(source, isClosed, "encrypted"));
            case "readEncryptedStream":
                return read(source, isClosed, "encrypted");
            case "close":
            case "closeEncryptedStream":
                isClosed = true;
                return close(source);
            default:
                throw utils.createError("EncryptedStreamIterator has no method " + funcName);
        }
    }

    /** The next chunk of source (a byte[] of at most 8 KB), nil at its end, or an Error when reading fails. */
    static Object read(InputStream source, boolean isClosed, String kind) {
        if (isClosed) {
            return utils.createError("The " + kind + " stream is closed");
        }
        byte[] chunk = new byte[8192];
        try {
            int n = source.read(chunk);
            return n < 0 ? null : new ArrayValue(Arrays.copyOf(chunk, n));
        } catch (IOException | RuntimeException e) {
            return utils.createError("Error while reading the " + kind + " stream: " + e.getMessage());
        }
    }

    /** next()'s answer for a read's result: a byte[] becomes a {value: byte[]} record. */
    static Object record(Object chunk) {
        if (!(chunk instanceof ArrayValue)) {
            return chunk;
        }
        MapValueImpl<BString, Object> record = new MapValueImpl<>(NextReturnRecordType.get());
        record.put(StringUtils.fromString("value"), chunk);
        return record;
    }

    static Object close(InputStream source) {
        try {
            source.close();
            return null;
        } catch (IOException e) {
            return utils.createError("Error while closing the stream: " + e.getMessage());
        }
    }
}
