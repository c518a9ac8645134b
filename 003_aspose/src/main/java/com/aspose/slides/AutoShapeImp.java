package com.aspose.slides;

import com.aspose.slides.internal.encryption.ElementTable;

/**
 * The built-in geometry of one binary shape type: the coordinate space size and the tables a
 * shape of that type uses when its own property table leaves them out (vertices, segments,
 * guides, inscribed rectangles and connection sites), and its default adjust values.
 */
class AutoShapeImp
{
    private final int geometryWidth;
    private final int geometryHeight;
    private final ElementTable vertexTable;
    private final ElementTable segmentTable;
    private final ElementTable guideTable;
    private final ElementTable rectTable;
    private final ElementTable connectionSiteTable;
    private final int[] adjustments;

    AutoShapeImp(int geometryWidth, int geometryHeight, ElementTable vertexTable, ElementTable segmentTable,
                 ElementTable guideTable, ElementTable rectTable, ElementTable connectionSiteTable, int[] adjustments)
    {
        this.geometryWidth = geometryWidth;
        this.geometryHeight = geometryHeight;
        this.vertexTable = vertexTable;
        this.segmentTable = segmentTable;
        this.guideTable = guideTable;
        this.rectTable = rectTable;
        this.connectionSiteTable = connectionSiteTable;
        this.adjustments = adjustments;
    }

    final int getGeometryWidth()
    {
        return geometryWidth;
    }

    final int getGeometryHeight()
    {
        return geometryHeight;
    }

    final ElementTable getVertexTable()
    {
        return vertexTable;
    }

    final ElementTable getSegmentTable()
    {
        return segmentTable;
    }

    final ElementTable getGuideTable()
    {
        return guideTable;
    }

    final ElementTable getRectTable()
    {
        return rectTable;
    }

    final ElementTable getConnectionSiteTable()
    {
        return connectionSiteTable;
    }

    /**
     * The default adjust values of the shape type in geometry units, or null when it has none.
     */
    final int[] getAdjustments()
    {
        return adjustments;
    }
}
