package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.Pkcs5String;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by Pkcs5String.value under the name PKCS5. The reference is copied
 * once, at class initialization.
 */
public class PKCS5 {
    public static BString value = Pkcs5String.value;


    private PKCS5(){}
}
