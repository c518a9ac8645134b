package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.image.BufferedImage;

/**
 * How the colors of an image are changed when it is drawn (the runtime's imaging
 * ImageAttributes): a color key range made transparent, a color remap table and a color matrix,
 * applied in that order. Each setting is kept per adjust type (0 default, 1 bitmap, 2 brush,
 * 3 pen, 4 text); drawing an image uses the bitmap settings, or the default ones where the bitmap
 * type has none. The wrap mode says what lies past the image's edges when it is scaled: with 4
 * (clamp, the default) transparency, so smoothed edges fade out; with the tiling modes 0 to 3 the
 * edge pixels go on, so the edges stay sharp.
 */
public class ImageAttributes implements IDisposable {
    private static final int TYPES = 5;
    private final ColorMatrix[] matrices = new ColorMatrix[TYPES];
    private final ColorMap[][] remaps = new ColorMap[TYPES][];
    private final int[][] keys = new int[TYPES][];
    private int wrapMode = 4;
    private boolean disposed;

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int mode) {
        if (mode < 0 || mode > 4) {
            throw new IllegalArgumentException("wrap mode " + mode);
        }
        checkNotDisposed();
        wrapMode = mode;
    }

    /**
     * Sets the color matrix of an adjust type; flags 0 transforms every color (gray flags are
     * treated the same way).
     */
    public void setColorMatrix(ColorMatrix matrix, int flags, int type) {
        if (matrix == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: newColorMatrix");
        }
        checkNotDisposed();
        matrices[checkType(type)] = matrix;
    }

    /**
     * Sets the remap table of the default adjust type.
     */
    public void setRemapTable(ColorMap[] map) {
        if (map == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: map");
        }
        checkNotDisposed();
        remaps[0] = map.clone();
    }

    private static int checkType(int type) {
        if (type < 0 || type >= TYPES) {
            throw new IllegalArgumentException("color adjust type " + type);
        }
        return type;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("the image attributes have been disposed");
        }
    }

    /**
     * A copy of the pixels with the settings of the adjust type applied, or the pixels themselves
     * when nothing is set for it.
     */
    public BufferedImage apply(BufferedImage image, int type) {
        int t = checkType(type);
        ColorMatrix matrix = matrices[t] != null ? matrices[t] : matrices[0];
        ColorMap[] remap = remaps[t] != null ? remaps[t] : remaps[0];
        int[] key = keys[t] != null ? keys[t] : keys[0];
        if (matrix == null && remap == null && key == null) {
            return image;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            image.getRGB(0, y, w, 1, row, 0, w);
            for (int x = 0; x < w; x++) {
                row[x] = applyPixel(row[x], matrix, remap, key);
            }
            result.setRGB(0, y, w, 1, row, 0, w);
        }
        return result;
    }

    private static int applyPixel(int argb, ColorMatrix matrix, ColorMap[] remap, int[] key) {
        if (key != null && inRange(argb, key[0], key[1])) {
            return 0;
        }
        if (remap != null) {
            for (ColorMap entry : remap) {
                if (entry != null && entry.getOldColor().toArgb() == argb) {
                    argb = entry.getNewColor().toArgb();
                    break;
                }
            }
        }
        if (matrix != null) {
            argb = matrix.transform(argb);
        }
        return argb;
    }

    private static boolean inRange(int argb, int low, int high) {
        for (int shift = 16; shift >= 0; shift -= 8) {
            int c = (argb >>> shift) & 0xFF;
            if (c < ((low >>> shift) & 0xFF) || c > ((high >>> shift) & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    public void dispose() {
        disposed = true;
    }
}
