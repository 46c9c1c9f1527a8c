package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.EncryptDecryptLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping EncryptDecryptLambdas::$encryptAesGcm_padding$lambda6$. Its type comes
 * from the function_types constant of the same name, and the value is built once.
 */
public class $encryptAesGcm_padding {
    public static FPValue value = new FPValue(EncryptDecryptLambdas::$encryptAesGcm_padding$lambda6$,
            ballerina.crypto._2.constants.function_types.$encryptAesGcm_padding.v,
            null,
             true);


    private $encryptAesGcm_padding(){}
}
