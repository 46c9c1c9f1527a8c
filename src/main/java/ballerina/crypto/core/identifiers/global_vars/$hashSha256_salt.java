package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto._2.lambdas.$5hash;

import io.ballerina.runtime.internal.values.FPValue;

public class $hashSha256_salt {

    public static FPValue v = new FPValue($5hash::$hashSha256_salt$lambda9$, ballerina.crypto._2.constants.function_types.$hashSha256_salt.v, null, true);

    private $hashSha256_salt() {
    }
}
