package com.aspose.slides;

/**
 * The binary shape type a shape of no known preset keeps for writing back: the geometry id (the
 * shape type of the shape atom) and whether the shape atom marks the type as present.
 */
class CustomGeometryInfo
{
    private final int geometryId;
    private final boolean hasGeometry;

    CustomGeometryInfo(int geometryId, boolean hasGeometry)
    {
        this.geometryId = geometryId;
        this.hasGeometry = hasGeometry;
    }

    final int getGeometryId()
    {
        return geometryId;
    }

    final boolean getHasGeometry()
    {
        return hasGeometry;
    }
}
