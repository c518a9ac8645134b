/*
 * Base for the algorithm parameter readers: create dispatches on the algorithm element's type code
 * to one of ten subclasses, and the static helpers turn position keywords from one shared name
 * table into numeric codes, falling back to a default for unrecognized text. Subclasses store
 * their results through the protected type and alignment setters.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * Base of the algorithm parameter readers; maps the shared position
 * keywords to their numeric values.
 */

abstract class FormulaBase {
    private int type = 0;
    private int alignment = 0;


    /**
     * The parse methods switch on the index into this table, so reordering the names changes every
     * mapping: indexes 0–3 are horizontal, 3–6 vertical (3, "none", is shared) and 7–10 are
     * directions.
     */
    private static final NameIndex POSITION_NAMES = new NameIndex(
            "l", "ctr", "r", "none",
            "b", "mid", "t",
            "fromB", "fromL", "fromR", "fromT");

    /**
     * Gets formula element type.
     */
    public final int getType() {
        return type;
    }

    protected final void setType(int value) {
        type = value;
    }

    /**
     * Gets the alignment value.
     */
    public int getAlignment() {
        return alignment;
    }

    protected final void setAlignment(int value) {
        alignment = value;
    }

    /**
     * Type codes 0 to 9 each map to one reader; any other code throws ArgumentException.
     */
    public static FormulaBase create(Algorithm algorithmElement) {
        switch (algorithmElement.getType()) {
            case 0:
                return new FormulaValue(algorithmElement);
            case 1:
                return new ConnectorStyleParams(algorithmElement);
            case 2:
                return new LayoutOptions(algorithmElement);
            case 3:
                return new LabelPlacement(algorithmElement);
            case 4:
                return new LabelPositionOptions(algorithmElement);
            case 5:
                return new AlgorithmParameterSet(algorithmElement);
            case 6:
                return new LayoutStepParams(algorithmElement);
            case 7:
                return new BalanceLayoutReader(algorithmElement);
            case 8:
                return new AlgorithmOptionSet(algorithmElement);
            case 9:
                return new ShapeTextOptions(algorithmElement);
            default:
                throw new ArgumentException("Unknown algorithm parameter", "element");
        }
    }

    /**
     * "l", "ctr", "r" and "none" map to 1, 2, 3 and 0; any other text, including vertical
     * keywords, falls back to 1, the same as "l".
     */
    protected static int parseHAlign(String valStr)
    {
        switch (POSITION_NAMES.indexOf(valStr))
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return 1;

        }
    }

    /**
     * "none", "b", "mid" and "t" map to 0, 3, 2 and 1; any other text falls back to 1, the same as
     * "t".
     */
    protected static int parseVAlign(String valStr)
    {
        switch (POSITION_NAMES.indexOf(valStr))
        {
            case 3:
                return 0;
            case 4:
                return 3;
            case 5:
                return 2;
            case 6:
                return 1;
            default:
                return 1;

        }
    }

    /**
     * "fromB", "fromL", "fromR" and "fromT" map to 1 to 4; anything else gives 0.
     */
    protected static int parseFromDirection(String valStr)
    {
        switch (POSITION_NAMES.indexOf(valStr))
        {
            case 7:
                return 1;
            case 8:
                return 2;
            case 9:
                return 3;
            case 10:
                    return 4;
            default:
                return 0;
        }
    }

    /**
     * Only a FormatException yields the default; other exceptions from the parser propagate.
     */
    protected static double parseDoubleOrDefault(String text, double defaultValue)
    {
        try
        {
            return NumberParser.parseDouble(text);
        }
        catch (FormatException e)
        {
            ValueHelper.swallow(e);
            return defaultValue;
        }
    }
}
