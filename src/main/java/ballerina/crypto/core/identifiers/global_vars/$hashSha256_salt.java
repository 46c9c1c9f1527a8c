/*
 * Holds one shared function-pointer value that binds HashLambdas::$hashSha256_salt$lambda9$ to its
 * declared function type at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha256_salt {

    public static FPValue value = new FPValue(HashLambdas::$hashSha256_salt$lambda9$, ballerina.crypto._2.constants.function_types.$hashSha256_salt.v, null, true);

    private $hashSha256_salt() {
    }
}
