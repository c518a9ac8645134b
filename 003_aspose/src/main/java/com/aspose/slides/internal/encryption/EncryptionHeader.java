/*
 * Builds, reads and writes a password verifier block: a salt size, a 16-byte salt, an encrypted
 * 16-byte verifier, a hash size and the encrypted SHA-1 hash of the verifier. The password
 * constructor derives a key from the password and salt, takes block 0's cipher and encrypts both
 * values with it. read parses the same field order from a stream.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Guid;

public class EncryptionHeader {
    public long saltSize;
    public byte[] salt;
    public byte[] verifier;
    public long hashSize;
    public byte[] encryptedHash;

    public EncryptionHeader() {
    }

    public EncryptionHeader(String password, long keySize) {
        saltSize = 0x10;
        // The salt and the plain verifier each come from the bytes of a fresh GUID, which is 16
        // bytes.
        salt = Guid.newGuid().toByteArray();
        EncryptionKey key = new EncryptionKey(password, salt, keySize);

        BlockCipher cipher;
        try {
            cipher = key.getBlock(0);
        } finally {
            if (key != null) {
                // The key is disposed once block 0's cipher has been obtained; only the cipher is
                // used afterwards.
                key.dispose();
            }
        }

        byte[] plainVerifier = Guid.newGuid().toByteArray();
        verifier = cipher.encrypt(plainVerifier);
        // SHA-1 output is 20 bytes.
        hashSize = 0x14;

        com.aspose.slides.internal.crypto.Sha1 sha1 = new com.aspose.slides.internal.crypto.Sha1();
        try {
            encryptedHash = cipher.encrypt(sha1.computeHash(plainVerifier));
        } finally {
            if (sha1 != null) {
                sha1.dispose();
            }
        }
    }

    int getSize() {
        // 0x28 is 4 + 16 + 16 + 4 for the salt size, salt, verifier and hash size; with hashSize
        // 0x14 the block is 60 bytes.
        return 0x28 + (int) (hashSize & 0xFFFFFFFFL);
    }

    public void writeTo(ByteBufferWriter writer) {
        writer.writeInt32((int) (saltSize & 0xFFFFFFFFL));
        writer.writeBytes(salt);
        writer.writeBytes(verifier);
        writer.writeInt32((int) (hashSize & 0xFFFFFFFFL));
        writer.writeBytes(encryptedHash);
    }

    static EncryptionHeader read(SeekableStream stream, int hashSize) {
        EncryptionHeader result = new EncryptionHeader();
        result.saltSize = com.aspose.slides.internal.openxml.BinaryConverter.readInt32(stream);
        result.salt = com.aspose.slides.internal.openxml.BinaryConverter.readBytes(stream, 0x10);
        result.verifier = com.aspose.slides.internal.openxml.BinaryConverter.readBytes(stream, 0x10);
        result.hashSize = com.aspose.slides.internal.openxml.BinaryConverter.readInt32(stream);
        // The number of hash bytes comes from the caller's argument, not from the hashSize field
        // just read.
        result.encryptedHash = com.aspose.slides.internal.openxml.BinaryConverter.readBytes(stream, hashSize);
        return result;
    }
}
