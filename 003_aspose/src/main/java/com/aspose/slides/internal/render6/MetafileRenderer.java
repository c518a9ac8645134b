/*
 * Base class that turns a loaded Metafile into drawing calls. create picks a concrete renderer by
 * the metafile's format id, and every public render entry point builds a transform and hands it to
 * the subclass's drawRecord. renderToRect owns the whole pass: it creates a bitmap of the rounded
 * size, clears it unless the canvas is transparent, applies optional graphics modes from
 * RenderSettings and disposes the graphics afterwards. renderSubRect instead draws into a caller's
 * graphics and bitmap. The protected fields hold viewport, resolution, bounds and scale values for
 * subclasses to fill in.
 */
package com.aspose.slides.internal.render6;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ValueHolder;
import com.aspose.slides.internal.conversion.ValueConverter;

public abstract class MetafileRenderer {
    /**
     * Set by subclasses; distinct from getViewport, which rebuilds a new rectangle from the
     * metafile's left, top, width and height on each call.
     */
    protected Rectangle2 viewport = new Rectangle2();
    /**
     * Resolution that subclasses use when converting sizes; starts at 96 on both axes.
     */
    protected int dpiX = 96;
    protected int dpiY = 96;
    protected IntSize bounds = new IntSize();
    protected ShapeContext scale = new ShapeContext();
    private final RenderSettings settings;
    private Metafile metafile;

    protected MetafileRenderer(Metafile metafile, RenderSettings settings) {
        if (metafile == null) {
            throw new ArgumentNullException("metafile");
        }

        if (settings == null) {
            throw new ArgumentNullException("settings");
        }

        this.metafile = metafile;
        this.settings = settings;
    }

    protected final Rectangle2 getViewport() {
        return new Rectangle2(metafile.getLeft(), metafile.getTop(), metafile.getWidth(), metafile.getHeight());
    }

    public static MetafileRenderer create(Metafile metafile) {
        return create(metafile, RenderSettings.getInstance());
    }

    public static MetafileRenderer create(Metafile metafile, RenderSettings settings) {
        // Ids 1 and 2 need a WmfMetafileContext and ids 3 to 5 a MetafileImage, because the object
        // is cast to that class; any other id is rejected with ArgumentException.
        switch (metafile.getFormatId()) {
            case 1:
            case 2:
                return new WmfRenderer((WmfMetafileContext) metafile, settings);
            case 3:
            case 4:
            case 5:
                return new EmfRenderer((MetafileImage) metafile, settings);
            default:
                throw new ArgumentException("Invalid metafile type");
        }
    }

    public final Metafile getMetafile() {
        return metafile;
    }

    protected RenderSettings getSettings() {
        return settings;
    }

    /**
     * Draws with an identity transform and leaves canvas clearing and graphics modes to the
     * caller.
     */
    public final void render(Graphics graphics) {
        drawRecord(graphics, new Matrix());
    }

    public abstract void drawRecord(Object graphics, Matrix combinedTransform);

    /**
     * Hook called with the target bitmap before drawing; it does nothing here.
     */
    public void initCanvas(Bitmap bitmap) {
    }

    public Bitmap getBounds() {
        return renderToRect(metafile.getWidth(), metafile.getHeight());
    }

    public Bitmap renderToRect(float width, float height) {
        Bitmap bitmap = new Bitmap(ValueConverter.toInt32(Double.valueOf(IndexMath.round(width)), 14),
                ValueConverter.toInt32(Double.valueOf(IndexMath.round(height)), 14));
        initCanvas(bitmap);

        Matrix combinedTransformMatrix = new Matrix();
        // Example: a 200 by 100 metafile rendered at 400 by 100 gets factors 2 and 1, combined
        // with a shift by the negated metafile left and top.
        combinedTransformMatrix.scale(width / metafile.getWidth(), height / metafile.getHeight());
        combinedTransformMatrix.translate(-metafile.getLeft(), -metafile.getTop());

        Graphics tempVar1 = Graphics.fromImage(bitmap);
        Graphics graphics = (tempVar1);
        try {
            if (!getSettings().getCanvas().isTransparent()) {
                graphics.clear(getSettings().getCanvas().copy());
            }

            graphics.setSmoothingMode(3);
            // Runs after the fixed smoothing mode, so a smoothing value held in the settings can
            // override it.
            applyRecordSettings(graphics);
            drawRecord(graphics, combinedTransformMatrix);
        } finally {
            if (graphics != null)
                graphics.dispose();
        }

        return bitmap;
    }

    public void renderSubRect(Graphics graphics, Bitmap bitmap, RectangleF rect) {
        initCanvas(bitmap);

        Matrix combinedTransformMatrix = new Matrix();
        // Unlike renderToRect, this starts with a shift to the rectangle's corner, then scales the
        // metafile size to the rectangle size and shifts by the negated metafile origin; nothing
        // is cleared and no settings are applied.
        combinedTransformMatrix.translate(rect.getX(), rect.getY());
        combinedTransformMatrix.scale(rect.getWidth() / metafile.getWidth(),
                rect.getHeight() / metafile.getHeight());
        combinedTransformMatrix.translate(-metafile.getLeft(), -metafile.getTop());
        drawRecord(graphics, combinedTransformMatrix);
    }

    /**
     * Returns identity when the rectangles are equal or the source has zero width or height, which
     * avoids dividing by zero. Otherwise it maps the source's top-left, top-right and bottom-left
     * corners onto the target's. Example: source 0,0,100,50 onto target 10,10,200,100 gives a
     * factor of 2 on each axis plus an offset of 10.
     */
    protected final Matrix computeTransform(RectangleF source, RectangleF target) {
        if (target.equals(source.copy())) {
            return new Matrix();
        }

        if (source.getWidth() == 0 || source.getHeight() == 0) {
            return new Matrix();
        }

        PointF[] destPoints =
        {
            new PointF(target.getLeft(), target.getTop()),
                    new PointF(target.getLeft() + target.getWidth(), target.getTop()),
                    new PointF(target.getLeft(), target.getTop() + target.getHeight())
        };
        return new Matrix(source.copy(), destPoints);
    }

    /**
     * Each of seven settings slots feeds one graphics mode, and only when its ValueHolder.isEqual
     * test passes. The slots are named pageWidth, pageHeight, left, top, right, bottom and depth,
     * but they carry, in that order, compositing mode, compositing quality, interpolation mode,
     * pixel offset mode, smoothing mode, text rendering hint and text contrast, matching the
     * RenderSettings setters.
     */
    private void applyRecordSettings(Graphics graphics) {
        if (ValueHolder.isEqual(getSettings().getPageWidth(), null)) {
            graphics.setCompositingMode(getSettings().getPageWidth().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getPageHeight(), null)) {
            graphics.setCompositingQuality(getSettings().getPageHeight().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getLeft(), null)) {
            graphics.setInterpolationMode(getSettings().getLeft().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getTop(), null)) {
            graphics.setPixelOffsetMode(getSettings().getTop().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getRight(), null)) {
            graphics.setSmoothingMode(getSettings().getRight().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getBottom(), null)) {
            graphics.setTextRenderingHint(getSettings().getBottom().getValue());
        }

        if (ValueHolder.isEqual(getSettings().getDepth(), null)) {
            graphics.setTextContrast(getSettings().getDepth().getValue());
        }
    }
}
