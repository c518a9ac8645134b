/*
 * Reads and writes a record that carries a cryptographic provider name as ASCII text in a fixed
 * 128-byte block, after a leading 4-byte integer. Parsing ends the name at the first NUL and also
 * keeps a copy with every single quote removed. Writing cuts or zero-pads the current name to
 * exactly 128 bytes.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.AsciiEncoding;

public class CryptoProviderNameRecord extends RecordBase {
    public CryptoProviderNameRecord(TextBlock parent) {
        super(parent);

        getHeader().setRecordType(TYPE);
    }

    @Override
    protected void readFields(BinaryReader reader) {
        // The leading four bytes are consumed first, which is why the name takes the header length
        // minus 4.
        setRecordLength(reader.readInt32());

        char[] parsedStr = new AsciiEncoding().getChars(reader.readBytes(getHeader().getLength() - 4));
        // If no NUL appears, the index ends at the array length and the whole block becomes the
        // name.
        int indexOfNullChar = 0;
        for (; indexOfNullChar < parsedStr.length; indexOfNullChar++) {
            if (parsedStr[indexOfNullChar] == '\0')
                break;
        }

        providerName = StringHelper.fromChars(parsedStr, 0, indexOfNullChar);
        // cleanProviderName is derived only here, so setProviderName leaves it unchanged.
        cleanProviderName = StringHelper.replace(providerName, "'", "");
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        writer.writeInt32(getRecordHeader());
        byte[] parsedStr = new AsciiEncoding().getBytes(providerName);
        // the name is written as a fixed-size, zero-padded block
        int nameLength = parsedStr.length < CryptoProviderNameAtomLength ? parsedStr.length : CryptoProviderNameAtomLength;
        for (int i = 0; i < nameLength; i++) {
            writer.writeByte(parsedStr[i]);
        }
        for (int i = nameLength; i < CryptoProviderNameAtomLength; i++) {
            writer.writeByte((byte) 0);
        }
    }

    @Override
    public int getRecordSize() {
        // Always 132, whatever the name, because the name block is always padded or cut to 128
        // bytes.
        return 4 + CryptoProviderNameAtomLength;
    }

    String providerName = null;
    String cleanProviderName = null;

    public static final int TYPE = 0x1015;

    private final static int CryptoProviderNameAtomLength = 128;

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String value) {
        providerName = value;
    }

    public String getCleanProviderName() {
        return cleanProviderName;
    }
}
