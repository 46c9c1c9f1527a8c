/*
 * Defines the function type for comparing two hash values, which returns a boolean.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.HashValue;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class equalConstantTime {
   /**
    * Both parameters are required and share the HashValue type, and the null argument declares
    * that no rest parameter is accepted.
    */
   public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("value", false, null, HashValue.get()), new Parameter("expectedValue", false, null, HashValue.get())}, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, "equalConstantTime");
}
