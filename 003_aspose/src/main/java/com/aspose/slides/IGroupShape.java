package com.aspose.slides;

/**
 * A shape that groups other shapes.
 */
public interface IGroupShape extends IShape {
    IGroupShapeLock getGroupShapeLock();

    IShapeCollection getShapes();
}
