/*
 * Derives font flags, size and family for one HTML element from its computed style, which is read
 * once in the constructor and then queried by each compute method. CachedStyle makes a new
 * instance per property and keeps what it returns.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.css.prefix.FontStyle;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.TextDecoration;
import com.aspose.css.util.CssLengthParser;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringHelper;

public class FontResolver {
    private NodeCursor fontSettings;
    private HtmlElement owner;
    /**
     * Passed as both the fallback value and the base when a non-keyword size is parsed.
     */
    public static float DEFAULT_FONT_SIZE = 16.0f;
    private static Dictionary<Integer, Float> fontSizeTable;

    public FontResolver(HtmlElement element) {
        this.owner = element;
        this.fontSettings = element.getComputedStyle();
    }

    public NodeCursor getFontSettings() {
        return this.fontSettings;
    }

    static float getSizeByIndex(int i) {
        return getFontSizeTable().get_Item(Integer.valueOf(i)).floatValue();
    }

    /**
     * Built on first use and shared by all instances; keys 0 to 7 map keyword values to sizes, so
     * key 3 gives 14.0 and keys 0 and 1 both give 7.5.
     */
    static Dictionary<Integer, Float> getFontSizeTable() {
        if (fontSizeTable == null) {
            Dictionary<Integer, Float> dictionary = new Dictionary<>();
            dictionary.addItem(0, Float.valueOf(7.5f));
            dictionary.addItem(1, Float.valueOf(7.5f));
            dictionary.addItem(2, Float.valueOf(10.0f));
            dictionary.addItem(3, Float.valueOf(14.0f));
            dictionary.addItem(4, Float.valueOf(16.0f));
            dictionary.addItem(5, Float.valueOf(18.0f));
            dictionary.addItem(6, Float.valueOf(24.0f));
            dictionary.addItem(7, Float.valueOf(36.0f));
            fontSizeTable = dictionary;
        }
        return fontSizeTable;
    }

    /**
     * Returns a bit set: 2 for italic or oblique, 4 for underline, 8 for line-through, 1 for
     * weight 700 or more; an italic, underlined, weight-700 font gives 2|4|1 = 7.
     */
    public int computeFontFlags() {
        int i;
        if (getFontSettings().getFont().getStyle().equals(FontStyle.ITALIC) || getFontSettings().getFont().getStyle().equals(FontStyle.OBLIQUE)) {
            i = 2;
        } else {
            i = 0;
        }
        if (getFontSettings().getTextDecoration().getLine().equals(TextDecoration.UNDERLINE)) {
            i |= 4;
        }
        if (getFontSettings().getTextDecoration().getLine().equals(TextDecoration.LINE_THROUGH)) {
            i |= 8;
        }
        if (getFontSettings().getFont().getWeight().getValue() >= 700) {
            i |= 1;
        }
        return i;
    }

    public float computeFontSize() {
        if (getFontSettings().getFont().getSize().isKeyword()) {
            // A keyword size uses the keyword's numeric value as a key into the size table.
            return getSizeByIndex(getFontSettings().getFont().getSize().getKeyword().getValue());
        }
        float defaultSize = DEFAULT_FONT_SIZE;
        float[] sizes = {defaultSize};
        boolean parsed = CssLengthParser.parseLengthInto(getFontSettings().getFont().getSize().toString(), sizes, DEFAULT_FONT_SIZE, this.owner);
        float f = sizes[0];
        // When the size string cannot be parsed, 14.0 is returned rather than the 16.0 placed in
        // the array.
        if (!parsed) {
            return 14.0f;
        }
        return f;
    }

    public String computeFontFamily() {
        // No families yields "Times New Roman"; otherwise the names are joined with commas, so
        // Arial and serif become "Arial,serif" before StringHelper.normalize is applied.
        if (this.fontSettings.getFont().getFamilies().size() == 0) {
            return "Times New Roman";
        }
        String[] families = new String[getFontSettings().getFont().getFamilies().size()];
        getFontSettings().getFont().getFamilies().copyToTArray(families, 0);
        return StringHelper.normalize(StringHelper.join(",", families));
    }
}
