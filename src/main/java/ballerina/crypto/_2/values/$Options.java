/*
 * Holds a record value with five named fields (compressionAlgorithm, symmetricKeyAlgorithm, armor,
 * withIntegrityCheck, markForYourEyesOnly) in plain Java fields rather than in the inherited map
 * storage. Each map operation switches on the key's string value: the five names are read or
 * written through the fields, and any other key is passed to MapValueImpl. The entry, key and
 * value views list the five fields first and then whatever the superclass holds. The five fields
 * count toward size, always report as present, and cannot be removed or cleared.
 */
package ballerina.crypto._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class $Options<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed Object, so putValue stores any value here without a cast; the same holds for
     * symmetricKeyAlgorithm.
     */
    Object compressionAlgorithm;

    Object symmetricKeyAlgorithm;

    /**
     * The three boolean fields are written by casting to Boolean and unboxing, so a null or
     * non-Boolean value passed to putValue throws.
     */
    boolean armor;

    boolean withIntegrityCheck;

    boolean markForYourEyesOnly;

    @SuppressWarnings(value = {"unchecked"})
    @Override
    public V get(Object key) {
        // Keys must be BString, otherwise the cast throws ClassCastException; the string form
        // selects the field and the original key is kept for the superclass lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        Object value;
        switch (fieldName) {
            case "compressionAlgorithm":
                value = compressionAlgorithm;
                break;
            case "symmetricKeyAlgorithm":
                value = symmetricKeyAlgorithm;
                break;
           case "armor":
                value = armor;
                break;
            case "withIntegrityCheck":
                value = withIntegrityCheck;
                break;
            case "markForYourEyesOnly":
                value = markForYourEyesOnly;
                break;
           default:
                // Names other than the five are looked up in the superclass storage using the
                // original key object.
                value = super.get(key);
        }
        return value;
    }

    public Boolean getBooleanValue(BString key) {
        Boolean value;
        switch (key.getValue()) {
            case "armor":
                value = armor;
                break;
            case "withIntegrityCheck":
                value = withIntegrityCheck;
                break;
            case "markForYourEyesOnly":
                value = markForYourEyesOnly;
                break;
            default:
                // Other keys go through get, which reaches the superclass storage, and the result
                // is cast to Boolean.
                value = (Boolean) get(key);
        }
        return value;
    }

    public boolean getUnboxedBooleanValue(BString key) {
        boolean value;
        switch (key.getValue()) {
            case "armor":
                value = armor;
                break;
            case "withIntegrityCheck":
                value = withIntegrityCheck;
                break;
            case "markForYourEyesOnly":
                value = markForYourEyesOnly;
                break;
            default:
                // The boxed result is unboxed into the primitive return value, so the stored value
                // for such a key must be a Boolean.
                value = (Boolean) get(key);
        }
        return value;
    }

    @SuppressWarnings(value = {"unchecked"})
    @Override
    protected V putValue(K key, V value) {
        // Returns the value that was there before; for the boolean fields this is the old
        // primitive boxed as a Boolean.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Object prevValue;
        switch (fieldName) {
            case "armor":
                prevValue = armor;
                armor = (Boolean) value;
                break;
            case "markForYourEyesOnly":
                prevValue = markForYourEyesOnly;
                markForYourEyesOnly = (Boolean) value;
                break;
            case "compressionAlgorithm":
                prevValue = compressionAlgorithm;
                compressionAlgorithm = value;
                break;
            case "withIntegrityCheck":
                prevValue = withIntegrityCheck;
                withIntegrityCheck = (Boolean) value;
                break;
            case "symmetricKeyAlgorithm":
                prevValue = symmetricKeyAlgorithm;
                symmetricKeyAlgorithm = value;
                break;
            default:
                // Only keys outside the five names end up in the inherited map.
                prevValue = super.putValue((K) key, (V) value);
                break;
        }
        return prevValue;
    }

    @SuppressWarnings(value = {"unchecked"})
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Adding the declared fields first fixes their order at the front of the set, ahead of the
        // superclass entries.
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    @SuppressWarnings(value = {"unchecked"})
    private void addEntry(LinkedHashSet set) {
        // Each entry pairs a freshly built key with the field's current value; calling setValue on
        // an AbstractMap.SimpleEntry changes only that entry, not the field.
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("compressionAlgorithm"), compressionAlgorithm));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("symmetricKeyAlgorithm"), symmetricKeyAlgorithm));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("armor"), armor));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("withIntegrityCheck"), withIntegrityCheck));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("markForYourEyesOnly"), markForYourEyesOnly));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        boolean containsField;
        switch (fieldName) {
            case "compressionAlgorithm":
                // The five names count as present whatever their value, including null or false.
                containsField = true;
                break;
            case "symmetricKeyAlgorithm":
                containsField = true;
                break;
            case "armor":
                containsField = true;
                break;
            case "withIntegrityCheck":
                containsField = true;
                break;
            case "markForYourEyesOnly":
                containsField = true;
                break;
            default:
                containsField = super.containsKey(key);
                break;
        }
        return containsField;
    }

    @SuppressWarnings(value = {"unchecked"})
    @Override
    public Collection<V> values() {
        // Same order as entrySet: the five field values first, then the superclass values.
        List list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    @SuppressWarnings(value = {"unchecked"})
    private void values(Collection list) {
        list.add(compressionAlgorithm);
        list.add(symmetricKeyAlgorithm);
        list.add(armor);
        list.add(withIntegrityCheck);
        list.add(markForYourEyesOnly);
    }

    @Override
    public int size() {
        int size = super.size();
        // The five fields are never counted by the superclass, so they are added here; for
        // example, two extra keys in the inherited map give a size of 7, and none gives 5.
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to reset the five fields, so it always throws instead.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings(value = {"unchecked"})
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The superclass freeze check runs before the switch for every key, including the five
        // declared names.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        Object removedValue;
        switch (fieldName) {
            case "compressionAlgorithm":
                // Each declared field is a fixed part of the record, so removing any of the five
                // names throws.
                throw new UnsupportedOperationException();
            case "symmetricKeyAlgorithm":
                throw new UnsupportedOperationException();
            case "armor":
                throw new UnsupportedOperationException();
            case "withIntegrityCheck":
                throw new UnsupportedOperationException();
            case "markForYourEyesOnly":
                throw new UnsupportedOperationException();
            default:
                removedValue = super.remove(key);
                break;
        }
        return removedValue;
    }

    @SuppressWarnings(value = {"unchecked"})
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is sized to the set, which holds the five names first, followed by the
        // superclass keys in their own order.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @SuppressWarnings(value = {"unchecked"})
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("compressionAlgorithm"));
        keys.add(StringUtils.fromString("symmetricKeyAlgorithm"));
        keys.add(StringUtils.fromString("armor"));
        keys.add(StringUtils.fromString("withIntegrityCheck"));
        keys.add(StringUtils.fromString("markForYourEyesOnly"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Initial values go straight to the superclass, and each entry is applied there.
        super.populateInitialValues(initialValues);
    }

    /**
     * Constructor taking the record's TypedescValue.
     *
     * @param type The TypedescValue describing this record.
     */
    public $Options(TypedescValue type) {
        // The fields start at Java defaults: null for the two Object fields and false for the
        // three booleans.
        super(type);
    }

    /**
     * Constructor taking the record's Type.
     *
     * @param type The Type describing this record.
     */
    public $Options(Type type) {
        // Same as the other constructor but takes a Type; the fields again start at null and
        // false.
        super(type);
    }
}
