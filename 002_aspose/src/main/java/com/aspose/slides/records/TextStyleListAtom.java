/*
 * Keeps an ordered list of TextStyleEntry values as the record body.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class TextStyleListAtom extends EscherRecord
{
    public static final int recordType = 0xFAC;
    public TextStyleListAtom()
    {
        super();
        getHeader().setRecordType(TextStyleListAtom.recordType);
    }

    com.aspose.slides.Collections.Generic.List<TextStyleEntry> styleEntries = new com.aspose.slides.Collections.Generic.List<TextStyleEntry>();

    public com.aspose.slides.Collections.Generic.List<TextStyleEntry> getStyleEntries()
    {
        return styleEntries;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        // Clears the list, then reads entries until their sizes cover the header length; for
        // example, 40 bytes with entries of 24 and 16 gives two entries.
        int len = getHeader().getLength();
        styleEntries.clear();
        while (len > 0)
        {
            TextStyleEntry entry = new TextStyleEntry();
            entry.readStyles(reader);
            styleEntries.addItem(entry);
            len -= entry.getStylesSize();
        }
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        for (int i = 0; i < styleEntries.size(); i++)
        {
            styleEntries.get_Item(i).writeStyles(writer);
        }
    }


    @Override
    public int getRecordSize()
    {
        int result = 0;
        for (int i = 0; i < styleEntries.size(); i++)
            result += styleEntries.get_Item(i).getStylesSize();
        return result;
    }

    /**
     * Returns -1 for null, the last index if the entry matches the last one, or else its new
     * index. An empty list is first seeded with a default entry, so a new style lands at index 1
     * unless it matches that default. Only the last entry is compared, so adding A to [A, B]
     * appends it and returns 2.
     */
    public int addStyleEntry(TextStyleEntry entry)
    {
        if (entry == null)
            return -1;

        if (styleEntries.size() == 0)
            styleEntries.addItem(new TextStyleEntry());

        int count = styleEntries.size();
        if (styleEntries.get_Item(count - 1).sameStyles(entry))
        {
            return count - 1;
        }
        styleEntries.addItem(entry);

        return count;
    }
}
