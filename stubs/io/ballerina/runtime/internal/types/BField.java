// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;

public class BField extends BType implements Field {
    public final Type type;
    public final long flags;

    public BField(Type fieldType, String fieldName, long flags) {
        super(fieldName, null);
        this.type = fieldType;
        this.flags = flags;
    }
}
