package com.aspose.slides;

/**
 * Base of the shapes held in a graphic frame (tables, charts, zoom frames and other graphical
 * objects): a shape with graphic-frame locks, whose id holder also keeps the frame's fill and line
 * extension elements.
 */
public class GraphicalObject extends Shape implements IGraphicalObject {
    private final GraphicalObjectLock graphicalObjectLock;
    private final GraphicFrameHolder graphicFrameHolder = new GraphicFrameHolder();

    GraphicalObject(ParentComponent parent) {
        super(parent, new FillProperties());
        m_transform2d = new ShapeBounds2();
        graphicalObjectLock = new GraphicalObjectLock();
        setShapeLock(graphicalObjectLock);
        // The frame's own outline, effects and 3-D settings, undefined until read or set.
        lineFormat = new LineFormat(this);
        effectFormat = new EffectFormat(this);
        threeDFormat = new ThreeDFormat(this);
    }

    @Override
    public final GraphicalObjectLock getGraphicalObjectLock() {
        return graphicalObjectLock;
    }

    /**
     * The frame's fill and line extension elements, kept with the shape ids.
     */
    final FillProperties getFillProperties() {
        return (FillProperties) getShapeIdHolder();
    }

    /**
     * The raw graphic and referenced part kept for a frame whose content is not modelled.
     */
    final GraphicFrameHolder getGraphicFrameHolder() {
        return graphicFrameHolder;
    }

    /**
     * A graphic frame (chart, table, OLE object) is drawn on a shape picture by its renderer.
     */
    @Override
    void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext) {
        renderer.drawWith(getShapeRenderer(), getSlide());
    }

    private PictureFrame pictureFrame;
    private IPPImage sourceImage;

    /**
     * The fallback picture of a 3D model frame, or null when the frame has none.
     */
    final PictureFrame getPictureFrame() {
        return pictureFrame;
    }

    /**
     * The image the fallback picture of a 3D model frame shows, or null when there is none.
     */
    final IPPImage getSourceImage() {
        return sourceImage;
    }
}
