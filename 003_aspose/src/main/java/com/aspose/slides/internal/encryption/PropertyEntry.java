/*
 * Describes one entry with a 16-byte fixed header and a length-counted, zero-terminated name, and
 * converts it to and from bytes. read pulls it from a stream, writeTo lays it into a buffer the
 * caller supplies, and getSize gives the byte count that writeTo fills.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.text.Encodings;

class PropertyEntry
{
    public long offset;
    public long size;
    public int index;
    public byte nameLength;
    public byte version;
    public long reserved;
    public String name;

    int getSize()
    {
        // 16 header bytes, plus two per name char, plus a 2-byte terminator, so a 5-char name
        // gives 16 + 10 + 2 = 28.
        return 4 + 4 + 2 + 1 + 1 + 4 + (name.length() * 2 + 2);
    }

    void writeTo(int offset, byte[] bs)
    {
        BinaryConverter.writeInt32(bs, offset + 0, (int)(this.offset & 0xFFFFFFFFL));
        BinaryConverter.writeInt32(bs, offset + 4, (int)(size & 0xFFFFFFFFL));
        BinaryConverter.writeInt16(bs, offset + 8, (short)(index & 0xFFFF));
        // nameLength is written as stored and is not recomputed from name, so it must be kept
        // equal to the name's char count for read to recover the same name.
        bs[offset + 10] = nameLength;
        bs[offset + 11] = version;
        BinaryConverter.writeInt32(bs, offset + 12, (int)(reserved & 0xFFFFFFFFL));

        byte[] nameBytes = Encodings.getUnicode().getBytes(name);

        // bs must hold getSize() bytes from offset, or the copy fails.
        System.arraycopy(nameBytes, 0, bs, offset + 16, nameBytes.length);
        BinaryConverter.writeInt16(bs, offset + 16 + nameBytes.length, (short)(0));
    }

    public static PropertyEntry read(SeekableStream stream)
    {
        PropertyEntry entry = new PropertyEntry();
        entry.offset = BinaryConverter.readInt32(stream);
        entry.size = BinaryConverter.readInt32(stream);
        entry.index = BinaryConverter.readInt16(stream);
        entry.nameLength = (byte)stream.readByte();
        entry.version = (byte)stream.readByte();
        entry.reserved = BinaryConverter.readInt32(stream);

        // nameLength, read unsigned (0–255), is the name length in chars. For example, nameLength 5
        // reads 12 bytes and builds the name from the first 5 chars, leaving out the terminator.
        byte[] bytes = BinaryConverter.readBytes(stream, ((entry.nameLength & 0xff)) * 2 + 2);

        byte[] nameBytes = bytes;

        entry.name = Encodings.getUnicode().getString(nameBytes, 0, ((entry.nameLength & 0xff)) * 2);

        return entry;
    }

}
