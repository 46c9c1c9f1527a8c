/*
 * Holds one shared array-of-byte type, used by the byte-array parameters, results and record
 * fields declared below.
 */
package ballerina.crypto._2.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class ByteArrayType {
    public static final BArrayType type = new BArrayType(PredefinedTypes.TYPE_BYTE);
}
