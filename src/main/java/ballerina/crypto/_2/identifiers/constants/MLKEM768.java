/*
 * Holds the string "MLKEM768" as a BString constant; the private constructor prevents any
 * instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class MLKEM768 {
    public static BString value = new BmpStringValue("MLKEM768");


    private MLKEM768(){}
}
