/*
 * Exposes through v a runtime function type named $moduleExecute that takes no arguments and
 * returns ErrorOrNullUnion.
 */
package ballerina.crypto._2.constants.function_types;

import ballerina.crypto.v2.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $moduleExecute {
    /**
     * The module argument is null, so this type has no owning module.
     */
    public static FunctionType v = new BFunctionType(null, new Parameter[]{}, null, ErrorOrNullUnion.get(), 32, "$moduleExecute");
}
