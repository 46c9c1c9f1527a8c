package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HashLambdas::$hashMd5_salt$lambda11$. Its type comes from the
 * function_types constant of the same name, and the value is built once.
 */
public class $hashMd5_salt {
    public static FPValue value = new FPValue(HashLambdas::$hashMd5_salt$lambda11$,
            ballerina.crypto._2.constants.function_types.$hashMd5_salt.v,
            null,
             true);


    private $hashMd5_salt(){}
}
