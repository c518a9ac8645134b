package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.StrokeStyle;

/**
 * The drawing surface of the metafile layer over a runtime graphics: each call draws at once on
 * the graphics. A metafile recorder uses one as the mirror of the settings it records (clip,
 * interpolation mode as the state id, smoothing mode, transform).
 */
public class WrappedGraphics extends GraphicsContext {
    private final Graphics graphics;

    public WrappedGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * A surface drawing on the image.
     */
    public static WrappedGraphics fromImage(ImageBase image) {
        return new WrappedGraphics(Graphics.fromImage(image));
    }

    /**
     * The runtime graphics drawn on.
     */
    public final Graphics getGraphics() {
        return graphics;
    }

    @Override
    public void drawImage(ImageBase image, Rectangle2 destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit, ImageAttributes attributes) {
        graphics.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes);
    }

    @Override
    public void drawPath(StrokeStyle pen, PathData path) {
        graphics.drawPath(pen, path);
    }

    @Override
    public void fillPath(Brush brush, PathData path) {
        graphics.fillPath(brush, path);
    }

    @Override
    public void fillRectangle(Brush brush, RectangleF rect) {
        graphics.fillRectangle(brush, rect);
    }

    @Override
    public Region getClip() {
        return graphics.getClip();
    }

    @Override
    public void setClip(Region region) {
        graphics.setClip(region);
    }

    @Override
    public void setClipRect(RectangleF rect, int combineMode) {
        graphics.setClip(rect, combineMode);
    }

    @Override
    public void setClipRegion(Region region, int combineMode) {
        graphics.setClip(region, combineMode);
    }

    /**
     * The state id of the surface: the interpolation mode of images drawn scaled.
     */
    @Override
    public int getStateId() {
        return graphics.getInterpolationMode();
    }

    @Override
    public void setStateId(int value) {
        graphics.setInterpolationMode(value);
    }

    /**
     * The smoothing (antialiasing) mode of lines and curves.
     */
    public final int getSmoothingMode() {
        return graphics.getSmoothingMode();
    }

    @Override
    public void setSmoothingMode(int value) {
        graphics.setSmoothingMode(value);
    }

    @Override
    public Matrix getTransform() {
        return graphics.getTransform();
    }

    @Override
    public void setTransform(Matrix value) {
        graphics.setTransform(value);
    }

    @Override
    public void dispose() {
        graphics.dispose();
    }
}
