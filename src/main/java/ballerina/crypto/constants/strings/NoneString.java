/*
 * Supplies the text "NONE" as one Ballerina string, built once at class load.
 */
package ballerina.crypto.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class NoneString {
    private NoneString() {}
    public static BString value = new BmpStringValue("NONE");
}
