/*
 * Describes the runtime signature of decodeRsaPrivateKeyFromContent within CryptoModule. The value
 * is built once when the class loads and shared through the static field v. Its return type is
 * PrivateKeyOrErrorUnion.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.PrivateKeyOrErrorUnion;
import ballerina.crypto.v2.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decodeRsaPrivateKeyFromContent {
    /**
     * content is a required ByteArrayType parameter. keyPassword is flagged as defaultable, has
     * type StringOrNullType, and names $decodeRsaPrivateKeyFromContent_keyPassword as its default.
     */
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("content", false, null, ByteArrayType.type), new Parameter("keyPassword", true, "$decodeRsaPrivateKeyFromContent_keyPassword", StringOrNullType.get())}, null, PrivateKeyOrErrorUnion.get(), 536870944, "decodeRsaPrivateKeyFromContent");
}
