/*
 * Builds the runtime function type for a crypto module function that takes input bytes, an RSA
 * public key, an ML-KEM public key and an optional AES key size, and returns a hybrid result or an
 * error.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto._2.constants.type_ref_types.AesKeySize;
import ballerina.crypto._2.constants.type_ref_types.PublicKey;
import ballerina.crypto.v2.constants.union_types.HybridResultOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class encryptRsaKemMlKem768Hpke {
   /**
    * The null argument means there is no rest parameter; only symmetricKeySize is defaultable, and
    * its default comes from the named default function when the caller omits it.
    */
   public static FunctionType v = new BFunctionType(CryptoModule.module, new Parameter[]{new Parameter("input", false, null, ByteArrayType.type), new Parameter("rsaPublicKey", false, null, PublicKey.get()), new Parameter("mlkemPublicKey", false, null, PublicKey.get()), new Parameter("symmetricKeySize", true, "$encryptRsaKemMlKem768Hpke_symmetricKeySize", AesKeySize.get())}, null, HybridResultOrErrorUnion.get(), 536870944L, "encryptRsaKemMlKem768Hpke");
}
