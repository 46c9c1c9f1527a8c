/*
 * Holds the digit string "8" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class AES_192 {
    public static BString value = new BmpStringValue("8");


    private AES_192(){}
}
