/*
 * Adapts kdf functions to a single Object[] argument form so the shared function-pointer values
 * can call them.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.kdf;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class KdfLambdas {

    private KdfLambdas() {
    }

    /**
     * Expects a Strand first, ArrayValues at 1 and 3, and an int-convertible value at 2; a
     * mismatched cast throws ClassCastException.
     */
    static public Object $hkdfSha256_info$lambda0$(Object[] args) {
        return kdf.$hkdfSha256_info(((Strand) args[0]), ((ArrayValue) args[1]), ((TypeChecker.anyToInt(args[2]))), ((ArrayValue) args[3]));
    }

    /**
     * Same layout without the fourth argument.
     */
    static public Object $hkdfSha256_salt$lambda1$(Object[] args) {
        return kdf.$hkdfSha256_salt(((Strand) args[0]), ((ArrayValue) args[1]), ((TypeChecker.anyToInt(args[2]))));
    }
}
