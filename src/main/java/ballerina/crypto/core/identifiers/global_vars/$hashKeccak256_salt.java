package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HashLambdas::$hashKeccak256_salt$lambda6$. Its type comes from the
 * function_types constant of the same name, and the value is built once.
 */
public class $hashKeccak256_salt {
    public static FPValue value = new FPValue(HashLambdas::$hashKeccak256_salt$lambda6$,
            ballerina.crypto._2.constants.function_types.$hashKeccak256_salt.v,
            null,
             true);


    private $hashKeccak256_salt(){}
}
