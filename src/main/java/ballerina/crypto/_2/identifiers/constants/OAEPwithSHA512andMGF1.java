/*
 * Holds the string "OAEPwithSHA512andMGF1" as a BString constant; the private constructor prevents
 * any instances of it.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class OAEPwithSHA512andMGF1 {
    public static BString value = new BmpStringValue("OAEPwithSHA512andMGF1");


    private OAEPwithSHA512andMGF1(){}
}
