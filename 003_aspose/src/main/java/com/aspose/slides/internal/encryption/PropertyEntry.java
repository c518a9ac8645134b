package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.bytes.ByteSlicer;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.StringExtensions;

class PropertyEntry
{
    public long keyHash;
    public long valueHash;
    public int flags;
    public byte codeLow;
    public byte codeHigh;
    public long timestamp;
    public String name;

    /**
     * A fixed 16-byte header plus the name at two bytes per char and a 2-byte terminator. For
     * example, "Ab" gives 16 + 4 + 2 = 22.
     */
    int getSize()
    {
        return 4 + 4 + 2 + 1 + 1 + 4 + (name.length() * 2 + 2);
    }

    /**
     * bs must have room for getSize() bytes starting at offset.
     */
    void writeTo(int offset, byte[] bs)
    {
        BinaryConverter.writeInt32(bs, offset + 0, (int)(keyHash & 0xFFFFFFFFL));
        BinaryConverter.writeInt32(bs, offset + 4, (int)(valueHash & 0xFFFFFFFFL));
        BinaryConverter.writeInt16(bs, offset + 8, (short)(flags & 0xFFFF));
        bs[offset + 10] = codeLow;
        bs[offset + 11] = codeHigh;

        byte[] nameBytes = new ByteSlicer().copy(StringExtensions.getBytes(name));

        // The name starts at byte 16, right after the header, and is followed by a zero 16-bit
        // terminator.
        System.arraycopy(nameBytes, 0, bs, offset + 16, nameBytes.length);
        BinaryConverter.writeInt16(bs, offset + 16 + nameBytes.length, (short)(0));
    }

    public static PropertyEntry read(SeekableStream stream)
    {
        PropertyEntry entry = new PropertyEntry();
        entry.keyHash = BinaryConverter.readInt32(stream);
        entry.valueHash = BinaryConverter.readInt32(stream);
        entry.flags = BinaryConverter.readInt16(stream);
        entry.codeLow = (byte)stream.readByte();
        entry.codeHigh = (byte)stream.readByte();
        entry.timestamp = BinaryConverter.readInt32(stream);

        // codeLow, read unsigned (0–255), is the name length in chars. For example, codeLow 5
        // reads 12 bytes and builds the name from the first 5 chars, leaving out the terminator.
        byte[] bytes = BinaryConverter.readBytes(stream, ((int)(entry.codeLow & 0xff)) * 2 + 2);

        byte[] nameBytes = new ByteSlicer().slice(bytes, 0, ((int)(entry.codeLow & 0xff)) * 2 + 2);

        entry.name = StringExtensions.getString(nameBytes, 0, ((int)(entry.codeLow & 0xff)));

        return entry;
    }

}
