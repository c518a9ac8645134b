/*
 * Wraps an integer glyph index as an immutable key that compares and hashes by that number alone,
 * so separately created instances for the same index match in hashed collections.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.IntegerParser;

public class GlyphIndex extends GlyphKey 
{
    public static final GlyphIndex ZERO = new GlyphIndex(0);
    
    private final int value;

    public GlyphIndex(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }

    public String toString()
    {
        // Formats with the invariant culture so the text never varies with the current locale.
        return IntegerParser.format(value, CultureInfo.getInvariantCulture());
    }

    @Override
    public boolean equals(Object obj)
    {
        // Anything that is not a GlyphIndex, including a GlyphName, leaves the cast null and gives
        // false.
        GlyphIndex index = ValueConverter.castTo(obj, GlyphIndex.class);
        
        if (index != null)
        {
            return value == index.value;
        }
        
        return false;
    }

    @Override
    public int hashCode()
    {
        return IntegerParser.getHashCode(value);
    }
}
