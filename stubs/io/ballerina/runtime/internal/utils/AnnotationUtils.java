// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.MapValue;

public class AnnotationUtils {
    private AnnotationUtils() {
    }

    /** Gives the type the annotations that the module's annotation map holds under the type's name. */
    public static void processAnnotations(MapValue globalAnnotMap, Type type) {
        if (type instanceof BType bType && globalAnnotMap != null) {
            bType.annotations = globalAnnotMap.get(io.ballerina.runtime.api.utils.StringUtils.fromString(type.getName()));
        }
    }
}
