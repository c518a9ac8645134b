/*
 * Holds a TIFF tag's untyped bytes. Unlike the other value classes here it extends TiffTag
 * directly, so it supplies its own count, data length and entry writing. Up to four bytes are kept
 * inside the 4-byte entry field. Longer data is written out-of-line by readValue, and writeData
 * then puts the given offset into the entry. getDataLength reports 0 for inline data and the byte
 * count otherwise.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.lang.TypeConverter;

public final class UndefinedValue extends TiffTag {
    private byte[] data;

    public UndefinedValue(int tagValue) {
        super(tagValue);
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    public long getCount() {
        // The count is the number of bytes; null data gives 0.
        long count = 0L;
        if (data != null) {
            count = TypeConverter.toUInt32(data.length, 9);
        }

        return count;
    }

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public long getDataLength() {
        // For example, 3 bytes give 0 because they sit inline, while 10 bytes give 10.
        long length = getCount();
        if (TypeConverter.toUInt32(length, 10) <= 4L) {
            length = 0L;
        }

        return length;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.isInstance(value, byte[].class)) {
            throw new ArgumentException("Only byte array is supported.");
        }

        data = TypeConverter.cast(value, byte[].class);
    }

    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw (new ArgumentNullException("dataStream"));
        }

        long dataSize = 0L;
        // Writes the bytes only when they exceed the entry field and returns how many, so 10 bytes
        // return 10; otherwise it returns 0.
        if (data != null && data.length > 4) {
            dataStream.writeBytesCopy(data);
            dataSize = TypeConverter.toUInt32(data.length, 9);
        }

        return dataSize;
    }

    @Override
    protected void readData(ByteOrderWriter dataStream, long length) {
        // Inline data is read into an array of exactly the count; larger counts read a 4-byte
        // offset and seek there first.
        if (TypeConverter.toUInt32(length, 10) <= 4L) {
            data = new byte[(int) TypeConverter.toUInt32(length, 10)];
            dataStream.read(data);
        } else {
            // the value does not fit the entry; jump to its offset
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            data = dataStream.readBytes(length);
        }
    }

    @Override
    protected void writeData(ByteOrderWriter dataStream, long offset) {
        // Data over 4 bytes puts the passed offset into the entry. Shorter data is written with
        // zero padding, so 2 bytes get 2 zero bytes, and null data writes 4 zero bytes.
        if (TypeConverter.toUInt32(getCount(), 10) > 4L) {
            dataStream.writeUInt32(offset);
        } else if (data != null) {
            dataStream.writeBytesCopy(data);
            dataStream.writeBytesCopy(new byte[4 - data.length]);
        } else {
            dataStream.writeBytesCopy(new byte[4]);
        }
    }

    @Override
    protected TiffTag createCopy() {
        return new UndefinedValue(getTagValue());
    }

    @Override
    protected void copyFields(TiffTag copy) {
        UndefinedValue copyUndefined = (UndefinedValue) copy;
        // Fills the copy's data from cloneBytes, then lets the base class copy its own fields.
        copyUndefined.data = ArrayUtils.cloneBytes(data);
        super.copyFields(copyUndefined);
    }
}
