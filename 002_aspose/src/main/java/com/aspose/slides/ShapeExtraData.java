package com.aspose.slides;

/**
 * Data that a shape keeps beside its own settings, given at construction and handed on unchanged
 * by getExtraData.
 */
class ShapeExtraData
{
    private CustomGeometryInfo customGeometry;

    /**
     * The binary shape type kept for a shape of no known preset, or null when there is none.
     */
    final CustomGeometryInfo getCustomGeometry()
    {
        return customGeometry;
    }
}
