/*
 * Maps an integer hash code to a Ballerina runtime Type: the public entry point forwards to a
 * private switch, and each case returns the result of the matching class's get() method. The
 * lookup is driven only by the hash code. The type name is read only when no case matches, to
 * build the error message. No state is held between calls.
 */
package ballerina.crypto._2.types;

import ballerina.crypto.v2.types.record_types.NextReturnRecordType;
import ballerina.crypto._2.types.union_types.$anonType$AES_128$_0;
import ballerina.crypto._2.types.union_types.$anonType$AES_192$_0;
import ballerina.crypto._2.constants.type_ref_types.AES256TypeRef;
import ballerina.crypto._2.types.union_types.$anonType$BLOWFISH$_0;
import ballerina.crypto._2.types.union_types.$anonType$BZIP2$_0;
import ballerina.crypto._2.types.union_types.$anonType$CAMELLIA_128$_0;
import ballerina.crypto._2.types.union_types.$anonType$CAMELLIA_192$_0;
import ballerina.crypto._2.types.union_types.$anonType$CAMELLIA_256$_0;
import ballerina.crypto._2.types.union_types.$anonType$DES$_0;
import ballerina.crypto._2.types.union_types.$anonType$MLDSA65$_0;
import ballerina.crypto._2.types.union_types.$anonType$MLKEM768$_0;
import ballerina.crypto._2.constants.type_ref_types.NoneTypeRef;
import ballerina.crypto._2.types.union_types.$anonType$OAEPWithSHA1AndMGF1$_0;
import ballerina.crypto._2.types.union_types.$anonType$OAEPWithSHA256AndMGF1$_0;
import ballerina.crypto._2.types.union_types.$anonType$OAEPwithMD5andMGF1$_0;
import ballerina.crypto._2.types.union_types.$anonType$OAEPwithSHA384andMGF1$_0;
import ballerina.crypto._2.types.union_types.$anonType$OAEPwithSHA512andMGF1$_0;
import ballerina.crypto._2.constants.type_ref_types.Pkcs1TypeRef;
import ballerina.crypto._2.constants.type_ref_types.Pkcs5TypeRef;
import ballerina.crypto._2.types.union_types.$anonType$RSA$_0;
import ballerina.crypto._2.types.union_types.$anonType$SAFER$_0;
import ballerina.crypto._2.constants.type_ref_types.Sha1TypeRef;
import ballerina.crypto._2.constants.type_ref_types.Sha256TypeRef;
import ballerina.crypto._2.constants.type_ref_types.Sha512TypeRef;
import ballerina.crypto._2.types.union_types.$anonType$TWOFISH$_0;
import ballerina.crypto._2.types.union_types.$anonType$UNCOMPRESSED$_0;
import ballerina.crypto._2.constants.type_ref_types.ZipTypeRef;
import ballerina.crypto._2.types.union_types.$anonType$ZLIB$_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Holds no fields and only static methods, so callers use it without creating an instance.
 */
public class anon_types {
    /**
     * Callers must pass the hash code that identifies the wanted type. The name does not take part
     * in the match, so a right name with a wrong code still fails.
     */
    public static Type getAnonType(int hashCode, String typeName) {
        // Adds nothing of its own: the result or the thrown error comes straight from the private
        // switch.
        return getAnonType0(hashCode, typeName);
    }
    
    private static Type getAnonType0(int hashCode, String typeName) {
        // Java rejects duplicate case labels at compile time, so each code selects exactly one
        // branch. For example, a call with 37172 reaches the ZipTypeRef case and returns whatever
        // ZipTypeRef.get() yields. A code with no case ends in the default branch.
        switch (hashCode) {
            case -1822936801:
                return Pkcs1TypeRef.get();
            case -1822936677:
                return Pkcs5TypeRef.get();
            case -1690953744:
                return $anonType$MLKEM768$_0.get();
            case -1293085169:
                return $anonType$OAEPwithSHA384andMGF1$_0.get();
            case -615313869:
                return $anonType$OAEPWithSHA256AndMGF1$_0.get();
            case -503469999:
                return $anonType$OAEPWithSHA1AndMGF1$_0.get();
            case 37141:
                return $anonType$UNCOMPRESSED$_0.get();
            case 37172:
                return ZipTypeRef.get();
            case 37203:
                return $anonType$ZLIB$_0.get();
            case 37234:
                return $anonType$BZIP2$_0.get();
            case 37265:
                return $anonType$BLOWFISH$_0.get();
            case 37296:
                return $anonType$SAFER$_0.get();
            case 37327:
                return $anonType$DES$_0.get();
            case 37358:
                return $anonType$AES_128$_0.get();
            case 37389:
                return $anonType$AES_192$_0.get();
            case 37420:
                return AES256TypeRef.get();
            case 1064450:
                return $anonType$TWOFISH$_0.get();
            case 1064481:
                return $anonType$CAMELLIA_128$_0.get();
            case 1064512:
                return $anonType$CAMELLIA_192$_0.get();
            case 1064543:
                return $anonType$CAMELLIA_256$_0.get();
            case 33927333:
                return $anonType$RSA$_0.get();
            case 103515574:
                return $anonType$OAEPwithSHA512andMGF1$_0.get();
            case 548716800:
                return $anonType$OAEPwithMD5andMGF1$_0.get();
            case 634379645:
                return $anonType$MLDSA65$_0.get();
            case 1047859337:
                return NoneTypeRef.get();
            case 1052255292:
                return Sha1TypeRef.get();
            // Unlike the union types and type references around it, this branch returns a record
            // type, imported from the record_types package.
            case 1369251808:
                return NextReturnRecordType.get();
            case 1897243610:
                return Sha256TypeRef.get();
            case 1897329015:
                return Sha512TypeRef.get();
            // An unknown code raises a Ballerina ErrorValue rather than returning null, so callers
            // never receive a missing type. If typeName is null, Java string concatenation turns
            // the message into "No such type: null" instead of failing.
            default:
                throw new ErrorValue(StringUtils.fromString("No such type: " + typeName));
        }
    }
}
