package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Common base of shape geometries, both stored custom paths and preset shapes. It holds the
 * shape context whose size the geometry is built in.
 */
public abstract class GeometryBase {
    private final ShapeContext context;

    protected GeometryBase(ShapeContext context) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        this.context = context;
    }

    public ShapeContext getContext() {
        return this.context;
    }
}
