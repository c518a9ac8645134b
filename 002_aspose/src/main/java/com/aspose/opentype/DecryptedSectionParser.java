package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Reads the decrypted eexec section of a Type 1 font program as a whole: the Private dictionary
 * with its Subrs array and, nested in it, the CharStrings dictionary. The top-level dictionary
 * entries are kept (in practice "Private"); nested dictionaries are entries of their parent entry.
 * The PostScript code after the dictionaries ("dup /FontName get exch definefont pop ...") reads
 * like entries too, but holds no dictionary, so it is left out. When done it tells its listener
 * (a {@link ParseListener}).
 */
class DecryptedSectionParser extends ParsedTable
{
    /**
     * The number of random bytes the eexec section starts with.
     */
    private static final int EEXEC_RANDOM_BYTES = 4;

    private NamedValueList entries = new NamedValueList();

    public DecryptedSectionParser(BinaryBlock source)
    {
        super(source, null);
        startMarkers = new byte[0][];
        endMarkers = new byte[0][];
        setChildren(new ContextMatchNode[] { new PrivateDictParser(source, this, true, true) });
    }

    /**
     * Gets the entries read.
     */
    public NamedValueList getEntries()
    {
        return entries;
    }

    /**
     * Reads the section from a position; the random bytes the section starts with are skipped.
     *
     * @param start Where the section starts in the bytes.
     * @param end Receives where the reading ended.
     */
    @Override
    public void parse(int start, int[] end)
    {
        entries = new NamedValueList();
        end[0] = start;
        if (getSource().getData() == null || getSource().getData().length <= start + EEXEC_RANDOM_BYTES)
        {
            notifyExit();
            return;
        }
        super.parse(start + EEXEC_RANDOM_BYTES, end);
    }

    @Override
    public void accept(Object child)
    {
        PrivateDictParser entry = TypeConverter.castOrNull(child, PrivateDictParser.class);
        if (entry != null && entry.getState().getIndex() == 3)
        {
            entries.addItem(entry.getState());
        }
        super.accept(child);
    }
}
