/*
 * Supplies the text "1" as one Ballerina string, built once at class load.
 */
package ballerina.crypto.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class OneString {
    private OneString() {}
    public static BString value = new BmpStringValue("1");
}
