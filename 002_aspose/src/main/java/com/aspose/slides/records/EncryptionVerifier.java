/*
 * Holds the salt, the encrypted verifier and the encrypted verifier hash. The password constructor
 * builds an EncryptionKey from a salt taken from a new GUID's bytes. It encrypts a second GUID's
 * bytes and their SHA-1 hash with that key's block 0 cipher. write emits salt size, salt,
 * verifier, hash size and hash in that order, and read parses the same order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.crypto.Sha1Hash;
import com.aspose.slides.gradientfill.BinaryUtils;

import java.io.InputStream;

public class EncryptionVerifier {

    public long saltSize;

    public byte[] salt;

    public byte[] encryptedVerifier;

    public long verifierHashSize;

    public byte[] encryptedVerifierHash;

    public EncryptionVerifier()  {
    }

    public EncryptionVerifier(String password, long keyLength) {
        saltSize = 16;
        salt = Guid.newGuid().toByteArray();

        EncryptionKey key = new EncryptionKey(password, salt, keyLength);
        ByteCipher cipher;
        try {
            cipher = key.createBlockKey(0);
        } finally {
            if (key != null)
                key.dispose();
        }

        byte[] verifier = Guid.newGuid().toByteArray();
        encryptedVerifier = cipher.encrypt(verifier);

        // 20 is the length of a SHA-1 digest.
        verifierHashSize = 20;
        Sha1Hash hasher = new Sha1Hash();
        try {
            encryptedVerifierHash = cipher.encrypt(hasher.computeHash(verifier));
        } finally {
            if (hasher != null)
                hasher.dispose();
        }
    }

    int getSize() {
        // The 40 is a 4-byte salt size, a 16-byte salt, a 16-byte verifier and a 4-byte hash size.
        // With a 20-byte hash this gives 60.
        return 40 + (int)(verifierHashSize & 0xFFFFFFFFL);
    }

    public void write(CipherOutputStream writer) {
        writer.writeInt32((int)(saltSize & 0xFFFFFFFFL));
        writer.writeBytes(salt);
        writer.writeBytes(encryptedVerifier);
        writer.writeInt32((int)(verifierHashSize & 0xFFFFFFFFL));
        writer.writeBytes(encryptedVerifierHash);
    }

    static EncryptionVerifier read(FontSource source, int hashSize) {
        EncryptionVerifier result = new EncryptionVerifier();

        result.saltSize = BinaryUtils.readInt32(source);
        // The salt and verifier are always read as 16 bytes, whatever saltSize says.
        result.salt = BinaryUtils.readBytes(source, 16);
        result.encryptedVerifier = BinaryUtils.readBytes(source, 16);
        result.verifierHashSize = BinaryUtils.readInt32(source);
        // The hash length comes from the caller's hashSize, not from the verifierHashSize just
        // read.
        result.encryptedVerifierHash = BinaryUtils.readBytes(source, hashSize);

        return result;
    }

    public static EncryptionVerifier readFromStream(InputStream stream, int hashSize) {
        return read(FontSource.fromJava(stream), hashSize);
    }

}
