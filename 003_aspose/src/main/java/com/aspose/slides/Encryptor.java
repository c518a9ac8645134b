/*
 * Turns a password into an AES key, then either encrypts a stream into a byte array or decrypts a
 * byte array into a new in-memory stream; it can also hash the start of a stream as a checksum.
 * Both directions call transformData. That method hashes the encoded password once with the
 * algorithm named by hashAlgorithm and caches the hash in derivedKey. It then stretches the hash
 * with the caller's salt and iterationCount into derivedKeySize bytes. Decryption recovers the
 * data only with the same password, settings, salt and initialization vector used to encrypt it.
 * Salt and initialization vector must each be 16 bytes, the size generateSalt and
 * generateInitVector produce.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.crypto.Aes;
import com.aspose.slides.internal.crypto.CryptoStream;
import com.aspose.slides.internal.crypto.CryptoTransform;
import com.aspose.slides.internal.crypto.DeriveBytes;
import com.aspose.slides.internal.crypto.HashAlgorithm;
import com.aspose.slides.internal.crypto.RandomNumberGenerator;
import com.aspose.slides.internal.crypto.Sha1;
import com.aspose.slides.internal.crypto.Sha256;
import com.aspose.slides.internal.crypto.Sha256Provider;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Settings can change between calls. Iteration count and derived key size are read on every
 * encrypt or decrypt, but the hash algorithm matters only until derivedKey is first computed and
 * cached.
 */
class Encryptor {

    /**
     * Number of DeriveBytes iterations used in transformData; the constructor sets 1024, and the
     * setter rejects zero and negative values.
     */
    private int iterationCount;




    public final int getIterationCount() {
        return iterationCount;
    }

    public final void setIterationCount(int value) {
        if (value <= 0) throw new ArgumentOutOfRangeException("value", "The value of iteration count must be a positive number.");
        iterationCount = value;
    }

    /**
     * Number of key bytes transformData requests from DeriveBytes, which becomes the AES key
     * length; the default of 32 bytes gives a 256-bit key in setKeySize.
     */
    private int derivedKeySize;




    public final int getDerivedKeySize() {
        return derivedKeySize;
    }

    public final void setDerivedKeySize(int value) {
        if (value <= 0) throw new ArgumentOutOfRangeException("value", "The value of derived key size must be a positive number.");
        derivedKeySize = value;
    }

    /**
     * Name that deriveKey looks up in hashAlgorithms, where only indices 3 to 5 are accepted; the
     * default SHA1 is index 4. Null is rejected with ArgumentNullException and the empty string
     * with ArgumentOutOfRangeException.
     */
    private String hashAlgorithm;

    public final String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public final void setHashAlgorithm(String value) {
        if (value == null) throw new ArgumentNullException("value");
        if (StringExtensions.areEqual(value, StringExtensions.EMPTY)) throw new ArgumentOutOfRangeException("value");
        hashAlgorithm = value;
    }

    /**
     * Encoded password bytes from the constructor; deriveKey hashes them rather than using them as
     * the key directly.
     */
    private byte[] passwordHash;
    /**
     * Hash of passwordHash: null until the first transformData call, then reused by every later
     * encrypt or decrypt on this instance.
     */
    private byte[] derivedKey;

    /**
     * Length of the first-stage hash, for example 20 for SHA1 or 32 for SHA-256; valid only after
     * an encryptStream or decryptStream call has filled derivedKey.
     */
    public final int getDerivedKeyLength() {
        return derivedKey.length;
    }

    /**
     * Null or empty passwords are rejected before any setter runs. Defaults are 1024 iterations,
     * the SHA1 algorithm name and 32 derived key bytes; no key is derived here.
     */
    public Encryptor(String password) {
        if (StringExtensions.isNullOrEmpty(password)) throw new ArgumentException("The argument is null or empty.", "password");

        final int DerivedKeySizeDefault = 32;

        setIterationCount(1024);
        setHashAlgorithm(Encryptor.HashAlgorithmDefault);
        setDerivedKeySize(DerivedKeySizeDefault);

        passwordHash = Encodings.getEncoding().getBytes(password);
    }

    /**
     * Each call returns 16 fresh random bytes, the only salt length that validateEncryptArgs and
     * validateDecryptArgs accept.
     */
    public final byte[] generateSalt() {
        byte[] salt = new byte[16];

        new RandomNumberGenerator().getBytes(salt);

        return salt;
    }

    /**
     * Returns 16 random bytes, which matches the 128-bit AES block size set in encryptStream and
     * decryptStream.
     */
    public final byte[] generateInitVector() {
        byte[] initVector = new byte[16];

        new RandomNumberGenerator().getBytes(initVector);

        return initVector;
    }

    /**
     * Hashes at most the first 1024 bytes, read from the stream's current position, then rewinds
     * the stream to position 0. Type index 0 selects SHA-256 and indices 1 and 2 select SHA1; any
     * other name already fails in getChecksumLength. Example: a 5000-byte stream has 1024 bytes
     * hashed, while a 300-byte stream has all 300 hashed.
     */
    public final byte[] computeChecksum(SeekableStream stream, String checksumType) {
        if (stream == null) throw new ArgumentNullException("stream");
        if (checksumType == null) throw new ArgumentNullException("checksumType");
        if (StringExtensions.areEqual(checksumType, StringExtensions.EMPTY)) throw new ArgumentException("The argument is empty.", "checksumType");

        int checksumLength = getChecksumLength(stream, checksumType);

        byte[] input = new byte[checksumLength];

        stream.read(input, 0, input.length);
        // The rewind leaves the stream at its start no matter how much was read for the checksum.
        stream.seek(0, 0);

        byte[] checksum = null;
        switch (Encryptor.hashAlgorithms.indexOf(checksumType)) {
            case 0: {

                Sha256 sha256 = Sha256Provider.create();
                try {
                    checksum = sha256.computeHash(input);
                } finally {
                    if (sha256 != null) sha256.dispose();
                }
                break;
            }
            case 1:
            case 2: {

                Sha1 sha1 = new Sha1();
                try {
                    checksum = sha1.computeHash(input);
                } finally {
                    if (sha1 != null) sha1.dispose();
                }
                break;
            }
            default:
                throw new NotSupportedException(StringExtensions.format("Checksum type '{0}' is not supported.", checksumType));
        }

        return checksum;
    }

    // Indices 0-2 are checksum types, 3-5 are start key generation algorithms.
    private final static NameIndex hashAlgorithms = new NameIndex(
            "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k",
            "SHA1/1K",
            "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k",
            "http://www.w3.org/2000/09/xmldsig#sha256",
            "SHA1",
            "http://www.w3.org/2000/09/xmldsig#sha1");

    /**
     * Derives the AES key from salt, then reads streamToEncrypt from its current position to its
     * end in 4096-byte chunks and returns the whole ciphertext as one array. The input stream is
     * neither rewound nor disposed here.
     */
    public final byte[] encryptStream(SeekableStream streamToEncrypt, byte[] salt, byte[] initVector) {
        validateEncryptArgs(streamToEncrypt, salt, initVector);

        byte[] transformedData = transformData(salt);

        byte[] encryptedData = null;
        {
            MemoryStream encryptedStream = new MemoryStream();
            try {
                Aes aes = new Aes();
                try {
                    aes.setMode(1);
                    aes.setPadding(5);
                    aes.setBlockSize(128); // in bits
                    // Key size follows the derived key length, so 32 bytes times 8 gives 256 bits
                    // and the AES key size changes with derivedKeySize.
                    aes.setKeySize(transformedData.length * 8);  // in bits
                    aes.setKey(transformedData);
                    aes.setIV(initVector);

                    CryptoTransform cryptoTransform = aes.createEncryptor();
                    try {
                        CryptoStream cryptoStream = new CryptoStream(encryptedStream, cryptoTransform, 1);
                        try {
                            int readBytes = 0;
                            byte[] buffer = new byte[4096];

                            while ((readBytes = streamToEncrypt.read(buffer, 0, buffer.length)) > 0) {
                                cryptoStream.write(buffer, 0, readBytes);
                            }

                            // Emits the final padded block; without this call the last partial
                            // block of plaintext would be missing from encryptedStream.
                            cryptoStream.flushFinalBlock();

                            encryptedStream.seek(0, 0);
                            encryptedData = encryptedStream.toArray();
                        } finally {
                            if (cryptoStream != null) cryptoStream.dispose();
                        }
                    } finally {
                        if (cryptoTransform != null) cryptoTransform.dispose();
                    }
                } finally {
                    if (aes != null) aes.dispose();
                }
            } finally {
                if (encryptedStream != null) encryptedStream.dispose();
            }
        }
        return encryptedData;
    }

    /**
     * Decrypts dataToDecrypt with a key derived from salt and returns a new stream holding the
     * plaintext; the caller owns that stream and its disposal. The same password, settings, salt
     * and initialization vector that encryptStream used are needed to get the original bytes back.
     */
    public final SeekableStream decryptStream(byte[] dataToDecrypt, byte[] salt, byte[] initVector) {
        validateDecryptArgs(dataToDecrypt, salt, initVector);

        byte[] transformedData = transformData(salt);

        MemoryStream decryptedStream = new MemoryStream();
        MemoryStream encryptedStream = new MemoryStream(dataToDecrypt);
        try {
            Aes aes = new Aes();
            try {
                aes.setMode(1);
                aes.setPadding(5);
                aes.setBlockSize(128); // in bits
                aes.setKeySize(transformedData.length * 8);  // in bits
                aes.setKey(transformedData);
                aes.setIV(initVector);

                CryptoTransform cryptoTransform = aes.createDecryptor();
                try {
                    CryptoStream cryptoStream = new CryptoStream(encryptedStream, cryptoTransform, 0);
                    try {
                        byte[] buffer = new byte[4096];

                        int readBytes = 0;
                        {
                            // Reading through the CryptoStream decrypts on the fly, and the loop
                            // ends when read returns 0 at the end of the ciphertext.
                            while ((readBytes = cryptoStream.read(buffer, 0, buffer.length)) > 0) {
                                decryptedStream.write(buffer, 0, readBytes);
                            }
                        }
                    } finally {
                        if (cryptoStream != null) cryptoStream.dispose();
                    }
                } finally {
                    if (cryptoTransform != null) cryptoTransform.dispose();
                }
            } finally {
                if (aes != null) aes.dispose();
            }
        } finally {
            if (encryptedStream != null) encryptedStream.dispose();
        }
        // Rewinding after the writes lets the caller read the plaintext from its start.
        decryptedStream.seek(0, 0);

        return decryptedStream;
    }

    /**
     * Hashes the encoded password once, with no salt or iterations, and stores the result in
     * derivedKey. Index 3 selects SHA-256, and indices 4 and 5 select SHA1. Any other name,
     * including the checksum names at indices 0 to 2, throws NotSupportedException.
     */
    private void deriveKey() {

        HashAlgorithm keyGenerator = null;

        switch (Encryptor.hashAlgorithms.indexOf(getHashAlgorithm())) {
            case 4:
            case 5: {

                Sha1 sha1 = new Sha1();
                keyGenerator = sha1;
                break;
            }
            case 3: {

                Sha256 sha256 = Sha256Provider.create();
                keyGenerator = sha256;
                break;
            }

            default: // Unknown start key generation algorithm specified.
                throw new NotSupportedException(StringExtensions.format("The start key generation name '{0}' is not supported.", getHashAlgorithm()));
        }

        derivedKey = keyGenerator.computeHash(passwordHash);

        keyGenerator.dispose();
    }

    /**
     * Second key stage: builds the AES key from the cached derivedKey, the caller's salt and
     * getIterationCount, asking DeriveBytes for getDerivedKeySize bytes. With the defaults that
     * means 1024 iterations producing 32 bytes. A different salt gives a different key, so
     * decryption needs the salt used for encryption.
     */
    private byte[] transformData(byte[] salt) {
        if (derivedKey == null) {
            deriveKey();
        }

        DeriveBytes passwordGenerator = new DeriveBytes(derivedKey, salt, getIterationCount());

        return passwordGenerator.getBytes(getDerivedKeySize());
    }

    /**
     * Runs before any key work so that bad arguments fail early. Salt and initialization vector
     * must both be exactly 16 bytes, so a 15- or 32-byte salt throws InvalidDataException.
     */
    private void validateEncryptArgs(SeekableStream streamToEncrypt, byte[] salt, byte[] initVector) {
        if (streamToEncrypt == null) throw new ArgumentNullException("stream");
        if (salt == null) throw new ArgumentNullException("salt");
        if (initVector == null) throw new ArgumentNullException("initVector");
        if (salt.length != 16) throw new InvalidDataException(StringExtensions.format("Salt has invalid length ({0} bytes) for encryption algorithm.", salt.length));
        if (initVector.length != 16) throw new InvalidDataException(StringExtensions.format("Initialisation vector has invalid length ({0} bytes) for encryption algorithm.", initVector.length));
    }

    /**
     * Same rules as validateEncryptArgs, but the messages name decryption and a null input is
     * reported as data.
     */
    private void validateDecryptArgs(byte[] dataToDecrypt, byte[] salt, byte[] initVector) {
        if (dataToDecrypt == null) throw new ArgumentNullException("data");
        if (salt == null) throw new ArgumentNullException("salt");
        if (initVector == null) throw new ArgumentNullException("initVector");
        if (salt.length != 16) throw new InvalidDataException(StringExtensions.format("Salt has invalid length ({0} bytes) for decryption algorithm.", salt.length));
        if (initVector.length != 16) throw new InvalidDataException(StringExtensions.format("Initialisation vector has invalid length ({0} bytes) for decryption algorithm.", initVector.length));
    }

    /**
     * Name at index 4 in hashAlgorithms, which deriveKey maps to SHA1.
     */
    private static final String HashAlgorithmDefault = "SHA1";

    /**
     * Returns the stream length capped at 1024 for checksum types at indices 0 to 2, and throws
     * NotSupportedException for any other name. This is how computeChecksum rejects unknown types
     * before reading anything.
     */
    private static int getChecksumLength(SeekableStream stream, String checksumType) {
        // The long length is narrowed to int before it is capped.
        int length = (int)stream.getLength();

        switch (Encryptor.hashAlgorithms.indexOf(checksumType)) {

            case 0:
            case 1:
            case 2:

                // Only the first 1024 bytes of the stream are hashed.
                if (length > 1024) {
                    length = 1024;
                }
                break;

            default:
                throw new NotSupportedException(StringExtensions.format("Checksum type '{0}' is not supported.", checksumType));
        }

        return length;
    }
}
