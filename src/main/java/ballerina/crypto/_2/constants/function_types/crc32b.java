/*
 * Describes crc32b as taking one required byte-array parameter named input and giving a string.
 * This matches hash.crc32b, which returns the checksum as eight hex digits.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class crc32b {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type)}, null, PredefinedTypes.TYPE_STRING, 536870944L, "crc32b");
}
