package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.ZipString;

import io.ballerina.runtime.api.values.BString;

public class IDEA {
    public static BString value = ZipString.value;


    private IDEA(){}
}
