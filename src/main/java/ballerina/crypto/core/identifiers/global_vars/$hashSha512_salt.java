/*
 * Holds one shared function-pointer value that binds HashLambdas::$hashSha512_salt$lambda7$ to its
 * declared function type at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha512_salt {

    public static FPValue value = new FPValue(HashLambdas::$hashSha512_salt$lambda7$, ballerina.crypto._2.constants.function_types.$hashSha512_salt.v, null, true);

    private $hashSha512_salt() {
    }
}
