/*
 * Holds an array of CaseOption records paired by index with a byte array of flags. The
 * constructors either keep the given arrays, allocate zeroed flags, or copy the first count
 * records and flags into new arrays. The two factories build records by copying data out of a
 * BreakArray or a VoidArray and return null for a null source. The reported count is the length of
 * the records array, and the getters hand out the stored arrays.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontinfo.VoidArray;
import com.aspose.slides.internal.font.BreakArray;
import com.aspose.slides.internal.font.BreakRecord;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ArrayBase;

public class RecordCollection
{
    private CaseOption[] records;
    private byte[] flags;

    public RecordCollection(CaseOption[] records)
    {
        this.records = records;
        // Flags start as all zero, one per record.
        this.flags = new byte[records.length];
    }


    public RecordCollection(CaseOption[] records, byte[] flags)
    {
        this.records = records;
        this.flags = flags;
    }

    public RecordCollection(CaseOption[] records, byte[] flags, int count)
    {
        // When count covers the whole array, the given arrays are kept as they are. Otherwise the
        // first count records are copied with copyTo into a new array, and the matching flags are
        // copied alongside.
        if (count >= records.length)
        {
            this.records = records;
            this.flags = flags;
        }
        else
        {
            CaseOption[] recs = (CaseOption[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), count));
            byte[] flgs = new byte[count];
            for (int i = 0; i < count; i++)
            {
                records[i].copyTo(recs[i]);
                flgs[i] = flags[i];
            }

            this.records = recs;
            this.flags = flgs;
        }
    }

    /**
     * Returns the stored array itself, so changes made through it affect this collection;
     * getRecords does the same.
     */
    public final byte[] getFlags()
    {
        return this.flags;
    }

    public final CaseOption[] getRecords()
    {
        return this.records;
    }

    public final int getCount()
    {
        return records.length;
    }

    public static RecordCollection fromBreakArray(BreakArray breakArray)
    {
        if (breakArray == null)
            return null;

        CaseOption[] records = (CaseOption[])ArrayBase.unwrap(
                ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), breakArray.getCount()));
        byte[] flags = new byte[breakArray.getCount()];
        // The loop limit is the count masked to its low 16 bits, while the arrays are sized with
        // the raw count.
        for (int i = 0; i < (breakArray.getCount() & 0xFFFF); i++)
        {
            BreakRecord breakRecord = breakArray.getItems()[i];
            breakRecord.getData().copyTo(records[i]);
            flags[i] = breakRecord.getFlag();
        }

        return new RecordCollection(records, flags);
    }

    public static RecordCollection fromVoidArray(VoidArray voidArray)
    {
        if (voidArray == null)
            return null;

        CaseOption[] records = (CaseOption[])ArrayBase.unwrap(
                ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), voidArray.getCount()));
        byte[] flags = new byte[voidArray.getCount()];
        for (int i = 0; i < (voidArray.getCount() & 0xFFFF); i++)
        {
            CaseOption.fromArgb(voidArray.getItems()[i].getData()).copyTo(records[i]);
        }

        // Built with the single-argument constructor, so every flag in the result is zero and only
        // the records converted by CaseOption.fromArgb carry over.
        return new RecordCollection(records);
    }
}
