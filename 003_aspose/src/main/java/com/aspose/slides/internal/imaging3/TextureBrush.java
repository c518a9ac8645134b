package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageAttributes;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * A brush that fills with an image (the runtime's drawing TextureBrush), repeated by its wrap
 * mode: 0 tile, 1 tile flipping x, 2 tile flipping y, 3 tile flipping both, 4 clamp (the image
 * once, nothing around it). Its transform maps image space to world space.
 */
public class TextureBrush extends Brush {
    private final ImageBase image;
    private final BufferedImage pixels;
    private int wrapMode;
    private Matrix transform = new Matrix();

    public TextureBrush(ImageBase image) {
        this(image, 0);
    }

    public TextureBrush(ImageBase image, int wrapMode) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        this.image = image;
        this.pixels = Graphics.toBufferedImage(image);
        setWrapMode(wrapMode);
    }

    private TextureBrush(ImageBase image, BufferedImage pixels, int wrapMode) {
        this.image = image;
        this.pixels = pixels;
        this.wrapMode = wrapMode;
    }

    /**
     * A brush of the part dstRect of the image (in pixels), its colors changed by the attributes.
     */
    public TextureBrush(ImageBase image, RectangleF dstRect, ImageAttributes imageAttr) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        this.image = image;
        BufferedImage all = Graphics.toBufferedImage(image);
        int x = Math.max(0, (int) Math.floor(dstRect.getX()));
        int y = Math.max(0, (int) Math.floor(dstRect.getY()));
        int w = Math.min(all.getWidth() - x, (int) Math.ceil(dstRect.getWidth()));
        int h = Math.min(all.getHeight() - y, (int) Math.ceil(dstRect.getHeight()));
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException("the rectangle lies outside the image");
        }
        BufferedImage part = all.getSubimage(x, y, w, h);
        this.pixels = imageAttr == null ? part : imageAttr.apply(part, 1);
    }

    /**
     * A brush of the part dstRect of the image (in pixels) with the wrap mode.
     */
    public TextureBrush(ImageBase image, int wrapMode, Rectangle2 dstRect) {
        this(image, RectangleF.fromRectangle(dstRect), null);
        setWrapMode(wrapMode);
    }

    public ImageBase getImage() {
        return image;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        if (value < 0 || value > 4) {
            throw new IllegalArgumentException("wrap mode " + value);
        }
        wrapMode = value;
    }

    public Matrix getTransform() {
        return transform.clone();
    }

    public void setTransform(Matrix value) {
        transform = value.clone();
    }

    /**
     * Applies the matrix before the current transform.
     */
    public void multiplyTransform(Matrix matrix) {
        transform.multiply(matrix, 0);
    }

    /**
     * Applies the matrix before (order 0) or after (order 1) the current transform.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        transform.multiply(matrix, order);
    }

    /**
     * Moves the image by (dx, dy), before (order 0) or after (order 1) the current transform.
     */
    public void translateTransform(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
    }

    /**
     * Turns the image by the angle in degrees, before (order 0) or after (order 1) the current
     * transform.
     */
    public void rotateTransform(float angle, int order) {
        transform.rotate(angle, order);
    }

    /**
     * Scales the image before the current transform.
     */
    public void scaleTransform(float sx, float sy) {
        transform.scale(sx, sy, 0);
    }

    /**
     * Scales the image, before (order 0) or after (order 1) the current transform.
     */
    public void scaleTransform(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        return new TexturePaintImpl(pixels, transform.getAffineTransform(), wrapMode);
    }

    @Override
    public Object deepClone() {
        TextureBrush b = new TextureBrush(image, pixels, wrapMode);
        b.transform = transform.clone();
        return b;
    }

    /**
     * Samples the image for every device pixel through the inverse of the full transform.
     */
    private static final class TexturePaintImpl implements Paint {
        private final BufferedImage pixels;
        private final AffineTransform brushTransform;
        private final int wrapMode;

        TexturePaintImpl(BufferedImage pixels, AffineTransform brushTransform, int wrapMode) {
            this.pixels = pixels;
            this.brushTransform = brushTransform;
            this.wrapMode = wrapMode;
        }

        public int getTransparency() {
            return Transparency.TRANSLUCENT;
        }

        public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                AffineTransform xform, RenderingHints hints) {
            AffineTransform full = new AffineTransform(xform);
            full.concatenate(brushTransform);
            final AffineTransform inverse;
            try {
                inverse = full.createInverse();
            } catch (NoninvertibleTransformException e) {
                throw new IllegalStateException("the texture transform is not invertible", e);
            }
            return new PaintContext() {
                public void dispose() {
                }

                public ColorModel getColorModel() {
                    return ColorModel.getRGBdefault();
                }

                public Raster getRaster(int x, int y, int w, int h) {
                    WritableRaster r = getColorModel().createCompatibleWritableRaster(w, h);
                    int[] row = new int[w];
                    double[] pt = new double[2];
                    int iw = pixels.getWidth();
                    int ih = pixels.getHeight();
                    for (int j = 0; j < h; j++) {
                        for (int i = 0; i < w; i++) {
                            pt[0] = x + i + 0.5;
                            pt[1] = y + j + 0.5;
                            inverse.transform(pt, 0, pt, 0, 1);
                            int sx = (int) Math.floor(pt[0]);
                            int sy = (int) Math.floor(pt[1]);
                            row[i] = sample(sx, sy, iw, ih);
                        }
                        r.setDataElements(0, j, w, 1, row);
                    }
                    return r;
                }
            };
        }

        private int sample(int sx, int sy, int iw, int ih) {
            if (wrapMode == 4) {
                if (sx < 0 || sy < 0 || sx >= iw || sy >= ih) {
                    return 0;
                }
                return pixels.getRGB(sx, sy);
            }
            int tx = Math.floorDiv(sx, iw);
            int ty = Math.floorDiv(sy, ih);
            int px = Math.floorMod(sx, iw);
            int py = Math.floorMod(sy, ih);
            if ((wrapMode == 1 || wrapMode == 3) && (tx & 1) != 0) {
                px = iw - 1 - px;
            }
            if ((wrapMode == 2 || wrapMode == 3) && (ty & 1) != 0) {
                py = ih - 1 - py;
            }
            return pixels.getRGB(px, py);
        }
    }
}
