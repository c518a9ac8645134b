package com.aspose.opentype;

import com.aspose.slides.internal.fonts.GlyphNameEntry;

/**
 * One entry of the CharStrings dictionary of a Type 1 font: the glyph name and its decrypted
 * charstring bytes. The same as {@link GlyphNameEntry}, under the name the Type 1 loader uses.
 */
public class NamedData extends GlyphNameEntry
{
}
