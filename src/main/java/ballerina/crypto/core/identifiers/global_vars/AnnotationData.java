package ballerina.crypto.core.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class AnnotationData {
    /**
     * A single annotations map, typed nil, that type initializers pass to
     * AnnotationUtils.processAnnotations.
     */
    public static MapValueImpl<BString, Object> annotations = new MapValueImpl<>(PredefinedTypes.TYPE_NULL);
}
