package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HashLambdas::$hashArgon2_memory$lambda3$. Its type comes from the
 * function_types constant of the same name, and the value is built once.
 */
public class $hashArgon2_memory {
    public static FPValue value = new FPValue(HashLambdas::$hashArgon2_memory$lambda3$,
            ballerina.crypto._2.constants.function_types.$hashArgon2_memory.v,
            null,
             true);


    private $hashArgon2_memory(){}
}
