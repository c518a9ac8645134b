package com.aspose.slides;

/**
 * One drawable element of a shape's geometry: a drawing path built from one path of the geometry
 * table (already scaled to points and placed at the shape's offset), with the DrawingML fill mode
 * of that path (0 none, 1 norm, 2 lighten, 3 lightenLess, 4 darken, 5 darkenLess) and its stroke
 * flag (1 stroked, 0 not). The renderers fill and stroke each element on its own.
 */
class ShapeElement
{
    /**
     * The element's path; renderers read it directly and clone it before changing it.
     */
    final com.aspose.slides.internal.drawing2d.PathData path;
    private final Shape owner;
    private final int type;
    private final boolean noExtrusion;
    private final byte fillSource;
    private final byte strokeSource;
    private final Object tag;

    /**
     * @param owner        shape the element belongs to
     * @param path         the element's drawing path
     * @param type         element kind; 0 is a geometry path
     * @param noExtrusion  true when the path may not be extruded in 3D (the path's extrusionOk is off)
     * @param fillSource   DrawingML fill mode of the path
     * @param strokeSource 1 when the path is stroked, 0 otherwise
     * @param tag          optional extra data of the element, or null
     */
    ShapeElement(Shape owner, com.aspose.slides.internal.drawing2d.PathData path, int type, boolean noExtrusion,
                 byte fillSource, byte strokeSource, Object tag)
    {
        this.owner = owner;
        this.path = path;
        this.type = type;
        this.noExtrusion = noExtrusion;
        this.fillSource = fillSource;
        this.strokeSource = strokeSource;
        this.tag = tag;
    }

    /**
     * Element kind; 0 is a path of the shape's geometry.
     */
    final int getType()
    {
        return type;
    }

    /**
     * The DrawingML fill mode of the path; 0 means the element is not filled.
     */
    final byte getFillSource()
    {
        return fillSource;
    }

    /**
     * 1 when the element is stroked with the shape's line, 0 otherwise.
     */
    final byte getStrokeSource()
    {
        return strokeSource;
    }

    /**
     * The element's drawing path (the same object as {@link #path}).
     */
    final com.aspose.slides.internal.drawing2d.PathData getPathData()
    {
        return path;
    }
}
