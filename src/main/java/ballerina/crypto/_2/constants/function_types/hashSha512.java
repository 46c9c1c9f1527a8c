/*
 * Declares the function type for SHA-512 hashing of a byte array with an optional salt, which
 * returns bytes.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.ArrayOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class hashSha512 {
   /**
    * The salt parameter is defaultable and typed by ArrayOrNullUnion, and the return type is the
    * same byte array type used for input.
    */
   public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type), new Parameter("salt", true, "$hashSha512_salt", ArrayOrNullUnion.get())}, null, ByteArrayType.type, 536870944L, "hashSha512");
}
