package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.PrivatePublicKeyLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping
 * PrivatePublicKeyLambdas::$decodeEcPrivateKeyFromKeyFile_keyPassword$lambda2$. Its type comes
 * from the same-named function_types constant, and the value is built once at class
 * initialization.
 */
public class $decodeEcPrivateKeyFromKeyFile_keyPassword {
    /**
     * The type is fully qualified because its simple name matches this class.
     */
    public static FPValue value = new FPValue(PrivatePublicKeyLambdas::$decodeEcPrivateKeyFromKeyFile_keyPassword$lambda2$,
            ballerina.crypto._2.constants.function_types.$decodeEcPrivateKeyFromKeyFile_keyPassword.v,
            null,
             true);


    private $decodeEcPrivateKeyFromKeyFile_keyPassword(){}
}
