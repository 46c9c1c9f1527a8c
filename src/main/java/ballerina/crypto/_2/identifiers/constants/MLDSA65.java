/*
 * Holds the string "MLDSA65" as a BString constant; the private constructor prevents any
 * instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class MLDSA65 {
    public static BString value = new BmpStringValue("MLDSA65");


    private MLDSA65(){}
}
