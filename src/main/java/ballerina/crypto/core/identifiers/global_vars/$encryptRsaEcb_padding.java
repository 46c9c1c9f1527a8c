package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$encryptRsaEcb_padding$lambda9$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $encryptRsaEcb_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$encryptRsaEcb_padding$lambda9$,
            ballerina.crypto._2.constants.function_types.$encryptRsaEcb_padding.v,
            null,
             true);


    private $encryptRsaEcb_padding(){}
}
