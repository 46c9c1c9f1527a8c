package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.Aes256String;

import io.ballerina.runtime.api.values.BString;

public class AES_256 {
    public static BString value = Aes256String.value;


    private AES_256(){}
}
