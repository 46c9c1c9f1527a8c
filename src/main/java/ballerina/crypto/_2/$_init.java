package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * The module's start and stop, as the host calls them: init runs the module's init function; start, execute and
 * stop have nothing to do and give nil, or the Error that a step fails with.
 */
public class $_init {
    private static boolean initialized;

    public static Object $moduleInit(Strand strand) {
        return $gen$_0046_0060init_0062_2(strand);
    }

    public static Object $moduleStart(Strand strand) {
        return $gen$_0046_0060start_0062_2(strand);
    }

    public static Object $moduleExecute(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060init_0062_2(Strand strand) {
        if (initialized) {
            return null;
        }
        try {
            init.init(strand);
        } catch (ErrorValue error) {
            return error;
        }
        initialized = true;
        return null;
    }

    public static Object $gen$_0046_0060start_0062_2(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060stop_0062_2(Strand strand) {
        return null;
    }
}
