/*
 * Describes decryptAesGcm. Input, key and iv are required byte arrays. Padding and tagSize may be
 * left out, and each then takes the value of the named default function. The defaultable
 * parameters come last, so a caller such as Example.call fills them from the end, passing each
 * default the arguments before it. The result is a byte array or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.AesPaddingType;
import ballerina.crypto.v2.constants.union_types.ArrayOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decryptAesGcm {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type), new Parameter("key", false, null, ByteArrayType.type), new Parameter("iv", false, null, ByteArrayType.type), new Parameter("padding", true, "$decryptAesGcm_padding", AesPaddingType.get()), new Parameter("tagSize", true, "$decryptAesGcm_tagSize", PredefinedTypes.TYPE_INT)}, null, ArrayOrErrorUnion.get(), 536870944L, "decryptAesGcm");
}
