// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.values;

/** A Ballerina byte[]. */
public class ArrayValue {
    private final byte[] values;

    public ArrayValue(byte[] values) {
        this.values = values;
    }

    public byte[] getBytes() {
        return values.clone();
    }

    public int size() {
        return values.length;
    }
}
