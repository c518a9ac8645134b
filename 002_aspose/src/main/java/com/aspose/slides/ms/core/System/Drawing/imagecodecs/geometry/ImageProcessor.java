/*
 * Abstract base for raster processors, built on StreamContext. Subclasses supply width, height,
 * native format, region processing, strength and palette loading. This class derives bounds and
 * size from those dimensions, keeps a parent link and a palette, and offers clipping helpers.
 * Replacing the palette runs two overridable hooks around the assignment. Releasing managed
 * resources drops the parent and palette references before the base class releases its own.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.RasterSource;

public abstract class ImageProcessor extends StreamContext implements RasterSource
{
    private ImageProcessor _parent;
    private boolean _protected = true;

    private Palette palette;

    protected ImageProcessor() {
    }

    protected ImageProcessor(Palette palette) {
        this.palette = palette;
    }

    public abstract int getNativeFormat();

    @Override
    public Rectangle2 getBounds() {
        checkNotDisposed();
        return new Rectangle2(Point2.origin().copy(), getSize().copy());
    }

    public ImageProcessor getParent() {
        return _parent;
    }

    @Override
    public abstract int getHeight();

    public Palette getPalette() {
        return palette;
    }

    /**
     * Only a different reference triggers work. onPalettePreChange runs while the old palette is
     * still installed and onPaletteChanged runs after the new one is stored; both receive the old
     * and new values.
     */
    public void setPalette(Palette value) {
        if (palette != value) {
            Palette oldPalette = palette;
            onPalettePreChange(oldPalette, value);
            palette = value;
            onPaletteChanged(oldPalette, value);
        }
    }

    @Override
    public Size getSize() {
        checkNotDisposed();
        return new Size(getWidth(), getHeight());
    }

    @Override
    public abstract int getWidth();

    boolean isProtectedFlag() {
        return _protected;
    }

    void setProtectedFlag(boolean value) {
        _protected = value;
    }

    /**
     * Transient state and background colour are fixed here: the getters return false and opaque
     * white, and both setters ignore their argument.
     */
    public boolean isTransient() {
        return false;
    }

    public void setTransient(boolean value) {
    }

    public int getBackgroundColor() {
        return java.awt.Color.WHITE.getRGB();
    }

    public void setBackgroundColor(int value) {
    }

    protected void onPalettePreChange(Palette oldPalette, Palette newPalette) {

    }

    protected void onPaletteChanged(Palette oldPalette, Palette newPalette) {

    }

    /**
     * Width and height pass through abs, so a negative size is clipped as if it were positive. An
     * overlap with zero or negative width or height throws ArgumentException instead of returning
     * an empty rectangle.
     */
    public static Rectangle2 intersect(Rectangle2 rect, int width, int height) {
        Rectangle2 _image = new Rectangle2(new Point2(), new Size(MathHelper.abs(width), MathHelper.abs(height)));
        Rectangle2 ret = Rectangle2.intersect(rect.copy(), _image).copy();
        if (!(ret.getWidth() > 0 && ret.getHeight() > 0)){
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }

        return ret;
    }

    /**
     * The pixel array must hold at least the clipped area; a rectangle clipped to 4 by 3 needs 12
     * or more entries, and longer arrays are accepted.
     */
    public static Rectangle2 clipPixels(Rectangle2 rect, int[] pixels, int width, int height) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        Rectangle2 ret = intersect(rect.copy(), width, height).copy();
        if (pixels.length < (ret.getWidth() * ret.getHeight())) {
            throw new ArgumentException(StringHelper.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                                                            ret.getWidth() * ret.getHeight(),
                                                            pixels.length)
            );
        }
        return ret;
    }

    /**
     * A single point is processed as a region of size 1 at that position.
     */
    public void process(int x, int y)
    {
        processRegion(x, y, 1);
    }

    public abstract void processRegion(int x, int y, int size);

    public abstract void setStrength(int value);

    public abstract void loadPalette(Palette palette, boolean autoFix);

    public void setParent(ImageProcessor value)
    {
        _parent = value;
    }

    /**
     * Both helpers clip against this processor's own width and height, so they inherit the
     * empty-overlap and array-length checks of the static versions.
     */
    protected Rectangle2 clipToSize(Rectangle2 rect) {
        return intersect(rect.copy(), this.getWidth(), this.getHeight());
    }

    protected Rectangle2 clipPixelsToSize(Rectangle2 rect, int[] pixels) {
        return clipPixels(rect.copy(), pixels, this.getWidth(), this.getHeight());
    }

    @Override
    protected void releaseManaged() {
        _parent = null;
        palette = null;
        super.releaseManaged();
    }
}
