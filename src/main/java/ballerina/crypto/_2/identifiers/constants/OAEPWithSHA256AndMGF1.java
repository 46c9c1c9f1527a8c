/*
 * Holds the string "OAEPWithSHA256AndMGF1" as a BString constant; the private constructor prevents
 * any instances of it.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class OAEPWithSHA256AndMGF1 {
    public static BString value = new BmpStringValue("OAEPWithSHA256AndMGF1");


    private OAEPWithSHA256AndMGF1(){}
}
