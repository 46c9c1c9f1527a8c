package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.Sha256String;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by Sha256String.value under the name SHA256. The reference is copied
 * once, at class initialization.
 */
public class SHA256 {
    public static BString value = Sha256String.value;


    private SHA256(){}
}
