// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.FunctionType;

import java.util.function.Function;

/** A function pointer: its function takes the strand first, then the arguments. */
public class FPValue {
    private final Function<Object[], Object> function;
    private final FunctionType type;
    private final String name;
    private final boolean isIsolated;

    public FPValue(Function<Object[], Object> function, FunctionType type, String name, boolean isIsolated) {
        this.function = function;
        this.type = type;
        this.name = name;
        this.isIsolated = isIsolated;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
