package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements double value.
 */
public final class TiffDoubleValue extends TiffValue {
    private double[] value;

    /**
     * Initializes a new instance of the TiffDoubleValue class.
     */
    public TiffDoubleValue(int tag) {
        super(tag);
    }

    /**
     * Returns the value.
     */
    public double[] getData() {
        return this.value;
    }

    /**
     * Sets the value.
     */
    public void setData(double[] value) {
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
     * Returns the type of the value.
     */
    @Override
    public int getType() {
        return 12;
    }

    /**
     * Returns the size of one component.
     */
    @Override
    public long getUnitSize() {
        return 8;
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
        if ((data != null) && (!TypeConverter.is(data, double[].class))) {
            throw new ArgumentException("Only double array is supported.");
        }

        this.value = TypeConverter.as(data, double[].class);
    }

    /**
     * Writes the value into the specified data stream.
     */
    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        double[] value = this.value;
        if ((this.value == null) || (this.value.length == 0)) {
            value = new double[] {0.0f};
        }

        dataStream.writeDoubles(value);

        return TypeConverter.castToInt64(TypeConverter.castToInt64(TypeConverter.castToInt64(value.length,
                9), 10) * 8, 10);
    }

    /**
     * Reads the tag value to <see cref="TiffTag.Value"></see>.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long dataLength) {
        dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
        this.value = dataStream.readDoubles(dataLength);
    }

    /**
     * Implements deep copy for descendant classes.
     */
    @Override
    protected TiffTag createCopy() {
        return new TiffDoubleValue(this.getTagValue());
    }

    /**
     * Copies descendant part of class to copy.
     */
    @Override
    protected void copyFields(TiffTag copy) {
        ((TiffDoubleValue) copy).value = ArrayUtils.cloneDoubles(this.value);
        super.copyFields(copy);
    }

    /**
     * Writes the value to the specified data stream.
     */
    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        throw new UnsupportedOperation("The tag value cannot fit 4 bytes.");
    }
}
