/*
 * Holds the parsed encryption info and uses it to check a password. parse and write handle the
 * same fields in the same sequence, and the verifier is read with an argument of 20. createKey
 * builds an EncryptionKey from the password, the verifier's salt and the header's key size.
 * checkPassword decrypts the verifier with block 0 of that key, then compares the SHA-1 of the
 * decrypted verifier against the decrypted hash that follows it.
 */
package com.aspose.slides.records;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.crypto.Sha1Hash;

import java.io.InputStream;

/**
 * Encryption info stream: version pair, flags, header size, encryption header, then verifier, in
 * the same order for reading and writing.
 */
public class EncryptionInfo2 {

    public IntPair versionHeader = new IntPair();

    /**
     * Computed from encryptionHeader rather than stored, so write reports the size of the header
     * it actually writes.
     */
    public long headerSize() {
        return encryptionHeader.getSize();
    }

    public long flags;

    public EncryptionHeader encryptionHeader;
    public EncryptionVerifier verifier;

    EncryptionInfo2() {
    }

    /**
     * Builds info for a new password: version 2.2, a default header whose flags are copied into
     * flags, and a verifier sized for the header's key size.
     */
    EncryptionInfo2(String password) {
        versionHeader = new IntPair();
        versionHeader.first = 2;
        versionHeader.second = 2;
        encryptionHeader = new EncryptionHeader();
        flags = encryptionHeader.flags.flags;
        verifier = new EncryptionVerifier(password, encryptionHeader.keySize);
    }

    int size() {
        // The 12 fixed bytes precede the variable-size header and verifier.
        return 12 + encryptionHeader.getSize() + verifier.getSize();
    }

    public void write(CipherOutputStream writer) {
        versionHeader.write(writer);

        // Both long fields are masked to their low 32 bits and written as ints, mirroring the
        // unsigned 32-bit reads in parse.
        writer.writeInt32((int) (flags & 0xffffffffL));
        writer.writeInt32((int) (headerSize() & 0xffffffffL));

        encryptionHeader.write(writer);
        verifier.write(writer);
    }

    static EncryptionInfo2 parse(FontSource source) {
        EncryptionInfo2 res = new EncryptionInfo2();

        IntPair.readFrom(source).copyTo(res.versionHeader);

        res.flags = BinaryUtils.readUInt32(source);

        long headerSize = BinaryUtils.readUInt32(source);

        // The header size read from the stream is passed to EncryptionHeader.read but not stored,
        // since headerSize() recomputes it when writing.
        res.encryptionHeader = EncryptionHeader.read(source, headerSize);

        res.verifier = EncryptionVerifier.read(source, 20);

        return res;
    }

    public static EncryptionInfo2 readFrom(InputStream stream) {
        return parse(FontSource.fromJava(stream));
    }

    public EncryptionKey createKey(String password) {
        int keyThreshold = 255;

        // Passwords over 255 characters are rejected before any hashing; exactly 255 is accepted.
        if (password.length() > keyThreshold) {
            throw new InvalidPasswordException("The password is too long.");
        }
        if (!encryptionHeader.isValidHashAlgorithm()) {
            throw new PptReadException("Unsupported cryptographic hash algorytm.");
        }
        return new EncryptionKey(password, verifier.salt, encryptionHeader.keySize);
    }

    public boolean checkPassword(EncryptionKey key) {
        ByteCipher blockCipher = key.createBlockKey(0L);

        // decrypt

        byte[] encrypted = new byte[verifier.encryptedVerifier.length + verifier.encryptedVerifierHash.length];

        System.arraycopy(verifier.encryptedVerifier, 0, encrypted, 0, verifier.encryptedVerifier.length);
        System.arraycopy(verifier.encryptedVerifierHash, 0, encrypted, verifier.encryptedVerifier.length, verifier.encryptedVerifierHash.length);


        byte[] decrypted = blockCipher.transform(encrypted);

        // The local array shadows the field, hence this.verifier. It receives the first
        // encryptedVerifier.length decrypted bytes, and the bytes after them hold the expected
        // hash.
        byte[] verifier = new byte[this.verifier.encryptedVerifier.length];
        System.arraycopy(decrypted, 0, verifier, 0, verifier.length);

        Sha1Hash sha1 = new Sha1Hash();
        try {
            byte[] expectedHash = sha1.computeHash(verifier);
            // Only as many bytes as the SHA-1 output are compared, and the method returns false at
            // the first mismatch.
            for (int i = 0; i < expectedHash.length; i++) {
                if (expectedHash[i] != decrypted[verifier.length + i])
                    return false;
            }
            return true;
        } finally {
            // The hash object is disposed whether the comparison returns true or false.
            if (sha1 != null) {
                sha1.dispose();
            }
        }
    }


}
