package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Base of the chart 3-D helpers (hit tester, extruded shapes, textured paths, bars): the shared
 * renderer context they draw through, the caching flag the chart renderer forwards to them, and
 * the texture and path helpers they build their render elements with.
 */
abstract class ShapeRendererBase2 {
    private final RendererContext context;
    private boolean cached;

    protected ShapeRendererBase2(RendererContext context) {
        this.context = context;
    }

    /**
     * The context shared by all helpers of one chart: scale, zoom, chart layout and output.
     */
    protected final RendererContext getContext() {
        return context;
    }

    /**
     * Whether the helper draws into the context's cached bitmap; the chart renderer forwards it.
     */
    public final void setCached(boolean value) {
        cached = value;
    }

    /**
     * A one-pixel texture of a solid colour; the mesh maps every texture coordinate onto it, so
     * the faces it covers take that colour.
     */
    protected static Bitmap createColorTexture(CaseOption color) {
        Bitmap texture = new Bitmap(1, 1);
        texture.setPixel(0, 0, color);
        return texture;
    }

    /**
     * A one-pixel texture of a solid colour given as ARGB.
     */
    protected static Bitmap createColorTexture(int argb) {
        return createColorTexture(CaseOption.fromArgb(argb));
    }

    /**
     * Splits a path into one path per figure.
     */
    protected static List<PathData> splitPaths(PathData path) {
        return BaseRenderer.splitPaths(path);
    }
}
