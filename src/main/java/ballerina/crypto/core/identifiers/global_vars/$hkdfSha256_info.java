/*
 * Holds one shared function-pointer value that binds KdfLambdas::$hkdfSha256_info$lambda0$ to its
 * declared function type at class initialization.
 */
package ballerina.crypto.core.identifiers.global_vars;

import ballerina.crypto.core.lambdas.KdfLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class $hkdfSha256_info {

    public static FPValue value = new FPValue(KdfLambdas::$hkdfSha256_info$lambda0$, ballerina.crypto._2.constants.function_types.$hkdfSha256_info.v, null, true);

    private $hkdfSha256_info() {
    }
}
