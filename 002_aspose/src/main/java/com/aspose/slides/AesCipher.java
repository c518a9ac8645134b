package com.aspose.slides;

import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.crypto.Aes;
import com.aspose.slides.internal.crypto.CryptoTransform;
import com.aspose.slides.internal.crypto.PaddingMode;

/**
 * AES with a fixed key and no padding for the standard encryption of documents: the key size
 * code (0 for 128, 1 for 192, 2 for 256 bits) and the chaining mode (CipherMode code, 2 for ECB)
 * are given; encrypt and decrypt work on whole 16-byte blocks and may write over their input.
 */
class AesCipher {

    private final CryptoTransform encryptor;
    private final CryptoTransform decryptor;

    AesCipher(int keySizeCode, byte[] key, int cipherMode) {
        int keyBits = 128 + 64 * keySizeCode;
        if (keySizeCode < 0 || keySizeCode > 2 || key == null || key.length * 8 != keyBits) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        Aes aes = new Aes();
        try {
            aes.setMode(cipherMode);
            aes.setPadding(PaddingMode.None);
            aes.setKey(key);
            byte[] iv = new byte[16];
            encryptor = aes.createEncryptor(key, iv);
            decryptor = aes.createDecryptor(key, iv);
        } finally {
            aes.dispose();
        }
    }

    /** Encrypts the blocks of input into output. */
    void encrypt(byte[] input, byte[] output) {
        encryptor.transformBlock(input, 0, input.length, output, 0);
    }

    /** Decrypts the blocks of input into output. */
    void decrypt(byte[] input, byte[] output) {
        decryptor.transformBlock(input, 0, input.length, output, 0);
    }
}
