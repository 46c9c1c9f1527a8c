package ballerina.crypto._2;

import ballerina.crypto._2.values.$Options;
import ballerina.crypto.v2.types.record_types.NextReturnRecordType;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyPacket;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static ballerina.crypto._2.ModuleCalls.call;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PgpTest {

    static final BString VALUE = StringUtils.fromString("value");
    /**
     * Must be the passphrase the secret key is encrypted under in writeKeyPair.
     */
    static final ArrayValue PASSPHRASE = new ArrayValue("secret".getBytes(StandardCharsets.UTF_8));

    @TempDir
    static Path dir;
    static BString publicKey;
    static BString privateKey;

    @BeforeAll
    static void writeKeyPair() throws Exception {
        RSAKeyPairGenerator rsa = new RSAKeyPairGenerator();
        // Public exponent 65537, a 2048-bit modulus, certainty 80 for the prime tests.
        rsa.init(new RSAKeyGenerationParameters(BigInteger.valueOf(65537), new SecureRandom(), 2048, 80));
        BcPGPKeyPair pair = new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PGPPublicKey.RSA_GENERAL,
                rsa.generateKeyPair(), new Date());
        PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
        // The private key is stored AES-256 encrypted under "secret", so decryption needs
        // PASSPHRASE.
        PGPSecretKey secret = new PGPSecretKey(PGPSignature.DEFAULT_CERTIFICATION, pair, "test@example.com", sha1,
                null, null, new BcPGPContentSignerBuilder(PGPPublicKey.RSA_GENERAL, HashAlgorithmTags.SHA256),
                new BcPBESecretKeyEncryptorBuilder(PGPEncryptedData.AES_256, sha1).build("secret".toCharArray()));
        Path pub = dir.resolve("public.asc");
        Path sec = dir.resolve("private.asc");
        // Closing the armored stream writes the armor trailer, so each file is only complete after
        // its try block ends.
        try (OutputStream out = new ArmoredOutputStream(Files.newOutputStream(pub))) {
            secret.getPublicKey().encode(out);
        }
        try (OutputStream out = new ArmoredOutputStream(Files.newOutputStream(sec))) {
            secret.encode(out);
        }
        // The module receives key file paths, not the key text.
        publicKey = StringUtils.fromString(pub.toString());
        privateKey = StringUtils.fromString(sec.toString());
    }

    /** Options as the host makes them: each field from its default function. */
    static $Options<BString, Object> defaultOptions() {
        // Each field is filled from its generated default function, so a field name missing from
        // this list stays unset.
        $Options<BString, Object> options = new $Options<>(ballerina.crypto.types.record_types.Options.get());
        for (String field : new String[]{"compressionAlgorithm", "symmetricKeyAlgorithm", "armor",
                "withIntegrityCheck", "markForYourEyesOnly"}) {
            options.put(StringUtils.fromString(field), call("$Options_$r$Options$r$" + field));
        }
        return options;
    }

    static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /** A stream<byte[], error?> whose iterator hands out the given records or errors, then nil. */
    static StreamValue streamOf(List<Object> items) {
        Iterator<Object> it = items.iterator();
        // Only "next" yields items; once the list is used up, and for any other method such as
        // close, the result is null, the nil that ends the stream.
        BObject iterator = (strand, name, args) -> name.equals("next") && it.hasNext() ? it.next() : null;
        return new StreamValue(null, iterator);
    }

    static MapValueImpl<BString, Object> chunk(byte[] bytes) {
        // The same record shape as the one next returns: a single value field holding the bytes.
        MapValueImpl<BString, Object> record = new MapValueImpl<>(NextReturnRecordType.get());
        record.put(VALUE, new ArrayValue(bytes));
        return record;
    }

    @Test
    void bytesRoundTripWithDefaultAndOtherOptions() {
        byte[] plain = "Hello Ballerina, in OpenPGP".getBytes(StandardCharsets.UTF_8);
        Object armored = call("encryptPgp", new ArrayValue(plain), publicKey, defaultOptions());
        String text = new String(assertInstanceOf(ArrayValue.class, armored).getBytes(), StandardCharsets.US_ASCII);
        assertTrue(text.startsWith("-----BEGIN PGP MESSAGE-----"), text);
        assertArrayEquals(plain, ((ArrayValue) call("decryptPgp", armored, privateKey, PASSPHRASE)).getBytes());

        $Options<BString, Object> options = defaultOptions();
        options.put(StringUtils.fromString("armor"), false);
        // Non-default algorithms are passed as strings, as in the host's options.
        options.put(StringUtils.fromString("compressionAlgorithm"), StringUtils.fromString("2"));
        options.put(StringUtils.fromString("symmetricKeyAlgorithm"), StringUtils.fromString("7"));
        Object binary = call("encryptPgp", new ArrayValue(plain), publicKey, options);
        byte[] packets = assertInstanceOf(ArrayValue.class, binary).getBytes();
        // Every OpenPGP packet header byte has its top bit set, while armor begins with ASCII
        // text.
        assertTrue((packets[0] & 0x80) != 0, "a binary OpenPGP packet");
        assertArrayEquals(plain, ((ArrayValue) call("decryptPgp", binary, privateKey, PASSPHRASE)).getBytes());
    }

    @Test
    void streamRoundTripOfSeveralChunks() {
        // 30000 bytes in 7000-byte pieces gives five input chunks, the last one 2000 bytes.
        byte[] plain = randomBytes(30000);
        List<Object> chunks = new java.util.ArrayList<>();
        for (int i = 0; i < plain.length; i += 7000) {
            chunks.add(chunk(java.util.Arrays.copyOfRange(plain, i, Math.min(plain.length, i + 7000))));
        }
        Object encrypted = call("encryptStreamAsPgp", streamOf(chunks), publicKey, defaultOptions());
        Object decrypted = call("decryptStreamFromPgp", assertInstanceOf(StreamValue.class, encrypted), privateKey,
                PASSPHRASE);
        BObject iterator = assertInstanceOf(StreamValue.class, decrypted).getIteratorObj();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = 0;
        for (Object next; (next = iterator.call(new Strand(), "next")) != null; count++) {
            byte[] bytes = ((ArrayValue) assertInstanceOf(MapValueImpl.class, next, String.valueOf(next))
                    .get(VALUE)).getBytes();
            // Output chunks must be non-empty and at most 8192 bytes.
            assertTrue(bytes.length > 0 && bytes.length <= 8192, "chunk of " + bytes.length);
            out.writeBytes(bytes);
        }
        // 30000 / 8192 is about 3.7, so a correct split needs at least four chunks.
        assertTrue(count > 3, count + " chunks");
        assertArrayEquals(plain, out.toByteArray());
        // Closing the iterator gives nil.
        assertTrue(iterator.call(new Strand(), "close") == null);
    }

    @Test
    void failuresAreErrors() {
        Object cipherText = call("encryptPgp", new ArrayValue(randomBytes(100)), publicKey, defaultOptions());
        Object wrong = call("decryptPgp", cipherText, privateKey, new ArrayValue(new byte[]{'x'}));
        assertTrue(assertInstanceOf(ErrorValue.class, wrong).getMessage().contains("passphrase"));
        // Random bytes are not an OpenPGP message, and a public key file cannot decrypt, so both
        // must give errors.
        assertInstanceOf(ErrorValue.class, call("decryptPgp", new ArrayValue(randomBytes(100)), privateKey,
                PASSPHRASE));
        assertInstanceOf(ErrorValue.class, call("decryptPgp", cipherText, publicKey, PASSPHRASE));

        // One good chunk, then an error from the input stream; records are drained until the error
        // surfaces.
        List<Object> failing = List.of(chunk(((ArrayValue) cipherText).getBytes()), utils.createError("input broke"));
        Object encrypted = call("encryptStreamAsPgp", streamOf(failing), publicKey, defaultOptions());
        Object next;
        do {
            next = ((StreamValue) encrypted).getIteratorObj().call(new Strand(), "next");
        } while (next instanceof MapValueImpl);
        assertTrue(assertInstanceOf(ErrorValue.class, next).getMessage().contains("input broke"));
    }
}
