package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HpkeLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HpkeLambdas::$decryptMlKem768Hpke_symmetricKeySize$lambda2$. Its type
 * comes from the same-named function_types constant, and the value is built once, when the class
 * initializes.
 */
public class $decryptMlKem768Hpke_symmetricKeySize {
    public static FPValue value = new FPValue(HpkeLambdas::$decryptMlKem768Hpke_symmetricKeySize$lambda2$,
            ballerina.crypto._2.constants.function_types.$decryptMlKem768Hpke_symmetricKeySize.v,
            null,
             true);


    private $decryptMlKem768Hpke_symmetricKeySize(){}
}
