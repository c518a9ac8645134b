package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Reads the clear-text part of a Type 1 font program (PFB or PFA): each "/Key value def" entry of
 * the font dictionary, with the FontInfo dictionary and the Encoding array, and the eexec-encrypted
 * part, which it decrypts (see {@link #getPrivateData()}). Comment lines are skipped. When done it
 * tells its listener (a {@link ParseListener}).
 */
class FontProgramParser extends ParsedTable
{
    private NamedValueList entries = new NamedValueList();
    private byte[] privateData;

    public FontProgramParser(BinaryBlock source)
    {
        super(source, null);
        startMarkers = new byte[0][];
        endMarkers = new byte[0][];
        setChildren(new ContextMatchNode[] { new CommentLine(source, this), new EexecSectionParser(source, this),
            new PrivateDictParser(source, this, true, true) });
    }

    /**
     * Gets the entries of the font dictionary read.
     */
    public NamedValueList getEntries()
    {
        return entries;
    }

    /**
     * Gets the decrypted eexec section (the Private dictionary and the CharStrings), or null when
     * the program has none.
     */
    public byte[] getPrivateData()
    {
        return privateData;
    }

    @Override
    public void parse()
    {
        entries = new NamedValueList();
        privateData = null;
        super.parse();
    }

    @Override
    public void accept(Object child)
    {
        PrivateDictParser entry = TypeConverter.castOrNull(child, PrivateDictParser.class);
        if (entry != null)
        {
            entries.addItem(entry.getState());
        }
        else
        {
            EexecSectionParser eexec = TypeConverter.castOrNull(child, EexecSectionParser.class);
            if (eexec != null)
            {
                privateData = eexec.attachChildren();
            }
        }
        super.accept(child);
    }

    /**
     * A PostScript comment: from '%' to the end of the line.
     */
    static final class CommentLine extends ParsedTable
    {
        CommentLine(BinaryBlock source, ParsedTable parent)
        {
            super(source, parent);
            startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("%") };
            endMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("\r"), EncodingHolder.getDefault().getBytes("\n") };
        }
    }
}
