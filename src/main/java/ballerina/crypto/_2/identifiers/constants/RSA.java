/*
 * Holds the string "RSA" as a BString constant; the private constructor prevents instances.
 */
package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class RSA {
    public static BString value = new BmpStringValue("RSA");


    private RSA(){}
}
