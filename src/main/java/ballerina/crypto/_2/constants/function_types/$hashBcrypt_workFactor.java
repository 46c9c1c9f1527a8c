/*
 * Function type of the default for hashBcrypt's work factor. It lists no parameters and has an int
 * result; the matching method in hash returns 12.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $hashBcrypt_workFactor {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{}, null, PredefinedTypes.TYPE_INT, 32, "$hashBcrypt_workFactor");
}
