/*
 * Copies the pixels of one rectangle of a bitmap's image into a byte buffer and back. lock checks
 * the rectangle, the mode and the format, sizes the buffer from the format's bit count, and fills
 * it through read when the mode has the read bit. unlock sends the buffer through write when the
 * mode has the write bit. The only state shared between calls is current, the outside lock still
 * held: lock sets it and unlock clears it, so each outside lock must be ended before the next one.
 * read and write walk the same rows and columns and use matching packing helpers.
 */
package com.aspose.slides.internal.locking;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.pixels.PixelConverter;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

/**
 * Locks rectangles of a bitmap's pixels into buffers (the runtime's LockBits and UnlockBits):
 * the buffer holds the pixels in the requested format, rows padded to 4 bytes, colors in blue,
 * green, red (, alpha) order; unlocking a lock made for writing copies the buffer back. One
 * rectangle can be locked at a time.
 */
public class LockManager {
    /**
     * The bitmap whose image every lock reads from and writes to.
     */
    private final Bitmap owner;
    /**
     * The lock taken by an outside call and not yet ended; null when there is none. Internal locks
     * are never stored here.
     */
    private BitmapData current;

    public LockManager(Bitmap owner) {
        this.owner = owner;
    }

    public boolean isLocked() {
        return current != null;
    }

    /**
     * Locks the rectangle; lockMode 1 reads the pixels into the buffer, 2 leaves it zeroed for
     * writing, 3 does both. An internal call may lock while another lock is held.
     */
    public BitmapData lock(Rectangle2 rect, int lockMode, int pixelFormat, boolean internalCall) {
        BufferedImage image = owner.getBufferedImage();
        // The rectangle must be non-empty and lie wholly inside the image; for example, x 90 with
        // width 20 on a 100-pixel-wide image fails because 90 + 20 = 110 > 100.
        if (rect.getX() < 0 || rect.getY() < 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0
                || rect.getX() + rect.getWidth() > image.getWidth() || rect.getY() + rect.getHeight() > image.getHeight()) {
            throw new ArgumentException("Parameter is not valid.");
        }
        // A mode with neither the read bit (1) nor the write bit (2) is refused; higher bits are
        // not checked.
        if ((lockMode & 3) == 0) {
            throw new ArgumentException("Parameter is not valid.");
        }
        // Only an outside call is refused while a lock is held; an internal call passes and leaves
        // current as it is.
        if (current != null && !internalCall) {
            throw new InvalidOperationException("Bitmap region is already locked.");
        }
        // The second byte of the format gives the bits per pixel, and bit 16 marks an indexed
        // format. An indexed format needs an image with an index color model, so that raster
        // samples are palette indexes.
        int bits = (pixelFormat >> 8) & 0xFF;
        boolean indexed = (pixelFormat & 0x10000) != 0;
        if (!isSupported(pixelFormat) || (indexed && !(image.getColorModel() instanceof IndexColorModel))) {
            throw new ArgumentException("Parameter is not valid.");
        }
        // Each row is rounded up to whole 32-bit words; for example, width 10 at 24 bits is 240
        // bits, (240 + 31) / 32 = 8 words, so the stride is 32 bytes, 2 of them padding.
        int stride = ((rect.getWidth() * bits + 31) / 32) * 4;
        byte[] pixels = new byte[stride * rect.getHeight()];
        BitmapData data = new BitmapData(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), stride,
                pixelFormat, lockMode, pixels);
        if ((lockMode & 1) != 0) {
            read(image, data, pixels);
        }
        // An internal lock is handed back without being recorded, so it never blocks a later lock.
        if (!internalCall) {
            current = data;
        }
        return data;
    }

    /**
     * Ends the lock; pixels of a lock made for writing go back into the bitmap.
     */
    public void unlock(BitmapData data) {
        if (data == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        // Only a write lock copies its buffer back; a read-only lock just ends. The array is taken
        // from the data's scan buffer, so the caller's edits to that array are what get written.
        if ((data.getLockMode() & 2) != 0) {
            write(owner.getBufferedImage(), data, (byte[]) data.getScan0().getBuffer().getArray());
        }
        // An internal lock is never current, so unlocking it leaves a held outside lock in place.
        if (data == current) {
            current = null;
        }
    }

    /**
     * Exactly the formats that read and write handle; lock refuses any other value before it makes
     * a buffer.
     */
    private static boolean isSupported(int pixelFormat) {
        switch (pixelFormat) {
            case 196865:
            case 197634:
            case 198659:
            case 135173:
            case 135174:
            case 397319:
            case 137224:
            case 139273:
            case 2498570:
            case 925707:
                return true;
            default:
                return false;
        }
    }

    /**
     * Fills the buffer one pixel at a time. Indexed formats take band 0 samples from the raster;
     * the other formats convert the pixel's ARGB from getRGB. Colors are stored low byte first, so
     * a 32-bit pixel lands as blue, green, red, alpha.
     */
    private static void read(BufferedImage image, BitmapData data, byte[] pixels) {
        int format = data.getPixelFormat();
        WritableRaster raster = image.getRaster();
        for (int row = 0; row < data.getHeight(); row++) {
            int rowStart = row * data.getStride();
            for (int col = 0; col < data.getWidth(); col++) {
                int x = data.getX() + col;
                int y = data.getY() + row;
                switch (format) {
                    case 196865:
                    case 197634:
                    case 198659:
                        writeIndex(pixels, rowStart, col, (format >> 8) & 0xFF, raster.getSample(x, y, 0));
                        break;
                    case 135173:
                        writeShort(pixels, rowStart + col * 2, PixelConverter.argbToRgb555(image.getRGB(x, y)));
                        break;
                    case 135174:
                        writeShort(pixels, rowStart + col * 2, PixelConverter.argbToRgb565(image.getRGB(x, y)));
                        break;
                    case 397319:
                        writeShort(pixels, rowStart + col * 2, PixelConverter.argbToArgb1555(image.getRGB(x, y)));
                        break;
                    case 137224:
                        writeColor(pixels, rowStart + col * 3, image.getRGB(x, y), false);
                        break;
                    case 139273:
                        // Alpha is forced to 255 in the buffer for this format.
                        writeColor(pixels, rowStart + col * 4, image.getRGB(x, y) | 0xFF000000, true);
                        break;
                    case 925707:
                        writeColor(pixels, rowStart + col * 4, premultiply(image.getRGB(x, y)), true);
                        break;
                    // Any other supported format keeps the full ARGB value, alpha included.
                    default:
                        writeColor(pixels, rowStart + col * 4, image.getRGB(x, y), true);
                        break;
                }
            }
        }
    }

    /**
     * Does the reverse of read: it unpacks each buffer pixel with the matching helper and sets it
     * in the image.
     */
    private static void write(BufferedImage image, BitmapData data, byte[] pixels) {
        int format = data.getPixelFormat();
        WritableRaster raster = image.getRaster();
        for (int row = 0; row < data.getHeight(); row++) {
            int rowStart = row * data.getStride();
            for (int col = 0; col < data.getWidth(); col++) {
                int x = data.getX() + col;
                int y = data.getY() + row;
                switch (format) {
                    case 196865:
                    case 197634:
                    case 198659:
                        raster.setSample(x, y, 0, readIndex(pixels, rowStart, col, (format >> 8) & 0xFF));
                        break;
                    case 135173:
                        image.setRGB(x, y, PixelConverter.rgb555ToArgb(readShort(pixels, rowStart + col * 2)));
                        break;
                    case 135174:
                        image.setRGB(x, y, PixelConverter.rgb565ToArgb(readShort(pixels, rowStart + col * 2)));
                        break;
                    case 397319:
                        image.setRGB(x, y, PixelConverter.argb1555ToArgb(readShort(pixels, rowStart + col * 2)));
                        break;
                    case 137224:
                        image.setRGB(x, y, 0xFF000000 | readColor(pixels, rowStart + col * 3, false));
                        break;
                    case 139273:
                        // The stored alpha byte is ignored, and the pixel is written opaque.
                        image.setRGB(x, y, 0xFF000000 | readColor(pixels, rowStart + col * 4, false));
                        break;
                    case 925707:
                        image.setRGB(x, y, unpremultiply(readColor(pixels, rowStart + col * 4, true)));
                        break;
                    default:
                        image.setRGB(x, y, readColor(pixels, rowStart + col * 4, true));
                        break;
                }
            }
        }
    }

    /**
     * Packs sub-byte indexes from the high bits down. At 4 bits, column 3 goes to byte rowStart +
     * 1 with shift 8 - 4 * 2 = 0, the low nibble. The mask drops index bits above the field width
     * and keeps the neighbouring pixels in the byte.
     */
    private static void writeIndex(byte[] pixels, int rowStart, int col, int bits, int index) {
        if (bits == 8) {
            pixels[rowStart + col] = (byte) index;
            return;
        }
        int perByte = 8 / bits;
        int at = rowStart + col / perByte;
        int shift = 8 - bits * (col % perByte + 1);
        int mask = ((1 << bits) - 1) << shift;
        pixels[at] = (byte) ((pixels[at] & ~mask) | ((index << shift) & mask));
    }

    /**
     * Uses the same byte and shift as writeIndex; at 4 bits, column 2 reads the high nibble of
     * byte rowStart + 1.
     */
    private static int readIndex(byte[] pixels, int rowStart, int col, int bits) {
        if (bits == 8) {
            return pixels[rowStart + col] & 0xFF;
        }
        int perByte = 8 / bits;
        int shift = 8 - bits * (col % perByte + 1);
        return ((pixels[rowStart + col / perByte] & 0xFF) >> shift) & ((1 << bits) - 1);
    }

    /**
     * Stores the value little-endian, low byte first, matching readShort.
     */
    private static void writeShort(byte[] pixels, int at, int value) {
        pixels[at] = (byte) value;
        pixels[at + 1] = (byte) (value >> 8);
    }

    private static int readShort(byte[] pixels, int at) {
        return (pixels[at] & 0xFF) | ((pixels[at + 1] & 0xFF) << 8);
    }

    /**
     * Stores blue, green, red (and alpha) low byte first; the 3-byte form drops alpha.
     */
    private static void writeColor(byte[] pixels, int at, int argb, boolean withAlpha) {
        pixels[at] = (byte) argb;
        pixels[at + 1] = (byte) (argb >> 8);
        pixels[at + 2] = (byte) (argb >> 16);
        if (withAlpha) {
            pixels[at + 3] = (byte) (argb >>> 24);
        }
    }

    private static int readColor(byte[] pixels, int at, boolean withAlpha) {
        int argb = (pixels[at] & 0xFF) | ((pixels[at + 1] & 0xFF) << 8) | ((pixels[at + 2] & 0xFF) << 16);
        if (withAlpha) {
            argb |= (pixels[at + 3] & 0xFF) << 24;
        }
        return argb;
    }

    /**
     * Scales each channel by alpha / 255 with integer division that rounds down; red 200 at alpha
     * 128 becomes 200 * 128 / 255 = 100.
     */
    private static int premultiply(int argb) {
        int a = argb >>> 24;
        int r = ((argb >> 16) & 0xFF) * a / 255;
        int g = ((argb >> 8) & 0xFF) * a / 255;
        int b = (argb & 0xFF) * a / 255;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Reverses premultiply. A fully transparent pixel becomes 0 because its color cannot be
     * recovered, and results above 255 are clamped. Rounding down can lose a little: 100 * 255 /
     * 128 = 199, not 200.
     */
    private static int unpremultiply(int argb) {
        int a = argb >>> 24;
        if (a == 0) {
            return 0;
        }
        int r = Math.min(255, ((argb >> 16) & 0xFF) * 255 / a);
        int g = Math.min(255, ((argb >> 8) & 0xFF) * 255 / a);
        int b = Math.min(255, (argb & 0xFF) * 255 / a);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
