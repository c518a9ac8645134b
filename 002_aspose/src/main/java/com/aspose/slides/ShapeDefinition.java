package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Definition of a preset or custom shape geometry over ShapeGuide formulas: adjust values, guides,
 * connection sites, adjust handles, paths and the text rectangle. Values in these tables are
 * encoded longs: a literal, a reference to an adjust value (above ShapeGuide.HIGH_SENTINEL) or a
 * reference to a built-in or formula guide (below ShapeGuide.LOW_SENTINEL), as in FunctionTable.
 */
class ShapeDefinition
{
    private ShapeAdjustValue[] adjustments;
    private ShapeGuide[] guides;
    private Guide[] connectionSites;
    private ArcPathDefinition[] handles;
    private PathData[] paths;
    private GeometryPoint[] textRectLeftTops;
    private GeometryPoint[] textRectRightBottoms;

    /**
     * The text rectangle is kept only when its left-top point is given.
     */
    public ShapeDefinition(ShapeAdjustValue[] adjustments, ShapeGuide[] guides, Guide[] connectionSites,
                           ArcPathDefinition[] handles, PathData[] paths, GeometryPoint textLeftTop, GeometryPoint textRightBottom)
    {
        this.adjustments = adjustments;
        this.guides = guides;
        this.connectionSites = connectionSites;
        this.handles = handles;
        this.paths = paths;
        if (textLeftTop != null)
        {
            this.textRectLeftTops = new GeometryPoint[] { textLeftTop };
            this.textRectRightBottoms = new GeometryPoint[] { textRightBottom };
        }
    }

    /**
     * Default adjust values of the shape, in the order of their references.
     */
    public ShapeAdjustValue[] getAdjustments()
    {
        return adjustments;
    }

    /**
     * Encodes one operand of a guide formula. Digits with an optional sign give a literal; a
     * known name gives its reference from tokenIndex; any other text "[k]name[d n]" is added to
     * guideList as a constant guide k * name / n and referenced. Null or empty text gives
     * Long.MAX_VALUE.
     */
    static long parseGuideValue(String formula, Dictionary<String, Integer> tokenIndex, List<ShapeGuide> guideList)
    {
        if (formula == null || formula.length() == 0)
        {
            return Long.MAX_VALUE;
        }

        int i = 0;
        int length = formula.length();
        while (i < length && formula.charAt(i) == ' ')
        {
            ++i;
        }

        int sign = 1;
        if (i < length && (formula.charAt(i) == '-' || formula.charAt(i) == '+'))
        {
            if (formula.charAt(i) == '-')
            {
                sign = -1;
            }
            ++i;
            while (i < length && formula.charAt(i) == ' ')
            {
                ++i;
            }
        }

        long value = 0;
        boolean isValue = true;
        for (; i < length; ++i)
        {
            char ch = formula.charAt(i);
            if (ch < '0' || ch > '9')
            {
                isValue = false;
                break;
            }
            value = value * 10 + ch - '0';
        }
        if (isValue)
        {
            return value * sign;
        }

        Integer[] found = new Integer[] { 0 };
        int index;
        if (tokenIndex.tryGetValue(formula, found))
        {
            index = found[0];
        }
        else
        {
            // Leading digits are the multiplier, trailing digits after 'd' the divisor.
            if (value == 0)
            {
                value = 1;
            }
            int j = length - 1;
            long place = 1;
            long divisor = 0;
            while (i < j && formula.charAt(j) >= '0' && formula.charAt(j) <= '9')
            {
                divisor += (formula.charAt(j--) - '0') * place;
                place *= 10;
            }
            if (divisor == 0)
            {
                ++j;
                divisor = 1;
            }
            else if (j == i || formula.charAt(j) != 'd')
            {
                throw new PptxReadException("Invalid adjustable \"" + formula + "\"");
            }

            String inner = formula.substring(i, j);
            if (formula.equals(inner))
            {
                throw new PptxReadException("Invalid adjustable \"" + formula + "\"");
            }

            // The slot is taken before the inner text is parsed, so this guide keeps its index and
            // guides the inner text adds come after it.
            guideList.addItem(null);
            index = -guideList.size() - 11;
            tokenIndex.set_Item(formula, index);
            guideList.set_Item(guideList.size() - 1,
                    new ShapeGuide(formula, (byte)0, parseGuideValue(inner, tokenIndex, guideList), value * sign, divisor, true));
        }

        return index < 0 ? ShapeGuide.LOW_SENTINEL + index : ShapeGuide.HIGH_SENTINEL + index;
    }

    /**
     * Writes an encoded operand back as text: "?name" for a guide, "$n" or "$name" for an adjust
     * value (n is its position in moveTos when listed there), the number for a literal, and "" for
     * Long.MAX_VALUE.
     */
    static String formatOperand(long value, ShapeGuide[] guides, ShapeAdjustValue[] adjustments, String[] moveTos)
    {
        if (value < ShapeGuide.LOW_SENTINEL)
        {
            if (value <= ShapeGuide.LOW_SENTINEL - 12)
            {
                return "?" + guides[(int)(ShapeGuide.LOW_SENTINEL - 12 - value)].getName();
            }
            return "?" + FunctionTable.guideNames[(int)(ShapeGuide.LOW_SENTINEL - 1 - value)];
        }
        if (value <= ShapeGuide.HIGH_SENTINEL)
        {
            return Long.toString(value);
        }
        if (value == Long.MAX_VALUE)
        {
            return "";
        }
        String name = adjustments[(int)(value - ShapeGuide.HIGH_SENTINEL - 1)].getName();
        if (moveTos != null)
        {
            for (int index = 0; index < moveTos.length; index++)
            {
                if (name == null ? moveTos[index] == null : name.equals(moveTos[index]))
                {
                    return "$" + index;
                }
            }
        }
        return "$" + name;
    }
}
