/*
 * Describes the runtime signature of decodeRsaPrivateKeyFromKeyFile in CryptoModule. It is created
 * at class load and shared through v. It returns PrivateKeyOrErrorUnion.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.PrivateKeyOrErrorUnion;
import ballerina.crypto.v2.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decodeRsaPrivateKeyFromKeyFile {
    /**
     * keyFile is a required string parameter. keyPassword is defaultable, has type
     * StringOrNullType, and names $decodeRsaPrivateKeyFromKeyFile_keyPassword as its default.
     */
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("keyFile", false, null, PredefinedTypes.TYPE_STRING), new Parameter("keyPassword", true, "$decodeRsaPrivateKeyFromKeyFile_keyPassword", StringOrNullType.get())}, null, PrivateKeyOrErrorUnion.get(), 536870944, "decodeRsaPrivateKeyFromKeyFile");
}
