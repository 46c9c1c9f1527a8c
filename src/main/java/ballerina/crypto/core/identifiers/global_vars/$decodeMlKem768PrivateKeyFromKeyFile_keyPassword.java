package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.PrivatePublicKeyLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping
 * PrivatePublicKeyLambdas::$decodeMlKem768PrivateKeyFromKeyFile_keyPassword$lambda0$. Its type
 * comes from the same-named function_types constant, and the value is created once, when the class
 * initializes.
 */
public class $decodeMlKem768PrivateKeyFromKeyFile_keyPassword {
    /**
     * The type is fully qualified because its simple name matches this class.
     */
    public static FPValue value = new FPValue(PrivatePublicKeyLambdas::$decodeMlKem768PrivateKeyFromKeyFile_keyPassword$lambda0$,
            ballerina.crypto._2.constants.function_types.$decodeMlKem768PrivateKeyFromKeyFile_keyPassword.v,
            null,
             true);


    private $decodeMlKem768PrivateKeyFromKeyFile_keyPassword(){}
}
