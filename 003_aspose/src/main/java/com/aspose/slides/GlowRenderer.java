package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;

/**
 * Draws the glow of a shape element: the element's silhouette in the glow colour, spread by half
 * the radius and blurred over the other half, so the colour fades out at the radius. The work is
 * done in a bitmap at the renderer's resolution, which is then drawn over the element's area.
 */
class GlowRenderer
{
    /**
     * Box blur passes; three passes come close to a gaussian blur.
     */
    private static final int BLUR_PASSES = 3;

    private final double radius;
    private final CaseOption color = new CaseOption();

    GlowRenderer(IGlowEffectiveData glow)
    {
        this.radius = glow.getRadius();
        CaseOption.fromColor(glow.getColor()).copyTo(this.color);
    }

    GlowRenderer(IGlow glow)
    {
        this.radius = glow.getRadius();
        ((ColorFormat) glow.getColor()).getColorValue().copyTo(this.color);
    }

    /**
     * The area the glow of the path covers: the path's bounds grown by the radius on every side.
     */
    final RectangleF render(PathData path)
    {
        RectangleF bounds = path.getBounds().copy();
        float grow = (float) radius;
        return new RectangleF(bounds.getX() - grow, bounds.getY() - grow, bounds.getWidth() + 2 * grow,
                bounds.getHeight() + 2 * grow);
    }

    /**
     * Draws the glow of the element. Nothing is drawn for a zero radius, a transparent colour, or
     * an element without a visible fill or outline.
     */
    final void render(GraphicsRenderer graphics, PathData path, FillFormatCore fill, LineGeometry stroke)
    {
        float glowRadius = (float) radius;
        if (glowRadius <= 0f || (color.getAlpha() & 0xFF) == 0 || !ShapeEdgeEffectRenderer.isVisible(fill, stroke))
        {
            return;
        }

        float scale = ShapeEdgeEffectRenderer.getScale(graphics);
        RectangleF area = ShapeEdgeEffectRenderer.getArea(path, stroke, glowRadius);
        Bitmap bitmap = ShapeEdgeEffectRenderer.createBitmap(area, scale);
        if (bitmap == null)
        {
            return;
        }
        try
        {
            Graphics canvas = ShapeEdgeEffectRenderer.beginCanvas(graphics, bitmap, area, scale);
            try
            {
                Brush brush = ShapeRenderer2.createGeometry(new FillFormatCore(color.copy()));
                try
                {
                    canvas.fillPath(brush, path);
                }
                finally
                {
                    brush.dispose();
                }
                float lineWidth = stroke != null && stroke.isVisible() ? (float) stroke.getWidth() : 0f;
                StrokeStyle spread = new StrokeStyle(color.copy(), lineWidth + glowRadius);
                // round joins keep the spread edge at an even distance from the element
                spread.setLineJoin(2);
                canvas.strokePath(spread, path);
            }
            finally
            {
                canvas.dispose();
            }
            BitmapBlur.blurBitmap(bitmap, glowRadius * scale / 2.0, BLUR_PASSES);
            graphics.drawImageScaled(bitmap, area.getX(), area.getY(), area.getWidth(), area.getHeight());
        }
        finally
        {
            bitmap.dispose();
        }
    }
}
