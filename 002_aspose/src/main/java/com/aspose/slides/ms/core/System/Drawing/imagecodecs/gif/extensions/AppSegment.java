package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 *Represents an extension block with an arbitrary label.
 */
public class AppSegment extends GifBlock {
    /**
     * The label is written as-is after the introducer and is never checked against known extension
     * labels.
     */
    private byte label;
    private byte[] data;

    /**
     * Initializes a new instance of the {@link AppSegment} class.
     */
    public AppSegment() {
    }

    /**
     * Initializes a new instance of the {@link AppSegment} class.
     *
     * @param aLabel Label.
     * @param aData  Data.
     */
    public AppSegment(byte aLabel, byte[] aData) {
        this.label = aLabel;
        this.data = aData;
    }

    /**
     * Gets the label.
     *
     * @return Label.
     */
    public byte getLabel() {
        return this.label;
    }

    /**
     * Sets the label.
     *
     * @param value Label.
     */
    public void setLabel(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(this.label), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.label = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the data.
     *
     * @return Data.
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * Sets the data.
     *
     * @param value Data.
     */
    public void setData(byte[] value) {
        // This is a reference comparison, so changing the contents of the same array does not mark
        // the block modified.
        if (this.data != value) {
            this.data = value;
            this.setModified(true);
        }

    }

    /**
     * Writes the extension block out to the stream.
     *
     * @param stream Stream to write the block to.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");

        // GIF extension introducer, then the arbitrary label.
        stream.writeByte((byte) 33);
        stream.writeByte(this.label);
        // With no data, a single zero byte is written instead. That is an empty sub-block, which
        // ends an extension in GIF.
        if (this.data != null)
            GifUtils.writeSubBlocksTo(this.data, stream);
        else
            stream.writeByte((byte) 0);
    }
}
