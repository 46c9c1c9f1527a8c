/*
 * Describes hkdfSha256. The input bytes and the int output length are required; salt and info are
 * defaultable byte arrays. Example calls it with only input and 32, so both of those come from
 * their defaults.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.ArrayOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class hkdfSha256 {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type), new Parameter("length", false, null, PredefinedTypes.TYPE_INT), new Parameter("salt", true, "$hkdfSha256_salt", ByteArrayType.type), new Parameter("info", true, "$hkdfSha256_info", ByteArrayType.type)}, null, ArrayOrErrorUnion.get(), 536870944L, "hkdfSha256");
}
