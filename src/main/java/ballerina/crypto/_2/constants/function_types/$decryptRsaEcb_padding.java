/*
 * Function type of the default for decryptRsaEcb's padding. It lists no parameters and gives a
 * value of the RsaPadding reference type, under the default's own name.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.RsaPadding;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $decryptRsaEcb_padding {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{}, null, RsaPadding.get(), 32, "$decryptRsaEcb_padding");
}
