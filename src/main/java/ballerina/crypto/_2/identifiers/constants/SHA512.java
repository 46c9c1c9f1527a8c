package ballerina.crypto._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holds a BString that BmpStringValue builds from the literal SHA512. It is created once, when
 * this class initializes.
 */
public class SHA512 {
    public static BString value = new BmpStringValue("SHA512");


    private SHA512(){}
}
