package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The interactive information container of a text block (type 0x0FF2, a container): the action
 * atom, optionally followed by a macro name; the text range it covers is the trailer record that
 * follows it in the block.
 */
public class EmfTransformObject extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FF2;

    private final List<EscherRecord> children = new List<EscherRecord>();

    public EmfTransformObject(TextBlock parent)
    {
        super(parent);
        getHeader().setVersion((byte) 0x0F);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public List<EscherRecord> getChildren()
    {
        return children;
    }

    /**
     * The action atom, or null when the container holds none.
     */
    public InteractiveInfoAtom getInteractiveInfoAtom()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof InteractiveInfoAtom)
            {
                return (InteractiveInfoAtom) children.get_Item(i);
            }
        }
        return null;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        children.clear();
        long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xFFFFFFFFL);
        while (reader.getBaseStream().getPosition() < end)
        {
            EscherRecord child;
            RecordHeader header = new RecordHeader(reader);
            if (header.getRecordType() == InteractiveInfoAtom.RECORD_TYPE)
            {
                child = new InteractiveInfoAtom();
            }
            else
            {
                child = RecordFactory.create(header, this, reader);
            }
            child.setParent(this);
            child.readRecord(reader, header);
            children.addItem(child);
        }
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        for (int i = 0; i < children.size(); i++)
        {
            children.get_Item(i).writeRecord(writer);
        }
    }

    @Override
    public int getSize()
    {
        int size = 0;
        for (int i = 0; i < children.size(); i++)
        {
            size += 8 + children.get_Item(i).getRecordSize();
        }
        return size;
    }
}
