package com.aspose.opentype;

/**
 * A font record made from one file, under the name the presentation loader uses; the same thing
 * as {@link Font2}.
 */
public class FontSource2 extends Font2
{
    public FontSource2(int type, String kind, FontSource source)
    {
        super(type, kind, source);
    }
}
