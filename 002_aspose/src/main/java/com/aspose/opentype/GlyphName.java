/*
 * Wraps a glyph name string as a ValueBase, with equality and hashing based on the name.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeCasts;
import com.aspose.slides.ms.convert.StringHelper;

public class GlyphName extends ValueBase
{
    private String name;

    /**
     * A shared instance for ".notdef" that the static block creates once; setName on it changes it
     * for every holder.
     */
    public static GlyphName NOTDEF;

    public GlyphName (final String name)
    {
        this.name = name;
    }

    public String getName ()
    {
        return this.name;
    }

    public void setName (final String value)
    {
        this.name = value;
    }

    @Override
    public String toString ()
    {
        return this.name;
    }

    /**
     * Any object that is not a GlyphName gives false; otherwise the names are compared with
     * StringHelper.equals.
     */
    @Override
    public boolean equals (final Object that)
    {
        final GlyphName second = TypeCasts.cast (that, GlyphName.class);
        if (second != null)
        {
            return StringHelper.equals (this.name, second.name);
        }
        return false;
    }

    @Override
    public int hashCode ()
    {
        // The name must be non-null here, or the call throws NullPointerException.
        return this.name.hashCode ();
    }

    static
    {
        GlyphName.NOTDEF = new GlyphName (".notdef");
    }
}
