package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.NineString;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by NineString.value under the name AES_256. The reference is copied
 * once, when this class initializes.
 */
public class AES_256 {
    public static BString value = NineString.value;


    private AES_256(){}
}
