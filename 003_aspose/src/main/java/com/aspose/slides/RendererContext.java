/*
 * Holds the state shared by the 3D helpers: the layout info, the scale, and a zoom taken from the
 * chart data transform. In cached mode the constructor allocates an off-screen bitmap and graphics
 * at zoom times scale. drawImage then draws into that bitmap, and flush draws the bitmap back onto
 * the chart surface at reduced size and disposes it. Without caching, drawImage draws straight
 * onto the chart surface.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

class RendererContext {
    private final float unitScale = 1.0f;

    public final ChartLayoutContext getShapeInfo() {
        return shapeInfo;
    }

    private void setShapeInfo(ChartLayoutContext value) {
        shapeInfo = value;
    }

    private ChartLayoutContext shapeInfo;

    public final boolean isCached() {
        return cached;
    }

    private void setCached(boolean value) {
        cached = value;
    }

    private boolean cached;
    private final float scale;
    private final float zoom;

    public final float getScale() {
        return scale;
    }

    public final float getZoom() {
        return zoom;
    }

    public final float getUnitScale() {
        return unitScale;
    }

    private Bitmap bitmap;
    private Graphics graphics;

    public RendererContext(ChartLayoutContext context, float scale, boolean cached) {
        this.scale = scale;
        setCached(cached);

        // Zoom is element 0 of the transform's matrix elements, or 1 when there is no transform.
        zoom = (context.getChartData2().getTransform() != null)
                ? context.getChartData2().getTransform().getElements()[0] : 1.0f;

        if (cached) {
            // Example: zoom 2 and scale 1.5 give s = 3, so a chart at x 10 with width 90 gets a
            // bitmap width of ceiling(3 * 100) = 300. The bitmap spans from the origin to the
            // right and bottom edges.
            float s = zoom * this.scale;

            bitmap = new Bitmap(
                    ValueConverter.toInt32(
                            Double.valueOf(IndexMath.ceiling(
                                    s * (context.getChart().getX() + context.getChart().getWidth()))), 14),
                    ValueConverter.toInt32(
                            Double.valueOf(IndexMath.ceiling(
                                    s * (context.getChart().getY() + context.getChart().getHeight()))), 14),
                    2498570);

            graphics = Graphics.fromImage(bitmap);
            graphics.setSmoothingMode(4);
        }

        setShapeInfo(context);
    }

    /**
     * Draws image and releases resources
     */
    public final void flush() {
        if (isCached()) {
            // Dividing by the same s undoes the enlargement, so the 300-pixel example is drawn 100
            // units wide.
            float s = zoom * scale;

            getShapeInfo().getChartData2().drawImageScaled(
                    bitmap,
                    0,
                    0,
                    ValueConverter.toInt32(bitmap.getWidth() / s, 13),
                    ValueConverter.toInt32(bitmap.getHeight() / s, 13));

            graphics.dispose();
            bitmap.dispose();
        }
    }

    /**
     * Top-left is the center minus half the size, converted to int before any scaling. Example:
     * center (50, 40) and size (20, 10) give (40, 35). When cached with scale 3, the image lands
     * at (120, 105) with size (60, 30); otherwise it is drawn unscaled.
     */
    public final void drawImage(ImageBase image, Vector2 center, IntVector2 size, float scale) {
        if (isCached()) {
            ((graphics)).drawImage(
                    image,
                    (ValueConverter.toInt32(center.getX() - size.getX() / 2.0f, 13)) * scale,
                    (ValueConverter.toInt32(center.getY() - size.getY() / 2.0f, 13)) * scale,
                    size.getX() * scale,
                    size.getY() * scale);
        } else {
            getShapeInfo().getChartData2().drawImageScaled(
                    image,
                    ValueConverter.toInt32(center.getX() - size.getX() / 2.0f, 13),
                    ValueConverter.toInt32(center.getY() - size.getY() / 2.0f, 13),
                    size.getX(),
                    size.getY());
        }
    }

}
