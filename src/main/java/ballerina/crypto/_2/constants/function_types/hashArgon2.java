/*
 * Describes hashArgon2. The password is a required string. Iterations, memory and parallelism are
 * defaultable ints, and hash's default methods give them 3, 65536 and 4. The result is a hashed
 * password or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.HashedPasswordOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class hashArgon2 {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("password", false, null, PredefinedTypes.TYPE_STRING), new Parameter("iterations", true, "$hashArgon2_iterations", PredefinedTypes.TYPE_INT), new Parameter("memory", true, "$hashArgon2_memory", PredefinedTypes.TYPE_INT), new Parameter("parallelism", true, "$hashArgon2_parallelism", PredefinedTypes.TYPE_INT)}, null, HashedPasswordOrErrorUnion.get(), 536870944L, "hashArgon2");
}
