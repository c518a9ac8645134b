/*
 * Stores two booleans in a 3-byte record body whose first byte is ignored on read and written as
 * zero.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class SlideFlagsAtom extends EscherRecord
{
    static final int recordType = 0x3FE;

    SlideFlagsAtom()
    {
        super();
        getHeader().setRecordType(SlideFlagsAtom.recordType);
    }

    private boolean fixedFlag = false;

    public boolean getFixedFlag()
    {
        return this.fixedFlag;
    }

    public void setFixedFlag(boolean value)
    {
        this.fixedFlag = value;
    }

    private boolean hiddenFlag = false;

    public boolean getHiddenFlag()
    {
        return this.hiddenFlag;
    }

    public void setHiddenFlag(boolean value)
    {
        this.hiddenFlag = value;
    }


    /**
     * Gives the fixed flag true, unlike the field initializers, which start both flags false.
     */
    void setDefaults()
    {
        this.fixedFlag = true;
        this.hiddenFlag = false;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        // the first byte is read and discarded
        reader.readByte();
        // Any non-zero byte counts as true, so a stored 2 reads back as true and is rewritten as
        // 1.
        this.fixedFlag = reader.readByte() != 0 ? true : false;
        this.hiddenFlag = reader.readByte() != 0 ? true : false;
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeByte((byte)0);
        writer.writeByte((byte)(fixedFlag ? 1 : 0));
        writer.writeByte((byte)(hiddenFlag ? 1 : 0));
    }


    @Override
    public int getRecordSize()
    {
        // One ignored byte plus one byte per flag.
        return 3;
    }
}
