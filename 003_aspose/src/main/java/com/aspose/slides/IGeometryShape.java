package com.aspose.slides;

/**
 * Geometry shape object; holds the members its callers use.
 */
public interface IGeometryShape extends IShape {
    IShapeStyle getShapeStyle();

    int getShapeType();
}
