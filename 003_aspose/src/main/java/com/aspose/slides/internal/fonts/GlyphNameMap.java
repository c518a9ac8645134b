/*
 * Two-way lookup between glyph names and Unicode code points, filled by mapGlyph. Each name maps
 * to its code array, and each code point maps to the list of names that share it.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public abstract class GlyphNameMap {
    private final Dictionary<String, int[]> codes = new Dictionary<String, int[]>();
    private final Dictionary<Integer, List<String>> names = new Dictionary<Integer, List<String>>();

    public int getGlyphCode(String glyphName) {
        // Returns the first code registered for the name, or 0 for an unknown name; an empty array
        // stored by mapGlyph makes unicodes[0] throw here.
        int unicode = 0;
        int[] unicodes = null;
        if (codes.containsKey(glyphName)) {
            unicodes = codes.get_Item(glyphName);
            unicode = unicodes[0];
        }
        return unicode;
    }

    public String[] getGlyphNames(int unicode) {
        String[] glyphNames = null;
        // An unknown code point gives the single name .notdef instead of null.
        if (names.containsKey(unicode))
            glyphNames = names.get_Item(unicode).toArray(new String[0]);
        else
            glyphNames = new String[]{".notdef"};
        return glyphNames;
    }

    public final void mapGlyph(String value, int... unicodes) {
        // Re-mapping a name replaces its code array but leaves the name in the lists of its
        // earlier codes; a code repeated in one call lists the name twice.
        codes.set_Item(value, unicodes);
        for (int unicode : unicodes) {
            if (!names.containsKey(unicode))
                names.addItem(unicode, new List<String>());
            names.get_Item(unicode).addItem(value);
        }
    }
}
