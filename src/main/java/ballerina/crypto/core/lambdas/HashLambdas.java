/*
 * Static adapters that give several methods of the hash class one uniform Object[]-to-Object
 * signature. Each adapter takes the calling Strand from slot 0 and casts the remaining slots, in
 * the target's parameter order, to the runtime types that target expects. It then returns whatever
 * the hash method returns. Nothing here checks the array: a wrong type in a slot fails with
 * ClassCastException, and a short array fails with ArrayIndexOutOfBoundsException.
 */
package ballerina.crypto.core.lambdas;

import ballerina.crypto._2.hash;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class HashLambdas {

    /**
     * Private so that the class, which holds only static adapters, is never instantiated.
     */
    private HashLambdas() {
    }

    static public Object $hashPbkdf2_algorithm$lambda0$(Object[] args) {
        // Integer arguments arrive boxed, so slot 2 goes through TypeChecker.anyToInt to become a
        // primitive long instead of being cast directly.
        return hash.$hashPbkdf2_algorithm(((Strand) args[0]), ((BString) args[1]), ((TypeChecker.anyToInt(args[2]))));
    }

    static public Object $hashPbkdf2_iterations$lambda1$(Object[] args) {
        return hash.$hashPbkdf2_iterations(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $hashArgon2_parallelism$lambda2$(Object[] args) {
        // Two integer slots here, converted in order: slot 2 becomes the first long argument and
        // slot 3 the second.
        return hash.$hashArgon2_parallelism(((Strand) args[0]), ((BString) args[1]), ((TypeChecker.anyToInt(args[2]))), ((TypeChecker.anyToInt(args[3]))));
    }

    static public Object $hashArgon2_memory$lambda3$(Object[] args) {
        return hash.$hashArgon2_memory(((Strand) args[0]), ((BString) args[1]), ((TypeChecker.anyToInt(args[2]))));
    }

    static public Object $hashArgon2_iterations$lambda4$(Object[] args) {
        return hash.$hashArgon2_iterations(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $hashBcrypt_workFactor$lambda5$(Object[] args) {
        return hash.$hashBcrypt_workFactor(((Strand) args[0]), ((BString) args[1]));
    }

    static public Object $hashKeccak256_salt$lambda6$(Object[] args) {
        // Byte-array arguments are passed on as ArrayValue without conversion; this adapter and
        // the five below it differ only in which hash method they reach.
        return hash.$hashKeccak256_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $hashSha512_salt$lambda7$(Object[] args) {
        return hash.$hashSha512_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $hashSha384_salt$lambda8$(Object[] args) {
        return hash.$hashSha384_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $hashSha256_salt$lambda9$(Object[] args) {
        return hash.$hashSha256_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $hashSha1_salt$lambda10$(Object[] args) {
        return hash.$hashSha1_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }

    static public Object $hashMd5_salt$lambda11$(Object[] args) {
        return hash.$hashMd5_salt(((Strand) args[0]), ((ArrayValue) args[1]));
    }
}
