package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * Groups fonts by family name and style.
 */
public class FontFamily {
    /**
     * Contains font family name.
     */
    private final String familyName;

    /**
     * Contains font faces mapped by style.
     */
    private final Dictionary<FontFace, Integer> styleMap;

    /**
     * Initializes a new instance of the FontFamily class.
     *
     * @param familyName The family name for group.
     */
    public FontFamily(String familyName) {
        this.familyName = familyName;
        styleMap = new Dictionary<FontFace, Integer>();
    }

    /**
     * Gets the number of faces in the group.
     */
    public final int getCount() {
        return styleMap.size();
    }

    /**
     * Adds the font face to group.
     */
    public final void addFace(FontFace face) {
        // The face itself is the key, so adding the same face again only refreshes its style
        // rather than adding another entry.
        styleMap.set_Item(face, face.getStyle());
    }

    /**
     * Finds best matching face for requested style.
     */
    public final FontFace matchFace(int style, boolean strictMatch) {
        // Try to find an exact match of the font.
        FontFace[] face = {null};
        // Only the exact pass also checks that the face name equals the family name.
        final boolean res$prev = findByStyleAndName((style), familyName, face);
        if (res$prev) {
            return face[0];
        }

        // With strict matching, give up after the exact lookup.
        if (strictMatch)
            return null;

        // try again with style flag 4 cleared
        int matchingStyle = style & ~4;
        // Each fallback clears one flag from the original style, not from the previous attempt.
        // For style 6, the attempts are 2, then 6, then 4.
        final boolean res$prev2 = findByStyle(matchingStyle, face);
        if (res$prev2) {
            return face[0];
        }

        // try again with style flag 8 cleared
        matchingStyle = style & ~8;
        final boolean res$prev3 = findByStyle(matchingStyle, face);
        if (res$prev3) {
            return face[0];
        }

        // try again with style flag 2 cleared
        matchingStyle = style & ~2;
        final boolean res$prev4 = findByStyle(matchingStyle, face);
        if (res$prev4) {
            return face[0];
        }

        // try again with style flag 1 cleared
        matchingStyle = style & ~1;
        final boolean res$prev5 = findByStyle(matchingStyle, face);
        if (res$prev5) {
            return face[0];
        }

        // try again without any style
        matchingStyle = 0;
        final boolean res$prev6 = findByStyle(matchingStyle, face);
        if (res$prev6) {
            return face[0];
        }

        // fall back to the first face
        for (FontFace key : styleMap.getKeys()) {
            return key;
        }

        return null;
    }

    /*
     * Finds the font face by style only.
     */
    private final boolean findByStyle(int style, FontFace[] face) {
        for (KeyValuePair<FontFace, Integer> item : styleMap) {
            // The first face found with an equal style wins, in dictionary iteration order.
            if (item.getValue() == style) {
                face[0] = item.getKey();
                return true;
            }
        }

        return false;
    }

    /**
     * Finds the font face by style and font name.
     */
    private final boolean findByStyleAndName(int style, String fontName, FontFace[] face) {
        for (KeyValuePair<FontFace, Integer> item : styleMap) {
            if ((item.getValue() == style) && (item.getKey().getName().equals(fontName))) {
                face[0] = item.getKey();
                return true;
            }
        }

        return false;
    }
}
