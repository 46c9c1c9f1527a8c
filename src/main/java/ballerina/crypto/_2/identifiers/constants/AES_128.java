/*
 * Holds the digit string "7" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class AES_128 {
    public static BString value = new BmpStringValue("7");


    private AES_128(){}
}
