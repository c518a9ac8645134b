package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The kinsoku atom (record type 0x0FD2) of a kinsoku container: the 32-bit level of the line
 * breaking rules for East Asian text (0 none, 1 normal, 2 custom strings follow).
 */
public class FontEmbedAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FD2;

    private int value;

    public FontEmbedAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        value = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(value);
    }

    @Override
    public int getRecordSize()
    {
        return 4;
    }
}
