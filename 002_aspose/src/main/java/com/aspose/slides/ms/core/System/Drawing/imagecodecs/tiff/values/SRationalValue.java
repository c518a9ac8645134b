/*
 * Holds a TIFF tag's signed rational values as a Rational2 array and moves them to and from a
 * ByteOrderWriter stream. Each rational takes 8 bytes, so the values never fit the 4-byte entry
 * field. readValue writes them out-of-line and returns their size, readData follows the stored
 * offset, and writeValue refuses to write them inline. createCopy and copyFields together build a
 * copy that has its own array.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

public final class SRationalValue extends TiffValue {
    /**
     * Copies slot by slot, so the copy's array can be changed without touching the source's array,
     * though the Rational2 element references are shared. A null source gives null.
     */
    private static Rational2[] copyArray(Rational2[] source) {
        Rational2[] copy = null;
        if (source != null) {
            copy = new Rational2[source.length];
            for (long i = 0L; TypeConverter.toUInt32(i, 10) < source.length; i += 1L) {
                copy[(int) i] = source[(int) i];
            }
        }

        return copy;
    }

    private Rational2[] rationals;

    public SRationalValue(int tagValue) {
        super(tagValue);
    }

    public final Rational2[] getRationals() {
        return rationals;
    }

    public final void setRationals(Rational2[] value) {
        rationals = value;
    }

    @Override
    public ArrayBase toArrayBase() {
        return ArrayBase.wrap(rationals);
    }

    @Override
    public final long getUnitSize() {
        return 8L;
    }

    @Override
    public final int getType() {
        // 10 is the TIFF field type code for signed rationals.
        return 10;
    }

    @Override
    public Object getValue() {
        return rationals;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.isInstance(value, Rational2[].class)) {
            throw new ArgumentException("Only TiffSRational array is supported.");
        }

        rationals = TypeConverter.cast(value, Rational2[].class);
    }

    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw (new ArgumentNullException("dataStream"));
        }

        // Null or empty rationals are written as one default Rational2, giving 8 bytes. Otherwise
        // every element is written: 3 rationals write 3 * 8 = 24 bytes and return 24.
        Rational2[] array = rationals;
        if (rationals == null || rationals.length == 0) {
            array = new Rational2[] {new Rational2()};
        }

        dataStream.writeRational2s(array);
        return TypeConverter.toUInt32(TypeConverter.toUInt32(TypeConverter.toUInt32(array.length, 9), 10) * 8L, 10);
    }

    @Override
    protected void readData(ByteOrderWriter dataStream, long length) {
        // rationals never fit the entry; jump to their offset
        dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
        // The count decides how many rationals are read after the seek.
        rationals = dataStream.readRational2s(length);
    }

    @Override
    protected TiffTag createCopy() {
        return new SRationalValue(getTagValue());
    }

    @Override
    protected void copyFields(TiffTag copy) {
        SRationalValue copyRational = (SRationalValue) copy;
        // The copy gets a new array holding the same elements before the base class copies its own
        // fields.
        copyRational.rationals = copyArray(rationals);
        super.copyFields(copyRational);
    }

    @Override
    protected void writeValue(ByteOrderWriter dataStream) {
        // Always throws, because rationals are only written out-of-line through readValue.
        throw new UnsupportedOperation("The tag value cannot fit 4 bytes.");
    }
}
