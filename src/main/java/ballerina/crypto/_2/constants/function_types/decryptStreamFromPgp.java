/*
 * Defines the runtime signature of decryptStreamFromPgp, owned by CryptoModule, and shares it
 * through v. The signature takes three parameters and returns StreamOrErrorUnion.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.ErrorOrNullUnion;
import ballerina.crypto.v2.constants.union_types.StreamOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BStreamType;

public class decryptStreamFromPgp {
    /**
     * All three parameters are required. inputStream is a stream of ByteArrayType values whose
     * completion type is ErrorOrNullUnion. privateKey is a string, and passphrase is a
     * ByteArrayType value.
     */
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("inputStream", false, null, new BStreamType(ByteArrayType.type, ErrorOrNullUnion.get())), new Parameter("privateKey", false, null, PredefinedTypes.TYPE_STRING), new Parameter("passphrase", false, null, ByteArrayType.type)}, null, StreamOrErrorUnion.get(), 536870944, "decryptStreamFromPgp");
}
