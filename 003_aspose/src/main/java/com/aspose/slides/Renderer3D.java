/*
 * Builds one shared RendererContext from the layout info, scale and cache flag, and gives it to
 * four helper renderers. Each public render method forwards its arguments to one helper, passing
 * rect.copy() in place of the caller's rectangle. Drawing goes through the shared context, so
 * flush should come after the render calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;

class Renderer3D {
    /**
     * Shared by all four helpers and reached again by flush, so it is created once in the
     * constructor.
     */
    private RendererContext context;
    private ShapeRenderer3 hitTester;
    private Shape3DRenderer shape3DRenderer;
    private TexturedPathRenderer pathRenderer;
    private BarRenderer imageRenderer;

    public Renderer3D(ChartLayoutContext shapeInfo, float scale, boolean cached) {
        context = new RendererContext(shapeInfo, scale, cached);
        hitTester = new ShapeRenderer3(context);
        shape3DRenderer = new Shape3DRenderer(context);
        pathRenderer = new TexturedPathRenderer(context);
        imageRenderer = new BarRenderer(context);
    }

    public final boolean hitTest(RectangleF rect, AutoShape lineFormat, float perspective) {
        return hitTester.tryRenderShape(rect.copy(), lineFormat, perspective);
    }

    public final void renderShape3D(RectangleF rect, FillFormatCore fillFormat, LineGeometry lineFormat,
                                    PathData geomPath, float depth, float perspective) {
        shape3DRenderer.renderFaces(rect.copy(), fillFormat, lineFormat, geomPath, depth,
                perspective);
    }

    public final void renderPath(RectangleF rect, FillFormatCore fillFormat, LineGeometry strokeFormat,
                                 PathData geomPath, float depth, float perspective, ClipRegion clipRegion) {
        pathRenderer
                .renderTexturedPaths(rect.copy(), fillFormat, strokeFormat, geomPath, depth,
                        perspective, clipRegion);
    }

    public final void renderImage(RenderTarget target, RectangleF rect,
                                  FillFormatCore fillFormat) {
        imageRenderer.renderSegment(target, rect.copy(), fillFormat);
    }


    /**
     * In cached mode the context draws its bitmap onto the chart surface and disposes both bitmap
     * and graphics, and nothing recreates them.
     */
    public final void flush() {
        context.flush();
    }

    /**
     * Only the four helpers receive the flag; the context keeps the value given to the
     * constructor, so flush and drawImage still follow that value.
     */
    public final void setCached(boolean value) {
        hitTester.setCached(value);
        shape3DRenderer.setCached(value);
        pathRenderer.setCached(value);
        imageRenderer.setCached(value);
    }
}
