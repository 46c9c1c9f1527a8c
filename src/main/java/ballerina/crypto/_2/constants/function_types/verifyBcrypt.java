/*
 * Describes verifyBcrypt. It takes two required strings, the password and the stored hash, in that
 * order. The result is a boolean or an error, matching hash.verifyBcrypt.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.BooleanOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class verifyBcrypt {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("password", false, null, PredefinedTypes.TYPE_STRING), new Parameter("hashedPassword", false, null, PredefinedTypes.TYPE_STRING)}, null, BooleanOrErrorUnion.get(), 536870944L, "verifyBcrypt");
}
