package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto._2.lambdas.$5hash;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha512_salt {

    public static FPValue v = new FPValue($5hash::$hashSha512_salt$lambda7$, ballerina.crypto._2.constants.function_types.$hashSha512_salt.v, null, true);

    private $hashSha512_salt() {
    }
}
