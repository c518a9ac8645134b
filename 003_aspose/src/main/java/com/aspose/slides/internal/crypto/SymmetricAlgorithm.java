package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Locale;

/**
 * The base of the symmetric (block) ciphers, as the runtime's SymmetricAlgorithm: block and key
 * size in bits, key, initialization vector, chaining mode (CipherMode: CBC 1, ECB 2, OFB 3,
 * CFB 4, CTS 5) and padding ({@link PaddingMode}); it makes the encrypting and decrypting
 * transforms. A key or vector not set is made at random when first needed.
 */
public abstract class SymmetricAlgorithm implements IDisposable {

    protected int blockSizeValue;
    protected int keySizeValue;
    protected byte[] keyValue;
    protected byte[] ivValue;
    protected int modeValue = 1;
    protected int paddingValue = PaddingMode.PKCS7;

    protected SymmetricAlgorithm() {
    }

    /**
     * The symmetric algorithm with the given name ("AES", "Rijndael", also the runtime's full
     * class names; any case), or null for an unknown name.
     */
    public static SymmetricAlgorithm create(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        String key = name.toUpperCase(Locale.ROOT);
        if (key.startsWith("SYSTEM.SECURITY.CRYPTOGRAPHY.")) {
            key = key.substring("SYSTEM.SECURITY.CRYPTOGRAPHY.".length());
        }
        switch (key) {
            case "AES":
            case "AESMANAGED":
            case "AESCRYPTOSERVICEPROVIDER":
            case "RIJNDAEL":
            case "RIJNDAELMANAGED":
                return new Aes();
            default:
                return null;
        }
    }

    /** Whether the block size in bits is one the algorithm supports. */
    protected abstract boolean isLegalBlockSize(int bits);

    /** Whether the key size in bits is one the algorithm supports. */
    protected abstract boolean isLegalKeySize(int bits);

    /** The transform that encrypts (encrypting true) or decrypts with the key and vector. */
    protected abstract CryptoTransform createTransform(byte[] key, byte[] iv, boolean encrypting);

    public void setBlockSize(int value) {
        if (!isLegalBlockSize(value)) {
            throw new CryptographicException("Specified block size is not valid for this algorithm.");
        }
        if (blockSizeValue != value) {
            blockSizeValue = value;
            ivValue = null;
        }
    }

    public int getKeySize() {
        return keySizeValue;
    }

    public void setKeySize(int value) {
        if (!isLegalKeySize(value)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        keySizeValue = value;
        keyValue = null;
    }

    /** The key; a random one is made when none is set. */
    public byte[] getKey() {
        if (keyValue == null) {
            keyValue = new byte[keySizeValue / 8];
            new RandomNumberGenerator().getBytes(keyValue);
        }
        return keyValue.clone();
    }

    /** Sets the key; the key size becomes its length in bits. */
    public void setKey(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (!isLegalKeySize(value.length * 8)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        keyValue = value.clone();
        keySizeValue = value.length * 8;
    }

    /** The initialization vector; a random one is made when none is set. */
    public byte[] getIV() {
        if (ivValue == null) {
            ivValue = new byte[blockSizeValue / 8];
            new RandomNumberGenerator().getBytes(ivValue);
        }
        return ivValue.clone();
    }

    /** Sets the initialization vector, which must be one block long. */
    public void setIV(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length != blockSizeValue / 8) {
            throw new CryptographicException("Specified initialization vector (IV) does not match the block size for this algorithm.");
        }
        ivValue = value.clone();
    }

    /** The chaining mode (CipherMode code). */
    public int getMode() {
        return modeValue;
    }

    public void setMode(int value) {
        if (value < 1 || value > 5) {
            throw new CryptographicException("Specified cipher mode is not valid for this algorithm.");
        }
        modeValue = value;
    }

    /** The padding (PaddingMode code). */
    public int getPadding() {
        return paddingValue;
    }

    public void setPadding(int value) {
        if (value < PaddingMode.None || value > PaddingMode.ISO10126) {
            throw new CryptographicException("Specified padding mode is not valid for this algorithm.");
        }
        paddingValue = value;
    }

    /** An encrypting transform with the algorithm's key and vector. */
    public CryptoTransform createEncryptor() {
        return createEncryptor(getKey(), getIV());
    }

    /** A decrypting transform with the algorithm's key and vector. */
    public CryptoTransform createDecryptor() {
        return createDecryptor(getKey(), getIV());
    }

    /** An encrypting transform with the given key and vector. */
    public CryptoTransform createEncryptor(byte[] key, byte[] iv) {
        return createChecked(key, iv, true);
    }

    /** A decrypting transform with the given key and vector. */
    public CryptoTransform createDecryptor(byte[] key, byte[] iv) {
        return createChecked(key, iv, false);
    }

    /** Releases the key and vector. */
    public void dispose() {
        if (keyValue != null) {
            java.util.Arrays.fill(keyValue, (byte) 0);
            keyValue = null;
        }
        if (ivValue != null) {
            java.util.Arrays.fill(ivValue, (byte) 0);
            ivValue = null;
        }
    }

    public void clear() {
        dispose();
    }

    private CryptoTransform createChecked(byte[] key, byte[] iv, boolean encrypting) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (!isLegalKeySize(key.length * 8)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        byte[] vector;
        if (iv == null) {
            if (modeValue != 2) {
                throw new ArgumentNullException("iv");
            }
            vector = new byte[blockSizeValue / 8];
        } else {
            vector = iv.clone();
        }
        return createTransform(key.clone(), vector, encrypting);
    }
}
