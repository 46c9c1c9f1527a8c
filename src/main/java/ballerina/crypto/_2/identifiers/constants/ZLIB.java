/*
 * Holds the digit string "2" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class ZLIB {
    public static BString value = new BmpStringValue("2");


    private ZLIB(){}
}
