package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.CryptographicException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;

/**
 * The AES block cipher (128-bit blocks, 128, 192 or 256-bit keys) applied in place to whole
 * blocks of a buffer, in ECB or CBC chaining; the CBC calls give the chaining value for the next
 * call, so a stream can be processed in several pieces.
 */
final class BlockCipherCore {

    private static final int BLOCK_SIZE = 16;

    private BlockCipherCore() {
    }

    /** The block size in bits. */
    static int getBlockSizeBits() {
        return BLOCK_SIZE * 8;
    }

    static void encryptEcb(byte[] buffer, int off, int len, byte[] key) {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        for (int i = off; i < off + len; i += BLOCK_SIZE) {
            crypt(cipher, buffer, i);
        }
    }

    static void decryptEcb(byte[] buffer, int off, int len, byte[] key) {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        for (int i = off; i < off + len; i += BLOCK_SIZE) {
            crypt(cipher, buffer, i);
        }
    }

    /**
     * Encrypts the blocks in CBC mode starting from the chaining value iv; gives the last cipher
     * block, the chaining value for the blocks that follow.
     */
    static byte[] encryptCbc(byte[] buffer, int off, int len, byte[] key, byte[] iv) {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        byte[] chain = chainValue(iv);
        for (int i = off; i < off + len; i += BLOCK_SIZE) {
            for (int j = 0; j < BLOCK_SIZE; j++) {
                buffer[i + j] ^= chain[j];
            }
            crypt(cipher, buffer, i);
            System.arraycopy(buffer, i, chain, 0, BLOCK_SIZE);
        }
        return chain;
    }

    /**
     * Decrypts the blocks in CBC mode starting from the chaining value iv; gives the last cipher
     * block of the input, the chaining value for the blocks that follow.
     */
    static byte[] decryptCbc(byte[] buffer, int off, int len, byte[] key, byte[] iv) {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        byte[] chain = chainValue(iv);
        byte[] cipherBlock = new byte[BLOCK_SIZE];
        for (int i = off; i < off + len; i += BLOCK_SIZE) {
            System.arraycopy(buffer, i, cipherBlock, 0, BLOCK_SIZE);
            crypt(cipher, buffer, i);
            for (int j = 0; j < BLOCK_SIZE; j++) {
                buffer[i + j] ^= chain[j];
            }
            System.arraycopy(cipherBlock, 0, chain, 0, BLOCK_SIZE);
        }
        return chain;
    }

    private static byte[] chainValue(byte[] iv) {
        if (iv == null || iv.length != BLOCK_SIZE) {
            throw new CryptographicException("Specified initialization vector (IV) does not match the block size for this algorithm.");
        }
        return iv.clone();
    }

    private static Cipher cipher(int mode, byte[] key) {
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    private static void crypt(Cipher cipher, byte[] buffer, int offset) {
        try {
            cipher.update(buffer, offset, BLOCK_SIZE, buffer, offset);
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }
}
