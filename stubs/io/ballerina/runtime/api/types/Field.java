// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.api.types;

public interface Field extends Type {
}
