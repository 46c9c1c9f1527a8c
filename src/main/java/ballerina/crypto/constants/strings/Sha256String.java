/*
 * Supplies the text "SHA256" as one Ballerina string, built once and shared by callers.
 */
package ballerina.crypto.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class Sha256String {
    private Sha256String() {}
    public static BString value = new BmpStringValue("SHA256");
}
