package com.aspose.slides.ms.core.drawing.drawing;

/**
 * What a lock of bitmap pixels asked for: the locked rectangle, the lock mode (1 read, 2 write,
 * 3 both, as in the runtime's ImageLockMode) and the pixel format code of the locked data. The
 * converters that fill a lock buffer and the decoders that write one back both read it.
 */
public class DecoderOptions {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int lockMode;
    private final int pixelFormat;

    public DecoderOptions(int x, int y, int width, int height, int lockMode, int pixelFormat) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lockMode = lockMode;
        this.pixelFormat = pixelFormat;
    }

    /**
     * Left edge of the locked rectangle in the bitmap.
     */
    public int getX() {
        return x;
    }

    /**
     * Top edge of the locked rectangle in the bitmap.
     */
    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLockMode() {
        return lockMode;
    }

    /**
     * Pixel format code of the locked data.
     */
    public int getPixelFormat() {
        return pixelFormat;
    }
}
