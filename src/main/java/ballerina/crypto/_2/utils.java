package ballerina.crypto._2;

import ballerina.crypto._2.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.nio.charset.StandardCharsets;

public class utils {

    public static boolean equalConstantTime(Strand strand, Object value, Object expectedValue) {
        return equalBytes(toBytes(value), toBytes(expectedValue));
    }

    public static boolean equalByteConstantTime(Strand strand, ArrayValue value, ArrayValue expectedValue) {
        return equalBytes(value.getBytes(), expectedValue.getBytes());
    }

    /** Compares every byte, with no early exit; a difference in length only shows at the end. */
    static boolean equalBytes(byte[] a, byte[] b) {
        int diff = a.length ^ b.length;
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            diff |= (i < a.length ? a[i] : 0) ^ (i < b.length ? b[i] : 0);
        }
        return diff == 0;
    }

    private static byte[] toBytes(Object value) {
        return value instanceof BString s ? s.getValue().getBytes(StandardCharsets.UTF_8) : ((ArrayValue) value).getBytes();
    }

    /** An Error of this module, once the module's init has set its module; a plain error before that. */
    public static ErrorValue createError(String message) {
        return new ErrorValue(init.getModule() == null ? PredefinedTypes.TYPE_ERROR : Error.get(),
                StringUtils.fromString(message), null, null);
    }
}
