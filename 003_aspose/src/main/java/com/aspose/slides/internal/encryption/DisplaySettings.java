/*
 * Holds one fixed-size record body made of three width/height pairs, two unsigned 32-bit values, a
 * 16-bit code, a 16-bit level and four boolean flags, and moves it between binary form and typed
 * properties. readContent and writeContent walk the fields in the same order, so a record that is
 * read and written back keeps its layout. getContentSize reports the fixed body length that
 * matches both. The constructor stamps the header with version 1, instance 0 and type 1001 before
 * any content is read or set.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.openxml.ValueHelper;

public class DisplaySettings extends Record
{


    public DisplaySettings()
    {
        getHeader().setVersion((byte)0x01);
        getHeader().setInstance((short)0x0);
        getHeader().setType(1001);
    }

    @Override
    protected void readContent(BinaryReader reader)
    {
        firstWidth = reader.readInt32();
        firstHeight = reader.readInt32();
        secondWidth = reader.readInt32();
        secondHeight = reader.readInt32();
        thirdWidth = reader.readInt32();
        thirdHeight = reader.readInt32();

        valueA = reader.readUInt32();
        valueB = reader.readUInt32();

        code = reader.readUInt16();
        level = reader.readInt16();

        // Each flag is true only when its byte is exactly 1, so a byte of 2 or 0xFF reads as
        // false, and writeContent later stores that flag back as 0.
        flagA = (reader.readByte() & 0xFF) == 0x01;
        flagB = (reader.readByte() & 0xFF) == 0x01;
        flagC = (reader.readByte() & 0xFF) == 0x01;
        flagD = (reader.readByte() & 0xFF) == 0x01;
    }

    @Override
    public void writeContent(ByteBufferWriter writer)
    {
        writer.writeInt32(firstWidth);
        writer.writeInt32(firstHeight);
        writer.writeInt32(secondWidth);
        writer.writeInt32(secondHeight);
        writer.writeInt32(thirdWidth);
        writer.writeInt32(thirdHeight);
        // Only the low 32 bits are written, so setValueA(0x1_0000_0005L) is stored in the record
        // as 5.
        writer.writeUInt32(valueA & 0xFFFFFFFFL);
        writer.writeUInt32(valueB & 0xFFFFFFFFL);
        writer.writeUInt16(ValueHelper.toUnsignedInt(code));
        writer.writeInt16(level);
        writer.writeByte(flagA ? (byte)0x01 : (byte)0x00);
        writer.writeByte(flagB ? (byte)0x01 : (byte)0x00);
        writer.writeByte(flagC ? (byte)0x01 : (byte)0x00);
        writer.writeByte(flagD ? (byte)0x01 : (byte)0x00);
    }

    @Override
    public int getContentSize()
    {
        // 40 bytes: six 4-byte sizes (24), two 4-byte values (8), code and level (4) and four flag
        // bytes (4), which is what readContent consumes and writeContent emits.
        return 0x00000028;
    }

    private int firstWidth;
    private int firstHeight;
    private int secondWidth;
    private int secondHeight;
    private int thirdWidth;
    private int thirdHeight;

    /**
     * Each call builds a new IntSize from the two stored ints, so changing the returned object
     * leaves this record as it was. The setters copy the width and height out of their argument,
     * which must not be null.
     */
    public final IntSize getFirstSize()
    {
        return new IntSize(firstWidth, firstHeight);
    }

    public final void setFirstSize(IntSize value)
    {
        firstWidth = value.getWidth();
        firstHeight = value.getHeight();
    }

    public final IntSize getSecondSize()
    {
        return new IntSize(secondWidth, secondHeight);
    }

    public final void setSecondSize(IntSize value)
    {
        secondWidth = value.getWidth();
        secondHeight = value.getHeight();
    }

    public final IntSize getThirdSize()
    {
        return new IntSize(thirdWidth, thirdHeight);
    }

    public final void setThirdSize(IntSize value)
    {
        thirdWidth = value.getWidth();
        thirdHeight = value.getHeight();
    }

    private long valueA;

    public final long getValueA()
    {
        return valueA;
    }

    public final void setValueA(long value)
    {
        valueA = value;
    }

    private long valueB;

    public final long getValueB()
    {
        return valueB;
    }

    public final void setValueB(long value)
    {
        valueB = value;
    }

    private int code;

    public final int getCode()
    {
        return code;
    }

    public final void setCode(int value)
    {
        code = value;
    }

    private short level;

    public final int getLevel()
    {
        return level;
    }

    /**
     * The value is cut to 16 bits: setLevel(70000) stores 4464, and getLevel widens it back with
     * its sign, so setLevel(40000) reads back as -25536.
     */
    public final void setLevel(int value)
    {
        level = (short)value;
    }

    private boolean flagA;

    public final boolean isFlagA()
    {
        return flagA;
    }

    public final void setFlagA(boolean value)
    {
        flagA = value;
    }

    private boolean flagB;

    public final boolean isFlagB()
    {
        return flagB;
    }

    public final void setFlagB(boolean value)
    {
        flagB = value;
    }

    private boolean flagC;

    public final boolean isFlagC()
    {
        return flagC;
    }

    public final void setFlagC(boolean value)
    {
        flagC = value;
    }

    private boolean flagD;

    public final boolean isFlagD()
    {
        return flagD;
    }

    public final void setFlagD(boolean value)
    {
        flagD = value;
    }
}
