package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents Plain Text Extension Block in a GIF image.
 */
public class TrailerBlock extends GifBlock {
    /**
     * The label.
     */
    public static final byte LABEL = (byte) 0x01;
    /**
     * Header size.
     */
    public static final byte HEADER_SIZE = (byte) 12;
    /**
     * Block size.
     */
    public static final byte BLOCK_SIZE = (byte) (TypeConverter.unsignedByte(HEADER_SIZE, 6) + 3);
    /**
     * Header layout: four 2-byte grid values plus four 1-byte cell and color values give
     * HEADER_SIZE 12. Adding the introducer, label and size byte gives BLOCK_SIZE 15.
     */
    private int left;
    private int top;
    private int width;
    private int height;
    private byte cellWidth;
    private byte cellHeight;
    private byte foregroundColor;
    private byte backgroundColor;
    /**
     * One byte by default, which meets the at-least-one-byte rule that setData enforces.
     */
    private byte[] data = new byte[]{0x20};

    /**
     * Initializes a new instance of the {@link TrailerBlock} class.
     */
    public TrailerBlock() {
    }

    /**
     * Initializes a new instance of the {@link TrailerBlock} class.
     *
     * @param left       Text grid left position.
     * @param top        Text grid top position.
     * @param width      Text grid width.
     * @param height     Text grid height.
     * @param cellWidth  Character Cell Width.
     * @param cellHeight Character Cell Height.
     * @param foreColor  Foreground Color table index to be used when rendering the text.
     * @param backColor  Background Color table index to be used when rendering the text.
     * @param data       Text data.
     */
    public TrailerBlock(int left, int top, int width, int height, byte cellWidth, byte cellHeight, byte foreColor,
                        byte backColor, byte[] data) {
        // Stored as given, with no range checks and no setModified call, unlike the setters.
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.foregroundColor = foreColor;
        this.backgroundColor = backColor;
        this.data = data;
    }

    /**
     * Gets the foreground color table index.
     *
     * @return Foreground color table index.
     */
    public byte getForegroundColor() {
        return this.foregroundColor;
    }

    /**
     * Sets the foreground color table index.
     *
     * @param value Foreground color table index.
     */
    public void setForegroundColor(byte value) {
        // Compared through the unsigned-byte conversion. The value is stored and the block marked
        // modified only when the converted values differ.
        if (TypeConverter.unsignedByte(Byte.valueOf(this.foregroundColor), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.foregroundColor = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the background color table index.
     *
     * @return Background color table index.
     */
    public byte getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Sets the background color table index.
     *
     * @param value Background color table index.
     */
    public void setBackgroundColor(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(this.backgroundColor), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.backgroundColor = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the cell width in pixels.
     *
     * @return Cell width.
     */
    public byte getCellWidth() {
        return this.cellWidth;
    }

    /**
     * Sets the cell width in pixels.
     *
     * @param value Cell width.
     */
    public void setCellWidth(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(this.cellWidth), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.cellWidth = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the cell height in pixels.
     *
     * @return Cell height.
     */
    public byte getCellHeight() {
        return this.cellHeight;
    }

    /**
     * Sets the cell height in pixels.
     *
     * @param value Cell height.
     */
    public void setCellHeight(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(this.cellHeight), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.cellHeight = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the left text grid position.
     *
     * @return Left text grid position.
     */
    public int getLeft() {
        return this.left;
    }

    /**
     * Sets the left text grid position.
     *
     * @param value Left text grid position.
     */
    public void setLeft(int value) {
        // Stored as int but written as two bytes. The comparison goes through the unsigned-short
        // conversion, so only changes that conversion reveals mark the block modified.
        if (TypeConverter.unsignedShort(Integer.valueOf(this.left), 8) != TypeConverter.unsignedShort(Integer.valueOf(value), 8)) {
            this.left = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the top text grid position.
     *
     * @return Top text grid position.
     */
    public int getTop() {
        return this.top;
    }

    /**
     * Sets the top text grid position.
     *
     * @param value Top text grid position.
     */
    public void setTop(int value) {
        if (TypeConverter.unsignedShort(Integer.valueOf(this.top), 8) != TypeConverter.unsignedShort(Integer.valueOf(value), 8)) {
            this.top = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the text grid width.
     *
     * @return Width.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Sets the text grid width.
     *
     * @param value Width.
     */
    public void setWidth(int value) {
        if (TypeConverter.unsignedShort(Integer.valueOf(this.width), 8) != TypeConverter.unsignedShort(Integer.valueOf(value), 8)) {
            this.width = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the text grid height.
     *
     * @return Height.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Sets the text grid height.
     *
     * @param value Height.
     */
    public void setHeight(int value) {
        if (TypeConverter.unsignedShort(Integer.valueOf(this.height), 8) != TypeConverter.unsignedShort(Integer.valueOf(value), 8)) {
            this.height = value;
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
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length < 1) {
            throw new ArgumentOutOfRangeException("value", "At least 1 data byte is required.");
        }
        // This is a reference comparison, so the same array with changed contents does not mark
        // the block modified.
        if (value != this.data) {
            this.data = value;
            this.setModified(true);
        }

    }

    /**
     * Writes the Plain Text Extension Block out to the stream.
     *
     * @param stream Stream to write the block to.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // introduce
        stream.writeByte((byte) 33);
        // Label 0x01 is the GIF plain text extension label. HEADER_SIZE follows as the block size
        // byte.
        stream.writeByte(LABEL);
        stream.writeByte(HEADER_SIZE);
        // integers
        byte[] intValue = new byte[2];
        // intValue is used only for its length. Just the first two bytes of each converted int are
        // written, one 16-bit field each.
        stream.write(ByteConverter.getBytes(this.left), 0, intValue.length);
        stream.write(ByteConverter.getBytes(this.top), 0, intValue.length);
        stream.write(ByteConverter.getBytes(this.width), 0, intValue.length);
        stream.write(ByteConverter.getBytes(this.height), 0, intValue.length);
        // bytes
        stream.writeByte(this.cellWidth);
        stream.writeByte(this.cellHeight);
        stream.writeByte(this.foregroundColor);
        stream.writeByte(this.backgroundColor);
        // string
        GifUtils.writeSubBlocksTo(this.data, stream);
    }
}
