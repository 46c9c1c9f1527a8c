/*
 * Builds the HybridEncryptionResult reference type once, on first use, under TypeInitializer's
 * global lock. Its referred type is a record with two byte-array fields, encapsulatedSecret and
 * cipherText. The fields are declared in that order and the record is named after the reference.
 * The type counts as initialized only once loadAnnotations has applied the module's annotations to
 * it.
 */
package ballerina.crypto._2.constants.type_ref_types;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HybridEncryptionResult {

    private HybridEncryptionResult() {}

    private static BTypeReferenceType type = new BTypeReferenceType("HybridEncryptionResult", CryptoModule.module, 6, false);

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // Returns the reference before it is filled in when this thread is already building it, so
        // a type that refers back here does not rebuild it recursively.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, because another thread may have finished the build while
            // this one waited.
            if (!initialized) {
                initializing = true;
                BRecordType record = new BRecordType("HybridEncryptionResult", "HybridEncryptionResult", CryptoModule.module, 1L, true, 6);
                // A LinkedHashMap keeps the fields in declaration order, encapsulatedSecret before
                // cipherText.
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                fields.put("encapsulatedSecret", new BField(ByteArrayType.type, "encapsulatedSecret", 274877907201L));
                fields.put("cipherText", new BField(ByteArrayType.type, "cipherText", 274877907201L));
                record.setFields(fields);
                type.setReferredType(record);
                // Until loadAnnotations runs and sets initialized, other callers take the locked
                // path again.
                TypeInitializer.loadTypeAnnotations(HybridEncryptionResult::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);
        initialized = true;
        initializing = false;
    }
}
