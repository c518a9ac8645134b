/*
 * Fills with a tiled image region as a java.awt TexturePaint. The constructor checks that the
 * bounds lie inside the image and that the wrap mode is a WrapMode member, then keeps a raster
 * copy of that region, cropping and rasterizing metafiles. Each getPaint call rebuilds the
 * texture: wrapImage builds mirrored tiles for modes 1-3, and applyImageAttributes then scales and
 * offsets pixel channels. createContext either bakes the device transform into a fresh raster for
 * wrap mode 4 or resets the image and defers to the superclass. Transform and wrap-mode accessors
 * first check that the brush is not disposed.
 */
package com.aspose.slides.ms.convert.drawing;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.runtime.system.InvalidArgumentException;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.WrapMode;
import com.aspose.slides.ms.convert.drawing.imaging.ColorMatrix;
import com.aspose.slides.ms.convert.drawing.imaging.FrameDimension;
import com.aspose.slides.ms.convert.drawing.imaging.ImageFrame;
import com.aspose.slides.ms.convert.drawing.imaging.Metafile;
import com.aspose.slides.ms.convert.drawing.imaging.PixelFormat;
import com.aspose.slides.ms.convert.drawing.imaging.RenderState;
import com.aspose.slides.ms.core.System.Drawing.BitState;
import com.aspose.slides.ms.core.System.Drawing.drawing2d.ColorMath;

import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

public final class TextureBrush extends HuffmanEncoder
{
    /**
     * Region of the source image the brush was built from, anchored in image coordinates;
     * wrapImage sizes its tiles from it.
     */
    private final Bounds bounds = new Bounds();

    /**
     * Returns (0, 0, width, height) of the image; metafiles are measured through their native
     * java.awt.Image.
     */
    private static Bounds getImageBounds(SourceImage image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        if (image instanceof Metafile)
        {
            final Image nativeImage = ((Metafile)image).getHandle().getImage();
            return new Bounds(0f, 0f, nativeImage.getWidth(null), nativeImage.getHeight(null));
        }

        return new Bounds(0f, 0f, image.getWidth(), image.getHeight());
    }

    private SourceImage image = null;

    /**
     * Checked against WrapMode on every write; 0 uses the image as is, 1-3 mirror it in wrapImage,
     * and 4 takes the special path in createContext.
     */
    private int wrapMode;

    public TextureBrush(SourceImage image) {
        this(image, 0);
    }

    public TextureBrush(SourceImage image, int wrapMode) {
        this(image, wrapMode, getImageBounds(image));
    }

    /**
     * Used by createContext with cloneImage false, so an already rendered raster is not copied
     * again.
     */
    private TextureBrush(SourceImage image, int wrapMode, boolean cloneImage) {
        this(image, wrapMode, getImageBounds(image), cloneImage);
    }

    public TextureBrush(SourceImage image, RectangleF rect) {
        this(image, 0, rect.copy());
    }

    /**
     * With attributes the wrap mode becomes 4, which routes drawing through the transform-baking
     * path in createContext; without them it is 0.
     */
    public TextureBrush(SourceImage image, RectangleF rect, RenderState imageAttributes) {
        this(image, imageAttributes != null ? 4 : 0, rect.copy(), imageAttributes);
    }

    public TextureBrush(SourceImage image, Bounds dstRect) {
        this(image, 0, dstRect.copy());
    }

    public TextureBrush(SourceImage image, Bounds dstRect, RenderState imageAttributes) {
        this(image, imageAttributes != null ? 4 : 0, dstRect.copy(), imageAttributes, true);
    }

    public TextureBrush(SourceImage image, int wrapMode, RectangleF dstRect) {
        this(image, wrapMode, new Bounds(dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight()));
    }

    public TextureBrush(SourceImage image, int wrapMode, Bounds bounds) {
        this(image, wrapMode, bounds, null, true);
    }

    private TextureBrush(SourceImage image, int wrapMode, Bounds bounds, boolean cloneImage) {
        this(image, wrapMode, bounds, null, cloneImage);
    }

    private TextureBrush(SourceImage image, int wrapMode, RectangleF dstRect, RenderState imageAttributes) {
        this(image, wrapMode, new Bounds(dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight()), imageAttributes, true);
    }

    /**
     * When cloneImage is false, a raster image is used as given instead of a copy of its region.
     */
    private TextureBrush(SourceImage image, int wrapMode, Bounds bounds, RenderState imageAttributes, boolean cloneImage) {
        if (image == null)
            throw new ArgumentNullException("image");
        if (bounds == null)
            throw new ArgumentNullException("image");
        // The bounds must be non-empty and lie within the image bounds at the origin; a 100x50
        // image accepts any sub-rectangle of (0, 0, 100, 50).
        final Bounds imageBounds = getImageBounds(image);
        // Any empty rectangle or one reaching past the image edges throws OutOfMemoryException, so
        // (10, 0, 100, 50) on a 100x50 image fails.
        final RectangleF rect = RectangleF.fromBounds(bounds);
        if (bounds.isEmpty() || rect.getX() < 0 || rect.getY() < 0
                || rect.getX() + rect.getWidth() > imageBounds.getWidth()
                || rect.getY() + rect.getHeight() > imageBounds.getHeight())
            throw new OutOfMemoryException("Out of memory");

        if (!EnumBase.isDefined(WrapMode.class, wrapMode))
            throw new InvalidArgumentException("wrapMode");

        bounds.copyTo(this.bounds);

        // Raster images are cut to the bounds region unless cloneImage is false; metafiles are
        // cropped and rasterized; any other image type throws IllegalArgumentException.
        if (image instanceof RasterImage) {
            this.image = cloneImage ? ((RasterImage) image).cloneRegion(RectangleF.fromBounds(bounds)) : image;
        }
        else if (image instanceof Metafile) {
            this.image = convertMetafile((Metafile) image, RectangleF.fromBounds(bounds));
        }
        else
            throw new IllegalArgumentException("Image neither Bitmap nor Metafile");

        this.wrapMode = wrapMode;

        this.imageAttributes = imageAttributes;
    }

    /**
     * Updates texture with current image and wrapMode.
     */
    private void updateTexture() {
        SourceImage effectiveImage = null;

        // Mode 0 tiles the stored image unchanged; any other mode goes through wrapImage, which
        // may return a larger mirrored tile.
        if (wrapMode != 0)
            effectiveImage = wrapImage(image, wrapMode, bounds);
        else
            effectiveImage = image;

        // The anchor rectangle starts at the origin and matches the tile size, so one tile covers
        // exactly its own pixel size in user space.
        this.texture = new TexturePaint((BufferedImage) effectiveImage.getSource().getData().getImage(), new Rectangle2D.Double(0, 0, effectiveImage.getWidth(), effectiveImage.getHeight()));

        // Runs after the texture is built because it edits the texture's BufferedImage in place.
        applyImageAttributes();
    }

    /**
     * Rebuilds the texture on every call, so wrap mode changes made after construction take effect
     * at the next paint.
     */
    @Override
    public Paint getPaint() {
        checkNotDisposed();
        updateTexture();
        return this.texture;
    }

    Bounds getBounds() {
        return this.bounds;
    }

    /**
     * Rebuilt by updateTexture and cleared by dispose; applyImageAttributes reads and writes its
     * image.
     */
    TexturePaint texture;

    /**
     * Applies the scale and offset of the first channel's color matrix to every pixel of the texture.
     */
    void applyImageAttributes() {
        if (imageAttributes == null || texture == null || texture.getImage() == null) {
            return;
        }
        // Only channel 1's color matrix is used; a missing channel or matrix leaves the texture
        // unchanged.
        RenderState.ChannelSettings channels = imageAttributes.getChannel(1);
        if (channels == null) {
            return;
        }
        ColorMatrix currentColorMatrix = channels.rawData;
        if (currentColorMatrix == null) return;

        BufferedImage img = texture.getImage();

        int x = 0,
                y = 0,
                a = 0,
                r = 0,
                g = 0,
                b = 0,
                argb = 0,
                newR = 0, newG = 0, newB = 0, newA = 0;
        float multiplier = 1f;

        // Walks column by column and writes each pixel back into the same image it reads from.
        for (x = 0; x < img.getWidth(); x++) {
            for (y = 0; y < img.getHeight(); y++) {
                argb = texture.getImage().getRGB(x, y);

                a = (argb >> 24) & 0xff;
                r = (argb >> 16) & 0xff;
                g = (argb >> 8) & 0xff;
                b = (argb >> 0) & 0xff;
                // Each component is multiplied by the absolute scale and capped at 255: r=200 with
                // scale 2 gives 255, r=100 with scale -1.5 gives 150.
                newR = (int) ((r * Math.abs(currentColorMatrix.getRedScale() * multiplier) > 255f ? 255f : (r * Math.abs(currentColorMatrix.getRedScale() * multiplier))));
                newG = (int) ((g * Math.abs(currentColorMatrix.getGreenScale() * multiplier) > 255f ? 255f : (g * Math.abs(currentColorMatrix.getGreenScale() * multiplier))));
                newB = (int) ((b * Math.abs(currentColorMatrix.getBlueScale() * multiplier) > 255f ? 255f : (b * Math.abs(currentColorMatrix.getBlueScale() * multiplier))));
                newA = (int) ((a * Math.abs(currentColorMatrix.getAlphaScale() * multiplier) > 255f ? 255f : (a * Math.abs(currentColorMatrix.getAlphaScale() * multiplier))));
                // The absolute offset is then added and capped again: 150 with offset 0.5 gives
                // 150 after the int cast, and 250 with offset 10 gives 255.
                newR = (newR + Math.abs(currentColorMatrix.getRedOffset() * multiplier)) > 255f ? 255 : (int) (newR + Math.abs(currentColorMatrix.getRedOffset() * multiplier));
                newG = (newG + Math.abs(currentColorMatrix.getGreenOffset() * multiplier)) > 255f ? 255 : (int) (newG + Math.abs(currentColorMatrix.getGreenOffset() * multiplier));
                newB = (newB + Math.abs(currentColorMatrix.getBlueOffset() * multiplier)) > 255f ? 255 : (int) (newB + Math.abs(currentColorMatrix.getBlueOffset() * multiplier));
                newA = (newA + Math.abs(currentColorMatrix.getAlphaOffset() * multiplier)) > 255f ? 255 : (int) (newA + Math.abs(currentColorMatrix.getAlphaOffset() * multiplier));

                // Repacks the four results as ARGB, alpha in the top byte.
                texture.getImage().setRGB(x, y, ((newA & 0xff) << 24 | (newR & 0xff) << 16 | (newG & 0xff) << 8 | (newB & 0xff) << 0));
            }
        }
    }

    /**
     * Builds the tile for the given wrap mode, with mirrored copies of the image where the mode flips it.
     */
    public static SourceImage wrapImage(SourceImage image, int mode, Bounds dstRect) {
        // Tile width and height come from dstRect truncated to int.
        SourceImage result;
        Graphics t_graphics = null;
        int width = (int) dstRect.getWidth();
        int height = (int) dstRect.getHeight();

        switch (mode) {
            case 1:
                // Mode 1 doubles the width unless it is 1: a 40x30 image becomes an 80x30 tile
                // with the original on the left.
                if (width != 1) width *= 2;
                result = new RasterImage(width, height, true);

                t_graphics = Graphics.fromImage(result);

                t_graphics.drawImage(image, new AffineMatrix());
                // The matrix (-1, 0, 0, 1, width, 0) maps x to width - x, drawing a mirrored copy
                // into the right half.
                if (width != 1) {
                    ((BitmapGraphicsContext) t_graphics).drawImageTransformed(image, new AffineMatrix(-1f, 0f, 0f, 1f, width,
                            0f), true);
                }

                break;
            case 2:
                // Mode 2 does the same vertically, mirroring into the bottom half through y to
                // height - y.
                if (height != 1) height *= 2;

                result = new RasterImage(width, height, true);

                t_graphics = Graphics.fromImage(result);
                t_graphics.drawImage(image, new AffineMatrix());

                if (height != 1) {
                    ((BitmapGraphicsContext) t_graphics).drawImageTransformed(image, new AffineMatrix(1f, 0f, 0f, -1f, 0f, height), true);
                }
                break;
            case 3:
                // Mode 3 doubles both sides and adds horizontal, vertical and point-mirrored
                // copies, giving a 2x2 tile; a side of 1 stays 1 and its mirrors are skipped.
                if (width != 1) width *= 2;
                if (height != 1) height *= 2;

                result = new RasterImage(width, height, true);

                t_graphics = Graphics.fromImage(result);

                ((BitmapGraphicsContext) t_graphics).drawImage(image, new AffineMatrix());

                if (width != 1) {
                    ((BitmapGraphicsContext) t_graphics).drawImageTransformed(image, new AffineMatrix(-1f, 0f, 0f, 1f, width,
                            0f), true);
                }
                if (height != 1) {
                    ((BitmapGraphicsContext) t_graphics).drawImageTransformed(image, new AffineMatrix(1f, 0f, 0f, -1f, 0f, height), true);
                }
                if (width != 1 && height != 1) {
                    ((BitmapGraphicsContext) t_graphics).drawImageTransformed(image, new AffineMatrix(-1f, 0f, 0f, -1f, width, height), true);
                }
                break;
            // Any other mode, including 4, returns the image itself without a new raster.
            case 4:
                result = image;
            default:
                result = image;
        }

        return result;
    }

    /**
     * Set only by the constructor; when null, applyImageAttributes does nothing.
     */
    private RenderState imageAttributes = null;

    /**
     * This field and the four after it hold the values saved by getAttributes for setAttributes to
     * write back.
     */
    private int brightness = 3;

    private int contrast = 0;

    private int redAdjust = 0;

    private int greenAdjust = 0;

    private int blueAdjust = 0;

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // Wrap mode 4 renders the image through xform into a raster sized to the ceiling of the
        // user bounds' maximum X and Y, so maxX 99.2 gives width 100.
        if (getWrapMode() == (int) 4) {
            // A flipped brush matrix first adds its flip mode to xform so the rendered raster
            // shows the flip.
            if (getMatrix().isFlipped()) {
                AffineMatrix.applyWrapMode(xform, this.getMatrix().getFlipMode(), 1);
            }
            RasterImage result = new RasterImage((int) Math.ceil(userBounds.getMaxX()), (int) Math.ceil(userBounds.getMaxY()), true);
            Graphics context = Graphics.fromImage(result);
            context.drawImage(this.getImage(), AffineMatrix.fromTransform(xform));
            // The new brush keeps wrap mode 4, so its tile is the rendered raster unchanged, and
            // it has no image attributes.
            TextureBrush brush = new TextureBrush(result, this.getWrapMode(), false);
            // The identity transform is passed because xform is already baked into the raster's
            // pixels.
            return brush.getPaint().createContext(cm, deviceBounds, userBounds, new AffineTransform(), hints);
        } else {
            // Other modes first duplicate the raster and rebuild the texture so the superclass
            // works from a fresh tile.
            resetImage();
            return super.createContext(cm, deviceBounds, userBounds, xform, hints);
        }
    }

    /**
     * Returns image.deepClone() rather than the field.
     */
    public SourceImage getImage() {
        checkNotDisposed();
        return (SourceImage) image.deepClone();
    }

    public AffineMatrix getTransform() {
        checkNotDisposed();
        return getMatrix();
    }

    public void setTransform(AffineMatrix value) {
        checkNotDisposed();
        setMatrix(value);
    }

    public int getWrapMode() {
        checkNotDisposed();
        return wrapMode;
    }

    /**
     * Rejects values that are not WrapMode members with InvalidArgumentException, the same rule
     * the constructor applies.
     */
    public void setWrapMode(int value) {
        checkNotDisposed();
        if (!EnumBase.isDefined(WrapMode.class, value))
            throw new InvalidArgumentException("wrapMode");
        wrapMode = value;
    }

    /**
     * Guards the public accessors; once isDisposed reports true they throw ArgumentException.
     */
    private void checkNotDisposed() {
        if (isDisposed())
            throw new com.aspose.slides.runtime.system.ArgumentException("TextureBrush object already disposed.");
    }

    /**
     * Builds the copy through cloneBase, then gives it its own deepClone of the image.
     */
    @Override
    public Object deepClone() {
        checkNotDisposed();
        TextureBrush clonedBrush = (TextureBrush) cloneBase();
        if (image != null) {
            clonedBrush.image = (SourceImage) image.deepClone();
        }
        return clonedBrush;
    }

    /**
     * This method and those below check disposal and then delegate to the matching superclass
     * transform method.
     */
    public void multiplyTransform(AffineMatrix value) {
        checkNotDisposed();
        super.multiplyTransformCore(value);
    }

    public void rotateTransform(AffineMatrix value, int matrixOrder) {
        checkNotDisposed();
        super.rotateTransformCore(value, matrixOrder);
    }

    public void resetTransform() {
        checkNotDisposed();
        super.resetTransformCore();
    }

    public void scaleTransform(float scaleValue) {
        checkNotDisposed();
        super.scaleTransformCore(scaleValue);
    }

    public void rotateTransformOrder(float angle, int matrixOrder) {
        checkNotDisposed();
        super.rotateTransformOrderCore(angle, matrixOrder);
    }

    public void translateTransform(float offsetX, float offsetY) {
        checkNotDisposed();
        super.translateTransformCore(offsetX, offsetY);
    }

    public void translateTransformOrder(float offsetX, float offsetY, int matrixOrder) {
        checkNotDisposed();
        super.translateTransformOrderCore(offsetX, offsetY, matrixOrder);
    }

    public void scaleTransformXY(float sx, float sy) {
        checkNotDisposed();
        super.scaleTransformXYCore(sx, sy);
    }

    public void scaleTransformOrder(float sx, float sy, int matrixOrder) {
        checkNotDisposed();
        super.scaleTransformOrderCore(sx, sy, matrixOrder);
    }

    /**
     * Clears the texture and image before releaseResources.
     */
    @Override
    public void dispose() {
        texture = null;
        image = null;
        releaseResources();
    }

    /**
     * Casts the image to RasterImage, duplicates it, then rebuilds the texture from the duplicate.
     */
    private void resetImage() {
        image = RasterImage.duplicate((RasterImage) image);
        updateTexture();
    }

    /**
     * Saves five values read from the Graphics, then sets it to brightness 3 with zero contrast
     * and red, green and blue adjustments; setAttributes writes the saved values back.
     */
    public void getAttributes(Graphics pImgAttr) {
        brightness = pImgAttr.getFrameCount();
        contrast = pImgAttr.getPixelMode();
        redAdjust = pImgAttr.getLineMode();
        greenAdjust = pImgAttr.getFillMode();
        blueAdjust = pImgAttr.getGammaMode();

        pImgAttr.setBrightness(3);
        pImgAttr.setContrast(0);
        pImgAttr.setRedAdjust(0);
        pImgAttr.setGreenAdjust(0);
        pImgAttr.setBlueAdjust(0);
    }

    public void setAttributes(Graphics pImgAttr) {
        pImgAttr.setBrightness(brightness);
        pImgAttr.setContrast(contrast);
        pImgAttr.setRedAdjust(redAdjust);
        pImgAttr.setGreenAdjust(greenAdjust);
        pImgAttr.setBlueAdjust(blueAdjust);
    }

    /**
     * Crops the metafile's native image to dstRect and wraps it as a single-frame raster with the
     * default pixel format and page dimension.
     */
    private RasterImage convertMetafile(Metafile metafile, RectangleF dstRect) {
        BufferedImage nativeImage = (BufferedImage) metafile.getHandle().getImage();
        nativeImage = ColorMath.cropImage(nativeImage, dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight());
        ImageFrame frame = new ImageFrame(nativeImage, null, PixelFormat.getDefaultFormat(), BitState.defaultState(), BitState.defaultState(), FrameDimension.getPage());
        return new RasterImage(frame);
    }
}
