/*
 * Adapts five Options functions to one calling shape that takes an Object array. Each method casts
 * args[0] to Strand, passes it as the only argument to the matching OptionsFunctions method, and
 * returns that result unchanged. Any further elements of args are ignored.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.functions.OptionsFunctions;

import io.ballerina.runtime.internal.scheduling.Strand;

public class CryptoLambdas {

    private CryptoLambdas() {
    }

    /**
     * Index 0 must hold the Strand: an empty array throws ArrayIndexOutOfBoundsException, and any
     * other kind of object there throws ClassCastException.
     */
    static public Object $Options_$r$Options$r$markForYourEyesOnly$lambda0$(Object[] args) {
        return OptionsFunctions.$Options_$r$Options$r$markForYourEyesOnly(((Strand) args[0]));
    }

    static public Object $Options_$r$Options$r$withIntegrityCheck$lambda1$(Object[] args) {
        return OptionsFunctions.$Options_$r$Options$r$withIntegrityCheck(((Strand) args[0]));
    }

    static public Object $Options_$r$Options$r$armor$lambda2$(Object[] args) {
        return OptionsFunctions.$Options_$r$Options$r$armor(((Strand) args[0]));
    }

    static public Object $Options_$r$Options$r$symmetricKeyAlgorithm$lambda3$(Object[] args) {
        return OptionsFunctions.$Options_$r$Options$r$symmetricKeyAlgorithm(((Strand) args[0]));
    }

    static public Object $Options_$r$Options$r$compressionAlgorithm$lambda4$(Object[] args) {
        return OptionsFunctions.$Options_$r$Options$r$compressionAlgorithm(((Strand) args[0]));
    }
}
