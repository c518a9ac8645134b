package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 *Defines the Graphic Control Extension Block. The Graphic Control Block contains information associated
 *with specific blocks contained in the GIF image.
 */
public class GraphicControlBlock extends GifBlock {
    /**
     * Size of the block in bytes.
     */
    public static final int SIZE = 8;
    /**
     * Graphic control label.
     */
    public static final byte GRAPHIC_CONTROL_LABEL = (byte) 0xf9;
    /**
     * Block Size.
     */
    public static final byte BLOCK_SIZE = 0x04;
    private int delayTime;
    // The 5th to the 3rd bits (inclusive) hold the disposal method, the 2nd bit the user input flag
    // and the 1st bit the transparent color flag.
    private byte packedFields;
    private byte transparentIndex;

    /**
     * Initializes a new instance of the {@link GraphicControlBlock} class.
     */
    public GraphicControlBlock() {
    }

    /**
     * Initializes a new instance of the {@link GraphicControlBlock} class.
     *
     * @param packed Packed byte field.
     * @param delay  Delay time.
     * @param index  Transparent index.
     */
    public GraphicControlBlock(byte packed, int delay, byte index) {
        // Constructors store the raw values and do not call setModified.
        this.packedFields = packed;
        this.delayTime = delay;
        this.transparentIndex = index;
    }

    /**
     * Initializes a new instance of the {@link GraphicControlBlock} class.
     *
     * @param delay          Delay time.
     * @param hasGColor      Transparent color flag.
     * @param index          Transparent index.
     * @param userInput      Is input required?
     * @param disposalMethod Disposal method.
     */
    public GraphicControlBlock(int delay, boolean hasGColor, byte index, boolean userInput, int disposalMethod) {
        // packFields validates the disposal method, so this constructor throws for an out-of-range
        // method, unlike the raw-byte one.
        this.packedFields = GraphicControlBlock.packFields(hasGColor, userInput, disposalMethod);
        this.delayTime = delay;
        this.transparentIndex = index;
    }

    /**
     * Gets the delay time.
     *
     * @return Delay time.
     */
    public int getDelayTime() {
        return this.delayTime;
    }

    /**
     * Sets the delay time.
     *
     * @param value Delay time.
     */
    public void setDelayTime(int value) {
        // Compared through the unsigned-short conversion. Only a change visible after that
        // conversion stores the value and marks the block modified.
        if (TypeConverter.unsignedShort(Integer.valueOf(this.delayTime), 8) != TypeConverter.unsignedShort(Integer.valueOf(value), 8)) {
            this.delayTime = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the packed fields.
     *
     * @return Packed fields.
     */
    public byte getPackedFields() {
        return this.packedFields;
    }

    /**
     * Sets the packed fields.
     *
     * @param value Packed fields.
     */
    public void setPackedFields(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(this.packedFields), 6) != TypeConverter.unsignedByte(Byte.valueOf(value), 6)) {
            this.packedFields = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the transparent color index.
     *
     * @return Transparent color index.
     */
    public byte getTransparentIndex() {
        return this.transparentIndex;
    }

    /**
     * Sets the transparent color index.
     *
     * @param value Transparent color index.
     */
    public void setTransparentIndex(byte value) {
        if (TypeConverter.unsignedByte(Byte.valueOf(value), 6) != TypeConverter.unsignedByte(Byte.valueOf(this.transparentIndex), 6)) {
            this.transparentIndex = value;
            this.setModified(true);
        }

    }

    /**
     * Gets the disposal method for the image.
     *
     * @return Disposal method.
     */
    public int getDisposalMethod() {
        // Mask 28 (binary 00011100) selects zero-based bits 2–4, the disposal method. Example:
        // packed 0x09 gives (9 & 28) >> 2 = 2.
        return (TypeConverter.unsignedByte(this.packedFields, 6) & 28) >> 2;
    }

    /**
     * Sets the disposal method for the image.
     *
     * @param value Disposal method.
     */
    public void setDisposalMethod(int value) {
        byte newValue = (byte) value;
        // Disposal occupies three bits, so only 0–7 fit. Larger values would spill into bits
        // outside the field.
        if (TypeConverter.unsignedByte(newValue, 6) > 7)
            throw new ArgumentOutOfRangeException("value", "The value must be between 0 and 7");

        // Mask 227 (binary 11100011) clears the old disposal bits and keeps the flags and upper
        // bits.
        byte cleared = (byte) (TypeConverter.unsignedByte(this.packedFields, 6) & 227);
        // Shifts the new method into bits 2–4. Example: packed 0x09 with value 3 gives (9 & 227) |
        // (3 << 2) = 1 | 12 = 13.
        byte packed = (byte) (TypeConverter.unsignedByte(cleared, 6) | TypeConverter.unsignedByte(TypeConverter.toByte(TypeConverter.unsignedByte
                (newValue, 6) << 2, 9), 6));
        // The block is marked modified only when the packed byte actually changes.
        if (TypeConverter.unsignedByte(Byte.valueOf(this.packedFields), 6) != TypeConverter.unsignedByte(Byte.valueOf(packed), 6)) {
            this.packedFields = packed;
            this.setModified(true);
        }

    }

    /**
     * Gets the User Input Flag. If set to <c>true</c>, user input is required before continuing; if <c>false</c>, no user input needs to be submitted.
     *
     * @return User input flag.
     */
    public boolean getUserInputFlag() {
        // Bit 1 (mask 2) is the user input flag.
        return (TypeConverter.unsignedByte(this.packedFields, 6) & 2) > 0;
    }

    /**
     * Sets the User Input Flag. If set to <c>true</c>, user input is required before continuing; if <c>false</c>, no user input needs to be submitted.
     *
     * @param value User input flag.
     */
    public void setUserInputFlag(boolean value) {
        byte temp = this.packedFields;
        if (value) {
            // Setting ORs in bit 1, and 253 (binary 11111101) clears only that bit. Example: 0x0D
            // becomes 0x0F when set.
            temp = (byte) (TypeConverter.unsignedByte(temp, 6) | 2);
        } else {
            temp = (byte) (TypeConverter.unsignedByte(temp, 6) & 253);
        }

        if (TypeConverter.unsignedByte(Byte.valueOf(this.packedFields), 6) != TypeConverter.unsignedByte(Byte.valueOf(temp), 6)) {
            this.packedFields = temp;
            this.setModified(true);
        }

    }

    /**
     * Gets the Transparent Color flag. If <c>true</c>, the transparent color of this frame is indicated by the value in the Transparent Color Index field.
     * If <c>false</c>, the Transparent Index will be ignored.
     *
     * @return Transparent Color flag.
     */
    public boolean getTransparentColorFlag() {
        // Bit 0 (mask 1) is the transparent color flag.
        return (TypeConverter.unsignedByte(this.packedFields, 6) & 1) > 0;
    }

    /**
     * Sets the Transparent Color flag. If <c>true</c>, the transparent color of this frame is indicated by the value in the Transparent Color Index field.
     * If <c>false</c>, the Transparent Index will be ignored.
     *
     * @param value Transparent Color flag.
     */
    public void setTransparentColorFlag(boolean value) {
        byte temp = this.packedFields;
        if (value) {
            // When the flag is turned off, 254 (binary 11111110) clears only bit 0 and all other
            // bits stay.
            temp = (byte) (TypeConverter.unsignedByte(temp, 6) | 1);
        } else {
            temp = (byte) (TypeConverter.unsignedByte(temp, 6) & 254);
        }


        if (TypeConverter.unsignedByte(Byte.valueOf(this.packedFields), 6) != TypeConverter.unsignedByte(Byte.valueOf(temp), 6)) {
            this.packedFields = temp;
            this.setModified(true);
        }

    }

    /**
     * Constructs the packed field based on the provided data.
     *
     * @param hasGColor      True to set the transparent color flag.
     * @param userInputflag  True when user input is required.
     * @param disposalMethod Disposal method.
     * @return Packed byte field.
     */
    public static byte packFields(boolean hasGColor, boolean userInputflag, int disposalMethod) {
        // Static, and sets no modified flag. Example: (true, false, 2) gives 1 | (2 << 2) = 9.
        byte result = 0;
        if (hasGColor) {
            result = (byte) 0x1;
        }

        if (userInputflag) {
            result = (byte) (TypeConverter.unsignedByte(result, 6) | 2);
        }

        byte newValue = (byte) disposalMethod;
        // Range check for the three-bit disposal field. It throws before any bits are combined.
        if (TypeConverter.unsignedByte(newValue, 6) > 7)
            throw new ArgumentOutOfRangeException("disposalMethod", "The disposal method value is not supported.");

        result = (byte) (TypeConverter.unsignedByte(result, 6) | TypeConverter.unsignedByte(TypeConverter.toByte(TypeConverter.unsignedByte(newValue,
                6) << 2, 9), 6));
        return result;
    }

    /**
     * Saves the block into the specified stream.
     *
     * @param stream Stream to save the block to.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");

        // GIF extension introducer, the graphic control label, then the block size byte.
        stream.writeByte((byte) 33);
        stream.writeByte(GRAPHIC_CONTROL_LABEL);
        stream.writeByte(BLOCK_SIZE);

        // The format fixes the field order: packed fields, delay, transparent index.
        stream.writeByte(this.packedFields);

        byte[] time = ByteConverter.getBytes(this.delayTime);
        stream.write(time, 0, 2);

        stream.writeByte(this.transparentIndex);
        // Zero-length sub-block that ends the extension.
        stream.writeByte((byte) 0);
    }
}
