package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing shape record (record type 0xF00A): the header instance is the shape type, the
 * 8-byte body the shape id and the shape flags (group, child, patriarch, deleted, OLE, master,
 * flips, connector, anchor, background, shape type present).
 */
public class EscherSpRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF00A;

    private static final int GROUP = 0x1;
    private static final int CHILD = 0x2;
    private static final int PATRIARCH = 0x4;
    private static final int HAVE_ANCHOR = 0x200;
    private static final int BACKGROUND = 0x400;
    private static final int HAVE_SHAPE_TYPE = 0x800;

    private long shapeId;
    private int flags;

    public EscherSpRecord()
    {
        super(RECORD_TYPE, (byte) 2);
    }

    /**
     * The shape type, kept in the header instance.
     */
    public int getShapeType()
    {
        return getHeader().getInstance() & 0xFFF;
    }

    public long getShapeId()
    {
        return shapeId;
    }

    public void setShapeId(long value)
    {
        shapeId = value & 0xFFFFFFFFL;
    }

    /**
     * True for a shape record that was never filled in: no shape id and no flags.
     */
    public boolean isEmpty()
    {
        return shapeId == 0 && flags == 0;
    }

    public void setGroup(boolean value)
    {
        setFlag(GROUP, value);
    }

    public void setChild(boolean value)
    {
        setFlag(CHILD, value);
    }

    public void setPatriarch(boolean value)
    {
        setFlag(PATRIARCH, value);
    }

    public void setHasAnchor(boolean value)
    {
        setFlag(HAVE_ANCHOR, value);
    }

    public void setBackground(boolean value)
    {
        setFlag(BACKGROUND, value);
    }

    public void setHasShapeType(boolean value)
    {
        setFlag(HAVE_SHAPE_TYPE, value);
    }

    private void setFlag(int flag, boolean value)
    {
        flags = value ? flags | flag : flags & ~flag;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        shapeId = reader.readUInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeUInt32(shapeId);
        writer.writeInt32(flags);
    }

    @Override
    public int getRecordSize()
    {
        return 8;
    }
}
