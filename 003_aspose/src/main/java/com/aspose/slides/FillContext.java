package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * What a fill or an outline needs to be drawn for one shape: the shape's frame, the transform from
 * shape to device space (or the renderer holding it), the outline path, the slide whose theme
 * resolves scheme colours, and the settings of the render in progress.
 */
class FillContext
{
    final ShapeFrame frame;
    final ShapeSource worldMatrix;
    final GraphicsRenderer renderer;
    final PathData pathData;
    final IBaseSlide colorContext;
    /**
     * -1 when the shape type is not known.
     */
    final int shapeType;
    final SlideRenderContext renderContext;
    /**
     * The slide size of the presentation; null without a slide.
     */
    final java.awt.geom.Dimension2D pageSize;
    /**
     * The fill being drawn with this context, when its drawer records it; part of image cache keys.
     */
    Object fillFormat;
    /**
     * Whether rendered fill images may be taken from and kept in the image cache.
     */
    boolean useCache = true;

    /**
     * A context with a fixed transform.
     */
    FillContext(ShapeFrame frame, ShapeSource worldMatrix, PathData pathData, IBaseSlide colorContext, SlideRenderContext renderContext)
    {
        this(frame, worldMatrix, null, pathData, colorContext, -1, renderContext);
    }

    /**
     * A context drawn through a renderer; the transform is the renderer's current one.
     */
    FillContext(ShapeFrame frame, GraphicsRenderer renderer, PathData pathData, IBaseSlide colorContext, int shapeType, SlideRenderContext renderContext)
    {
        this(frame, renderer != null ? renderer.getTransformCopy() : null, renderer, pathData, colorContext, shapeType, renderContext);
    }

    private FillContext(ShapeFrame frame, ShapeSource worldMatrix, GraphicsRenderer renderer, PathData pathData, IBaseSlide colorContext, int shapeType, SlideRenderContext renderContext)
    {
        this.frame = frame;
        this.worldMatrix = worldMatrix;
        this.renderer = renderer;
        this.pathData = pathData;
        this.colorContext = colorContext;
        this.shapeType = shapeType;
        this.renderContext = renderContext;
        IPresentation presentation = colorContext != null ? colorContext.getPresentation() : null;
        this.pageSize = presentation != null ? presentation.getSlideSize().getSize() : null;
    }
}
