/*
 * Renders a WmfMetafileContext by replaying its records through per-type handlers looked up in
 * KeywordTable, all sharing one WmfRenderState. The constructor prepares that state once. It sets
 * the object table size, the bounds, a map transform from the metafile's viewport to a dpi-scaled
 * default rectangle, the device size, and the viewport and window origins. Each rendering entry
 * point builds a transform from the header size to the requested area, attaches the target bitmap
 * to the state and calls drawRecord. drawRecord resets clip and transform and plays records until
 * an end record or the list runs out.
 */
package com.aspose.slides.internal.render6;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.colors.BoundsProvider;
import com.aspose.slides.internal.colors.KeywordTable;
import com.aspose.slides.internal.colors.KeywordHandler;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.wmftypes.RecordType;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.wmfregions.ClipRegions;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class WmfRenderer extends MetafileRenderer {
    private WmfRenderState renderState;

    {
        // Runs after the superclass constructor, so getMetafile already returns the metafile
        // passed in.
        renderState = new WmfRenderState(getMetafile());
    }

    public WmfRenderer(WmfMetafileContext wmfMetafileContext, RenderSettings settings) {
        super(wmfMetafileContext, settings);

        // One slot per object that the header declares.
        this.renderState.setObjectTable(new Object[wmfMetafileContext.getHeader2().getObjectCount()]);

        wmfMetafileContext.setContext(new BoundsProvider(wmfMetafileContext, getSettings()).getBounds());

        this.viewport = new Rectangle2(new Point(), settings.getDefaultSize().copy());
        // Maps the metafile's viewport rectangle onto getDefaultRect; the result is identity when
        // the two are equal or the viewport has zero width or height.
        this.renderState.setMapTransform(computeTransform(RectangleF.fromRectangle(getViewport()).copy(), getDefaultRect().copy()));
        this.bounds = new IntSize(viewport.getWidth(), viewport.getHeight());

        // Example: with the default size of 1600 by 900 at 96 dpi the scale is about 416.7 by
        // 234.4, so the device size set next is 3.84 on both axes.
        toScaledSize(bounds.copy()).copyTo(this.scale);

        this.renderState.setDeviceWidth(bounds.getWidth() / this.scale.getWidth());
        this.renderState.setDeviceHeight(bounds.getHeight() / this.scale.getHeight());
        this.renderState.setMapMode(8);

        // The window origin is applied from viewport on every path; the image-data branch does so
        // itself before returning early.
        if (this.renderState.isUsesTransform()) {
            this.renderState.applyViewportOriginTo(getViewport().copy());
        } else {
            if (wmfMetafileContext.assembleImageData().length > 0) {
                this.renderState.applyViewportOriginTo(wmfMetafileContext.getContext().getViewport().copy());
                this.renderState.applyWindowOriginTo(this.viewport.copy());
                return;
            } else {
                this.renderState.applyViewportOriginTo(this.viewport.copy());
            }
        }

        this.renderState.applyWindowOriginTo(this.viewport.copy());
    }

    /**
     * Example: a format-2 metafile 2880 units wide with 1440 units per inch gives 2880 * 96 / 1440
     * = 192.
     */
    protected final RectangleF getDefaultRect() {
        return new RectangleF(0.0F, 0.0F,
                (float) getMetafile().getWidth() * this.dpiX / this.getDpi(),
                (float) getMetafile().getHeight() * this.dpiY / this.getDpi());
    }

    @Override
    public Bitmap getBounds() {
        // Sizes the bitmap from the frame width and getDescent rather than from the metafile width
        // and height that the base class uses.
        return renderToRect(((WmfMetafileContext) getMetafile()).getFrameWidth(), ((WmfMetafileContext) getMetafile()).getDescent());
    }

    @Override
    public Bitmap renderToRect(float width, float height) {
        Bitmap bitmap = new Bitmap(ValueConverter.toInt32(Double.valueOf(IndexMath.round(width)), 14),
                ValueConverter.toInt32(Double.valueOf(IndexMath.round(height)), 14));
        this.renderState.setRegion(bitmap);

        // Maps the header's width and height onto the bitmap through three corner points. Unlike
        // the base class, it calls no initCanvas and applies no graphics modes from the settings.
        RectangleF source = new RectangleF(0.0F, 0.0F,
                ((WmfMetafileContext) getMetafile()).getContext().getHeader().getWidth(),
                ((WmfMetafileContext) getMetafile()).getContext().getHeader().getHeight());

        PointF[] destPoints = {new PointF(0.0F, 0.0F), new PointF(width, 0.0F), new PointF(0.0F, height)};
        Matrix combinedTransformMatrix = new Matrix(source.copy(), destPoints);
        Graphics tempVar1 = Graphics.fromImage(bitmap);
        Graphics graphics = (tempVar1);
        try {
            if (!getSettings().getCanvas().isTransparent()) {
                graphics.clear(getSettings().getCanvas().copy());
            }

            graphics.setSmoothingMode(3);
            drawRecord(graphics, combinedTransformMatrix);
        } finally {
            if (graphics != null)
                graphics.dispose();
        }

        return bitmap;
    }

    @Override
    public void renderSubRect(Graphics graphics, Bitmap bitmap, RectangleF rect) {
        this.renderState.setRegion(bitmap);

        WmfMetafileContext metafile = (WmfMetafileContext) getMetafile();

        // Builds on the graphics' current transform, shifted by the rectangle corner plus the
        // context bounds' left and top, then scaled from the header size to the rectangle size.
        Matrix combinedTransformMatrix = graphics.getTransform().clone();
        combinedTransformMatrix.translate(
                rect.getX() + metafile.getContext().getBounds().getLeft(),
                rect.getY() + metafile.getContext().getBounds().getTop());
        combinedTransformMatrix.scale(
                rect.getWidth() / metafile.getContext().getHeader().getWidth(),
                rect.getHeight() / metafile.getContext().getHeader().getHeight());

        drawRecord(graphics, combinedTransformMatrix);
    }

    @Override
    public void drawRecord(Object graphics, Matrix combinedTransform) {
        // The state is reset on each pass: both transforms come from the given matrix, and the
        // clip is cleared on the state and on the graphics, which must be a Graphics.
        this.renderState.setOwner(this);
        Graphics documentPasswordInfo = ValueConverter.as(graphics, Graphics.class);

        this.renderState.setPageTransform(combinedTransform.clone());
        this.renderState.setClipRegion(null);
        this.renderState.setCombinedTransform(combinedTransform);

        documentPasswordInfo.resetClip();
        documentPasswordInfo.setTransform(combinedTransform.clone());

        try {
            Iterator iterator = getMetafile().getState().iterator();
            try {
                while (iterator.hasNext()) {
                    WmfRecord rec = (WmfRecord) iterator.next();
                    KeywordHandler handler = KeywordTable.getHandler(rec.getType());
                    // A record type with no handler aborts the whole pass with an exception naming
                    // the type.
                    if (handler == null) {
                        throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat(
                                "Player for ", EnumFormatter.formatTypeValue(RecordType.class, rec.getType()), " was not found."));
                    }

                    handler.draw(rec, documentPasswordInfo, this.renderState);

                    // these record types end playback
                    if (rec.getType() == 0 || rec.getType() == 65535) {
                        break;
                    }
                }
            } finally {
                // The iterator is disposed when it implements IDisposable, even when a handler
                // throws.
                if (ValueConverter.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            // Clip regions are released only when a region clip exists and a recalculation is
            // pending, and this also happens on error.
            if (this.renderState.getRegionClip() != null && this.renderState.isPendingRecalc()) {
                ClipRegions.release(this.renderState);
            }
        }
    }

    private int getDpi() {
        // Only format 2 with a nonzero units-per-inch value, read as an unsigned 16-bit number,
        // replaces the default of 96.
        if (getMetafile().getFormatId() == 2 && (((WmfMetafileContext) getMetafile()).getRecord().getUnitsPerInch() & 0xffff) > 0) {
            return ((WmfMetafileContext) getMetafile()).getRecord().getUnitsPerInch() & 0xffff;
        }

        return 96;
    }

    private ShapeContext toScaledSize(IntSize size) {
        // Divides by dpiX and dpiY, which start at 96.
        return new ShapeContext(size.getWidth() * 25.0F / this.dpiX, size.getHeight() * 25.0F / this.dpiY);
    }
}
