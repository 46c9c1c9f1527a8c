/*
 * Holds the digit string "11" as a BString constant; the private constructor prevents any
 * instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class CAMELLIA_128 {
    public static BString value = new BmpStringValue("11");


    private CAMELLIA_128(){}
}
