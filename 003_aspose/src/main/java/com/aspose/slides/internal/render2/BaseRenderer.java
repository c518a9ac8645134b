package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.records.RenderData;

/**
 * Base of the renderers that draw the data of one kind of point-list record of a metafile into a
 * graphics context: needsRender tells whether the data is to be drawn in the context's present
 * state, render draws it (or adds it to the path being recorded).
 */
public abstract class BaseRenderer {
    private final PartContext partContext;

    protected BaseRenderer(PartContext partContext) {
        this.partContext = partContext;
    }

    public abstract void render(RenderData data, GraphicsContext gc);

    public abstract boolean needsRender(RenderData data, GraphicsContext gc);
}
