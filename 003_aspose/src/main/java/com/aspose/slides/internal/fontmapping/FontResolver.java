package com.aspose.slides.internal.fontmapping;

import com.aspose.slides.internal.fontcache.FontKey;
import com.aspose.slides.internal.fontdata.LogFont;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;

/**
 * Makes the font a logical font of a metafile asks for, the way a font is created from a
 * LOGFONT: the face name picks the family (the default family when it is not installed), a
 * weight of 600 or more makes it bold, and the italic, underline and strike-out bytes add their
 * styles.
 */
public final class FontResolver {
    /** The em height in logical units used when the logical font asks for the default (0). */
    private static final float DEFAULT_HEIGHT = 12f;

    private FontResolver() {
    }

    /**
     * The font of the logical font, sized in pixels (one logical unit each). A negative height
     * is the em height itself; a positive height is the cell height (ascent plus descent), which
     * is scaled down to the em height of the family.
     */
    public static LongOption resolve(LogFont.Data data) {
        int style = (data.weight >= 600 ? 1 : 0) | (data.italic != 0 ? 2 : 0) | (data.underline != 0 ? 4 : 0)
                | (data.strikeOut != 0 ? 8 : 0);
        String name = data.faceName == null ? "" : data.faceName;
        float size;
        if (data.height < 0) {
            size = -data.height;
        } else if (data.height > 0) {
            FontEntry family = new LongOption(name, 1f, style, 2).getFamily();
            int cell = family.getCellAscent(style) + family.getCellDescent(style);
            size = cell > 0 ? data.height * family.getEmHeight(style) / (float) cell : data.height;
        } else {
            size = DEFAULT_HEIGHT;
        }
        return new LongOption(name, size, style, 2);
    }

    /**
     * The key the font of the logical font is cached under.
     */
    public static FontKey createKey(LogFont.Data data) {
        return new FontKey(data);
    }
}
