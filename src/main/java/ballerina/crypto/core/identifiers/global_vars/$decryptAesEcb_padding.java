package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$decryptAesEcb_padding$lambda2$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $decryptAesEcb_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$decryptAesEcb_padding$lambda2$,
            ballerina.crypto._2.constants.function_types.$decryptAesEcb_padding.v,
            null,
             true);


    private $decryptAesEcb_padding(){}
}
