package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.Pkcs1String;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by Pkcs1String.value under the name PKCS1. The reference is copied
 * once, at class initialization.
 */
public class PKCS1 {
    public static BString value = Pkcs1String.value;


    private PKCS1(){}
}
