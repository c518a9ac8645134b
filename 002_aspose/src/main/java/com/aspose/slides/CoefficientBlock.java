package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A point of a ShapeDefinition (text rectangle corner or connection site position) whose
 * coordinates are encoded values; the text constructor resolves them against ShapeGuide lists.
 */
class CoefficientBlock extends GeometryPoint
{
    public CoefficientBlock(long x, long y)
    {
        super(x, y);
    }

    /**
     * Both expressions are parsed with ShapeDefinition.parseGuideValue; guides they need are added
     * to the list.
     */
    public CoefficientBlock(String x, String y, Dictionary<String, Integer> tokenIndex, List<ShapeGuide> guideList)
    {
        super(ShapeDefinition.parseGuideValue(x, tokenIndex, guideList), ShapeDefinition.parseGuideValue(y, tokenIndex, guideList));
    }
}
