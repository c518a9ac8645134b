/*
 * Record whose 4-byte body is a single signed 32-bit slide number, written and read in the same
 * form; a new record starts at 0.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class SlideNumberAtom2 extends EscherRecord
{
    static final int recordType = 0x7E5;

    public SlideNumberAtom2()
    {
        super();
        getHeader().setRecordType(SlideNumberAtom2.recordType);
        slideNumber = 0;
    }

    private int slideNumber;

    public int getSlideNumber()
    {
        return this.slideNumber;
    }

    public void setSlideNumber(int value)
    {
        this.slideNumber = value;
    }


    @Override
    protected void readFields(BinaryReader reader)
    {
        this.slideNumber = reader.readInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(slideNumber);
    }


    @Override
    public int getRecordSize()
    {
        // Matches the single int32 that readFields and writeFields move.
        return 4;
    }
}
