package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HpkeLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HpkeLambdas::$encryptMlKem768Hpke_symmetricKeySize$lambda3$. Its type
 * comes from the same-named function_types constant, and the value is built once, when the class
 * initializes.
 */
public class $encryptMlKem768Hpke_symmetricKeySize {
    public static FPValue value = new FPValue(HpkeLambdas::$encryptMlKem768Hpke_symmetricKeySize$lambda3$,
            ballerina.crypto._2.constants.function_types.$encryptMlKem768Hpke_symmetricKeySize.v,
            null,
             true);


    private $encryptMlKem768Hpke_symmetricKeySize(){}
}
