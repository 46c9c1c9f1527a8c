/*
 * Builds a sealed record type once, with a single field named value that holds a byte array. get
 * adds the field under the global type lock and passes loadAnnotations to
 * TypeInitializer.loadTypeAnnotations. Only that callback applies AnnotationData and marks the
 * type initialized. Until the callback has run, get keeps taking the locked path, and a nested get
 * on the building thread returns the record without its annotations.
 */
package ballerina.crypto.v2.types.record_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NextReturnRecordType {

    private NextReturnRecordType() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType type = new BRecordType("$anonType$return$next$_0", "$anonType$return$next$_0", CryptoModule.module, 0L, true, 6);

    /**
     * This is the only place that sets initialized to true and clears initializing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after locking, since another thread may have run the callback in the
            // meantime.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                // An insertion-ordered map, so the record keeps its fields in the order they are
                // added.
                fields.put("value", new BField(ByteArrayType.type, "value", 274877907201L));
                type.setFields(fields);
                TypeInitializer.loadTypeAnnotations(NextReturnRecordType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
