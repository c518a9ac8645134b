package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Converts the paragraph measures of binary text records to the paragraph format and back.
 * Binary measures are master units (576 per inch, 8 per point). A text ruler gives each level a
 * left margin (where the wrapped lines of text start) and an indent (where the first line, with
 * its bullet, starts), both measured from the text box edge; the paragraph format keeps the left
 * margin and the first line's offset from it, in points.
 */
final class ParagraphIndentMath {
    private ParagraphIndentMath() {
    }

    /**
     * One level's indentation in both forms: the ruler's margin and indent (master units, each
     * when given) and the paragraph's left margin and first-line indent (points, NaN when not
     * given).
     */
    static final class Indents {
        Nullable<Short> rulerMargin = new Nullable<Short>();
        Nullable<Short> rulerIndent = new Nullable<Short>();
        float marginLeft = Float.NaN;
        float indent = Float.NaN;
    }

    /**
     * Sets the paragraph form from the ruler form: the left margin is the ruler margin, and the
     * indent is the first line's position less the margin. A value the ruler does not give leaves
     * NaN.
     */
    static void rulerToParagraph(Indents indents) {
        indents.marginLeft = indents.rulerMargin.hasValue() ? toPoints(indents.rulerMargin.getValue()) : Float.NaN;
        indents.indent = indents.rulerMargin.hasValue() && indents.rulerIndent.hasValue()
                ? toPoints(indents.rulerIndent.getValue()) - toPoints(indents.rulerMargin.getValue())
                : Float.NaN;
    }

    /**
     * Sets the ruler form from the paragraph form, the inverse of rulerToParagraph; a NaN value
     * leaves the ruler value it decides unset.
     */
    static void paragraphToRuler(Indents indents) {
        indents.rulerMargin = Float.isNaN(indents.marginLeft)
                ? new Nullable<Short>()
                : new Nullable<Short>(toMasterUnits(indents.marginLeft));
        indents.rulerIndent = Float.isNaN(indents.marginLeft) || Float.isNaN(indents.indent)
                ? new Nullable<Short>()
                : new Nullable<Short>(toMasterUnits(indents.marginLeft + indents.indent));
    }

    /**
     * A length in master units as points: 96 gives 12.
     */
    static float toPoints(short masterUnits) {
        return masterUnits / 8.0f;
    }

    /**
     * The tab alignment of a binary tab stop kind: 0 left, 1 center, 2 right and 3 decimal keep
     * their values; any other kind is read as left.
     */
    static int toTabAlignment(short kind) {
        switch (kind) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * The language identifier (culture name, such as "en-US") of a Windows language code. An
     * unknown code throws, as the culture lookup does.
     */
    static String lcidToLanguageId(Integer lcid) {
        return CultureInfo.getCultureInfo(lcid.intValue()).getName();
    }

    /**
     * The culture of a language identifier, such as "en-US".
     */
    static CultureInfo getCultureByLanguageId(String languageId) {
        return CultureInfo.getCultureInfo(languageId);
    }

    private static short toMasterUnits(float points) {
        return (short) Math.round(points * 8.0f);
    }
}
