/*
 * Derives per-block cipher keys from a password. The constructor hashes the salt followed by the
 * password's Unicode bytes with SHA-1 once. computeBlockKey then hashes that result followed by
 * four bytes of the block index, and cuts the hash to the key length. dispose drops the hash
 * object, so key methods must not be called after it.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.crypto.HashAlgorithm;
import com.aspose.slides.internal.crypto.Sha1Hash;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class EncryptionKey implements IDisposable {
    private HashAlgorithm cipher = new Sha1Hash();

    private final byte[] hashedKey;
    private final long keyLength;
    private final long keySize;

    public EncryptionKey(String password, byte[] salt, long keySize) {

        byte[] encodedPass = EncodingHolder.getUnicode().getBytes(password);

        byte[] tmp = new byte[salt.length + encodedPass.length];
        System.arraycopy(salt, 0, tmp, 0, salt.length);
        System.arraycopy(encodedPass, 0, tmp, salt.length, encodedPass.length);

        hashedKey = cipher.computeHash(tmp);

        // The key length in bytes is keySize/8, except that 40 bits uses 16. For example, 128
        // gives 16, and 40 also gives 16 rather than 5.
        long length = (keySize & 0xffffffffL) / 8;
        if ((keySize & 0xffffffffL) == 40)
            length = 16;
        keyLength = length;

        this.keySize = keySize;

    }

    public ByteCipher createBlockKey(long blockIndex) {
        byte[] blockKey = computeBlockKey(blockIndex);
        return new ByteCipher(blockKey);
    }

    public byte[] computeBlockKey(long blockIndex) {
        // Only the first four of the index's converted bytes are appended after the hashed key.
        byte[] blockKeyIndex = ByteConverter.getBytes(blockIndex);

        byte[] tmp = new byte[this.hashedKey.length + 4];
        System.arraycopy(this.hashedKey, 0, tmp, 0, this.hashedKey.length);
        System.arraycopy(blockKeyIndex, 0, tmp, this.hashedKey.length, 4);

        byte[] hashedBlockKey = cipher.computeHash(tmp);

        // keyLength must not exceed the 20-byte SHA-1 output, or the copy below throws.
        byte[] blockKey = new byte[(int) (this.keyLength & 0xffffffffL)];

        System.arraycopy(hashedBlockKey, 0, blockKey, 0, (int) (this.keyLength & 0xffffffffL));

        // 40-bit keys keep only their first 5 bytes
        if ((this.keySize & 0xffffffffL) == 40) {
            // A 40-bit key thus becomes 5 meaningful bytes followed by 11 zeros in a 16-byte
            // array.
            for (int i = 5; i < blockKey.length; i++)
                blockKey[i] = 0;
        }

        return blockKey;
    }

    @Override
    public void dispose() {
        cipher = null;
    }

}
