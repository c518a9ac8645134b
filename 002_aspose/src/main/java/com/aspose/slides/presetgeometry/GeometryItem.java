package com.aspose.slides.presetgeometry;

/**
 * One rendering item of a geometry node's segment collection. copy gives an independent item of
 * the same kind, so a node can be copied with its segments.
 */
public abstract class GeometryItem {
    public abstract GeometryItem copy();
}
