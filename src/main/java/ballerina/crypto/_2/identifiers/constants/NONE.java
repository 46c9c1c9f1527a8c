package ballerina.crypto._2.identifiers.constants;

import ballerina.crypto.constants.strings.NoneString;

import io.ballerina.runtime.api.values.BString;

/**
 * Publishes the BString held by NoneString.value under the name NONE. The reference is copied
 * once, at class initialization.
 */
public class NONE {
    public static BString value = NoneString.value;


    private NONE(){}
}
