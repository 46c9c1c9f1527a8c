/*
 * Builds and reads OpenPGP messages as byte streams. encryptTo stacks literal data, compression,
 * public-key encryption and optional ASCII armor over a sink, and returns a stream whose close
 * finishes every layer. decrypt loads the secret key rings, finds the packet for a key it holds,
 * unlocks that key with the passphrase and returns the literal data, checking integrity at its
 * end. encrypting and decrypting turn both into pull-style InputStreams: the first feeds plain
 * bytes into encryptTo over an in-memory buffer and hands out whatever has been produced, while
 * the second delays decrypt until the first read. ChunkInput and StreamInput turn chunk sources,
 * such as a Ballerina stream iterator, into InputStreams.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.array_types.ByteArrayType;
import ballerina.crypto.v2.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Date;

/** OpenPGP encryption and decryption (BouncyCastle bcpg) behind the PGP functions of encrypt_decrypt. */
final class pgp {

    /**
     * Buffers given to the encryptor and literal generators make them write partial-length
     * packets, so no total length is needed up front; encrypting also reads plain in blocks of
     * this size.
     */
    static final int BUFFER_SIZE = 8192;

    /** The type of the streams the PGP stream functions return: stream<byte[], Error?>. */
    static final BStreamType STREAM_TYPE = new BStreamType(ByteArrayType.type, ErrorOrNullUnion.get());

    private pgp() {
    }

    /** Opens the OpenPGP packets for the public key file's encryption key over sink; closing the result ends them. */
    static OutputStream encryptTo(OutputStream sink, String publicKeyPath, MapValueImpl<?, ?> options)
            throws IOException, PGPException {
        // The first encryption-capable key across all rings, in file order, wins; the null check
        // stops later keys from replacing it.
        PGPPublicKey key = null;
        try (InputStream in = keyFile(publicKeyPath)) {
            for (PGPPublicKeyRing ring : new PGPPublicKeyRingCollection(in, new BcKeyFingerprintCalculator())) {
                for (PGPPublicKey candidate : ring) {
                    if (key == null && candidate.isEncryptionKey()) {
                        key = candidate;
                    }
                }
            }
        }
        if (key == null) {
            throw new PGPException("no encryption key in " + publicKeyPath);
        }
        // armor is kept because close must end the armor layer only when one was added.
        boolean armor = flag(options, "armor");
        OutputStream armored = armor ? new ArmoredOutputStream(sink) : sink;
        // tag parses the algorithm option as an int, and withIntegrityCheck adds the integrity
        // packet that decrypt verifies.
        PGPEncryptedDataGenerator encryptor = new PGPEncryptedDataGenerator(
                new BcPGPDataEncryptorBuilder(tag(options, "symmetricKeyAlgorithm"))
                        .setWithIntegrityPacket(flag(options, "withIntegrityCheck"))
                        .setSecureRandom(new SecureRandom()));
        encryptor.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(key));
        PGPCompressedDataGenerator compressor = new PGPCompressedDataGenerator(tag(options, "compressionAlgorithm"));
        // Layers nest inward from sink: armor if requested, then encryption, compression and
        // literal data. markForYourEyesOnly sets the file name to CONSOLE, otherwise the name is
        // empty, and the date is the current time.
        OutputStream literal = new PGPLiteralDataGenerator().open(
                compressor.open(encryptor.open(armored, new byte[BUFFER_SIZE])), PGPLiteralData.BINARY,
                flag(options, "markForYourEyesOnly") ? PGPLiteralData.CONSOLE : "", new Date(), new byte[BUFFER_SIZE]);
        // Block writes go straight to literal, because FilterOutputStream's default would write
        // them one byte at a time.
        return new FilterOutputStream(literal) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                // Layers close innermost first, so each one writes its trailer before the layer
                // around it is finished.
                super.close();
                compressor.close();
                encryptor.close();
                // Without armor, armored is the caller's own sink, which is left open.
                if (armor) {
                    armored.close();
                }
            }
        };
    }

    /** The plain bytes of an OpenPGP message read from cipher; at their end the integrity check is verified. */
    static InputStream decrypt(InputStream cipher, String privateKeyPath, byte[] passphrase)
            throws IOException, PGPException {
        PGPSecretKeyRingCollection keys;
        // The key file is closed before any decryption starts.
        try (InputStream in = keyFile(privateKeyPath)) {
            keys = new PGPSecretKeyRingCollection(in, new BcKeyFingerprintCalculator());
        }
        if (keys.size() == 0) {
            throw new PGPException("no secret key in " + privateKeyPath);
        }
        BcPGPObjectFactory factory = new BcPGPObjectFactory(PGPUtil.getDecoderStream(cipher));
        Object object = factory.nextObject();
        // One leading object of another kind, such as a marker packet, is skipped.
        if (!(object instanceof PGPEncryptedDataList)) {
            object = factory.nextObject();
        }
        if (!(object instanceof PGPEncryptedDataList list)) {
            throw new PGPException("the input is not OpenPGP encrypted data");
        }
        PGPPublicKeyEncryptedData data = null;
        PGPSecretKey key = null;
        // Public-key packets are tried in order until one's key ID is found in the secret rings,
        // and data stays on that packet.
        for (PGPEncryptedData candidate : list) {
            if (key == null && candidate instanceof PGPPublicKeyEncryptedData encrypted) {
                data = encrypted;
                key = keys.getSecretKey(encrypted.getKeyID());
            }
        }
        if (key == null) {
            throw new PGPException("the private key does not match the encrypted data");
        }
        PGPPrivateKey privateKey;
        try {
            // Passphrase bytes are read as UTF-8; a wrong passphrase fails here and is rethrown
            // with a clearer message.
            privateKey = key.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider())
                    .build(new String(passphrase, StandardCharsets.UTF_8).toCharArray()));
        } catch (PGPException e) {
            throw new PGPException("the passphrase does not unlock the private key (" + e.getMessage() + ")", e);
        }
        InputStream clear = data.getDataStream(new BcPublicKeyDataDecryptorFactory(privateKey));
        Object message = new BcPGPObjectFactory(clear).nextObject();
        // One level of compression is unwrapped to reach the literal data.
        if (message instanceof PGPCompressedData compressed) {
            message = new BcPGPObjectFactory(compressed.getDataStream()).nextObject();
        }
        if (!(message instanceof PGPLiteralData literal)) {
            throw new PGPException("the message holds no literal data");
        }
        // data is reassigned in the loop, so the inner class needs this effectively final copy.
        PGPPublicKeyEncryptedData checked = data;
        return new FilterInputStream(literal.getInputStream()) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // The integrity check can run only after all data has been read, so it happens
                // when read reports the end, and a failure makes that final read throw.
                int n = super.read(b, off, len);
                try {
                    if (n < 0 && checked.isIntegrityProtected() && !checked.verify()) {
                        throw new IOException("the integrity check failed");
                    }
                } catch (PGPException e) {
                    throw new IOException(e.getMessage(), e);
                }
                return n;
            }
        };
    }

    private static InputStream keyFile(String path) throws IOException {
        // Key files may be armored or binary; a missing file gets a message that names the path.
        try {
            return PGPUtil.getDecoderStream(Files.newInputStream(Path.of(path)));
        } catch (NoSuchFileException e) {
            throw new IOException("the key file " + path + " does not exist", e);
        }
    }

    private static boolean flag(MapValueImpl<?, ?> options, String field) {
        // Only a Boolean true counts; a missing field or any other value gives false.
        return Boolean.TRUE.equals(options.get(StringUtils.fromString(field)));
    }

    private static int tag(MapValueImpl<?, ?> options, String field) {
        // Accepts an integer or a digit string, so a Long 2 gives 2; a missing field becomes
        // "null" and throws NumberFormatException.
        return Integer.parseInt(String.valueOf(options.get(StringUtils.fromString(field))));
    }

    /** An input stream whose single-byte read goes through its block read. */
    abstract static class BlockInput extends InputStream {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            // Masking to 0-255 keeps the byte 0xff distinct from -1, the end-of-stream marker.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }
    }

    /** An input stream over the chunks that nextChunk() gives (an empty one asks again), null at their end. */
    abstract static class ChunkInput extends BlockInput {
        /**
         * Starts empty so that the first read asks nextChunk for data.
         */
        private byte[] chunk = new byte[0];
        private int position;

        abstract byte[] nextChunk() throws IOException;

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // A loop rather than a single check, so an empty chunk asks again instead of returning
            // a 0-byte read.
            while (position == chunk.length) {
                byte[] next = nextChunk();
                if (next == null) {
                    return -1;
                }
                chunk = next;
                position = 0;
            }
            // Returns at most what is left of the current chunk, for example 100 bytes when 100
            // remain and len is 8192; callers read again for more.
            int n = Math.min(len, chunk.length - position);
            System.arraycopy(chunk, position, b, off, n);
            position += n;
            return n;
        }
    }

    /** The bytes of a Ballerina stream<byte[], error?>, read through its iterator; an Error is an IOException. */
    static final class StreamInput extends ChunkInput {
        private final Strand strand;
        private final BObject iterator;
        /**
         * Once the end has been seen, next is not called on the iterator again.
         */
        private boolean ended;

        StreamInput(Strand strand, BObject iterator) {
            this.strand = strand;
            this.iterator = iterator;
        }

        @Override
        byte[] nextChunk() throws IOException {
            // next gives null at the end, an Error, or a record whose value field holds the chunk.
            Object next = ended ? null : iterator.call(strand, "next");
            if (next == null) {
                ended = true;
                return null;
            }
            if (next instanceof ErrorValue error) {
                throw new IOException(error.getMessage(), error);
            }
            return ((ArrayValue) ((MapValueImpl<?, ?>) next).get(StringUtils.fromString("value"))).getBytes();
        }

        @Override
        public void close() {
            try {
                iterator.call(strand, "close");
            } catch (RuntimeException ignored) {
                // the input's close failing leaves nothing more to release here
            }
        }
    }

    /** The encryption of plain, made as it is read: a read encrypts more of plain until some output is ready. */
    static InputStream encrypting(InputStream plain, String publicKeyPath, MapValueImpl<?, ?> options)
            throws IOException, PGPException {
        // produced collects the ciphertext that the encryption layers write, and it is drained
        // after each chunk.
        ByteArrayOutputStream produced = new ByteArrayOutputStream();
        OutputStream encryptor = encryptTo(produced, publicKeyPath, options);
        return new ChunkInput() {
            private final byte[] block = new byte[BUFFER_SIZE];
            private OutputStream open = encryptor;

            @Override
            byte[] nextChunk() throws IOException {
                if (open == null) {
                    return null;
                }
                // The layers may buffer their input, so the returned chunk can be empty, and
                // ChunkInput then asks again.
                int n = plain.read(block);
                if (n < 0) {
                    // At the end of plain, closing flushes every layer's trailer into produced,
                    // and open becomes null so the next call ends the stream.
                    open.close();
                    open = null;
                } else {
                    open.write(block, 0, n);
                }
                byte[] ready = produced.toByteArray();
                // Clearing after each take keeps produced from growing across calls.
                produced.reset();
                return ready;
            }

            @Override
            public void close() throws IOException {
                // Only plain is closed here; the encryption layers are closed only when plain has
                // been read to its end.
                plain.close();
            }
        };
    }

    /** The decryption of cipher, begun at the first read so that input and key failures come from reading. */
    static InputStream decrypting(InputStream cipher, String privateKeyPath, byte[] passphrase) {
        return new BlockInput() {
            // Null until the first read, after which it holds the stream from decrypt.
            private InputStream plain;

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (plain == null) {
                    try {
                        // A PGPException becomes an IOException so that key and input failures
                        // surface through read.
                        plain = decrypt(cipher, privateKeyPath, passphrase);
                    } catch (PGPException e) {
                        throw new IOException(e.getMessage(), e);
                    }
                }
                return plain.read(b, off, len);
            }

            @Override
            public void close() throws IOException {
                cipher.close();
            }
        };
    }
}
