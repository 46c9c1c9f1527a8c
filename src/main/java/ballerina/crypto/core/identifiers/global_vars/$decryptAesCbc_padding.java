package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$decryptAesCbc_padding$lambda3$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $decryptAesCbc_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$decryptAesCbc_padding$lambda3$,
            ballerina.crypto._2.constants.function_types.$decryptAesCbc_padding.v,
            null,
             true);


    private $decryptAesCbc_padding(){}
}
