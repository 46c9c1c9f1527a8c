// Stand-in of the Ballerina runtime (the host program that loads this module): only what the module calls.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.api.Module;

public interface Type {
    String getName();

    Module getPackage();
}
