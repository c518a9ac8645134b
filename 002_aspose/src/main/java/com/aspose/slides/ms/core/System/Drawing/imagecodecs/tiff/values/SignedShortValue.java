/*
 * Holds a TIFF tag's signed 16-bit values as a short array, two bytes per unit. Up to two values
 * fit the 4-byte entry field, and writeValue writes them there with zero padding. Larger arrays go
 * out-of-line through readValue, which returns the bytes written. readData reads from the entry or
 * from the stored offset, choosing by the count.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;

public final class SignedShortValue extends TiffValue {
    private short[] data;

    public SignedShortValue(int tagValue) {
        super(tagValue);
    }

    public final short[] getData() {
        return data;
    }

    public final void setData(short[] value) {
        data = value;
    }

    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(data);
    }

    @Override
    public final long getUnitSize() {
        return 2L;
    }

    @Override
    public final int getType() {
        // 8 is the TIFF field type code for signed shorts.
        return 8;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.isInstance(value, short[].class)) {
            throw new ArgumentException("Only signed short array is supported.");
        }

        data = TypeConverter.cast(value, short[].class);
    }

    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw (new ArgumentNullException("dataStream"));
        }

        long dataSize = 0L;
        // Only more than two values are written here. For example, 4 values write 8 bytes and
        // return 8, while null or two or fewer values return 0 because they sit inline.
        if (data != null && data.length > 2) {
            dataStream.writeInt16s(data);
            dataSize = TypeConverter.toUInt32(TypeConverter.toUInt32(TypeConverter.toUInt32(data.length, 9), 10) * 2L, 10);
        }

        return dataSize;
    }

    @Override
    protected void readData(ByteOrderWriter dataStream, long length) {
        // Counts up to two are read from the entry's own 4 bytes; larger counts read a 4-byte
        // offset and seek there before reading.
        if (TypeConverter.toUInt32(length, 10) <= 2L) {
            data = dataStream.readInt16s(length);
        } else {
            // the value does not fit the entry; jump to its offset
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            data = dataStream.readInt16s(length);
        }
    }

    @Override
    protected TiffTag createCopy() {
        return new SignedShortValue(getTagValue());
    }

    @Override
    protected void copyFields(TiffTag copy) {
        SignedShortValue copySignedShort = (SignedShortValue) copy;
        // The copy's array comes from cloneShorts rather than sharing this one's reference.
        copySignedShort.data = ArrayUtils.cloneShorts(data);
        super.copyFields(copySignedShort);
    }

    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        dataStream.writeInt16s(data);
        // One value is followed by 2 zero bytes and two values by none, filling the 4-byte field.
        dataStream.writeBytesCopy(new byte[4 - data.length * 2]);
    }
}
