package com.aspose.slides.internal.helpers;

import com.aspose.slides.Collections.Generic.List;

/**
 * Named sets of characters that text layout treats specially. The symbol set lists the
 * characters that any font with a face may show, even without a glyph of its own; it holds no
 * characters (the product's list is not part of the code), so no character counts as a symbol.
 */
public final class CharacterSets
{
    private CharacterSets()
    {
    }

    /**
     * Characters shown by any font with a face.
     */
    public static final List<Character> symbolChars = new List<Character>();
}
