package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * Base of the renderers that draw nothing themselves but stand for a page of a given size and
 * resolution: the page size in whole points and the resolution in dots per inch are reported
 * through the renderer's size getters, and the current transform is kept as the canvas transform
 * for the subclass to apply to what it records.
 */
abstract class AbstractPageSizeElement extends GraphicsRenderer {
    private final int width;
    private final int height;
    private final float dpiX;

    /**
     * The vertical resolution in dots per inch, used to turn font sizes into heights.
     */
    protected final float resolution;

    /**
     * The current transform, as last set through setTransform.
     */
    protected ShapeSource canvas;

    /**
     * A page of width by height points at dpiX by dpiY dots per inch. The base renderer gets
     * its own small measuring bitmap.
     */
    protected AbstractPageSizeElement(int width, int height, float dpiX, float dpiY) {
        super((Bitmap) null);
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.resolution = dpiY;
    }

    /**
     * Whether the page takes no pictures: a renderer that records only text throws on them.
     */
    boolean isUnsupported() {
        return false;
    }

    @Override
    protected ShapeSource getTransform() {
        return canvas;
    }

    @Override
    protected void applyTransform(ShapeSource value) {
        this.canvas = value;
    }

    /**
     * The horizontal resolution in dots per inch.
     */
    @Override
    public float getTextScale() {
        return dpiX;
    }

    /**
     * The vertical resolution in dots per inch.
     */
    @Override
    public float getStrokeWidth() {
        return resolution;
    }

    /**
     * The page width in points.
     */
    @Override
    public int getLineCap() {
        return width;
    }

    /**
     * The page height in points.
     */
    @Override
    public int getLineJoin() {
        return height;
    }

    /**
     * Ends the page and releases the measuring resources, as dispose does; later calls to either
     * do nothing.
     */
    public void close() {
        dispose();
    }
}
