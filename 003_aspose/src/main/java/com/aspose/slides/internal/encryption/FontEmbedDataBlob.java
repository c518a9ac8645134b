package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * An embedded font data record (record type 0x0FB8): the bytes of an embedded font, which follow
 * the font entity atom they belong to. The header instance gives the font style (0 regular, 1
 * bold, 2 italic, 3 bold italic).
 */
public class FontEmbedDataBlob extends Record {
    private byte[] data = new byte[0];

    public FontEmbedDataBlob() {
        super(0x0FB8, (byte) 0);
    }

    /**
     * The embedded font bytes.
     */
    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value != null ? value : new byte[0];
    }

    @Override
    protected void readContent(BinaryReader reader) {
        long left = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        data = reader.readBytes((int) Math.min(getHeader().getLength() & 0xFFFFFFFFL, Math.max(left, 0)));
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeBytes(data);
    }

    @Override
    public int getContentSize() {
        return data.length;
    }
}
