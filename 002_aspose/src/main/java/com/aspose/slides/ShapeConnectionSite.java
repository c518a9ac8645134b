package com.aspose.slides;

/**
 * Connection site of a ShapeDefinition (encoded position and angle), under the name the preset
 * tables use; see Guide.
 */
class ShapeConnectionSite extends Guide
{
    public ShapeConnectionSite(long x, long y, long angle)
    {
        super(x, y, angle);
    }
}
