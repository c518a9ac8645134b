/*
 * A fixed-size ARGB image is stored in exactly one backing: an int array, a byte array with 4
 * bytes per pixel, or the base stream. Both constructors install a RegionReader as the data
 * source, and it serves rectangle reads. writePixelsImpl serves rectangle writes. Both paths pick
 * the backing by testing pixels, then bytes, and otherwise fall back to the stream. The static
 * storageMode is shared by all instances and steers only allocateBuffer. Many other RasterImage
 * operations throw UnsupportedOperation.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.geometry;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.ImageBufferException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BufferFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ByteArrays;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CachedPalette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageProcessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.ImageProcessingException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

/**
 Pixel buffer holding 32-bit ARGB pixels in an int array, a byte array or a stream.
 */
public final class PixelBuffer extends RasterImage {
    // <summary>
    // Implements the pixel buffer mode.
    // </summary>
    public static final class CacheMode extends EnumBase {
        // <summary>
        // The pixels are stored in memory.
        // </summary>
        public static final int REGULAR = 0;
        // <summary>
        // The pixels are stored in byte array buffer.
        // Note, that the buffer in this case has 4 times size of the image.
        // </summary>
        public static final int BYTE_ARRAY = 1;
        // <summary>
        // The image is stored in stream.
        // </summary>
        public static final int STREAM = 2;

        static {
            // The three modes are registered under display names, so EnumBase can map between
            // names and values.
            register(new PlainEnumInfo(CacheMode.class, Integer.class) {{
                addConstant("RegularMode", REGULAR);
                addConstant("ByteArrayMode", BYTE_ARRAY);
                addConstant("StreamMode", STREAM);
            }});
        }

        private CacheMode() {
        }
    }

    /**
     * This is the size of one pixel in the byte-array and stream backings, so the byte offset of
     * pixel index n is n * 4.
     */
    private final static int BYTES_PER_ELEMENT = 4;

    /**
     * The mode is static, so setting it affects every PixelBuffer allocated afterwards but not
     * buffers that already exist.
     */
    private static int storageMode;

    private final int width;

    private final int height;

    /**
     * Set only when allocateBuffer picks the byte-array backing; it holds width * height * 4
     * bytes.
     */
    private byte[] bytes;

    /**
     * Set by allocateBuffer in REGULAR mode, or taken directly from the three-argument
     * constructor. When both arrays are null, reads and writes use the base stream.
     */
    private int[] pixels;

    /**
     * A FrameAccessor that reads rectangles out of its owner's backing and hands them to a
     * PixelLoader. It supports only isCached and readPixels; the rest throw.
     */
    private static class RegionReader implements FrameAccessor {
        private final PixelBuffer owner;

        public RegionReader(PixelBuffer owner) {
            this.owner = owner;
        }

        @Override
        public boolean isCached() {
            return false;
        }

        @Override
        public ImageSettings createSettings() {
            throw new UnsupportedOperation();
        }

        @Override
        public void readPixels(Rectangle2 rect, PixelLoader loader) {
            // A positive limit from ColorUtil caps the rectangle's pixel count. A limit of zero or
            // less turns the check off.
            int count = rect.getWidth() * rect.getHeight();
            if (ColorUtil.getMaxPixelCount() > 0 && count > ColorUtil.getMaxPixelCount())
                throw new ImageBufferException();

            final int x = rect.getLeft();
            final int rt = rect.getRight();
            final int y = rect.getTop();
            final int b = rect.getBottom();
            int w = rect.getWidth();
            int h = rect.getHeight();

            // The result is row-major, with w * h entries and no padding between rows.
            int[] result = new int[count];

            // When the rectangle spans the full width, its rows are contiguous in storage, so one
            // run starting at y * width covers it. Example: width 100 and rows 10..19 give one
            // 1000-pixel copy starting at index 1000.
            if (x == 0 && rt == owner.width) {
                if (owner.pixels != null)
                    System.arraycopy(owner.pixels, y * rt, result, 0, rt * h);
                else if (owner.bytes != null) {
                    int n = rt * h;

                    // The byte offset is the pixel offset times 4, and BlockReader.readInt decodes
                    // the 4 bytes at pos as one pixel.
                    int pos = y * rt * BYTES_PER_ELEMENT;
                    for (int k = 0; k < n; k++) {
                        result[k] = BlockReader.readInt(owner.bytes, pos);
                        pos += BYTES_PER_ELEMENT;
                    }
                } else {
                    int n = rt * h * BYTES_PER_ELEMENT;
                    // The chunk size is the allocated buffer length rounded down to whole pixels;
                    // for example, a 10-byte buffer gives 8. Zero means not even one pixel fits,
                    // so reading cannot proceed.
                    byte[] buf = ByteArrays.allocate(n);
                    int recSize = buf.length / BYTES_PER_ELEMENT * BYTES_PER_ELEMENT;
                    if (recSize == 0)
                        throw new ImageBufferException(
                                "The buffer allocated is too small to continue partial loading.");

                    int pos = y * rt * BYTES_PER_ELEMENT;

                    int index = 0;
                    // Each pass seeks to pos, reads l bytes, and decodes l / 4 pixels into result.
                    // A short read throws. Setting recSize to l keeps the decode loop within the
                    // bytes actually read in the last chunk.
                    for (; n > 0; ) {
                        int l = MathHelper.min(n, recSize);
                        owner.getBaseStream().seek(pos, 0);
                        if (owner.getBaseStream().read(buf, 0, l) != l)
                            throw new ImageProcessingException(
                                    "Cannot read the cached color data. Cannot continue execution.");

                        recSize = l;
                        pos += l;
                        n -= l;

                        for (int k = 0; k < recSize; k += BYTES_PER_ELEMENT) {
                            int pixel = BlockReader.readInt(buf, k);
                            result[index++] = pixel;
                        }
                    }
                }

            } else {
                // For a partial-width rectangle, each row is copied separately. The source start
                // moves by the full image width, while the destination moves by w. Example: x = 5,
                // y = 2 and width 100 give a first source index of 205.
                if (owner.pixels != null) {
                    int start = y * owner.width + x;

                    for (int r = 0; r < h; r++) {
                        System.arraycopy(owner.pixels, start, result, r * w, w);
                        start += owner.width;
                    }
                } else if (owner.bytes != null) {
                    int index = 0;
                    for (int r = 0; r < h; r++) {
                        // This is the byte offset of the row's first pixel: ((y + r) * width + x)
                        // * 4.
                        int pos = ((y + r) * owner.width + x) * BYTES_PER_ELEMENT;
                        for (int c = 0; c < w; c++) {
                            int pixel = BlockReader.readInt(owner.bytes, pos);
                            result[index++] = pixel;
                            pos += BYTES_PER_ELEMENT;
                        }
                    }
                } else {
                    // The buffer is sized for one row of the rectangle, and each row is read in
                    // chunks. rs is reset to recSize at the start of every row, because the last
                    // chunk of the previous row may have shrunk it.
                    int wb = w * BYTES_PER_ELEMENT;
                    byte[] buf = ByteArrays.allocate(wb);
                    int recSize = buf.length / BYTES_PER_ELEMENT * BYTES_PER_ELEMENT;
                    if (recSize == 0)
                        throw new ImageBufferException(
                                "The buffer allocated is too small to continue partial loading.");

                    int index = 0;
                    for (int r = 0; r < h; r++) {
                        int rs = recSize;
                        int pos = ((y + r) * owner.width + x) * BYTES_PER_ELEMENT;
                        for (int n = wb; n > 0; ) {
                            int l = MathHelper.min(n, rs);
                            owner.getBaseStream().seek(pos, 0);
                            if (owner.getBaseStream().read(buf, 0, l) != l)
                                throw new ImageProcessingException(
                                        "Cannot read the cached color data. Cannot continue execution.");

                            pos += l;
                            n -= l;
                            rs = l;

                            for (int k = 0; k < rs; k += BYTES_PER_ELEMENT) {
                                int pixel = BlockReader.readInt(buf, k);
                                result[index++] = pixel;
                            }
                        }
                    }
                }
            }

            // With a palette present, every pixel is replaced by the palette color at the index
            // that CachedPalette maps it to.
            if (owner.getPalette() != null)
                mapToPalette(result);

            // The loader receives the rectangle, the pixels, and the rectangle's top-left corner
            // and right/bottom edges.
            loader.loadPixels(rect.copy(), result, rect.getLocation().copy(), new Point2(rt, b));
        }

        @Override
        public void readRawData(Rectangle2 rect, ImageSettings settings, ImageDataSource source) {
            throw new UnsupportedOperation();
        }

        private void mapToPalette(int[] values) {
            Palette palette = owner.getPalette();
            // A fresh cache is built on each call, so palette lookups are not reused across reads.
            CachedPalette cache = new CachedPalette(palette);

            for (int i = 0; i < values.length; i++) {
                int index = cache.mapColor(values[i]);
                values[i] = palette.getColor(index);
            }
        }
    }

    /**
     Ctor. Initializes the class with width and height.

     @param width  The image width.
     @param height The image height.
     */


    public PixelBuffer(int width, int height) {
        // Width and height must be set before allocateBuffer, which sizes the backing from them.
        // The current storageMode and BufferFactory mode decide which backing is used.
        this.width = width;
        this.height = height;
        allocateBuffer();
        setDataSource(new RegionReader(this));
    }

    /**
     Ctor. Initializes the class with width, height and pixel data.

     @param width  The image width.
     @param height The image height.
     @param pixels The pixel data.
     */

    public PixelBuffer(int width, int height, int[] pixels) {
        // The caller's array becomes the backing directly, so writes through this buffer change
        // it. No allocation happens and storageMode is not consulted.
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        setDataSource(new RegionReader(this));
    }

    /**
     The buffer mode. Regular mode means that the buffer uses array of integers; bytemode means that the buffer is array of
     bytes; stream mode means that the buffer is substituted with stream.
     */

    public static int getStorageMode() {
        return storageMode;
    }

    /**
     * The new mode applies only to PixelBuffer instances constructed after this call.
     */
    public static void setStorageMode(int value) {
        storageMode = value;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isDirty() {
        throw new UnsupportedOperation();
    }

    @Override
    public void loadImage(int width, int height, Palette palette) {
        throw new UnsupportedOperation();
    }

    @Override
    public void flushData() {
        throw new UnsupportedOperation();
    }

    @Override
    public void setStrength(int strength) {
        throw new UnsupportedOperation();
    }

    /**
     Pixels are stored with 32 bits each.
     */
    @Override
    public int getNativeFormat() {
        // 32 bits, which matches BYTES_PER_ELEMENT of 4 bytes per stored pixel.
        return 32;
    }

    @Override
    public void writeFloatFill(float value) {
        throw new UnsupportedOperation();
    }

    @Override
    public final void writeRegion(Rectangle2 rect) {
        throw new UnsupportedOperation();
    }

    @Override
    public void setRegion(int x, int y, int width, int height) {
        throw new UnsupportedOperation();
    }

    @Override
    protected void writeData(FontSource source) {
        throw new UnsupportedOperation();
    }

    @Override
    protected void writePixelsImpl(Rectangle2 rect, int[] values) {
        // ImageProcessor.clipPixels is applied to the image bounds, and its result is copied into
        // rect. All offsets below therefore use the clipped rectangle.
        ImageProcessor.clipPixels(
                rect.copy(),
                values,
                width,
                height)
                .copyTo(rect);

        final int x = rect.getLeft();
        final int rt = rect.getRight();
        final int y = rect.getTop();
        int w = rect.getWidth();
        int h = rect.getHeight();

        // This mirrors the read path: a full-width rectangle is one contiguous run starting at
        // pixel y * width.
        if (x == 0 && rt == this.width) {
            if (this.pixels != null)
                System.arraycopy(values, 0, this.pixels, y * rt, rt * h);
            else if (this.bytes != null) {
                int n = rt * h;

                int pos = y * rt * BYTES_PER_ELEMENT;
                for (int k = 0; k < n; k++) {
                    BlockReader.writeInt(values[k], this.bytes, pos);
                    pos += BYTES_PER_ELEMENT;
                }
            } else {
                // This path requests a buffer for the whole region, but the allocated length may
                // be smaller, so bytes are written in whole-pixel chunks of recSize.
                int n = rt * h * BYTES_PER_ELEMENT;
                byte[] buf = ByteArrays.allocate(n);
                int recSize = buf.length / BYTES_PER_ELEMENT * BYTES_PER_ELEMENT;
                if (recSize == 0)
                    throw new ImageBufferException(
                            "The buffer allocated is too small to continue partial saving.");

                int pos = y * rt * BYTES_PER_ELEMENT;

                int index = 0;
                for (; n > 0; ) {
                    // Each chunk packs l / 4 pixels from values, then seeks to pos and writes
                    // them. index carries on across chunks, so values is consumed in order.
                    int l = MathHelper.min(recSize, n);
                    for (int k = 0; k < l; k += BYTES_PER_ELEMENT)
                        BlockReader.writeInt(values[index++], buf, k);

                    getBaseStream().seek(pos, 0);
                    getBaseStream().write(buf, 0, l);

                    pos += l;
                    n -= l;
                }
            }

        } else {
            if (this.pixels != null) {
                int start = y * this.width + x;

                for (int r = 0; r < h; r++) {
                    System.arraycopy(values, r * w, this.pixels, start, w);
                    start += this.width;
                }
            } else if (this.bytes != null) {
                int index = 0;
                for (int r = 0; r < h; r++) {
                    int pos = ((y + r) * this.width + x) * BYTES_PER_ELEMENT;
                    for (int c = 0; c < w; c++) {
                        BlockReader.writeInt(values[index++], this.bytes, pos);
                        pos += BYTES_PER_ELEMENT;
                    }
                }
            } else {
                // For the stream with a partial width, each row is written in chunks starting at
                // its own offset, ((y + r) * width + x) * 4.
                int wb = w * BYTES_PER_ELEMENT;
                byte[] buf = ByteArrays.allocate(wb);
                int recSize = buf.length / BYTES_PER_ELEMENT * BYTES_PER_ELEMENT;
                if (recSize == 0)
                    throw new ImageBufferException(
                            "The buffer allocated is too small to continue partial saving.");

                int index = 0;
                for (int r = 0; r < h; r++) {
                    int pos = ((y + r) * this.width + x) * BYTES_PER_ELEMENT;
                    for (int n = wb; n > 0; ) {
                        int l = MathHelper.min(n, recSize);
                        for (int k = 0; k < l; k += BYTES_PER_ELEMENT)
                            BlockReader.writeInt(values[index++], buf, k);

                        getBaseStream().seek(pos, 0);
                        getBaseStream().write(buf, 0, l);

                        pos += l;
                        n -= l;
                    }
                }
            }
        }
    }

    /**
     * If BufferFactory mode is 1, the stream is always used. Otherwise an int array is tried only
     * in REGULAR mode and a byte array only in BYTE_ARRAY mode, with the stream as the last
     * resort. Example: in STREAM mode both tries throw at once, so a stream of width * height * 4
     * bytes is created. In REGULAR mode an OutOfMemoryError skips the byte array as well, since
     * the mode is not BYTE_ARRAY.
     */
    private void allocateBuffer() {
        int count = this.width * this.height;

        if (BufferFactory.getMode() == 1) {
            setBaseStream(BufferFactory.create(count * BYTES_PER_ELEMENT));
        } else {
            try {
                // A mode mismatch throws ImageBufferException on purpose, so it falls into the
                // same catch as an allocation failure.
                if (storageMode == CacheMode.REGULAR)
                    this.pixels = new int[count];
                else
                    throw new ImageBufferException();
            } catch (java.lang.OutOfMemoryError | ImageBufferException e) {
                // fall back to a byte array
            }

            if (this.pixels == null) {
                int size = count * 4;
                try {
                    if (storageMode == CacheMode.BYTE_ARRAY)
                        this.bytes = new byte[size];
                    else
                        throw new ImageBufferException();
                } catch (java.lang.OutOfMemoryError | ImageBufferException e) {
                    // fall back to a stream
                }

                // Reached when neither array was allocated. The stream is sized for 4 bytes per
                // pixel to match the offsets used by reads and writes.
                if (this.bytes == null)
                    setBaseStream(BufferFactory.create(size));
            }
        }
    }
}
