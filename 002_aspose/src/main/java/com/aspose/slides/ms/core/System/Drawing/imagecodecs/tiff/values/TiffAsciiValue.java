package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements ASCII value.
 */
public final class TiffAsciiValue extends TiffTag {
    private String value;

    /**
     * Initializes a new instance of the TiffAsciiValue class.
     */
    public TiffAsciiValue(int tag) {
        super(tag);
    }

    /**
     * Returns the value.
     */
    public String getData() {
        return this.value;
    }

    /**
     * Sets the value.
     */
    public void setData(String value) {
        this.value = value;
    }

    /**
     * Returns the number of the elements in the value.
     */
    @Override
    public long getCount() {
        // the initial 1 is for the string terminator.
        long count = 1;
        if (this.value != null) {
            count = TypeConverter.castToInt64(TypeConverter.castToInt64(count, 10)
                    + TypeConverter.castToInt64(TypeConverter.castToInt64(EncodingHolder.getEncoding("Latin1")
                    .getByteCount(this.value), 9), 10), 10);
        }

        return count;
    }

    /**
     * Returns the type of the value.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Returns the length of the data in bytes.
     */
    @Override
    public long getDataLength() {
        long length = this.getCount();
        if (TypeConverter.castToInt64(length, 10) <= 4) {
            length = 0;
        }

        return length;
    }

    /**
     * Returns the value.
     */
    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object data) {
        if ((data != null) && !TypeConverter.is(data, String.class)) {
            throw new ArgumentException("Only string is supported.");
        }

        this.value = TypeConverter.as(data, String.class);
    }

    /**
     * Reads the data from the specified data stream.
     */
    @Override
    protected void readData(ByteOrderWriter dataStream, long dataLength) {
        byte[] array;
        if (TypeConverter.castToInt64(dataLength, 10) > 4) {
            dataStream.seek(TypeConverter.toInt64(dataStream.readUInt32(), 10), 0);
            array = dataStream.readBytes(dataLength);
        } else {
            array = new byte[4];
            dataStream.read(array);
        }

        if (array != null) {
            int totalLength = TypeConverter.castToInt32(dataLength, 10) - 1;
            if (totalLength >= 0) {
                this.value = EncodingHolder.getEncoding("Latin1").getString(array, 0, totalLength);
            }
        }
    }

    /**
     * Writes the value into the specified data stream.
     */
    @Override
    public long readValue(ByteOrderWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long ret;

        if (TypeConverter.castToInt64(this.getCount(), 10) > 4) {
            ret = this.writeStringData(dataStream);
        } else {
            ret = 0;
        }
        return ret;
    }

    /**
     * Writes the data into the specified data stream.
     */
    @Override
    protected void writeData(ByteOrderWriter dataStream, long dataLength) {
        if (TypeConverter.castToInt64(this.getCount(), 10) > 4) {
            dataStream.writeUInt32(dataLength);
        } else {
            this.writeStringData(dataStream);
        }
    }

    /**
     * Creates new instance by the concrete descendant type.
     */
    @Override
    protected TiffTag createCopy() {
        return new TiffAsciiValue(this.getTagValue());
    }

    /**
     * Copies all field of this instance of the <see cref="TiffTag"></see> to the destination tag.
     */
    @Override
    protected void copyFields(TiffTag copy) {
        ((TiffAsciiValue) copy).value = this.value;
        super.copyFields(copy);
    }

    /**
     * Writes the data into the specified data stream.
     */
    private long writeStringData(ByteOrderWriter dataStream) {
        long bytesWritten;

        if (this.value != null) {
            byte[] array = EncodingHolder.getEncoding("Latin1").getBytes(this.value);
            dataStream.write(array);
            int shift = MathHelper.max(1, 4 - array.length);
            dataStream.write(new byte[shift]);
            bytesWritten = TypeConverter.castToInt64(TypeConverter.castToInt64(TypeConverter.castToInt64(array.length,
                    9), 10)
                    + TypeConverter.castToInt64(TypeConverter.castToInt64(shift, 9), 10), 10);
        } else {
            dataStream.write(new byte[4]);
            bytesWritten = 4;
        }

        return bytesWritten;
    }
}
