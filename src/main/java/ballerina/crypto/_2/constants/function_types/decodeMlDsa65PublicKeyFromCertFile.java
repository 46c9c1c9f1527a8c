/*
 * Describes decodeMlDsa65PublicKeyFromCertFile. It takes one required string parameter, certFile,
 * which has no default function. The result is a public key or an error, as PublicKeyOrErrorUnion
 * gives it.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.PublicKeyOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decodeMlDsa65PublicKeyFromCertFile {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("certFile", false, null, PredefinedTypes.TYPE_STRING)}, null, PublicKeyOrErrorUnion.get(), 536870944L, "decodeMlDsa65PublicKeyFromCertFile");
}
