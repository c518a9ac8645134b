package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * The entries of a PostScript array in a Type 1 font program (the Encoding or the Subrs array),
 * in the order the program gives them: a "first step last {...} for" range (type 1) or a
 * "dup code value put" entry (type 2, with the code and the bytes of the value).
 */
class ParserStateArray
{
    private final List<ParserState> items = new List<ParserState>();

    /**
     * Gets the entries read.
     */
    public List<ParserState> getItems()
    {
        return items;
    }
}
