/*
 * Uniform Object[] adapters for methods of private_public_key. Each adapter reads the Strand from
 * slot 0 and one argument from slot 1, then returns the target's result unchanged.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.private_public_key;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class PrivatePublicKeyLambdas {

    private PrivatePublicKeyLambdas() {
    }

    static public Object $decodeMlKem768PrivateKeyFromKeyFile_keyPassword$lambda0$(Object[] args) {
        return private_public_key.$decodeMlKem768PrivateKeyFromKeyFile_keyPassword(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $decodeMlDsa65PrivateKeyFromKeyFile_keyPassword$lambda1$(Object[] args) {
        return private_public_key.$decodeMlDsa65PrivateKeyFromKeyFile_keyPassword(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $decodeEcPrivateKeyFromKeyFile_keyPassword$lambda2$(Object[] args) {
        return private_public_key.$decodeEcPrivateKeyFromKeyFile_keyPassword(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $decodeRsaPrivateKeyFromContent_keyPassword$lambda3$(Object[] args) {
        // Unlike the other four adapters, slot 1 here is cast to ArrayValue rather than BString,
        // so passing a BString in that slot fails the cast.
        return private_public_key.$decodeRsaPrivateKeyFromContent_keyPassword(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $decodeRsaPrivateKeyFromKeyFile_keyPassword$lambda4$(Object[] args) {
        return private_public_key.$decodeRsaPrivateKeyFromKeyFile_keyPassword(((Strand) args[0]), ((BString) args[1]));
    }
}
