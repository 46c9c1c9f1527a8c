/*
 * Holds the digit string "0" as a BString constant; the private constructor prevents any
 * instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class UNCOMPRESSED {
    public static BString value = new BmpStringValue("0");


    private UNCOMPRESSED(){}
}
