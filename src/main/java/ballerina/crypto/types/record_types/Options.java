/*
 * Describes the Options record type of the crypto module and fills it in on first use. Under the
 * global type-initialization lock, get() adds five fields: compression and symmetric-key algorithm
 * tags plus three booleans. It also adds a default value for each field and leaves no rest field
 * type. It then hands loadAnnotations to TypeInitializer, which marks the type initialized.
 */
package ballerina.crypto.types.record_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.CompressionAlgorithmTagsType;
import ballerina.crypto.v2.constants.union_types.SymmetricKeyAlgorithmTagsType;
import ballerina.crypto.core.identifiers.global_vars.$Options_$r$Options$r$armor;
import ballerina.crypto.core.identifiers.global_vars.$Options_$r$Options$r$compressionAlgorithm;
import ballerina.crypto.core.identifiers.global_vars.$Options_$r$Options$r$markForYourEyesOnly;
import ballerina.crypto.core.identifiers.global_vars.$Options_$r$Options$r$symmetricKeyAlgorithm;
import ballerina.crypto.core.identifiers.global_vars.$Options_$r$Options$r$withIntegrityCheck;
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
    /**
     * A single record instance that get() completes in place; until then it has no fields or
     * defaults.
     */
    public static final BRecordType type = new BRecordType("Options", "Options", CryptoModule.module, 1L, true, 6);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);

        // Reached only as the callback passed to loadTypeAnnotations; it is what turns on the
        // lock-free path in get().
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // On the thread that holds the lock and is still building, a nested call returns the
        // partial record so that the build is not restarted.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A second check under the lock stops a thread that waited from rebuilding a type that
            // another thread has finished.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                Options.addFields(fields);
                type.setFields(fields);
                // Keyed by field name, in the same way as the fields map. Each of the five fields
                // from addFields gets an entry from addDefaultValues.
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                Options.addDefaultValues(defaultValues);
                type.setDefaultValues(defaultValues);
                // With the rest field type left null, the record describes only the five declared
                // fields.
                type.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(Options::loadAnnotations);
            }
        } finally {
           // Always unlocks, so a failed build does not leave other threads waiting.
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

    /**
     * Each default comes from its own global holder class. A field renamed in addFields must be
     * renamed here too, or its default would sit under a name the record does not have.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("markForYourEyesOnly", $Options_$r$Options$r$markForYourEyesOnly.value);
        defaultValues.put("armor", $Options_$r$Options$r$armor.value);
        defaultValues.put("symmetricKeyAlgorithm", $Options_$r$Options$r$symmetricKeyAlgorithm.value);
        defaultValues.put("compressionAlgorithm", $Options_$r$Options$r$compressionAlgorithm.value);
        defaultValues.put("withIntegrityCheck", $Options_$r$Options$r$withIntegrityCheck.value);
    }
}
