/*
 * Describes encapsulateRsaKem. It takes one required parameter, a value of the PublicKey reference
 * type, which has no default. The result is an encapsulation result or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.PublicKey;
import ballerina.crypto.v2.constants.union_types.EncapsulationResultOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class encapsulateRsaKem {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("publicKey", false, null, PublicKey.get())}, null, EncapsulationResultOrErrorUnion.get(), 536870944L, "encapsulateRsaKem");
}
