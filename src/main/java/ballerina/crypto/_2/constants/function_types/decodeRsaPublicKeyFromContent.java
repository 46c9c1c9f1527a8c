/*
 * Describes decodeRsaPublicKeyFromContent. It takes one required byte-array parameter, content,
 * which has no default function. The result is a public key or an error, as PublicKeyOrErrorUnion
 * gives it.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.PublicKeyOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decodeRsaPublicKeyFromContent {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("content", false, null, ByteArrayType.type)}, null, PublicKeyOrErrorUnion.get(), 536870944L, "decodeRsaPublicKeyFromContent");
}
