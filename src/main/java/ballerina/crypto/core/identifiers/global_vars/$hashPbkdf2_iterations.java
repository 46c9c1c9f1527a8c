/*
 * Holds one shared function-pointer value that binds HashLambdas::$hashPbkdf2_iterations$lambda1$
 * to its declared function type, created once at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashPbkdf2_iterations {

    public static FPValue value = new FPValue(HashLambdas::$hashPbkdf2_iterations$lambda1$, ballerina.crypto._2.constants.function_types.$hashPbkdf2_iterations.v, null, true);

    private $hashPbkdf2_iterations() {
    }
}
