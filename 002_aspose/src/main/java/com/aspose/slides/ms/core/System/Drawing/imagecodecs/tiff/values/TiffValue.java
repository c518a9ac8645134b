package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;

/**
 * A TIFF directory entry holding an array of fixed-size values. The count and data length follow
 * from the array; values that fit in the entry's four bytes are written in place, larger ones are
 * written at an offset and the entry holds that offset.
 */
public abstract class TiffValue extends TiffTag {
    protected TiffValue(int tag) {
        super(tag);
    }

    /**
     * The values as an array wrapper, or null when there are none.
     */
    public abstract ArrayBase toArrayBase();

    /**
     * The size in bytes of one value.
     */
    public abstract long getUnitSize();

    /**
     * Writes the values in place, padded to four bytes.
     */
    protected abstract void writeValue(ByteOrderWriter dataStream);

    @Override
    public long getCount() {
        ArrayBase values = toArrayBase();
        return values == null ? 0 : values.getLength();
    }

    /**
     * The bytes written outside the entry: 0 when the values fit in the entry's four bytes, as for
     * ASCII values.
     */
    @Override
    public long getDataLength() {
        long length = getCount() * getUnitSize();
        return length <= 4 ? 0 : length;
    }

    @Override
    protected void writeData(ByteOrderWriter dataStream, long baseOffset) {
        if (getDataLength() > 4) {
            dataStream.writeUInt32(baseOffset);
        } else {
            writeValue(dataStream);
        }
    }
}
