package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A record whose body is not interpreted: the bytes are kept as read and written back unchanged,
 * under the header they came with.
 */
public class DefaultRecord extends Record {
    private byte[] data = new byte[0];

    public DefaultRecord() {
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value != null ? value : new byte[0];
    }

    @Override
    protected void readContent(BinaryReader reader) {
        long left = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        int length = (int) Math.min(getHeader().getLength() & 0xFFFFFFFFL, Math.max(left, 0));
        data = reader.readBytes(length);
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
