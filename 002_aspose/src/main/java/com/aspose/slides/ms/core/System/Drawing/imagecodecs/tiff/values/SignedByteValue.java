/*
 * Holds a TIFF tag's signed 8-bit values as a byte array, one byte per unit. Up to four bytes fit
 * the 4-byte entry field, and writeValue writes them there with zero padding. Longer arrays are
 * written out-of-line by readValue. readData reads from the entry or from the stored offset,
 * depending on the count.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;

public final class SignedByteValue extends TiffValue {
    private byte[] data;

    public SignedByteValue(int tagValue) {
        super(tagValue);
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(data);
    }

    @Override
    public final long getUnitSize() {
        return 1;
    }

    @Override
    public final int getType() {
        // 6 is the TIFF field type code for signed bytes.
        return 6;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.isInstance(value, byte[].class)) {
            throw new ArgumentException("Only signed byte array is supported.");
        }

        data = TypeConverter.cast(value, byte[].class);
    }

    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw (new ArgumentNullException("dataStream"));
        }

        // Arrays longer than four bytes are written whole and their length is returned, so 7 bytes
        // return 7. Null or four or fewer bytes return 0, because they are stored inline.
        long dataSize = 0L;
        if (data != null && data.length > 4) {
            dataStream.writeBytesCopy(data);
            dataSize = TypeConverter.toUInt32(data.length, 9);
        }

        return dataSize;
    }

    @Override
    protected void readData(ByteOrderWriter dataStream, long length) {
        // Counts up to four are read straight from the entry; larger counts first read a 4-byte
        // offset and seek there.
        if (TypeConverter.toUInt32(length, 10) <= 4L) {
            data = dataStream.readBytes(length);
        } else {
            // the value does not fit the entry; jump to its offset
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            data = dataStream.readBytes(length);
        }
    }

    @Override
    protected TiffTag createCopy() {
        return new SignedByteValue(getTagValue());
    }

    @Override
    protected void copyFields(TiffTag copy) {
        SignedByteValue copySignedByte = (SignedByteValue) copy;
        // The copy's array comes from copyBytes rather than sharing this one's reference.
        copySignedByte.data = ArrayUtils.copyBytes(data);
        super.copyFields(copySignedByte);
    }

    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        dataStream.writeBytesCopy(data);
        // Zero-pads to the 4-byte field, so 3 data bytes are followed by 1 zero byte.
        dataStream.writeBytesCopy(new byte[4 - data.length]);
    }
}
