package ballerina.crypto._2;

import ballerina.crypto._2.creators.function_calls;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Base64;
import java.util.HexFormat;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The tests' way into the module: a call by name, as the host makes it, and what they check its answers with. */
final class ModuleCalls {

    private ModuleCalls() {
    }

    static Object call(String name, Object... args) {
        return function_calls.call(new Strand(), name, args);
    }

    static ArrayValue hex(String hex) {
        return new ArrayValue(HexFormat.of().parseHex(hex));
    }

    static byte[] bytes(Object result) {
        return assertInstanceOf(ArrayValue.class, result, () -> String.valueOf(result)).getBytes();
    }

    static void assertError(Object result, String cause) {
        String message = assertInstanceOf(ErrorValue.class, result, () -> String.valueOf(result)).getMessage();
        assertTrue(message.contains(cause), message);
    }

    static String pem(String label, byte[] der) {
        return "-----BEGIN " + label + "-----\n" + Base64.getMimeEncoder().encodeToString(der)
                + "\n-----END " + label + "-----\n";
    }
}
