/*
 * Wraps one BlipContent record inside a record of type 2041. Reading takes a version byte, skips
 * one byte and parses the rest of the body as the nested record. Writing puts a two-byte value
 * built from the blip type before the nested record.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;

public class PictureBlipRecord extends Record {
    private byte version;
    private ContentRecord content;
    private short imageIndex;

    public PictureBlipRecord() {
        getHeader().setType(2041);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        version = reader.readByte();
        reader.readByte();
        // Copies the rest of the body, header length minus the two bytes just read, into its own
        // stream so the nested parse stays within this record.
        MemoryStream stream = new MemoryStream(reader.readBytes(getHeader().getLength() - 2), false);
        BinaryReader contentReader = new BinaryReader(stream);
        // A nested record of another type makes the cast throw.
        content = (BlipContent) RecordFactory.readRecord(contentReader, null);
        contentReader.close();
    }

    @Override
    public int getContentSize() {
        // Counts 2 for the leading bytes, the nested content, and 8 more bytes for the nested
        // record, as BlipRecord also counts.
        return 2 + content.getContentSize() + 8;
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        int instance = 0;
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.content, BlipContent.class)) {
            // The blip type fills both bytes, so type 5 gives 0x0505; content that is not a
            // BlipContent writes 0.
            instance = com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(((BlipContent) this.content).getBlipType() * 0x101);
        }
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(instance));

        this.content.writeRecord(writer);
    }

    public final void setVersion(int value) {
        this.version = (byte) value;
    }

    public final void setImageIndex(short value) {
        imageIndex = value;
    }

    public final ContentRecord getContent() {
        return content;
    }

    public final void setContent(ContentRecord value) {
        content = value;
    }

}
