package com.aspose.css.css.media.features;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.style.css.values.IdentifierValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.style.css.values.StringFloatValue;
import com.aspose.style.css.values.StringValue;

/**
 * Reads media feature values and holds what the features compare them with: the page is a
 * 96 dpi color bitmap with 8 bits per color component, and its size is in CSS pixels.
 */
final class MediaValues {
    /**
     * Bits per color component of the page.
     */
    static final int COLOR_BITS = 8;

    /**
     * Resolution of the page in dots per inch: one dot per CSS pixel.
     */
    static final float PAGE_DPI = 96f;

    private MediaValues() {
    }

    /**
     * A length in CSS pixels (96 per inch, 16 per em, 8 per ex); a plain number counts as pixels.
     * NaN for anything else, so no comparison with it matches.
     */
    static float toPixels(Token value) {
        if (!(value instanceof LengthValue)) {
            return Float.NaN;
        }
        float number = ((LengthValue) value).getFloat((short) 5);
        switch (value.getKind()) {
            case 1:
            case 5:
                return number;
            case 3:
                return number * 16f;
            case 4:
                return number * 8f;
            case 6:
                return number * 96f / 2.54f;
            case 7:
                return number * 96f / 25.4f;
            case 8:
                return number * 96f;
            case 9:
                return number * 96f / 72f;
            case 10:
                return number * 16f;
            default:
                return Float.NaN;
        }
    }

    /**
     * A plain number, or NaN.
     */
    static float toNumber(Token value) {
        if (value instanceof LengthValue && value.getKind() == 1) {
            return ((LengthValue) value).getFloat((short) 1);
        }
        return Float.NaN;
    }

    /**
     * A resolution in dots per inch (dpi, dpcm or dppx), or NaN.
     */
    static float toDpi(Token value) {
        if (!(value instanceof StringFloatValue)) {
            return Float.NaN;
        }
        float number = ((StringFloatValue) value).getFloat((short) 0);
        String text = value.toCss();
        if (text.endsWith("dppx")) {
            return number * 96f;
        }
        if (text.endsWith("dpcm")) {
            return number * 2.54f;
        }
        return text.endsWith("dpi") ? number : Float.NaN;
    }

    /**
     * The keyword or string text, or null.
     */
    static String toKeyword(Token value) {
        if (value instanceof StringValue) {
            return ((StringValue) value).getText();
        }
        if (value instanceof IdentifierValue) {
            return value.toCss();
        }
        return null;
    }

    /**
     * The ratio of a width/height value given as three parts (number, slash, number), or NaN.
     */
    static float toRatio(Token value) {
        if (!(value instanceof TokenList) || ((TokenList) value).getLength() != 3) {
            return Float.NaN;
        }
        TokenList parts = (TokenList) value;
        return toNumber(parts.item(0)) / toNumber(parts.item(2));
    }
}
