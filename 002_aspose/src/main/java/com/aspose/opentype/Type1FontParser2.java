package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Reads the entries of a PostScript array that a Type 1 program fills after "array" (the
 * Encoding and the Subrs): a "first step last {...} for" range and "dup code value put" entries.
 * It ends, without taking it, at the word that ends the dictionary entry (def, readonly def, ND,
 * |- ...), so that the entry sees it too.
 */
class Type1FontParser2 extends ParsedTable
{
    private final ParsedStateTable rangeParser;
    private ParserStateArray items;

    public Type1FontParser2(BinaryBlock source, ParsedTable parent)
    {
        super(source, parent);
        setSkipping(true);
        startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("array") };
        // The same words that end an entry of PrivateDictParser.
        endMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("end"), EncodingHolder.getDefault().getBytes("def"),
            EncodingHolder.getDefault().getBytes("readonly def"), EncodingHolder.getDefault().getBytes("executeonly def"),
            EncodingHolder.getDefault().getBytes("noaccess def"), EncodingHolder.getDefault().getBytes("ND\r"),
            EncodingHolder.getDefault().getBytes("ND\n"), EncodingHolder.getDefault().getBytes("|-\r"),
            EncodingHolder.getDefault().getBytes("|-\n") };
        rangeParser = new ParsedStateTable(source, this);
        setChildren(new ContextMatchNode[] { rangeParser, new ArrayEntryParser(source, this) });
    }

    /**
     * Gets the entries read.
     */
    public ParserStateArray attachChildren()
    {
        return items;
    }

    @Override
    public void reset()
    {
        items = new ParserStateArray();
        // The range reader turns itself off after its range; each array may have one.
        rangeParser.setEnabled(true);
        super.reset();
    }

    @Override
    public void accept(Object child)
    {
        ParsedStateTable range = TypeConverter.castOrNull(child, ParsedStateTable.class);
        if (range != null)
        {
            items.getItems().addItem(range.getParserState());
        }
        else
        {
            ArrayEntryParser entry = TypeConverter.castOrNull(child, ArrayEntryParser.class);
            if (entry != null)
            {
                items.getItems().addItem(entry.getState());
            }
        }
        super.accept(child);
    }
}
