package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.GeometryUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.common.exceptions.TiffException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.FieldType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.TagId;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.tags.TagFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.values.ImageDataEntry;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.LongFormat;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Represents a tiff data entry which contains tags and values.
/// </summary>
public abstract class TiffTag implements Comparable {
    protected TiffTag(int tag) {
        this.tag = tag;
    }

    private int tag;

    public abstract long getCount();

    /// <summary>
    /// Gets the tag.
    /// </summary>
    public int getTag() {
        return tag;
    }

    /// <summary>
    /// Gets the Tag Value which can be used to look up names of the tag types.
    /// </summary>
    public int getTagValue() {
        return TypeConverter.truncate(tag, 8);
    }

    public abstract int getType();

    public long getSize() {
        return GeometryUtils.alignToMultipleOfFour(getDataLength());
    }

    public abstract long getDataLength();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public boolean hasValues() {
        return TypeConverter.shiftRight(getCount(), 10) > 0;
    }

    boolean isPrivateTag() {
        return TypeConverter.toInt(tag, 8) > 32768;
    }

    /// <summary>
    /// Reads a tiff data entry from a binary stream.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns>A tiff data entry.</returns>
    public static TiffTag read(ByteOrderWriter stream) {
        if (stream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // Read the tiff tag id.
        ByteOrderWriter dataStream = stream;
        int tagIndex = dataStream.readUInt16();
        int type = dataStream.readUInt16();
        long count = dataStream.readUInt32();
        TiffTag entry = TagFactory.create(type, tagIndex);
        // If the factory has no class for this type and tag, the next four bytes are kept as a
        // data offset. ImageDataEntry is handed the stream, and its data is not read here.
        if (entry == null) {
            long dataOffset = dataStream.readUInt32();
            entry = new ImageDataEntry(stream, type, tagIndex, count, dataOffset);
        }

        // This is set after creation, so factory entries and ImageDataEntry both carry the id read
        // from the stream.
        entry.tag = tagIndex;

        // Read the actual tiff data.
        if (!TypeConverter.isInstance(entry, ImageDataEntry.class)) {
            entry.readData(stream, count);
        }

        return entry;
    }

    /// <summary>
    /// Compares the position of the tiff data tags.
    /// </summary>
    /// <param name="obj">The tiff data entry which will be compared.</param>
    /// <returns>A negative value when the tag value is less; 0 if they are the same.</returns>
    @Override
    public int compareTo(Object obj) {
        // Only TiffTag instances can be compared. Anything else throws TiffException instead of
        // ClassCastException.
        if (!TypeConverter.isInstance(obj, TiffTag.class)) {
            throw new TiffException("Expected TiffDataType type.");
        }

        TiffTag other = (TiffTag) obj;
        return TypeConverter.truncate(tag, 8) - TypeConverter.truncate(other.tag, 8);
    }

    /// Creates a copy of the current TiffDataTag.
    public TiffTag copy() {
        // createCopy supplies the subclass instance and copyFields fills it. Overrides of
        // copyFields need to call this one so the tag id is carried over.
        TiffTag copy = createCopy();
        copyFields(copy);
        return copy;
    }

    /// <summary>
    /// Writes the data to a stream.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="typePosition">The type position.</param>
    public void write(ByteOrderWriter stream, long typePosition) {
        if (stream == null)
            throw new ArgumentNullException("dataStream");

        // Tag, type and count are written in the same order that read consumes them. Any runtime
        // failure, including one from writeData, is rethrown as TiffException carrying the field
        // type name and the original message.
        try {
            stream.writeUInt16(tag);
            stream.writeUInt16(getType());
            stream.writeUInt32(getCount());
            writeData(stream, typePosition);
        } catch (RuntimeException ex) {
            throw new TiffException(
                    StringHelper.concat("Unable to Write values for ", EnumBase.getName(FieldType.class, getType()),
                            " Message : ", ex.getMessage()));
        }
    }

    /// <summary>
    /// Reads a data value.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns>The data value as long.</returns>
    public abstract long readValue(ByteOrderWriter stream);

    /// <summary>
    /// Returns a string that represents the current object.
    /// </summary>
    /// <returns>
    /// A string that represents the current object.
    /// </returns>
    @Override
    public String toString() {
        String str;
        Object value = getValue();
        if (TypeConverter.isInstance(value, ArrayBase.class)) {
            StringBuilder builder = new StringBuilder();
            builder.append('{');
            ArrayBase array = TypeConverter.cast(value, ArrayBase.class);
            // Elements are separated by ", " and the closing brace is added with the last element,
            // so three values print as {1, 2, 3}.
            for (int index = 0; index < array.getLength(); ++index) {
                if (index < array.getLength() - 1) {
                    builder.appendFormat("{0}, ", array.getElement(index));
                } else {
                    builder.append(array.getElement(index));
                    builder.append('}');
                }
            }

            str = builder.toString();
        } else {
            str = getValue() != null ? getValue().toString() : null;
        }

        return StringHelper.concat("Tag: ", EnumBase.getName(TagId.class, getTagValue()), " Type: ",
                EnumBase.getName(FieldType.class, getType()), " Count: ", LongFormat.format(getCount()), " Value: ",
                str);
    }

    protected abstract void readData(ByteOrderWriter stream, long count);

    protected abstract void writeData(ByteOrderWriter stream, long baseOffset);

    protected void copyFields(TiffTag other) {
        other.tag = tag;
    }

    protected abstract TiffTag createCopy();
}
