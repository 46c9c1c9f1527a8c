package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HpkeLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HpkeLambdas::$decryptRsaKemMlKem768Hpke_symmetricKeySize$lambda0$. Its
 * type comes from the same-named function_types constant, and the value is built once, when this
 * class first initializes.
 */
public class $decryptRsaKemMlKem768Hpke_symmetricKeySize {
    public static FPValue value = new FPValue(HpkeLambdas::$decryptRsaKemMlKem768Hpke_symmetricKeySize$lambda0$,
            ballerina.crypto._2.constants.function_types.$decryptRsaKemMlKem768Hpke_symmetricKeySize.v,
            null,
             true);


    private $decryptRsaKemMlKem768Hpke_symmetricKeySize(){}
}
