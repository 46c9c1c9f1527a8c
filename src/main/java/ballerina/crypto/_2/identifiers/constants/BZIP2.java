/*
 * Holds the digit string "3" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class BZIP2 {
    public static BString value = new BmpStringValue("3");


    private BZIP2(){}
}
