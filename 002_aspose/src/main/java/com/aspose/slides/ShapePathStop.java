package com.aspose.slides;

/**
 * Adjust handle of a ShapeDefinition: polar flag, the guide, minimum and maximum of each axis,
 * and the handle position, all encoded; see ArcPathDefinition.
 */
class ShapePathStop extends ArcPathDefinition
{
    public ShapePathStop(boolean polar, long guideX, long minX, long maxX,
                         long guideY, long minY, long maxY, long handleX, long handleY)
    {
        super(polar, guideX, minX, maxX, guideY, minY, maxY, handleX, handleY);
    }
}
