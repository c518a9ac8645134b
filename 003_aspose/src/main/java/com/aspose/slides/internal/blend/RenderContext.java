package com.aspose.slides.internal.blend;

import com.aspose.slides.internal.core.RenderCore;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The owner of a graphics context: what the playback of a metafile shares with the surface it draws
 * on - the clipping region, the meta region (fill path), the bounds rectangle, the transform and the
 * device core.
 */
public class RenderContext
{
    private ClipRegion clipRegion;
    private ClipRegion fillPath;
    private Rectangle2 rectangle = new Rectangle2();
    private Matrix matrix = new Matrix();
    private RenderCore core;

    public final ClipRegion getClipRegion()
    {
        return clipRegion;
    }

    public final void setClipRegion(ClipRegion value)
    {
        clipRegion = value;
    }

    public final ClipRegion getFillPath()
    {
        return fillPath;
    }

    public final void setFillPath(ClipRegion value)
    {
        fillPath = value;
    }

    public final Rectangle2 getRectangle()
    {
        return rectangle;
    }

    public final void setRectangle(Rectangle2 value)
    {
        rectangle = value;
    }

    public final void setMatrix(Matrix value)
    {
        matrix = value;
    }

    /**
     * Multiplies the transform by the matrix, the matrix applied first.
     */
    public final void applyMatrix(Matrix value)
    {
        matrix.multiply(value);
    }

    public final RenderCore getCore()
    {
        return core;
    }

    public final void setCore(RenderCore value)
    {
        core = value;
    }
}
