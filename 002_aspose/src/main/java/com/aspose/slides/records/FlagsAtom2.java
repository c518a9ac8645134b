/*
 * Reads and writes a 4-byte record body made of a 16-bit instance value followed by a 16-bit flag
 * word, and exposes single bits of that word. Each isFlagN/setFlagN pair tests or changes the bit
 * whose mask equals N; for example, Flag16 is 1 << 4. The named visibility getters delegate to
 * those pairs. Bits 1 and 2 are changed together only by setFlag4.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class FlagsAtom2 extends EscherRecord
{
    static final int recordType = 0x0FDA;
    private short instance;
    /**
     * Only the low 16 bits are read or written. The field starts at 0x02, so only bit 1 is set and
     * every named getter returns false on a new record.
     */
    private int flags;

    public FlagsAtom2()
    {
        getHeader().setType(recordType);
        flags = 0x02;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        instance = reader.readInt16();
        // Masking with 0xFFFF keeps the unsigned 16-bit value non-negative in the int field.
        flags = reader.readUInt16() & 0xFFFF;
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt16(instance);
        // The cast writes only the low 16 bits of flags.
        writer.writeInt16((short) flags);
    }

    @Override
    public int getSize()
    {
        return 4;
    }

    public short getInstance()
    {
        return instance;
    }
    public void setInstance(short value)
    {
        instance = value;
    }

    public boolean isFlag1()
    {
        return (flags & (1 << 0)) != 0;
    }
    public void setFlag1(boolean value)
    {
        if (value)
        {
            // For example, flags 0x02 becomes 0x03; every other bit is left as it was.
            flags = flags | (1 << 0);
        }
        else
        {
            flags = flags & (~(1 << 0));
        }
    }

    public boolean isFlag8()
    {
        return (flags & (1 << 3)) != 0;
    }
    public void setFlag8(boolean value)
    {
        if (value)
        {
            flags = flags | (1 << 3);
        }
        else
        {
            flags = flags & (~(1 << 3));
        }
    }

    public boolean isFlag16()
    {
        return (flags & (1 << 4)) != 0;
    }
    public void setFlag16(boolean value)
    {
        if (value)
        {
            flags = flags | (1 << 4);
        }
        else
        {
            flags = flags & (~(1 << 4));
        }
    }

    public boolean isFlag32()
    {
        return (flags & (1 << 5)) != 0;
    }
    public void setFlag32(boolean value)
    {
        if (value)
        {
            flags = flags | (1 << 5);
        }
        else
        {
            flags = flags & (~(1 << 5));
        }
    }
    public boolean isFlag4()
    {
        return (flags & (1 << 2)) != 0;
    }
    // bits 1 and 2 are kept mutually exclusive
    public void setFlag4(boolean value)
    {
        // Starting from the default 0x02, setFlag4(true) gives 0x04 and setFlag4(false) gives 0x02
        // again; bits other than 1 and 2 stay unchanged.
        if (value)
        {
            flags = flags & (~(1 << 1));
            flags = flags | (1 << 2);
        }
        else
        {
            flags = flags & (~(1 << 2));
            flags = flags | (1 << 1);
        }
    }

    /**
     * Whether the date and time are shown (bit 0).
     */
    public boolean isDateTimeVisible()
    {
        return isFlag1();
    }

    /**
     * Whether the date is the fixed user date rather than today's date (bit 2).
     */
    public boolean isDateTimeFixed()
    {
        return isFlag4();
    }

    /**
     * Whether the slide number is shown (bit 3).
     */
    public boolean isSlideNumberVisible()
    {
        return isFlag8();
    }

    /**
     * Whether the footer is shown (bit 5).
     */
    public boolean isFooterVisible()
    {
        return isFlag32();
    }
}
