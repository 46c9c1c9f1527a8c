/*
 * Holds the string "OAEPwithMD5andMGF1" as a BString constant; the private constructor prevents
 * any instances of it.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class OAEPwithMD5andMGF1 {
    public static BString value = new BmpStringValue("OAEPwithMD5andMGF1");


    private OAEPwithMD5andMGF1(){}
}
