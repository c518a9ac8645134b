/*
 * Turns the computed font settings of one HTML element into three values: a bit mask of style
 * flags, a font size, and a comma-joined family list. The constructor reads the element's style
 * info once, and every getter reads from that stored object. For the size, a standard size index
 * takes priority over parsing the size text.
 */
package com.aspose.slides.internal.textlayout4;

import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.styleinfo.FontSettings;
import com.aspose.slides.internal.css3.CssLength;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.ms.System.StringExtensions;

public class FontDescriptor {

    private final FontSettings fontSettings;
    private final HtmlElement source;

    public FontDescriptor(HtmlElement e) {
        source = e;
        fontSettings = source.getStyleInfo();
    }

    public final FontSettings getFontSettings() {
        return fontSettings;
    }

    /**
     * Maps the standard size indices 0 through 7 to fixed sizes, with 0 and 1 sharing 7.5. Any
     * other index throws KeyNotFoundException.
     */
    private static float getStandardSize(int standardIndex) {
        switch (standardIndex) {
            case 0:
            case 1: {
                return 7.5f;
            }
            case 2: {
                return 10f;
            }
            case 3: {
                return 14f;
            }
            case 4: {
                return 16f;
            }
            case 5: {
                return 18f;
            }
            case 6: {
                return 24f;
            }
            case 7: {
                return 36f;
            }
            default: {
                throw new KeyNotFoundException();
            }
        }
    }

    /**
     * Bit 1 is set for a weight of 700 or more, bit 2 for font style 1 or 2, bit 4 for decoration
     * value 1, and bit 8 for decoration value 4. For example, weight 700 with style 2 gives 3.
     */
    public final int getStyleFlags() {
        int result = 0;
        if (getFontSettings().getFont().getStyle() == 1 || getFontSettings().getFont().getStyle() == 2) {
            result |= 2;
        }
        if (getFontSettings().getDecoration().getValue() == 1) {
            result |= 4;
        }
        if (getFontSettings().getDecoration().getValue() == 4) {
            result |= 8;
        }
        if (getFontSettings().getFont().getWeightInfo().getWeight() >= 700) {
            result |= 1;
        }

        return result;
    }

    public final float getFontSize() {
        if (getFontSettings().getFont().getSizeSpec().isStandard()) {
            return getStandardSize(getFontSettings().getFont().getSizeSpec().getStandardIndex());
        }

        float fontSize = 16f;
        // The one-element array serves as the out parameter of tryParseLength. The 16 passed
        // beside it is the reference size, and the source element is passed as context.
        float[] floatHolder = new float[]{fontSize};
        boolean result = CssLength.tryParseLength(getFontSettings().getFont().getSizeSpec().toString(), floatHolder, 16f, source);
        fontSize = floatHolder[0];
        if (result) {
            return fontSize;
        }

        // A failed parse returns 14, not the 16 left in the holder.
        return 14f;
    }

    /**
     * An empty family list yields "Times New Roman". Otherwise the names are joined with commas
     * and interned, so ["Arial","serif"] gives "Arial,serif".
     */
    public final String getFontFamily() {
        if (fontSettings.getFont().getFamilyNames().size() == 0) {
            return "Times New Roman";
        }

        String[] s = new String[getFontSettings().getFont().getFamilyNames().size()];
        getFontSettings().getFont().getFamilyNames().copyToTArray(s, 0);

        return StringExtensions.intern(StringExtensions.join(",", s));
    }
}
