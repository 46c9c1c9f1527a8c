/*
 * Holds one shared function-pointer value that binds HashLambdas::$hashSha1_salt$lambda10$ to its
 * declared function type at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha1_salt {

    public static FPValue value = new FPValue(HashLambdas::$hashSha1_salt$lambda10$, ballerina.crypto._2.constants.function_types.$hashSha1_salt.v, null, true);

    private $hashSha1_salt() {
    }
}
