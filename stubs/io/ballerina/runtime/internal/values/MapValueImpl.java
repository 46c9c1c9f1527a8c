// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A record or map value: insertion-ordered, keyed by BString, and able to keep native (Java) data. */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    private final Map<String, Object> nativeData = new HashMap<>();

    public MapValueImpl(Type type) {
        this.type = type;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.describingType);
    }

    @Override
    public V put(K key, V value) {
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
    }

    /** The module makes no read-only values, so every value may change. */
    protected void validateFreezeStatus() {
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }
}
