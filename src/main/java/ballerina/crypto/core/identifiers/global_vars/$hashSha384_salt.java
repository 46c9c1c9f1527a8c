/*
 * Holds one shared function-pointer value that binds HashLambdas::$hashSha384_salt$lambda8$ to its
 * declared function type at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha384_salt {

    public static FPValue value = new FPValue(HashLambdas::$hashSha384_salt$lambda8$, ballerina.crypto._2.constants.function_types.$hashSha384_salt.v, null, true);

    private $hashSha384_salt() {
    }
}
