package com.aspose.opentype;

import com.aspose.slides.internal.fonts.CmapLookup;

/**
 * A table of glyph names and their numbers under the name the CFF font code uses: the same thing
 * as {@link CmapLookup}, with {@link #getIndex} for the number of a name.
 */
class NameLookup extends CmapLookup
{
    NameLookup()
    {
    }

    /**
     * Gets the number of a name, as {@link #getCode}.
     */
    public int getIndex(String name)
    {
        return getCode(name);
    }
}
