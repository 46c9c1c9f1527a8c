// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.values.ErrorValue;

public class TypeChecker {
    private TypeChecker() {
    }

    public static long anyToInt(Object value) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types: expected 'int', found " + value));
    }

    /**
     * This stub checks only finite types; Ballerina's runtime checks every target type before
     * casting.
     */
    public static Object checkCast(Object value, Type type) {
        if (type instanceof BFiniteType finite && !finite.valueSpace.contains(value)) {
            throw new ErrorValue(StringUtils.fromString("incompatible types: '" + value + "' cannot be cast to '"
                    + type.getName() + "'"));
        }
        return value;
    }
}
