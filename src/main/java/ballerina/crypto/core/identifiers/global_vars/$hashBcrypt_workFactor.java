package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HashLambdas::$hashBcrypt_workFactor$lambda5$. Its type comes from the
 * function_types constant of the same name, and the value is built once at initialization.
 */
public class $hashBcrypt_workFactor {
    public static FPValue value = new FPValue(HashLambdas::$hashBcrypt_workFactor$lambda5$,
            ballerina.crypto._2.constants.function_types.$hashBcrypt_workFactor.v,
            null,
             true);


    private $hashBcrypt_workFactor(){}
}
