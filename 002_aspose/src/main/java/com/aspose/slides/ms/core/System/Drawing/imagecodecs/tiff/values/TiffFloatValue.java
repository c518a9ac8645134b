package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements float value.
 */
public final class TiffFloatValue extends TiffValue {
    private float[] value;

    /**
     * Initializes a new instance of the TiffFloatValue class.
     */
    public TiffFloatValue(int tag) {
        super(tag);
    }

    /**
     * Returns the value.
     */
    public float[] getData() {
        return this.value;
    }

    /**
     * Sets the value.
     */
    public void setData(float[] value) {
        this.value = value;
    }

    /**
     * Returns the size of one component.
     */
    @Override
    public long getUnitSize() {
        return 4;
    }

    /**
     * Returns the value represented as variant instance.
     */
    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(this.value);
    }

    /**
     * Returns the type of the value.
     */
    @Override
    public int getType() {
        return 11;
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
        if ((data != null) && (!TypeConverter.is(data, float[].class))) {
            throw new ArgumentException("Only float array is supported.");
        }

        this.value = TypeConverter.as(data, float[].class);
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
        if ((this.value != null) && (this.value.length > 1)) {
            dataStream.writeFloats(this.value);
            writtenBytes = TypeConverter.castToInt64(TypeConverter.castToInt64(TypeConverter.castToInt64(this.value.length,
                    9), 10) * 4, 10);
        }

        return writtenBytes;
    }

    /**
     * Reads the tag value to <see cref="TiffTag.Value"></see>.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long dataLength) {
        if (TypeConverter.castToInt64(Long.valueOf(dataLength), 10) == 1) {
            this.value = dataStream.readFloats(1);
        } else {
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            this.value = dataStream.readFloats(dataLength);
        }
    }

    /**
     * Implements deep copy for descendant classes.
     */
    @Override
    protected TiffTag createCopy() {
        return new TiffFloatValue(this.getTagValue());
    }

    /**
     * Copies descendant part of class to copy.
     */
    @Override
    protected void copyFields(TiffTag copy) {
        ((TiffFloatValue) copy).value = ArrayUtils.cloneFloats(this.value);
        super.copyFields(copy);
    }

    /**
     * Writes the value to the specified data stream.
     */
    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        dataStream.writeFloats(this.value);
        dataStream.write(new byte[4 - (this.value.length * 4)]);
    }
}
