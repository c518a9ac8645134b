package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements TiffRational value.
 */
public final class TiffRationalValue extends TiffValue {
    private Rational[] value;

    /**
     * Initializes a new instance of the TiffRationalValue class.
     */
    public TiffRationalValue(int tag) {
        super(tag);
    }

    /**
     * Returns the value.
     */
    public Rational[] getData() {
        return this.value;
    }

    /**
     * Sets the value.
     */
    public void setData(Rational[] value) {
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
        return 8;
    }

    /**
     * Returns the type of the value.
     */
    @Override
    public int getType() {
        return 5;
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
        if ((data != null) && (!TypeConverter.is(data, Rational[].class))) {
            throw new ArgumentException("Only TiffRational array is supported.");
        }

        this.value = TypeConverter.as(data, Rational[].class);
    }

    /**
     * Writes the value into the specified data stream.
     */
    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        Rational[] value = this.value;
        if ((this.value == null) || (this.value.length == 0)) {
            value = new Rational[] {new Rational()};
        }

        dataStream.writeRationals(value);
        return TypeConverter.castToInt64(TypeConverter.castToInt64(TypeConverter.castToInt64(value.length,
                9), 10) * 8, 10);
    }

    /**
     * Reads the tag value to <see cref="TiffTag.Value"></see>.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long dataLength) {
        dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
        this.value = dataStream.readRationals(dataLength);
    }

    /**
     * Implements deep copy for descendant classes.
     */
    @Override
    protected TiffTag createCopy() {
        return new TiffRationalValue(this.getTagValue());
    }

    /**
     * Copies descendant part of class to copy.
     */
    @Override
    protected void copyFields(TiffTag copy) {
        ((TiffRationalValue) copy).value = copyArray(this.value);
        super.copyFields(copy);
    }

    /**
     * Writes the value to the specified data stream.
     */
    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        throw new UnsupportedOperation("The tag value cannot fit 4 bytes.");
    }

    //#region Private methods

    /**
     * Copies the array of <see cref="TiffRational"></see>.
     */
    private static Rational[] copyArray(Rational[] source) {
        Rational[] result = null;
        if (source != null) {
            result = new Rational[source.length];
            for (long index = 0; TypeConverter.castToInt64(index, 10) < source.length; index++) {
                result[(int) index] = source[(int) index];
            }
        }

        return result;
    }

    //#endregion
}
