/*
 * Wraps a glyph name string as an immutable key that compares and hashes by its text, never
 * matching a GlyphIndex.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class GlyphName extends GlyphKey 
{
    /**
     * Shared key for the name ".notdef".
     */
    public static final GlyphName NOTDEF = new GlyphName(".notdef");      
    
    private final String name;

    public GlyphName(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Objects other than GlyphName, including a GlyphIndex, compare unequal.
        GlyphName gName= ValueConverter.castTo(obj, GlyphName.class);
        
        if(gName != null) {
            return StringExtensions.areEqual(name, gName.getName());
        }
        
        return false;
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }
}
