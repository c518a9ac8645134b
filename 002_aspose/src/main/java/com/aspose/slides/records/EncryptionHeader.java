/*
 * Holds an encryption header made of eight 32-bit fields followed by a two-byte-per-char provider
 * name and a zero char. The constructor fills RC4 with SHA-1 defaults. write emits the fields in a
 * fixed order, and getSize returns the byte count that write produces. read parses the same
 * layout, given the size of the whole record, to know how long the name is.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.gradientfill.BinaryUtils;

import java.io.InputStream;

public class EncryptionHeader {

    public EncryptionFlags flags = new EncryptionFlags();

    public long reserved1;

    public int algorithmId;

    public int hashAlgorithmId;

    public long keySize;

    public long providerType;

    public long reserved2;

    public long reserved3;

    public String cspName;

    public long reserved4;

    public EncryptionHeader()
    {
        // New headers get the CryptoApi flag bit, a 40-bit key size and provider type 1. read
        // overwrites every field except reserved4.
        flags.setCryptoApi(true);
        reserved1 = 0;
        algorithmId = 26625; // CALG_RC4 (0x6801)
        hashAlgorithmId = 32772; // CALG_SHA1 (0x8004)
        keySize = 40;
        providerType = 1;
        reserved2 = 0;
        reserved3 = 0;
        cspName = "Microsoft Base Cryptographic Provider v1.0";  // no '\0' at the end
        reserved4 = 0x76;
    }
    int getSize()
    {
        // The 8 * 4 covers the eight 32-bit fields, and 2 covers the terminator. For example, a
        // 10-char name gives 32 + 20 + 2 = 54.
        return 8 * 4 + (new UnicodeEncoding().getBytes(StringHelper.toCharArray(cspName)).length + 2 // name + '\0'
                );
    }

    public void write(CipherOutputStream writer) {
        // The order here must match read field for field and add up to exactly getSize bytes.
        writer.writeUInt32(flags.flags);
        writer.writeUInt32(reserved1);
        writer.writeInt32(algorithmId);
        writer.writeInt32(hashAlgorithmId);
        writer.writeUInt32(keySize);
        writer.writeUInt32(providerType);
        writer.writeUInt32(reserved2);
        writer.writeUInt32(reserved3);
        writer.writeBytes(new UnicodeEncoding().getBytes(StringHelper.toCharArray(cspName)));
        writer.writeInt16((short)0); // Name ends with zero
    }

    static EncryptionHeader read(FontSource source, long size) {
        EncryptionHeader result = new EncryptionHeader();

        EncryptionFlags.read(source).copyTo(result.flags);
        result.reserved1 = BinaryUtils.readInt32(source);
        result.algorithmId = BinaryUtils.readInt32(source);
        result.hashAlgorithmId = BinaryUtils.readInt32(source);
        result.keySize = BinaryUtils.readInt32(source);
        if ((result.keySize & 0xFFFFFFFFL) == 0L) {  // a zero key size falls back to 40 bits
            result.keySize = 40L;
        }
        result.providerType = BinaryUtils.readInt32(source);
        result.reserved2 = BinaryUtils.readInt32(source);
        result.reserved3 = BinaryUtils.readInt32(source);

        // the rest is a two-byte-per-char name followed by a zero char
        int numChars = (int) (((size & 0xFFFFFFFFL) - 32L & 0xFFFFFFFFL) / 2 - 1);

        char[] chars = new UnicodeEncoding().getChars(BinaryUtils.readBytes(source, numChars * 2), 0, numChars * 2);
        // The terminator is read and discarded, so the source ends just past the header.
        BinaryUtils.readBytes(source, 2);
        result.cspName = StringHelper.fromCharArray(chars);

        return result;
    }

    public static EncryptionHeader readFromStream(InputStream stream, long size) {
        return read(FontSource.fromJava(stream), size);
    }

    /**
     * A header flagged External is never valid. Otherwise only hash id 0 or SHA-1 passes.
     */
    public boolean isValidHashAlgorithm() {
        if (flags.isExternal())
            return false;
        switch (hashAlgorithmId) {
            case 0:
            case 0x8004: // CALG_SHA1
                return true;
            default:
                return false;
        }
    }

}
