/*
 * Holds the digit string "5" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class SAFER {
    public static BString value = new BmpStringValue("5");


    private SAFER(){}
}
