package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto._2.lambdas.$5hash;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha384_salt {

    public static FPValue v = new FPValue($5hash::$hashSha384_salt$lambda8$, ballerina.crypto._2.constants.function_types.$hashSha384_salt.v, null, true);

    private $hashSha384_salt() {
    }
}
