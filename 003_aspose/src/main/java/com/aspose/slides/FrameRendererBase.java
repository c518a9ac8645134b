package com.aspose.slides;

/**
 * Base of the renderers that draw one framed shape (table, chart, group, ink, zoom, OLE frame,
 * SmartArt) onto a graphics renderer: it holds the shape, reads its frame and slide, and each
 * subclass draws the shape in render.
 */
abstract class FrameRendererBase
{
    private final Shape shape;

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
     * after a drawing is drawn where it stands.
     */
    final ShapeFrame getFrame()
    {
        return (ShapeFrame) shape.getFrame();
    }

    /**
     * The slide the shape is on; its theme resolves the scheme colours of fills and lines.
     */
    final IBaseSlide getSlide()
    {
        return shape.getSlide();
    }

    /**
     * Brings what the renderer worked out up to date with the shape; the base keeps nothing (it
     * reads the frame at each call), the table renderer lays its table out again.
     */
    void refresh()
    {
    }

    /**
     * Draws the shape with the renderer's current transform.
     */
    abstract void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token);
}
