package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Locale;

/**
 * The base of the cryptographic hash algorithms, as the runtime's HashAlgorithm: data is fed
 * through update (HashCore) and finish (HashFinal) gives the digest; ComputeHash hashes a whole
 * buffer or stream, TransformBlock and TransformFinalBlock hash data in pieces. After each
 * finished hash the algorithm is reset and can be used again.
 */
public abstract class HashAlgorithm implements IDisposable {

    /** The size of the digest in bits. */
    protected int hashSize;
    /** The last finished digest, or null while none is finished. */
    protected byte[] hashValue;
    private boolean disposed;

    protected HashAlgorithm() {
    }

    /** Starts a new hash, dropping any data fed so far (Initialize). */
    public abstract void reset();

    /** Feeds length bytes of inputBuffer from inputOffset into the hash (HashCore). */
    protected abstract void update(byte[] inputBuffer, int inputOffset, int length);

    /** Ends the hash and gives its digest (HashFinal). */
    protected abstract byte[] finish();

    /**
     * The hash algorithm with the given name ("SHA1", "SHA256", "SHA384", "SHA512", "MD5", also
     * with a hyphen or the runtime's full class names; any case), or null for an unknown name.
     */
    public static HashAlgorithm create(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        String key = name.toUpperCase(Locale.ROOT);
        if (key.startsWith("SYSTEM.SECURITY.CRYPTOGRAPHY.")) {
            key = key.substring("SYSTEM.SECURITY.CRYPTOGRAPHY.".length());
        }
        switch (key) {
            case "SHA":
            case "SHA1":
            case "SHA-1":
            case "SHA1MANAGED":
            case "SHA1CRYPTOSERVICEPROVIDER":
            case "HASHALGORITHM":
                return new Sha1();
            case "SHA256":
            case "SHA-256":
            case "SHA256MANAGED":
                return new Sha256();
            case "SHA384":
            case "SHA-384":
            case "SHA384MANAGED":
                return new Sha384();
            case "SHA512":
            case "SHA-512":
            case "SHA512MANAGED":
                return new Sha512();
            case "MD5":
            case "MD5CRYPTOSERVICEPROVIDER":
                return new Md5();
            default:
                return null;
        }
    }

    /** The default hash algorithm, SHA-1 (HashAlgorithm.Create()). */
    public static HashAlgorithm create() {
        return new Sha1();
    }

    public int getHashSizeBits() {
        return hashSize;
    }

    /** The digest of the whole buffer. */
    public byte[] computeHash(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        return computeHash(buffer, 0, buffer.length);
    }

    /** The digest of count bytes of buffer from offset. */
    public byte[] computeHash(byte[] buffer, int offset, int count) {
        checkDisposed();
        checkRange(buffer, offset, count);
        update(buffer, offset, count);
        return finishHash();
    }

    /** The digest of everything the stream gives from its current position to its end. */
    public byte[] computeHash(SeekableStream inputStream) {
        checkDisposed();
        if (inputStream == null) {
            throw new ArgumentNullException("inputStream");
        }
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer, 0, buffer.length)) > 0) {
            update(buffer, 0, read);
        }
        return finishHash();
    }

    /**
     * Feeds inputCount bytes of inputBuffer into the hash and copies them to outputBuffer (when it
     * is given and is not the same place); gives inputCount.
     */
    public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        checkDisposed();
        checkRange(inputBuffer, inputOffset, inputCount);
        update(inputBuffer, inputOffset, inputCount);
        if (outputBuffer != null && (inputBuffer != outputBuffer || inputOffset != outputOffset)) {
            System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, inputCount);
        }
        return inputCount;
    }

    /**
     * Feeds the last inputCount bytes into the hash and finishes it (the digest is then read with
     * getHash); gives a copy of the bytes fed.
     */
    public byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        checkDisposed();
        checkRange(inputBuffer, inputOffset, inputCount);
        update(inputBuffer, inputOffset, inputCount);
        finishHash();
        byte[] copy = new byte[inputCount];
        System.arraycopy(inputBuffer, inputOffset, copy, 0, inputCount);
        return copy;
    }

    public byte[] hashBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        return transformFinalBlock(inputBuffer, inputOffset, inputCount);
    }

    /** The digest of the last finished hash. */
    public byte[] getHash() {
        checkDisposed();
        if (hashValue == null) {
            throw new CryptographicException("Hash must be finalized before the hash value is retrieved.");
        }
        return hashValue.clone();
    }

    /** Releases the algorithm; it cannot be used afterwards. */
    public void dispose() {
        if (hashValue != null) {
            java.util.Arrays.fill(hashValue, (byte) 0);
        }
        hashValue = null;
        disposed = true;
    }

    public void clear() {
        dispose();
    }

    /** Finishes the current hash, keeps its digest and starts a new one; gives the digest. */
    protected byte[] finishHash() {
        byte[] digest = finish();
        hashValue = digest.clone();
        reset();
        return digest;
    }

    private void checkDisposed() {
        if (disposed) {
            throw new ObjectDisposedException(getClass().getSimpleName());
        }
    }

    private static void checkRange(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("inputBuffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("inputOffset", "Non-negative number required.");
        }
        if (count < 0 || count > buffer.length) {
            throw new ArgumentException("Value was invalid.");
        }
        if (buffer.length - count < offset) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }
}
