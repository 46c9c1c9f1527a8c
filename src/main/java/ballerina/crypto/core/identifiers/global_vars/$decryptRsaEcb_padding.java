package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$decryptRsaEcb_padding$lambda4$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $decryptRsaEcb_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$decryptRsaEcb_padding$lambda4$,
            ballerina.crypto._2.constants.function_types.$decryptRsaEcb_padding.v,
            null,
             true);


    private $decryptRsaEcb_padding(){}
}
