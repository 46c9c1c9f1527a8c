/*
 * Holds the function type for PBKDF2 password hashing, which takes a password string plus an
 * optional iteration count and HMAC algorithm and returns a hashed password or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.HashedPasswordOrErrorUnion;
import ballerina.crypto.v2.constants.union_types.HmacAlgorithmType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class hashPbkdf2 {
   /**
    * Only password is required; iterations and algorithm fall back to the named default functions
    * when a caller leaves them out.
    */
   public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("password", false, null, PredefinedTypes.TYPE_STRING), new Parameter("iterations", true, "$hashPbkdf2_iterations", PredefinedTypes.TYPE_INT), new Parameter("algorithm", true, "$hashPbkdf2_algorithm", HmacAlgorithmType.get())}, null, HashedPasswordOrErrorUnion.get(), 536870944L, "hashPbkdf2");
}
