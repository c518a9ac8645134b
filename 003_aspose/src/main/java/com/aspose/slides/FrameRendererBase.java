package com.aspose.slides;

/**
 * Base of the renderers that draw one framed shape (table, chart, group, ink, zoom, OLE frame,
 * SmartArt) onto a graphics renderer: it holds the shape, its frame and its slide, and each
 * subclass draws the shape in render.
 */
abstract class FrameRendererBase
{
    private final Shape shape;
    private ShapeFrame frame;

    FrameRendererBase(Shape shape)
    {
        this.shape = shape;
    }

    /**
     * The shape drawn by this renderer.
     */
    Shape getShape()
    {
        return shape;
    }

    /**
     * The shape's frame as it stands now, read at each call, so that a shape moved or resized
     * after a drawing is drawn where it stands (nothing calls refresh when a shape changes).
     */
    final ShapeFrame getFrame()
    {
        frame = (ShapeFrame) shape.getFrame();
        return frame;
    }

    /**
     * The slide the shape is on; its theme resolves the scheme colours of fills and lines.
     */
    final IBaseSlide getSlide()
    {
        return shape.getSlide();
    }

    /**
     * Drops what was read from the shape, so the next drawing follows the shape's changes.
     */
    void refresh()
    {
        frame = null;
    }

    /**
     * Draws the shape with the renderer's current transform.
     */
    abstract void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token);
}
