/*
 * Function type of the default for hkdfSha256's info argument. It lists no parameters and gives a
 * byte array; hkdfSha256's info parameter names it.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $hkdfSha256_info {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{}, null, ByteArrayType.type, 32, "$hkdfSha256_info");
}
