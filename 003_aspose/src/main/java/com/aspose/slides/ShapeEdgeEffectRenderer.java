package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;

import java.awt.image.BufferedImage;

/**
 * Draws the raster effects of a shape element: blur and soft edge (the glow is drawn by
 * GlowRenderer with the helpers here). The element's fill and outline are drawn into a bitmap at
 * the renderer's resolution, the bitmap is processed and then drawn back over the element's area
 * in the renderer's current coordinates.
 */
final class ShapeEdgeEffectRenderer
{
    /**
     * Pixel format of the work bitmaps: 32 bits per pixel with alpha.
     */
    private static final int ARGB_FORMAT = 2498570;

    /**
     * Box blur passes; three passes come close to a gaussian blur.
     */
    private static final int BLUR_PASSES = 3;

    private ShapeEdgeEffectRenderer()
    {
    }

    /**
     * Draws the element blurred by the effect's radius. With grow set the blur spreads past the
     * element's bounds by the radius; otherwise it stays within them.
     */
    static void renderBlur(GraphicsRenderer graphics, PathData path, FillFormatCore fill, LineGeometry stroke,
            IBlurEffectiveData blur)
    {
        float radius = (float) blur.getRadius();
        if (radius <= 0f || !isVisible(fill, stroke))
        {
            return;
        }

        float scale = getScale(graphics);
        RectangleF area = getArea(path, stroke, blur.getGrow() ? radius : 0f);
        Bitmap bitmap = drawElement(graphics, path, fill, stroke, area, scale);
        if (bitmap == null)
        {
            return;
        }
        try
        {
            BitmapBlur.blurBitmap(bitmap, radius * scale, BLUR_PASSES);
            graphics.drawImageScaled(bitmap, area.getX(), area.getY(), area.getWidth(), area.getHeight());
        }
        finally
        {
            bitmap.dispose();
        }
    }

    /**
     * Draws the element with its edges faded out: the opacity falls from full at the radius inside
     * the edge to none at the edge itself.
     */
    static void renderSoftEdge(GraphicsRenderer graphics, PathData path, FillFormatCore fill, LineGeometry stroke,
            ISoftEdgeEffectiveData softEdge)
    {
        float radius = (float) softEdge.getRadius();
        if (radius <= 0f || !isVisible(fill, stroke))
        {
            return;
        }

        float scale = getScale(graphics);
        RectangleF area = getArea(path, stroke, 0f);
        Bitmap bitmap = drawElement(graphics, path, fill, stroke, area, scale);
        if (bitmap == null)
        {
            return;
        }
        Bitmap mask = drawElement(graphics, path, new FillFormatCore(CaseOption.getBlack().copy()), null, area, scale);
        try
        {
            // The silhouette blurred by the radius is half opaque on the edge and fully opaque
            // deep inside; stretching its alpha from [0.5, 1] to [0, 1] gives the fade.
            BitmapBlur.blurBitmap(mask, radius * scale / 2.0, BLUR_PASSES);
            BufferedImage image = bitmap.getBufferedImage();
            BufferedImage maskImage = mask.getBufferedImage();
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            int[] maskPixels = maskImage.getRGB(0, 0, width, height, null, 0, width);
            for (int i = 0; i < pixels.length; i++)
            {
                int maskAlpha = maskPixels[i] >>> 24;
                int factor = Math.max(0, Math.min(255, 2 * maskAlpha - 255));
                int alpha = (pixels[i] >>> 24) * factor / 255;
                pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
            }
            image.setRGB(0, 0, width, height, pixels, 0, width);
            graphics.drawImageScaled(bitmap, area.getX(), area.getY(), area.getWidth(), area.getHeight());
        }
        finally
        {
            bitmap.dispose();
            if (mask != null)
            {
                mask.dispose();
            }
        }
    }

    static boolean isVisible(FillFormatCore fill, LineGeometry stroke)
    {
        return (fill != null && fill.getFillType() != FillType.NoFill) || (stroke != null && stroke.isVisible());
    }

    /**
     * Pixels per point of the renderer's surface; 1 when the surface reports no resolution.
     */
    static float getScale(GraphicsRenderer graphics)
    {
        float dpi = graphics.getGraphics() != null ? graphics.getDpi() : 0f;
        return dpi > 0f ? dpi / 72f : 1f;
    }

    /**
     * The element's bounds grown by its outline width and the given padding, in path coordinates.
     */
    static RectangleF getArea(PathData path, LineGeometry stroke, float padding)
    {
        RectangleF bounds = path.getBounds().copy();
        float lineWidth = stroke != null && stroke.isVisible() ? (float) stroke.getWidth() : 0f;
        float grow = padding + lineWidth;
        return new RectangleF(bounds.getX() - grow, bounds.getY() - grow, bounds.getWidth() + 2 * grow,
                bounds.getHeight() + 2 * grow);
    }

    /**
     * A transparent bitmap covering the area at the given scale, or null for an empty area.
     */
    static Bitmap createBitmap(RectangleF area, float scale)
    {
        int width = (int) Math.ceil(area.getWidth() * scale);
        int height = (int) Math.ceil(area.getHeight() * scale);
        if (width <= 0 || height <= 0)
        {
            return null;
        }
        return new Bitmap(width, height, ARGB_FORMAT);
    }

    /**
     * A canvas on the bitmap, cleared to transparent, whose coordinates are the path coordinates
     * of the area.
     */
    static Graphics beginCanvas(GraphicsRenderer graphics, Bitmap bitmap, RectangleF area, float scale)
    {
        Graphics canvas = TextLayoutUtil.buildFormat(bitmap, graphics);
        canvas.clear(CaseOption.fromArgb(0).copy());
        canvas.setTransform(new Matrix(scale, 0, 0, scale, -area.getX() * scale, -area.getY() * scale));
        return canvas;
    }

    /**
     * Draws the element's fill and outline into a new bitmap covering the area; null for an
     * empty area.
     */
    private static Bitmap drawElement(GraphicsRenderer graphics, PathData path, FillFormatCore fill, LineGeometry stroke,
            RectangleF area, float scale)
    {
        Bitmap bitmap = createBitmap(area, scale);
        if (bitmap == null)
        {
            return null;
        }
        Graphics canvas = beginCanvas(graphics, bitmap, area, scale);
        try
        {
            if (fill != null && fill.getFillType() != FillType.NoFill)
            {
                Brush brush = ShapeRenderer2.createGeometry(fill);
                try
                {
                    canvas.fillPath(brush, path);
                }
                finally
                {
                    brush.dispose();
                }
            }
            if (stroke != null && stroke.isVisible())
            {
                canvas.strokePath(stroke.toStroke(), path);
            }
        }
        finally
        {
            canvas.dispose();
        }
        return bitmap;
    }
}
