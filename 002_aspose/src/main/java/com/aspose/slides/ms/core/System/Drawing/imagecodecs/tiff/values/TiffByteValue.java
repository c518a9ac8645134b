package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements byte value.
 */
public final class TiffByteValue extends TiffValue {
    private byte[] value;

    /**
     * Initializes a new instance of the TiffByteValue class.
     */
    public TiffByteValue(int tag) {
        super(tag);
    }

    /**
     * Returns the value.
     */
    public byte[] getData() {
        return this.value;
    }

    /**
     * Sets the value.
     */
    public void setData(byte[] value) {
        this.value = value;
    }

    /**
     * Returns the value represented as variant instance.
     */
    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(this.value);
    }

    /**
     * Returns the size of one component.
     */
    @Override
    public long getUnitSize() {
        return 1;
    }

    /**
     * Returns the type of the value.
     */
    @Override
    public int getType() {
        return 1;
    }

    /**
     * Returns the tag value. When overrided in descendant class
     * specifies the return value type.
     */
    @Override
    public Object getValue() {
        return this.value;
    }

    /**
     * Sets the tag value.
     */
    @Override
    public void setValue(Object data) {
        if ((data != null) && (!TypeConverter.is(data, byte[].class))) {
            throw new ArgumentException("Only byte array is supported.");
        }

        this.value = TypeConverter.as(data, byte[].class);
    }

    /**
     * Writes the value into the specified data stream.
     */
    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long writtenBytes = 0;
        if ((this.value != null) && (this.value.length > 4)) {
            dataStream.write(this.value);
            writtenBytes = TypeConverter.castToInt64(this.value.length, 9);
        }

        return writtenBytes;
    }

    /**
     * Reads the tag value to <see cref="TiffTag.Value"></see>.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long dataLength) {
        if (TypeConverter.castToInt64(dataLength, 10) <= 4) {
            this.value = new byte[(int) TypeConverter.castToInt64(dataLength, 10)];
            dataStream.read(this.value);
        } else {
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            this.value = dataStream.readBytes(dataLength);
        }
    }

    /**
     * Implements deep copy for descendant classes.
     */
    @Override
    protected TiffTag createCopy() {
        return new TiffByteValue(this.getTagValue());
    }

    /**
     * Copies descendant part of class to copy.
     */
    @Override
    protected void copyFields(TiffTag copy) {
        ((TiffByteValue) copy).value = ArrayUtils.cloneBytes(this.value);
        super.copyFields(copy);
    }

    /**
     * Writes the value to the specified data stream.
     */
    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        dataStream.write(this.value);
        dataStream.write(new byte[4 - this.value.length]);
    }
}
