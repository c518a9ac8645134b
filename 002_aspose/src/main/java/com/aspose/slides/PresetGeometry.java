package com.aspose.slides;

/**
 * A ShapeDefinition built from preset geometry tables whose adjust values are AdjustValue
 * records; they are copied into ShapeAdjustValue records with the same names and values.
 */
class PresetGeometry extends ShapeDefinition
{
    public PresetGeometry(AdjustValue[] adjustValues, ShapeGuide[] guides, Guide[] connectionSites,
                          ArcPathDefinition[] handles, PathData[] paths, GeometryPoint textLeftTop, GeometryPoint textRightBottom)
    {
        super(toShapeAdjustValues(adjustValues), guides, connectionSites, handles, paths, textLeftTop, textRightBottom);
    }

    private static ShapeAdjustValue[] toShapeAdjustValues(AdjustValue[] adjustValues)
    {
        if (adjustValues == null)
        {
            return null;
        }
        ShapeAdjustValue[] result = new ShapeAdjustValue[adjustValues.length];
        for (int i = 0; i < adjustValues.length; i++)
        {
            AdjustValue value = adjustValues[i];
            result[i] = value == null ? null : new ShapeAdjustValue(value.getName(), value.getMilliseconds());
        }
        return result;
    }
}
