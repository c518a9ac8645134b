/*
 * Implements the shape-drawing hooks for a path-based byte surface. The start, end and applyPaint
 * hooks do nothing, and getPaint and getClip return null, so no paint or clip state is kept here.
 * applyTo hands the command to the effect renderer. getBounds maps geometry to an integer
 * rectangle. fillShape and drawImage each build a path object, give it the current pen's matrix,
 * and write it to the context's surface. drawImage stores the bitmap as PNG bytes.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.drawing.BaseShapeDrawer;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.XmlSource;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Channels;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.PixelFormats;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeGeometry;
import com.aspose.slides.internal.path2.ByteSource;
import com.aspose.slides.internal.path2.PathData;
import com.aspose.slides.internal.path2.PathShape;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.render2.EffectRenderer;

public class ShapeDrawer extends BaseShapeDrawer {
    /**
     * No per-command setup or teardown is needed, so both hooks are empty.
     */
    @Override
    public void onStart(Command command, GraphicsContext context) {
    }

    @Override
    public void onEnd(Command command, GraphicsContext context) {
    }

    @Override
    public void applyTo(Command command, EffectRenderer renderer, GraphicsContext context) {
        renderer.applyEffect(command, context);
    }

    @Override
    public Rectangle2 getBounds(ShapeGeometry geometry, GraphicsContext context) {
        // Rects are transformed with an identity matrix, and only the first one is used; a
        // geometry that yields no rects falls back to RectangleF.EMPTY.
        RectangleF[] rects = geometry.transformRects(new Matrix());
        RectangleF rect = (rects.length == 0 ? RectangleF.EMPTY : rects[0]).normalized();
        // A rectangle equal to EMPTY after normalizing maps to Rectangle2.EMPTY; otherwise x, y,
        // width and height are each converted to int through the same ValueConverter call.
        return RectangleF.isEqual(rect, RectangleF.EMPTY) ? Rectangle2.EMPTY : new Rectangle2(ValueConverter
                .toInt32(Float.valueOf(rect.getX()), 13), ValueConverter.toInt32(Float.valueOf(rect.getY()), 13),
                ValueConverter.toInt32(Float.valueOf(rect.getWidth()), 13),
                ValueConverter.toInt32(Float.valueOf(rect.getHeight()), 13));
    }

    @Override
    public void fillShape(Brush brush, Rectangle2 rect, GraphicsContext context) {
        // The brush fill is carried by a TextPath built from the normalized float form of the
        // integer rectangle.
        TextPath path = TextPath.fromRun(RectangleF.fromRectangle(rect).normalized());
        // The pen matrix goes into the text style and the converted brush into the font face, so
        // both travel with the path written below.
        path.setTextStyle(ObjectConverter.toMatrix(context.createCurrentPen()));
        path.setFontFace(ObjectConverter.convertFill(brush));
        ((ByteSource) context.getSurfaceAs()).writePath(path);
    }

    /**
     * Returning null here, together with the empty applyPaint, means callers never get a saved
     * paint back to restore.
     */
    @Override
    public XmlSource getPaint(GraphicsContext context) {
        return null;
    }

    @Override
    public void drawImage(Bitmap bitmap, Rectangle2 srcRect, Rectangle2 dstRect, ImageAttributes attributes,
            GraphicsContext context) {
        byte[] buffer;
        // The stream is disposed in finally even when save fails; buffer holds the PNG-encoded
        // bitmap.
        MemoryStream stream = new MemoryStream();

        try {
            bitmap.save(stream, ImageFormat.getPng());
            buffer = stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        PathShape shape = new PathShape();
        // The source rectangle's width and height drive the pixel-format and channel lookups, as
        // in ImageDrawer.renderImage.
        shape.addShape(new PathData(PixelFormats.lookup(srcRect.getWidth()).getBitsPerPixel(),
                Channels.lookup(srcRect.getHeight()).getCount(), buffer));
        // The matrix comes from the context's current pen, so the image follows the active
        // transform.
        shape.setMatrix(ObjectConverter.toMatrix(context.createCurrentPen()));
        ((ByteSource) context.getSurfaceAs()).writePath(shape);
    }

    @Override
    public void applyPaint(XmlSource paint, GraphicsContext context) {
    }

    /**
     * No clip is tracked, so callers always get null.
     */
    @Override
    public ShapeGeometry getClip(GraphicsContext context) {
        return null;
    }

    /**
     * A plain conversion to float coordinates with no transform applied.
     */
    @Override
    public RectangleF getRect(Rectangle2 rect, GraphicsContext context) {
        return RectangleF.fromRectangle(rect);
    }
}
