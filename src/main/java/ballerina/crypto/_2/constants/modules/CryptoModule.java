/*
 * Module identity passed to each function type and reference type here.
 */
package ballerina.crypto._2.constants.modules;

import io.ballerina.runtime.api.Module;

public class CryptoModule {
    public static final Module module = new Module("ballerina", "crypto", "2");
}
