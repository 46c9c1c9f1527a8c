package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$encryptAesCbc_padding$lambda8$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $encryptAesCbc_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$encryptAesCbc_padding$lambda8$,
            ballerina.crypto._2.constants.function_types.$encryptAesCbc_padding.v,
            null,
             true);


    private $encryptAesCbc_padding(){}
}
