// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BArrayType extends BType {
    public final Type elementType;

    public BArrayType(Type elementType) {
        super(elementType.getName() + "[]", null);
        this.elementType = elementType;
    }
}
