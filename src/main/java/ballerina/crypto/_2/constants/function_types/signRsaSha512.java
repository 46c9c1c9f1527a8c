/*
 * Describes signRsaSha512. Both parameters are required: the input bytes, then a value of the
 * PrivateKey reference type. Neither has a default, and the result is a byte array or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.PrivateKey;
import ballerina.crypto.v2.constants.union_types.ArrayOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class signRsaSha512 {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type), new Parameter("privateKey", false, null, PrivateKey.get())}, null, ArrayOrErrorUnion.get(), 536870944L, "signRsaSha512");
}
