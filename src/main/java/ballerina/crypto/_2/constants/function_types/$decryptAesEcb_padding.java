/*
 * Function type of the default for decryptAesEcb's padding. It lists no parameters and gives an
 * AesPaddingType value, under the name a caller finds the default by.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.AesPaddingType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $decryptAesEcb_padding {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{}, null, AesPaddingType.get(), 32, "$decryptAesEcb_padding");
}
