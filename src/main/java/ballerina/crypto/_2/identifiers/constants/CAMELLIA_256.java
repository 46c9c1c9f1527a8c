/*
 * Holds the digit string "13" as a BString constant; the private constructor prevents any
 * instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class CAMELLIA_256 {
    public static BString value = new BmpStringValue("13");


    private CAMELLIA_256(){}
}
