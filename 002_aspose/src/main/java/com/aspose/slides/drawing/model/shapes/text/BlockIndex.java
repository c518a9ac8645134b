/*
 * Builds one shared PropertyBag of default text run values, storing each under the integer id from
 * 0 to 25 that RunPropertyId defines for that property. The private constructor fills the bag
 * once, when the static field is initialized, and getInstance returns that same object to every
 * caller.
 */
package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.drawing.model.shapes.fill.FillFormat;
import com.aspose.slides.drawing.model.shapes.line.LineFormat;

/**
 Default values of the text run properties, keyed by RunPropertyId.
 */
public class BlockIndex extends com.aspose.slides.drawing.model.shapes.props.PropertyBag
{
    /**
     * Created eagerly when the class is initialized, so getInstance never returns null and needs
     * no locking.
     */
    private static BlockIndex instance = new BlockIndex();

    /**
     * Ids 0 to 20 each get a concrete value, such as a Measure of 1800 for FontSize, while ids 21
     * to 25 get null, so there is no default highlight colour or font.
     */
    private BlockIndex()
    {
        // AlternativeLanguage
        setValue(0, StringHelper.Empty);

        // Bold
        setValue(1, false);

        // Baseline
        setValue(2, com.aspose.slides.drawing.model.shapes.props.Percentage.fromDouble((double)0.0));

        // BookmarkLinkTarget
        setValue(3, StringHelper.Empty);

        // Capitalization
        setValue(4, 0);

        // IsDirty
        setValue(5, false);

        // HasSpellingError
        setValue(6, false);

        // Italics
        setValue(7, false);

        // Kerning
        setValue(8, new com.aspose.slides.drawing.model.shapes.props.Measure());

        // Kumimoji
        setValue(9, false);

        // Language
        setValue(10, StringHelper.Empty);

        // NoProofing
        setValue(11, false);

        // NormalizeHeights
        setValue(12, false);

        // SmartTagsClean
        setValue(13, true);

        // SmartTagID
        setValue(14, Integer.MIN_VALUE);

        // Spacing
        setValue(15, new com.aspose.slides.drawing.model.shapes.props.Measure());

        // Strikethrough
        setValue(16, 0);

        // FontSize
        setValue(17, new com.aspose.slides.drawing.model.shapes.props.Measure(1800));

        // Underline
        setValue(18, 0);

        // Fill
        setValue(19, new FillFormat());

        // Outline
        setValue(20, new LineFormat());

        // HighlightColor, LatinFont, EastAsianFont, SymbolFont
        setValue(21, null);
        // Ids 22, 23 and 24 are LatinFont, EastAsianFont and SymbolFont, the names grouped in the
        // comment above id 21.
        setValue(22, null);
        setValue(23, null);
        setValue(24, null);

        // ComplexScriptFont
        setValue(25, null);
    }

    public static BlockIndex getInstance()
    {
        return instance;
    }

}
