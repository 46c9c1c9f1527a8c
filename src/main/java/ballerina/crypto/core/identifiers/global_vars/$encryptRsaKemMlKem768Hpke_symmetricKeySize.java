package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.HpkeLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds an FPValue wrapping HpkeLambdas::$encryptRsaKemMlKem768Hpke_symmetricKeySize$lambda1$. Its
 * type comes from the same-named function_types constant, and the value is built once, when this
 * class first initializes.
 */
public class $encryptRsaKemMlKem768Hpke_symmetricKeySize {
    public static FPValue value = new FPValue(HpkeLambdas::$encryptRsaKemMlKem768Hpke_symmetricKeySize$lambda1$,
            ballerina.crypto._2.constants.function_types.$encryptRsaKemMlKem768Hpke_symmetricKeySize.v,
            null,
             true);


    private $encryptRsaKemMlKem768Hpke_symmetricKeySize(){}
}
