/*
 * Gives the byte-array type a second name: type is the very same object as ByteArrayType.type.
 */
package ballerina.crypto._2.constants.array_types;

import io.ballerina.runtime.internal.types.BArrayType;

public class ArrayType {
    public static final BArrayType type = ByteArrayType.type;
}
