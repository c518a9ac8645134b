package com.aspose.slides.internal.encryption;

import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The current user atom (record type 0x0FF6), the only record of the "Current User" stream: it
 * gives the offset of the last user edit atom in the document stream, tells by its token whether
 * the document is encrypted, and names the user who saved last.
 */
public class ArgumentInfo extends Record {
    /**
     * Header token of a document that is not encrypted.
     */
    private static final int PLAIN_TOKEN = 0xE391C05F;

    private int size = 0x14;
    private int headerToken = PLAIN_TOKEN;
    private long offsetToCurrentEdit;
    private int docFileVersion = 0x03F4;
    private byte majorVersion = 3;
    private byte minorVersion = 0;
    private int unused;
    private byte[] ansiUserName = new byte[0];
    private long relVersion = 8;
    private byte[] unicodeUserName;

    public ArgumentInfo() {
        super(0x0FF6, (byte) 0);
    }

    /**
     * Reads the atom from the "Current User" stream of the storage.
     */
    public static ArgumentInfo create(StructuredStorage storage) {
        Object entry = storage.getRoot().findChild("Current User");
        if (!(entry instanceof ByteBuffer)) {
            throw new PptReadException("The Current User stream is not found.");
        }
        MemoryStream stream = new MemoryStream(((ByteBuffer) entry).getBuffer());
        try {
            BinaryReader reader = new BinaryReader(stream);
            return (ArgumentInfo) RecordFactory.readRecord(reader);
        } finally {
            stream.dispose();
        }
    }

    public static ArgumentInfo read(StructuredStorage storage) {
        return create(storage);
    }

    /**
     * Offset of the last user edit atom in the document stream.
     */
    public final long getOffset() {
        return offsetToCurrentEdit;
    }

    public final void setLastEditOffset(long value) {
        offsetToCurrentEdit = value & 0xFFFFFFFFL;
    }

    /**
     * The name of the user who saved last: the Unicode name when the atom has one, otherwise the
     * ANSI name.
     */
    public final String getUserName() {
        if (unicodeUserName != null) {
            return new String(unicodeUserName, java.nio.charset.StandardCharsets.UTF_16LE);
        }
        return new String(ansiUserName, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Sets the user name as the ANSI name of the atom; the Unicode form of the name is written
     * after the atom by the stream writer.
     */
    public final void setUserName(String value) {
        ansiUserName = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        unicodeUserName = null;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int length = getHeader().getLength();
        size = reader.readInt32();
        headerToken = reader.readInt32();
        offsetToCurrentEdit = reader.readUInt32();
        int nameLength = reader.readUInt16();
        docFileVersion = reader.readUInt16();
        majorVersion = reader.readByte();
        minorVersion = reader.readByte();
        unused = reader.readUInt16();
        int read = 20;
        int ansiLength = Math.max(0, Math.min(nameLength, length - read));
        ansiUserName = reader.readBytes(ansiLength);
        read += ansiLength;
        unicodeUserName = null;
        if (length - read >= 4) {
            relVersion = reader.readUInt32();
            read += 4;
            if (length - read >= nameLength * 2) {
                unicodeUserName = reader.readBytes(nameLength * 2);
            }
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(size);
        writer.writeInt32(headerToken);
        writer.writeUInt32(offsetToCurrentEdit);
        writer.writeUInt16(ansiUserName.length);
        writer.writeUInt16(docFileVersion);
        writer.writeByte(majorVersion);
        writer.writeByte(minorVersion);
        writer.writeUInt16(unused);
        writer.writeBytes(ansiUserName);
        writer.writeUInt32(relVersion);
        if (unicodeUserName != null) {
            writer.writeBytes(unicodeUserName);
        }
    }

    @Override
    public int getContentSize() {
        return 20 + ansiUserName.length + 4 + (unicodeUserName != null ? unicodeUserName.length : 0);
    }
}
