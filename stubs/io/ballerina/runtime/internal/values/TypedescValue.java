// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;

public class TypedescValue {
    public final Type describingType;

    public TypedescValue(Type describingType) {
        this.describingType = describingType;
    }
}
