package ballerina.crypto._2;

import ballerina.crypto._2.constants.modules.CryptoModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The module's init function: it records the module, so that the Errors that the module makes carry it.
 */
public class init {
    private static Module module;

    public static void init(Strand strand) {
        setModule(strand);
    }

    public static void setModule(Strand strand) {
        module = CryptoModule.module;
    }

    public static Module getModule() {
        return module;
    }
}
