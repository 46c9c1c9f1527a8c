// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BStreamType extends BType {
    public final Type constraint;
    public final Type completionType;

    public BStreamType(Type constraint, Type completionType) {
        super("stream", null);
        this.constraint = constraint;
        this.completionType = completionType;
    }
}
