/*
 * Describes the EncryptedStreamIterator object type as one shared BObjectType that get() completes
 * on first use. Under the global type-initialization lock, get() sets a boolean isClosed field, a
 * no-argument init method and four no-argument methods. It then hands loadAnnotations to
 * TypeInitializer. The volatile flags are shared between get() and that callback: initializing is
 * true while a build is in progress, and only the callback sets initialized.
 */
package ballerina.crypto._2.types.object_types;

import ballerina.crypto._2.constants.modules.CryptoModule;
import ballerina.crypto.v2.constants.union_types.ErrorType;
import ballerina.crypto.v2.constants.union_types.NextResultUnionType;
import ballerina.crypto.v2.constants.union_types.StreamReadResultType;
import ballerina.crypto.core.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Generated object type to represent the EncryptedStreamIterator.
 *
 */
public class EncryptedStreamIterator {

    private EncryptedStreamIterator() {
    }

    /**
     * Becomes true only inside loadAnnotations; after that, get() returns without taking the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Built empty at class load; get() fills in this instance in place rather than replacing it.
     */
    public static final BObjectType type = new BObjectType("EncryptedStreamIterator", CryptoModule.module, 268435456L);

    /**
     * Passed to loadTypeAnnotations as a callback; it attaches the annotations and marks the type
     * complete.
     */
    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations(AnnotationData.annotations, type);

        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }

        // A repeated call on the thread that is already building the type returns the partial
        // instance. This avoids a second, nested build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested after locking, because a thread that was blocked here may find the type
            // already finished.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                EncryptedStreamIterator.addFields(fields);
                type.setFields(fields);
                type.setGeneratedInitMethod(new BMethodType("$init$", CryptoModule.module, EncryptedStreamIterator.type, new BFunctionType(CryptoModule.module, new Parameter[0], null, PredefinedTypes.TYPE_NULL, 32L, ""), 9L));
                // The length must match the four writes in populateAttachedFunctions; adding a
                // method there needs a larger array here.
                BMethodType[] attachedFunctions = new BMethodType[4];
                EncryptedStreamIterator.populateAttachedFunctions(attachedFunctions);
                type.setMethods(attachedFunctions);
                TypeInitializer.loadTypeAnnotations(EncryptedStreamIterator::loadAnnotations);
            }
        } finally {
           // Unlocking in finally keeps other threads from blocking forever if the build throws;
           // initialized stays false, so a later call builds again.
           TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("isClosed", new BField(PredefinedTypes.TYPE_BOOLEAN, "isClosed", 274877906944L));
    }

    /**
     * Fills slots 0 to 3 with next, close, readEncryptedStream and closeEncryptedStream. Their
     * return types are NextResultUnionType, ErrorType, StreamReadResultType and ErrorType.
     */
    public static void populateAttachedFunctions(BMethodType[] methods) {
        int index = 0;
        methods[index] = new BMethodType("next", CryptoModule.module, EncryptedStreamIterator.type, new BFunctionType(CryptoModule.module, new Parameter[0], null, NextResultUnionType.get(), 536870944L, ""), 536870925L);
        index = index +1;
        methods[index] = new BMethodType("close", CryptoModule.module, EncryptedStreamIterator.type, new BFunctionType(CryptoModule.module, new Parameter[0], null, ErrorType.get(), 536870944L, ""), 536870925L);
        index = index +1;
        methods[index] = new BMethodType("readEncryptedStream", CryptoModule.module, EncryptedStreamIterator.type, new BFunctionType(CryptoModule.module, new Parameter[0], null, StreamReadResultType.get(), 536870944L, ""), 536870926L);
        index = index +1;
        methods[index] = new BMethodType("closeEncryptedStream", CryptoModule.module, EncryptedStreamIterator.type, new BFunctionType(CryptoModule.module, new Parameter[0], null, ErrorType.get(), 536870944L, ""), 536870926L);
    }
}
