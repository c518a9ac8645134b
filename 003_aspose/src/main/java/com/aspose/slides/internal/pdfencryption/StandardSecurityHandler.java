/*
 * Builds the Standard security handler's encryption dictionary for a PDF written with 40-bit
 * (revision 2) or 128-bit (revision 3) RC4, and derives per-object keys. The constructor fixes the
 * revision and the permission flags and pads both passwords. It then derives three values in a
 * required order: the 32-byte /O entry from both passwords, the file key from the padded user
 * password, /O, the flags and the file ID, and the 32-byte /U entry from the file key.
 * computeEncryptionKey fills ownerKey, computeUserKey fills encryptionKey and computeOwnerKey
 * fills userKey. writeTo serializes the entries, and computeObjectKey mixes the file key with an
 * object's number and generation.
 */
package com.aspose.slides.internal.pdfencryption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.crypto.Md5;
import com.aspose.slides.internal.crypto.Rc4;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.ByteArrays;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class StandardSecurityHandler extends PdfObject {
    /**
     * Scratch buffer for the five object-number and generation bytes hashed by computeObjectKey;
     * every call overwrites it, so calls on one instance must not overlap.
     */
    private final byte[] objectKeyBuffer = new byte[5];
    /**
     * One RC4 instance is reused for every transform in this class, and each use calls setKey on
     * it first.
     */
    private final Rc4 rc4 = new Rc4();

    /**
     * Key size in bits, 40 or 128; divided by 8 it gives the 5- or 16-byte file key length used
     * throughout.
     */
    private int keyLength;
    /**
     * Handler revision, 2 for 40-bit and 3 for 128-bit; it is set only by setEncryptionMode and
     * picks the branch in each derivation below.
     */
    private int revision;

    // P
    private int permissions;

    // O
    private byte[] ownerKey;

    // Encryption key (File key)
    private byte[] encryptionKey;

    // U
    private byte[] userKey;

    public StandardSecurityHandler(PdfDocument document, byte[] fileId) {
        super(document);

        PdfPasswords options = document.getEncryption();
        // Must run first, because revision and keyLength set here decide the permission mask and
        // every key derivation that follows; a mode other than 0 or 1 throws.
        setEncryptionMode(options.getMode());

        permissions = options.getPermissions();
        // Sets the high permission bits and clears the two lowest ones
        permissions |= (revision == 3) || (revision == 4) ? -3904 : -64;
        // For example, a permission value of 4 at revision 3 becomes 4 | 0xFFFFF0C0 = -3900, and
        // masking with -4 leaves -3900 because its two low bits are already clear.
        permissions = permissions & -4;

        // An empty owner password becomes the file ID, so the user password alone does not
        // give owner rights; an empty user password opens the file without one.
        byte[] ownerPass = BinaryUtils.isNonEmpty(options.getOwnerPassword())
                ? Encodings.getEncoding().getBytes(options.getOwnerPassword())
                : fileId;
        byte[] userPass = BinaryUtils.isNonEmpty(options.getUserPassword())
                ? Encodings.getEncoding().getBytes(options.getUserPassword())
                : ByteArrays.EMPTY;

        // Arguments arrive as (userPass, ownerPass) against parameters named (ownerKey, userKey);
        // the call builds /O into the ownerKey field, which the next call hashes, so this order
        // cannot change.
        computeEncryptionKey(userPass, ownerPass);
        // Fills encryptionKey from the padded user password, /O, the flags and the file ID; the
        // next call needs that key.
        computeUserKey(fileId, userPass);
        // Fills the userKey field (/U) by encrypting with the file key, so it must come last.
        computeOwnerKey(fileId);
    }

    @Override
    public void writeTo(XrefWriter writer) {
        // Records this object's byte offset for the cross-reference table before the header text
        // is written.
        writer.writeObjectHeader(this);

        writer.beginDictionary();
        writer.writeRaw("/Filter /Standard");

        writer.writeEntry("/O", StringExtensions.format("<{0}>", BinaryUtils.toHexString(ownerKey)));
        writer.writeEntry("/U", StringExtensions.format("<{0}>", BinaryUtils.toHexString(userKey)));
        writer.writeIntEntry("/P", permissions);
        writer.writeIntEntry("/R", revision);

        // /V follows the revision: 1 for revision 2, and 2 with an explicit 128-bit /Length for
        // revision 3; any other revision throws here.
        switch (revision)
        {
            case 2:
                writer.writeIntEntry("/V", 1);
                break;
            case 3:
                writer.writeIntEntry("/V", 2);
                writer.writeIntEntry("/Length", 128);
                break;
            default:
                throw new InvalidOperationException("Unexpected encryption method.");
        }

        writer.endDictionary();

        writer.writeObjectEnd();

    }

    /**
     * Hashes the file key followed by the low three bytes of the object number and the low two
     * bytes of the generation, least significant first. For object 300 with generation 0 those
     * five bytes are 0x2C, 0x01, 0x00, 0x00, 0x00.
     */
    public final ObjectKey computeObjectKey(int number, int generationNumber) {
        objectKeyBuffer[0] = (byte)number;
        objectKeyBuffer[1] = (byte)(number >> 8);
        objectKeyBuffer[2] = (byte)(number >> 16);
        objectKeyBuffer[3] = (byte)generationNumber;
        objectKeyBuffer[4] = (byte)(generationNumber >> 8);

        Md5 md5 = new Md5();
        md5.update(encryptionKey, encryptionKey.length);
        md5.update(objectKeyBuffer, objectKeyBuffer.length);

        if (revision == 4) {
            md5.update(StandardSecurityHandler.aesSalt, objectKeyBuffer.length);
        }

        md5.finalizeHash();
        byte[] hash = md5.getHash();
        // Only min(file key length + 5, 16) digest bytes form the key: 10 for a 40-bit file key,
        // and 16 for a 128-bit one, where 21 is capped.
        int length = encryptionKey.length + 5;
        if (length > 16) {
            length = 16;
        }

        return new ObjectKey(hash, length);
    }

    /**
     * Mode 0 selects 40-bit revision 2 and mode 1 selects 128-bit revision 3; any other mode
     * throws ArgumentException before any key is derived.
     */
    private void setEncryptionMode(int mode) {
        switch (mode) {
            case 0:
                keyLength = 40;
                revision = 2;
                break;
            case 1:
                keyLength = 128;
                revision = 3;
                break;
            default:
                throw new ArgumentException("Invalid encryption mode.");
        }
    }

    /**
     * Despite its name this builds the 32-byte owner entry (/O): MD5 of the padded password keys
     * RC4 over the padded user password (the first argument).
     */
    private void computeEncryptionKey(byte[] ownerKey, byte[] userKey) {
        this.ownerKey = new byte[32];

        byte[] userKeyPad = padPassword(userKey);
        // An empty owner password (second argument) falls back to the user password as key source.
        if (userKey == null || userKey.length == 0) {
            userKeyPad = padPassword(ownerKey);
        }

        // The RC4 key source is the MD5 digest of that 32-byte padded password.
        byte[] key = new Md5().computeHash(userKeyPad);

        byte[] ownerKeyPad = padPassword(ownerKey);

        if (revision == 3 || revision == 4) {
            // data serves only as the 16-byte round-key buffer, and its length also bounds the
            // prefix of key that the rehash loop reads.
            byte[] data = new byte[keyLength / 8];
            Md5 md5 = new Md5();
            try
            {
                // Rehashes the first 16 bytes of key 50 times, each digest overwriting those same
                // bytes.
                for (int i = 0; i < 50; i++)
                {
                    ArrayBase.copyArray(
                            ArrayBase.wrap(md5.computeHash(key, 0, data.length)),
                            0,
                            ArrayBase.wrap(key),
                            0, data.length);
                }
            }
            finally
            {
                if (md5 != null)
                {
                    md5.dispose();
                }
            }

            // The padded user password is copied into the /O field and then encrypted in place
            // over 20 rounds.
            ArrayBase.copyArray(ArrayBase.wrap(ownerKeyPad), 0, ArrayBase.wrap(this.ownerKey), 0, 32);

            // Round i XORs every key byte with i, so round 0 uses the digest unchanged and round
            // 19 XORs each byte with 0x13.
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < data.length; j++) {
                    data[j] = (byte)(key[j] & 0xff ^ i);
                }

                rc4.setKey(data);
                rc4.transform(this.ownerKey);
            }
        }
        else
        {
            // Revision 2 keys RC4 with only the first 5 digest bytes and makes a single pass over
            // the padded user password.
            rc4.setKey(key, 0, 5);
            rc4.transform(ownerKeyPad, this.ownerKey);
        }
    }

    /**
     * Fills encryptionKey (the file key) from MD5 over the padded user password (its ownerKey
     * parameter), the 32-byte /O field, four permission bytes and the file ID (its userKey
     * parameter) when that is not null, truncated to 5 or 16 bytes.
     */
    private void computeUserKey(byte[] userKey, byte[] ownerKey) {
        encryptionKey = new byte[keyLength / 8];

        Md5 md5 = new Md5();
        byte[] data = padPassword(ownerKey);
        md5.update(data, data.length);
        md5.update(this.ownerKey, this.ownerKey.length);

        // Permission bytes go least significant first, so -3900 (0xFFFFF0C4) is hashed as C4 F0 FF
        // FF.
        data = new byte[]
        {
            (byte)permissions, (byte)(permissions >> 8), (byte)(permissions >> 16), (byte)(permissions >> 24)
        };
        md5.update(data, 4);

        if (userKey != null) {
            md5.update(userKey, userKey.length);
        }
        md5.finalizeHash();

        byte[] key = md5.getHash();
        byte[] outKey = new byte[encryptionKey.length];
        ArrayBase.copyArray(ArrayBase.wrap(key), 0, ArrayBase.wrap(outKey), 0, encryptionKey.length);
        // Revision 3 rehashes the 16-byte key 50 times, each digest replacing it whole.
        if (revision == 3 || revision == 4) {
            md5 = new Md5();
            try
            {
                for (int i = 0; i < 50; i++) {
                    ArrayBase.copyArray(
                            ArrayBase.wrap(md5.computeHash(outKey)),
                            0,
                            ArrayBase.wrap(outKey),
                            0, encryptionKey.length);
                }
            }
            finally
            {
                if (md5 != null)
                {
                    md5.dispose();
                }
            }
        }

        ArrayBase.copyArray(ArrayBase.wrap(outKey), 0, ArrayBase.wrap(encryptionKey), 0, encryptionKey.length);
    }

    /**
     * Fills the userKey field, the 32-byte /U entry, from the file ID passed as its userKey
     * parameter; it reads encryptionKey, so computeUserKey must have run.
     */
    private void computeOwnerKey(byte[] userKey) {
        this.userKey = new byte[32];

        if (revision == 3 || revision == 4) {
            Md5 md5 = new Md5();
            // Revision 3 hashes the padding table followed by the file ID; only the 16-byte digest
            // is encrypted, and bytes 16 to 31 stay zero.
            md5.update(StandardSecurityHandler.padding, StandardSecurityHandler.padding.length);
            md5.update(userKey, userKey.length);
            md5.finalizeHash();

            byte[] data = md5.getHash();
            ArrayBase.copyArray(ArrayBase.wrap(data), 0, ArrayBase.wrap(this.userKey), 0, 16);

            for (int i = 16; i < 32; i++) {
                this.userKey[i] = 0;
            }

            for (int i = 0; i < 20; i++)
            {
                for (int j = 0; j < encryptionKey.length; j++) {
                    // The digest buffer is reused as the round key; it holds the whole key because
                    // the file key is 16 bytes at revision 3.
                    data[j] = (byte)(encryptionKey[j] & 0xff ^ i);
                }

                rc4.setKey(data, 0, encryptionKey.length);
                rc4.transform(this.userKey, 0, 16);
            }
        }
        else
        {
            // Revision 2 encrypts the padding table itself with the 5-byte file key, which gives
            // all 32 bytes of /U.
            rc4.setKey(encryptionKey);
            rc4.transform(StandardSecurityHandler.padding, this.userKey);
        }
    }

    /**
     * Returns a new 32-byte block holding up to 32 password bytes, followed by the leading bytes
     * of the padding table. A 5-byte password gives its 5 bytes and then padding[0..26]. A
     * password of 32 bytes or more is truncated and gets no padding, and null or empty gives the
     * table unchanged.
     */
    private static byte[] padPassword(byte[] password) {
        byte[] out = new byte[32];

        if (password == null || password.length == 0) {
            ArrayBase.copyArray(ArrayBase.wrap(padding), 0, ArrayBase.wrap(out), 0, 32);
        } else {
            ArrayBase.copyArray(
                    ArrayBase.wrap(password),
                    0,
                    ArrayBase.wrap(out),
                    0, IndexMath.min(password.length, 32));

            if (password.length < 32) {
                ArrayBase.copyArray(
                        ArrayBase.wrap(padding),
                        0,
                        ArrayBase.wrap(out),
                        password.length, 32 - password.length);
            }
        }

        return out;
    }

    /**
     * Fixed 32-byte table that fills out short passwords, stands in for an absent one, and is
     * hashed into /U.
     */
    private static final byte[] padding = new byte[] {
            0x28, (byte)0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte)0x8A, 0x41,
            0x64, 0x00, 0x4E, 0x56, (byte)0xFF, (byte)0xFA,
            0x01, 0x08, 0x2E, 0x2E, 0x00, (byte)0xB6, (byte)0xD0,
            0x68, 0x3E, (byte)0x80, 0x2F, 0x0C,
            (byte)0xA9, (byte)0xFE, 0x64, 0x53, 0x69, 0x7A
    };

    private static final byte[] aesSalt = new byte[] {
            0x00, 0x00, 0x00, 0x00
    };
}
