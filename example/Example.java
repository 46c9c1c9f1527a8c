import ballerina.crypto._2.creators.function_calls;
import ballerina.crypto._2.types.function_types;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * The host's part, in short: start the module, then call its functions by name, each left-out parameter taking the
 * value of its default function, as a compiled Ballerina caller does.
 */
public class Example {

    public static void main(String[] args) {
        Strand strand = new Strand();
        System.out.println("$moduleInit -> " + function_calls.call(strand, "$moduleInit", new Object[0]));
        System.out.println("$moduleStart -> " + function_calls.call(strand, "$moduleStart", new Object[0]));
        ArrayValue input = new ArrayValue("Hello Ballerina".getBytes(StandardCharsets.UTF_8));
        ArrayValue key = new ArrayValue("some-secret".getBytes(StandardCharsets.UTF_8));
        print("hashSha256", call(strand, "hashSha256", input));
        print("crc32b", call(strand, "crc32b", input));
        print("hmacSha256", call(strand, "hmacSha256", input, key));
        print("hkdfSha256", call(strand, "hkdfSha256", input, 32L));
        print("hmacSha256 with an empty key", call(strand, "hmacSha256", input, new ArrayValue(new byte[0])));
    }

    /** Calls a module function with the leading arguments given; each parameter left out takes its default. */
    static Object call(Strand strand, String name, Object... given) {
        Parameter[] parameters = ((BFunctionType) function_types.getFunctionType(name)).parameters;
        Object[] args = Arrays.copyOf(given, parameters.length);
        for (int i = given.length; i < parameters.length; i++) {
            args[i] = function_calls.call(strand, parameters[i].defaultFunctionName, Arrays.copyOf(args, i));
        }
        return function_calls.call(strand, name, args);
    }

    static void print(String what, Object result) {
        System.out.println(what + " -> " + (result instanceof ArrayValue bytes ? HexFormat.of().formatHex(bytes.getBytes())
                : result instanceof ErrorValue error ? "error: " + error.getMessage() : result));
    }
}
