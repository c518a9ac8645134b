/*
 * Holds a TIFF tag's signed 32-bit values as an int array, four bytes per unit. A single value
 * fills the 4-byte entry field exactly, and writeValue writes it there. Larger arrays go
 * out-of-line through readValue, which returns the byte count. readData chooses between reading
 * inline and reading at the offset from the count.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;

public final class SignedIntValue extends TiffValue {
    private int[] data;

    public SignedIntValue(int tagValue) {
        super(tagValue);
    }

    public final int[] getData() {
        return data;
    }

    public final void setData(int[] value) {
        data = value;
    }

    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(data);
    }

    @Override
    public final long getUnitSize() {
        return 4L;
    }

    @Override
    public final int getType() {
        // 9 is the TIFF field type code for signed longs.
        return 9;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.isInstance(value, int[].class)) {
            throw new ArgumentException("Only signed integer array is supported.");
        }

        data = TypeConverter.cast(value, int[].class);
    }

    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw (new ArgumentNullException("dataStream"));
        }

        long dataSize = 0L;
        // Arrays of more than one value are written out-of-line. For example, 3 values write 12
        // bytes and return 12, while null or a single value returns 0.
        if (data != null && data.length > 1) {
            dataStream.writeInt32s(data);
            dataSize = TypeConverter.toUInt32(TypeConverter.toUInt32(TypeConverter.toUInt32(data.length, 9), 10) * 4L, 10);
        }

        return dataSize;
    }

    @Override
    protected void readData(ByteOrderWriter dataStream, long length) {
        // Only a count of exactly one is read from the entry itself; any other count reads a
        // 4-byte offset first and seeks there.
        if (TypeConverter.toUInt32(Long.valueOf(length), 10) == 1L) {
            data = dataStream.readInt32s(1);
        } else {
            // the value does not fit the entry; jump to its offset
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            data = dataStream.readInt32s(length);
        }
    }

    @Override
    protected TiffTag createCopy() {
        return new SignedIntValue(getTagValue());
    }

    @Override
    protected void copyFields(TiffTag copy) {
        SignedIntValue copySignedInt = (SignedIntValue) copy;
        // The copy's array comes from copyInts rather than sharing this one's reference.
        copySignedInt.data = ArrayUtils.copyInts(data);
        super.copyFields(copySignedInt);
    }

    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        dataStream.writeInt32s(data);
        // With one value the padding array is empty, since the value already fills the 4-byte
        // field.
        dataStream.writeBytesCopy(new byte[4 - data.length * 4]);
    }
}
