/*
 * Plays back draw-image-at-points records, choosing between bitmap and vector drawing and leaving
 * the actual drawing to subclasses. playRecord resolves the optional image attributes and converts
 * the record's points and source rectangle. It then either passes a wrapped metafile to
 * drawBitmap, or builds a source-to-destination matrix, applies an optional resolution correction,
 * calls applyTransform with the bounds of the destination points and finally calls drawPath. A
 * delegate created in the constructor forwards record callbacks to the handler it was given.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.wrappers.WrapperBase;
import com.aspose.slides.internal.wrappers.MetafileWrapper;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.emfstructures.Header;
import com.aspose.slides.internal.emfplus.DrawImagePointsRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.b5.PointConverter;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.convert.MulticastDelegate;

public abstract class BaseDrawingRecordPlayer {
    /**
     * Built once per player; it forwards drawRecord calls to the handler passed to the
     * constructor.
     */
    protected final DrawRecordDelegate delegate;

    protected BaseDrawingRecordPlayer(final BaseDrawingRecordPlayer handler) {
        this.delegate =  new DrawRecordDelegate() {
        	@Override
        	public String getDelegateId() {
                    // The handler's identity hash prefixes a fixed signature string. Delegates of
                    // different handlers therefore get different ids, while one handler always
                    // yields the same id.
                    return  System.identityHashCode(handler) + "Aspose.Metafiles.EmfPlus.Rendering.ConcretePlayers.DrawingPlayers.EmfPlusBaseDrawingRecordPlayer.DrawRecord(Aspose.Metafiles.EmfPlus.Records.EmfPlusRecord,Aspose.Metafiles.EmfPlus.Rendering.EmfPlusRenderingContext)";
            }
        	
            @Override
            public void drawRecord(RecordBase record, PlaybackContext ctx) {
            	handler.drawRecord(record, ctx);
            }
        };
    }

    public abstract void drawRecord(RecordBase record, PlaybackContext renderingContext);

    public abstract void drawBitmap(Bitmap source, PointF[] destPoints, RectangleF srcRect,
            int srcUnit, ImageAttributes region, PlaybackContext ctx);

    public abstract void drawPath(Metafile source, PointF[] pathPoints, Matrix addionalTransform,
            RectangleF srcRect, PlaybackContext ctx);

    public abstract void applyTransform(RectangleF srcRect, Matrix matrix, int srcUnit,
            PlaybackContext ctx);

    public final void playRecord(DrawImagePointsRecord drawCommand, PlaybackContext ctx) {
        ImageAttributes region = null;

        // an all-ones region id means no clipping region is set
        if ((drawCommand.getAttributesId() & 0xffffffffL) != 4294967295L) {
            // The id is set first so that ctx.getRegion() returns the attributes for this record.
            ctx.setRegionId((int)drawCommand.getAttributesId());
            region = ctx.getRegion();
        }

        WrapperBase img = ctx.getImageSource();
        PointF[] pathPoints = PointConverter.toPointArray(drawCommand.getPoints());
        RectangleF srcRect = drawCommand.getSourceRect().getBounds().toRectangle();

        if (ValueConverter.isInstanceOf(img, MetafileWrapper.class)) {
            drawBitmap(((MetafileWrapper)img).getMetafile(), pathPoints, srcRect.copy(),
                    drawCommand.getSourceUnit(), region, ctx);
        } else {
            // Maps the source rectangle onto the destination points taken from the record.
            Matrix addionalTransform = new Matrix(srcRect.copy(), pathPoints);
            Metafile mf = (Metafile)img;
            // low-resolution metafiles of format 3 get an extra scale correction
            if (mf.getFormatId() == 3 && ((MetafileImage)mf).getHorizontalResolution() < 96
                    && ((MetafileImage)mf).getVerticalResolution() < 96) {
                MetafileImage emf = (MetafileImage)mf;
                Header fontInfo = emf.getRecorder().getEmfHeader();
                // Device size divided by the same size in millimetres gives pixels per millimetre
                // on each axis. Both values are read as unsigned and divided in floating point.
                double scaleX = (float)(fontInfo.getDevice().getCx() & 0xffffffffL) / (fontInfo.getMillimeters().getCx() & 0xffffffffL);
                double scaleY = (float)(fontInfo.getDevice().getCy() & 0xffffffffL) / (fontInfo.getMillimeters().getCy() & 0xffffffffL);

                // The frame is treated as hundredths of a millimetre, then multiplied by pixels
                // per millimetre. For example, a frame width of 5000 at 4 pixels per mm gives sX =
                // 200, and an image width of 400 then yields x = 2.
                float sX = (float)(fontInfo.getFrame().getWidth() / 100.0F * scaleX);
                float sY = (float)(fontInfo.getFrame().getHeight() / 100.0F * scaleY);

                float x = emf.getWidth() / sX;
                float y = emf.getHeight() / sY;

                Matrix m = new Matrix();
                m.scale(x, y);

                // The correction is appended to the source-to-destination matrix, so drawPath
                // receives the corrected transform.
                addionalTransform.multiply(m);
            }

            // The transform is applied before the path is drawn, using unit 1 and the bounding box
            // of the destination points.
            applyTransform(computeBounds(pathPoints).copy().copy(), addionalTransform,
                    1, ctx);
            drawPath(mf, pathPoints, addionalTransform, srcRect.copy(), ctx);
        }

    }

    /**
     * Returns the axis-aligned box around all the points, and RectangleF.EMPTY for an empty array.
     * For example, (1,5) and (4,2) give x 1, y 2, width 3 and height 3.
     */
    private RectangleF computeBounds(PointF[] path) {
        int count = path.length;
        if (count == 0) {
			return RectangleF.EMPTY;
		}

        float minx = path[0].getX();
        float miny = path[0].getY();
        float maxx = path[0].getX();
        float maxy = path[0].getY();

        for (int i = 1; i < count; i++) {
            PointF p = (path[i]).copy();
            minx = IndexMath.min(minx, p.getX());
            miny = IndexMath.min(miny, p.getY());
            maxx = IndexMath.max(maxx, p.getX());
            maxy = IndexMath.max(maxy, p.getY());
        }
        return new RectangleF(minx, miny, maxx - minx, maxy - miny);
    }

    /**
     * Callback type held by every player; the implementation built in the constructor forwards to
     * the handler's drawRecord.
     */
    public static abstract class DrawRecordDelegate extends MulticastDelegate {

        public abstract void drawRecord(RecordBase record, PlaybackContext renderingContext);

    }
}
