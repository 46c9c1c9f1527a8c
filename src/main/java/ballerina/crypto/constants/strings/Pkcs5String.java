/*
 * Supplies the text "PKCS5" as one Ballerina string that every caller shares.
 */
package ballerina.crypto.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class Pkcs5String {
    private Pkcs5String() {}
    public static BString value = new BmpStringValue("PKCS5");
}
