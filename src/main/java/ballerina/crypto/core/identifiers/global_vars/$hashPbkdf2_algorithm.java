package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HashLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HashLambdas::$hashPbkdf2_algorithm$lambda0$. Its type comes from the
 * function_types constant of the same name, and the value is built once.
 */
public class $hashPbkdf2_algorithm {
    public static FPValue value = new FPValue(HashLambdas::$hashPbkdf2_algorithm$lambda0$,
            ballerina.crypto._2.constants.function_types.$hashPbkdf2_algorithm.v,
            null,
             true);


    /**
     * The private constructor keeps this holder from being instantiated, so callers reach the
     * value only through the static field.
     */
    private $hashPbkdf2_algorithm(){}
}
