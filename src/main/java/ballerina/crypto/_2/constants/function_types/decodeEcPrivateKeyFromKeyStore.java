/*
 * Describes decodeEcPrivateKeyFromKeyStore. It takes three required parameters in call order: a
 * value of the KeyStore reference type, then the key alias and key password as strings. None has a
 * default, and the result is a private key or an error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.KeyStore;
import ballerina.crypto.v2.constants.union_types.PrivateKeyOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class decodeEcPrivateKeyFromKeyStore {
    public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("keyStore", false, null, KeyStore.get()), new Parameter("keyAlias", false, null, PredefinedTypes.TYPE_STRING), new Parameter("keyPassword", false, null, PredefinedTypes.TYPE_STRING)}, null, PrivateKeyOrErrorUnion.get(), 536870944L, "decodeEcPrivateKeyFromKeyStore");
}
