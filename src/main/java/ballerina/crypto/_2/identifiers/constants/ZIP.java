package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.OneString;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by OneString.value under the name ZIP. The reference is copied once,
 * at class initialization.
 */
public class ZIP {
    public static BString value = OneString.value;


    private ZIP(){}
}
