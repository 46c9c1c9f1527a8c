package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$decryptAesGcm_padding$lambda1$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $decryptAesGcm_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$decryptAesGcm_padding$lambda1$,
            ballerina.crypto._2.constants.function_types.$decryptAesGcm_padding.v,
            null,
             true);


    private $decryptAesGcm_padding(){}
}
