/*
 * Supplies the text "PKCS1" as one Ballerina string that every caller shares.
 */
package ballerina.crypto.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class Pkcs1String {
    private Pkcs1String() {}
    public static BString value = new BmpStringValue("PKCS1");
}
