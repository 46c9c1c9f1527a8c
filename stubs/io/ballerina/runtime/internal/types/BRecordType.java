// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;

import java.util.Map;

public class BRecordType extends BType {
    public Type restFieldType;
    private Map<String, Field> fields;
    private Map defaultValues;

    public BRecordType(String typeName, String internalName, Module pkg, long flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
    }

    public void setFields(Map<String, Field> fields) {
        this.fields = fields;
    }

    public Map getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(Map defaultValues) {
        this.defaultValues = defaultValues;
    }
}
