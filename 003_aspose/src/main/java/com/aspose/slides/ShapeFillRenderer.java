/*
 * Wraps a four-point PathData built from corner points and per-point type flags, and draws it
 * through a DataPoint as a 0.5 stroke followed by an outline. The path belongs to this object and
 * is released at most once through dispose. EMPTY is a single shared instance built by the
 * protected constructor around a default PathData.
 */
package com.aspose.slides;
import com.aspose.slides.internal.drawing2d.PathData;

import com.aspose.slides.ms.System.IDisposable;

class ShapeFillRenderer implements IDisposable {
    private com.aspose.slides.internal.drawing2d.PathData fillData = new com.aspose.slides.internal.drawing2d.PathData();

    protected ShapeFillRenderer() {
    }

    private boolean disposed = false;

    public ShapeFillRenderer(final com.aspose.slides.internal.imaging3.PointF pt1, final com.aspose.slides.internal.imaging3.PointF pt2,
            final com.aspose.slides.internal.imaging3.PointF pt3, final com.aspose.slides.internal.imaging3.PointF pt4, final boolean closed) {
        // DEFAULT_FLAGS is one static array shared by every instance, so it is cloned before the
        // closing bit is set; for a closed figure the flags become 0, 1, 1, 0x81.
        byte[] flags = DEFAULT_FLAGS.clone();
        if (closed) {
            // The high bit on the last point type closes the figure
            flags[3] = (byte) ((flags[3] & 0xFF) | 0x80);
        }
        this.fillData = new com.aspose.slides.internal.drawing2d.PathData(
                new com.aspose.slides.internal.imaging3.PointF[] { pt1, pt2, pt3, pt4 }, flags);
    }

    @Override
    public final void dispose() {
        disposeResources(true);
        com.aspose.slides.ms.System.GC.suppressFinalize(this);
    }

    protected void disposeResources(final boolean disposing) {
        // The disposed flag makes a second call do nothing; with disposing false the path is left
        // alone, but the object is still marked disposed.
        if (!this.disposed) {
            if (disposing) {
                this.fillData.dispose();
            }

            this.disposed = true;
        }
    }

    private static final byte[] DEFAULT_FLAGS = new byte[] { (byte) 0, (byte) 1, (byte) 1, (byte) 1 };

    public static final ShapeFillRenderer EMPTY = new ShapeFillRenderer();

    public final void render(final com.aspose.slides.internal.imaging3.StrokeStyle strokeStyle,
            final com.aspose.slides.internal.imaging3.Brush alphaBlend, final DataPoint pointFill) {
        // Drawing needs both a DataPoint and at least one point in the path; the stroke is drawn
        // before the outline.
        if (pointFill != null && fillData.getPointCount() > 0) {
            pointFill.drawStroke(fillData, 0.5f);
        }
        if (pointFill != null && fillData.getPointCount() > 0) {
            pointFill.drawOutline(fillData);
        }
    }
}
