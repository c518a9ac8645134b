/*
 * Type-4002 record whose body is a flat run of 6-byte entries. readFrom turns the body into
 * IndexedEntry objects using the header length. writeTo and getSize mirror that layout, and
 * isEmpty tells whether any entry carries nonzero flags.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class EntryListRecord extends ParentRecord {
    static final int ENTRY_TYPE = 4002;

    private List<IndexedEntry> entries = new List<IndexedEntry>();

        public EntryListRecord(TextBlock parent)
        {
        super(parent);
        getHeader().setType(ENTRY_TYPE);
        }

        @Override
        protected void readFrom(BinaryReader r)
        {
        // The loop is bounded by the body length, and a remainder of 1 to 5 bytes is left unread;
        // for example, length 14 gives two entries and leaves 2 bytes.
        int numberOfBytesToEnd = getHeader().getLength();
        // each entry takes 6 bytes
        while (numberOfBytesToEnd > 5)
        {
            entries.addItem(new IndexedEntry(r));

            numberOfBytesToEnd -= 6;
        }
        }

        @Override
        public void writeTo(CipherOutputStream w)
        {
        for (IndexedEntry indexedEntry : entries)
        {
            indexedEntry.writeTo(w);
        }
        }

        @Override
        public int getSize()
        {
        // Must match what writeTo emits, 6 bytes per entry, so three entries report 18.
        return entries.size()*6;
        }

    public List<IndexedEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<IndexedEntry> value)
    {
        this.entries = value;
    }

    public boolean isEmpty()
    {
        // A null list counts as empty, as does a list with no entries.
        if (entries == null)
            return true;

        if(entries.size() < 1)
            return true;

        for (int i = 0; i < entries.size(); i++)
        {
            // Only flags decide emptiness; the first entry whose converted flags are nonzero makes
            // the list non-empty, whatever the keys are.
            if (Operators.convert(Integer.valueOf(entries.get_Item(i).getFlags()), 8) != 0)
                return false;
        }

        return true;
    }
}
