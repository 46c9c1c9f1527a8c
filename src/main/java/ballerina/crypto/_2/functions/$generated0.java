package ballerina.crypto._2.functions;

import ballerina.crypto.constants.strings.NineString;
import ballerina.crypto.constants.strings.OneString;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $generated0 {

    // Default value of the Options record's compressionAlgorithm field
    public static Object $Options_$r$Options$r$compressionAlgorithm(Strand $strand){
        Object crypto$compression$algorithm = null;
        Object crypto$compression$compressionAlgorithm = null;
        Object crypto$compression$default = null;
        BString $annotData = OneString.value;
        Object element = $annotData;
        Set valueSpace = new LinkedHashSet<>();
        valueSpace.add(OneString.value);
        BFiniteType elementType1 = new BFiniteType("$anonType$ZIP$_0", "ZIP", valueSpace, 6);
        return TypeChecker.checkCast(element, elementType1); 
    } 

    // Default value of the Options record's symmetricKeyAlgorithm field
    public static Object $Options_$r$Options$r$symmetricKeyAlgorithm(Strand $strand){
        Object crypto$compression$algorithm = null;
        Object crypto$compression$symmetricKeyAlgorithm = null;
        Object crypto$compression$default = null;
        BString $annotData = NineString.value;
        Object element2 = $annotData;
        Set valueSpace = new LinkedHashSet<>();
        valueSpace.add(NineString.value);
        BFiniteType elementType3 = new BFiniteType("$anonType$AES_256$_0", "AES_256", valueSpace, 6);
        return TypeChecker.checkCast(element2, elementType3); 
    } 

    public static boolean $Options_$r$Options$r$armor(Strand $strand){ 
        int i = 0;
        return true;
 
    } 

    public static boolean $Options_$r$Options$r$withIntegrityCheck(Strand $strand){ 
        int i = 0;
        return true;
 
    } 

    public static boolean $Options_$r$Options$r$markForYourEyesOnly(Strand $strand){ 
        int i = 0;
        return true;
 
    } 
}
