/*
 * Builds one shared runtime function type named $hashSha256_salt when the class loads, and exposes
 * it through the static field v.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.ArrayOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $hashSha256_salt {
    /**
     * There are no parameters, and the return type comes from ArrayOrNullUnion.get().
     */
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{}, null, ArrayOrNullUnion.get(), 32, "$hashSha256_salt");
}
