package com.aspose.slides;

/**
 * Graphical object object; holds the members its callers use.
 */
public interface IGraphicalObject extends IShape {
    IGraphicalObjectLock getGraphicalObjectLock();
}
