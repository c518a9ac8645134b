package com.aspose.slides;

/**
 * Geometry path object; holds the members its callers use.
 */
public interface IGeometryPath {
    IPathSegment[] getPathData();

    byte getFillMode();

    boolean getStroke();
}
