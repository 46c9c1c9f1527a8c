package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$encryptAesEcb_padding$lambda7$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $encryptAesEcb_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$encryptAesEcb_padding$lambda7$,
            ballerina.crypto._2.constants.function_types.$encryptAesEcb_padding.v,
            null,
             true);


    private $encryptAesEcb_padding(){}
}
