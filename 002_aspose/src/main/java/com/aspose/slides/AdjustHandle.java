package com.aspose.slides;

/**
 * Adjust handle of a preset geometry table, under the name those tables use; see
 * ArcPathDefinition.
 */
class AdjustHandle extends ArcPathDefinition
{
    public AdjustHandle(boolean polar, long guideX, long minX, long maxX,
                        long guideY, long minY, long maxY, long handleX, long handleY)
    {
        super(polar, guideX, minX, maxX, guideY, minY, maxY, handleX, handleY);
    }
}
