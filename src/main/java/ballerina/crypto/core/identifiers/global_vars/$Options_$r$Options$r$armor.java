package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.CryptoLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds one Ballerina function value, an FPValue wrapping
 * CryptoLambdas::$Options_$r$Options$r$armor$lambda2$. Its type comes from the function_types
 * constant of the same name, and the value is built once, when this class first initializes.
 */
public class $Options_$r$Options$r$armor {
    /**
     * The type constant is written fully qualified because its simple name matches this class.
     * Unqualified, the name would resolve to this class itself.
     */
    public static FPValue value = new FPValue(CryptoLambdas::$Options_$r$Options$r$armor$lambda2$,
            ballerina.crypto._2.constants.function_types.$Options_$r$Options$r$armor.v,
            null,
             true);


    private $Options_$r$Options$r$armor(){}
}
