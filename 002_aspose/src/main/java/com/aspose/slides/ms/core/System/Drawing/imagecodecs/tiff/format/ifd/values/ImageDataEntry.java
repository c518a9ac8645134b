package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.tiff.BitState;

/**
 * A TIFF directory entry of a field type with no value class. Its values stay in the source
 * stream as raw bytes and are read only when asked for; values of up to four bytes sit in the
 * entry itself, larger ones at the entry's data offset.
 */
public class ImageDataEntry extends TiffTag {
    private final ByteOrderWriter stream;
    private final int type;
    private final long count;
    private final long dataOffset;
    private final long valuePosition;
    private byte[] data;

    /**
     * Made right after the entry's four offset bytes were read from the stream.
     */
    public ImageDataEntry(ByteOrderWriter stream, int type, int tag, long count, long dataOffset) {
        super(tag);
        this.stream = stream;
        this.type = type;
        this.count = count;
        this.dataOffset = dataOffset;
        this.valuePosition = getDataLength() > 4 ? dataOffset : stream.getPosition() - 4;
    }

    private ImageDataEntry(ImageDataEntry source) {
        super(source.getTag());
        this.stream = source.stream;
        this.type = source.type;
        this.count = source.count;
        this.dataOffset = source.dataOffset;
        this.valuePosition = source.valuePosition;
        this.data = source.data == null ? null : source.data.clone();
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Count times the size of one value; a field type outside the known ones counts one byte per
     * value.
     */
    @Override
    public long getDataLength() {
        int[] sizes = BitState.getSizes();
        long unit = type > 0 && type < sizes.length ? sizes[type] : 1;
        return count * unit;
    }

    /**
     * The raw bytes of the values, read from the stream on first use; the stream position is
     * kept.
     */
    @Override
    public Object getValue() {
        if (data == null) {
            long position = stream.getPosition();
            try {
                stream.seek(valuePosition, 0);
                data = stream.readBytes(getDataLength());
            } finally {
                stream.seek(position, 0);
            }
        }
        return data;
    }

    /**
     * Replaces the raw bytes of the values.
     */
    @Override
    public void setValue(Object value) {
        data = (byte[]) value;
    }

    /**
     * Writes the raw bytes that do not fit in the entry and returns their length.
     */
    @Override
    public long readValue(ByteOrderWriter dataStream) {
        byte[] bytes = (byte[]) getValue();
        if (bytes == null || bytes.length <= 4) {
            return 0;
        }
        dataStream.write(bytes);
        return bytes.length;
    }

    /**
     * The values are read lazily by getValue, not when the directory is read.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long count) {
        data = null;
    }

    @Override
    protected void writeData(ByteOrderWriter dataStream, long baseOffset) {
        byte[] bytes = (byte[]) getValue();
        if (bytes != null && bytes.length > 4) {
            dataStream.writeUInt32(baseOffset);
        } else {
            byte[] inline = new byte[4];
            if (bytes != null) {
                System.arraycopy(bytes, 0, inline, 0, bytes.length);
            }
            dataStream.write(inline);
        }
    }

    @Override
    protected TiffTag createCopy() {
        return new ImageDataEntry(this);
    }
}
