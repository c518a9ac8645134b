/*
 * Holds an ordered array of RecordEntry items, each a 32-bit position followed by a
 * TextSIProperties payload, and reads as many as fit in the header length. Its record size is the
 * sum of the entry sizes, which matches what writeTo emits; mergeEntries can shrink the array by
 * folding runs of entries with equal properties.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A list of records.
 */
public class ListRecord extends ParentRecord
{
    public final static int TYPE = 0xFAA;

    /**
     * Starts with one default entry, which stays in place when readFrom finds a zero length.
     */
    private RecordEntry[] entries = new RecordEntry[] { new RecordEntry() };


    /**
     * Constructs a new ListRecord.
     *
     * @param container The containing textblock.
     */
    public ListRecord(TextBlock container)
    {
        super(container);

        getHeader().setType(ListRecord.TYPE);
    }

    public RecordEntry[] getEntries() { return entries; }

    public void setEntries(RecordEntry[] value) { entries = value; }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        int size = getHeader().getLength();

        List list = new List();

        // Consumes entries until the header length is used up: with length 20 and entries of 12
        // and 8 bytes, size goes 20, 8, 0 and two entries are kept. An entry that overruns leaves
        // size negative, which also ends the loop.
        while (size > 0)
        {
            RecordEntry entry = new RecordEntry();
            entry.readFrom(reader);

            size -= entry.getSize();
            list.addItem(entry);
        }

        // The array is only replaced when something was read, so a zero length keeps the previous
        // entries.
        if (list.size() > 0)
        {
            RecordEntry[] arr = new RecordEntry[list.size()];
            for (int i = 0; i < arr.length; i++)
            {
                arr[i] = (RecordEntry)list.get_Item(i);
            }

            entries = arr;
        }
    }

    @Override
    public void writeTo(CipherOutputStream Writer)
    {
        int num2 = entries.length;
        for (int i = 0; i < num2; i++)
        {
            entries[i].writeTo(Writer);
        }
    }

    @Override
    public int getRecordSize()
    {
        int num = 0;

        int num2 = entries.length;
        for (int i = 0; i < num2; i++)
        {
            num += entries[i].getSize();
        }

        return num;
    }

    public boolean isEmpty()
    {
        if (entries == null)
        {
            return true;
        }
        if (entries.length < 1)
        {
            return true;
        }

        int num2 = entries.length;
        for (int i = 0; i < num2; i++)
        {
            if (entries[i].getPayload().isEmpty() == false)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins each entry into the preceding kept entry when their properties match,
     * adding its position value to that entry.
     */
    public void mergeEntries()
    {
        if ((entries == null) || (entries.length < 2))
        {
            return;
        }

        List list = new List();
        RecordEntry entry = entries[0];
        list.addItem(entry);

        int num = 1;
        int num2 = entries.length;
        while (num < num2)
        {
            if (entries[num].canMerge(entry))
            {
                // With positions 3, 5, 2 where only the first two have equal properties, the
                // result is two entries with positions 8 and 2; the kept entry object is changed
                // in place.
                entry.setPosition(TypeConverter.convertLong((TypeConverter.convertLong(entry.getPosition(), 10) + TypeConverter.convertLong(entries[num].getPosition(), 10)), 10));
            }
            else
            {
                entry = entries[num];
                list.addItem(entry);
            }

            num++;
        }

        entries = (RecordEntry[])list.toArray(new RecordEntry[] { });
    }
}
