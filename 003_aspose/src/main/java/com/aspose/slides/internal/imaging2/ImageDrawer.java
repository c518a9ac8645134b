/*
 * Renders a drawing command's image onto the graphics context's byte surface. renderImage gets a
 * bitmap from the command's source using the context palette, flips it when the edge values change
 * sign, and computes two rectangles from the command's arguments. It then commits the command and
 * returns early if there is no bitmap. Otherwise it encodes the bitmap as PNG and wraps the bytes
 * in a PathShape, sized by lookups on the second rectangle and transformed by the current pen's
 * matrix.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.commands.ImageCommand;
import com.aspose.slides.internal.drawing.BaseImageDrawer;
import com.aspose.slides.internal.drawing.BaseShapeDrawer;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Channels;
import com.aspose.slides.internal.imaging3.PixelFormats;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.path2.ByteSource;
import com.aspose.slides.internal.path2.PathData;
import com.aspose.slides.internal.path2.PathShape;
import com.aspose.slides.ms.System.IndexMath;

public class ImageDrawer extends BaseImageDrawer {
    public ImageDrawer(BaseShapeDrawer drawer) {
        super(drawer);
    }

    @Override
    protected void renderImage(ImageCommand command, GraphicsContext context) {
        // With no source the bitmap stays null, but the rectangles are still computed and the
        // command still committed before the early return.
        Bitmap bitmap = command.getSource() != null ? command.getSource().prepareStream(context.getPalette()) : null;
        new Matrix();
        int left = command.getLeft();
        int top = command.getTop();
        int right = command.getRight();
        int bottom = command.getBottom();
        // Both flags start false, so the bitmap is left as it is when there is no bitmap or both
        // edge pairs share a sign.
        boolean flipX = false;
        boolean flipY = false;
        if (bitmap != null) {
            // Picks the bitmap's orientation from the directions the source and target edges differ in.
            if (IndexMath.sign(left) != IndexMath.sign(right)) {
                flipX = true;
            }

            if (IndexMath.sign(top) != IndexMath.sign(bottom)) {
                flipY = true;
            }

            // Example: left -5 and right 10 differ in sign while top 3 and bottom 7 do not, so
            // only flipX is set and rotateFlip(4) runs; when both differ, the single call
            // rotateFlip(2) covers both axes.
            if (flipX) {
                if (flipY) {
                    bitmap.rotateFlip(2);
                } else {
                    bitmap.rotateFlip(4);
                }
            } else if (flipY) {
                bitmap.rotateFlip(6);
            }
        }

        // The first rectangle pairs args1 and args2 with left and top, and the second pairs args3
        // and args4 with right and bottom; only the second feeds the PathData lookups below.
        Rectangle2 dstRect = this.computeRect(command.getArgs1(), command.getArgs2(), left, top).build();
        Rectangle2 res = this.computeRect(command.getArgs3(), command.getArgs4(), right, bottom).build();
        // Commit runs whether or not a bitmap exists, so a command without a source is still
        // consumed.
        command.commit();
        if (bitmap == null) {
            return;
        }
        byte[] buffer;
        // The stream is disposed in the finally block even if save throws; buffer then holds the
        // whole PNG.
        MemoryStream stream = new MemoryStream();

        try {
            // A command without a source leaves bitmap null and has already returned above,
            // so bitmap is non-null here.
            bitmap.save(stream, ImageFormat.getPng());
            buffer = stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        PathShape shape = new PathShape();
        // The second rectangle's width selects a pixel format whose bits-per-pixel is used, and
        // its height selects a Channels entry whose count is used, next to the PNG bytes.
        shape.addShape(new PathData(PixelFormats.lookup(res.getWidth()).getBitsPerPixel(),
                Channels.lookup(res.getHeight()).getCount(), buffer));
        // The shape takes the current pen's matrix, so the image is placed with the context's
        // active transform.
        shape.setMatrix(ObjectConverter.toMatrix(context.createCurrentPen()));
        ((ByteSource) context.getSurfaceAs()).writePath(shape);
    }
}
