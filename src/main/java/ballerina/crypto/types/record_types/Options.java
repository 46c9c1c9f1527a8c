package ballerina.crypto.types.record_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.CompressionAlgorithmTagsType;
import ballerina.crypto.v2.constants.union_types.SymmetricKeyAlgorithmTagsType;
import ballerina.crypto.core.identifiers.global_vars.ArmorDefault;
import ballerina.crypto.core.identifiers.global_vars.CompressionAlgorithmDefault;
import ballerina.crypto.core.identifiers.global_vars.MarkForYourEyesOnlyDefault;
import ballerina.crypto.core.identifiers.global_vars.SymmetricKeyAlgorithmDefault;
import ballerina.crypto.core.identifiers.global_vars.WithIntegrityCheckDefault;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Generated record type to represent the Options.
 *
 */
public class Options {

    private Options() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType type = new BRecordType("Options", "Options", CryptoModule.module, 1L, true, 6);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations(AnnotationData.value, type);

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
            if (!initialized) {
                initializing = true;
                BRecordType type = Options.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                Options.addFields(fields);
                type.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                Options.addDefaultValues(defaultValues);
                type.setDefaultValues(defaultValues);
                type.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(Options::loadAnnotations);
            }
        } finally {
           TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("compressionAlgorithm", new BField(CompressionAlgorithmTagsType.get(), "compressionAlgorithm", 274877906945L));
        fields.put("symmetricKeyAlgorithm", new BField(SymmetricKeyAlgorithmTagsType.get(), "symmetricKeyAlgorithm", 274877906945L));
        fields.put("armor", new BField(PredefinedTypes.TYPE_BOOLEAN, "armor", 274877906945L));
        fields.put("withIntegrityCheck", new BField(PredefinedTypes.TYPE_BOOLEAN, "withIntegrityCheck", 274877906945L));
        fields.put("markForYourEyesOnly", new BField(PredefinedTypes.TYPE_BOOLEAN, "markForYourEyesOnly", 274877906945L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("markForYourEyesOnly", MarkForYourEyesOnlyDefault.value);
        defaultValues.put("armor", ArmorDefault.value);
        defaultValues.put("symmetricKeyAlgorithm", SymmetricKeyAlgorithmDefault.value);
        defaultValues.put("compressionAlgorithm", CompressionAlgorithmDefault.value);
        defaultValues.put("withIntegrityCheck", WithIntegrityCheckDefault.value);
    }
}
