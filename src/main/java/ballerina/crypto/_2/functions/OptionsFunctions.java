/*
 * Supplies default values for fields of an Options record: each static method takes the current
 * Strand, never reads it, and returns one value. The two string-valued methods each build a
 * one-member finite type around a shared string constant and cast that same constant to it, so the
 * result carries the finite type. The three boolean methods simply return true.
 */
package ballerina.crypto._2.functions;

import ballerina.crypto.constants.strings.NineString;
import ballerina.crypto.constants.strings.OneString;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;

import java.util.LinkedHashSet;
import java.util.Set;

public class OptionsFunctions {

    // Default value of the Options record's compressionAlgorithm field
    public static Object $Options_$r$Options$r$compressionAlgorithm(Strand $strand){
        Set valueSpace = new LinkedHashSet<>();
        valueSpace.add(OneString.value);
        BFiniteType zipType = new BFiniteType("$anonType$ZIP$_0", "ZIP", valueSpace, 6);
        // The value space holds only this constant, and the cast checks that same constant, so it
        // matches.
        return TypeChecker.checkCast(OneString.value, zipType);
    } 

    // Default value of the Options record's symmetricKeyAlgorithm field
    public static Object $Options_$r$Options$r$symmetricKeyAlgorithm(Strand $strand){
        Set valueSpace = new LinkedHashSet<>();
        valueSpace.add(NineString.value);
        // Same pattern as compressionAlgorithm, using the NineString constant.
        BFiniteType aes256Type = new BFiniteType("$anonType$AES_256$_0", "AES_256", valueSpace, 6);
        return TypeChecker.checkCast(NineString.value, aes256Type);
    } 

    public static boolean $Options_$r$Options$r$armor(Strand $strand){ 
        return true;
    } 

    public static boolean $Options_$r$Options$r$withIntegrityCheck(Strand $strand){ 
        return true;
    } 

    public static boolean $Options_$r$Options$r$markForYourEyesOnly(Strand $strand){ 
        return true;
    } 
}
