/*
 * Abstract raster image that serves pixel and raw-byte reads through a replaceable FrameAccessor
 * data source, and sends pixel writes to the subclass's writePixelsImpl. A public pixel read clips
 * the requested rectangle and passes it to RegionRunner with a PixelLoaderForwarder, which calls
 * the data source's readPixels for each region. The default data source routes those calls back
 * into loadPixels, where PixelArrayLoaderAdapter allocates a buffer for each region and hands it
 * to the caller's PixelLoader. Raw reads take the same shape through readRawData, loadRawData and
 * RawDataLoaderAdapter. PixelCollector gathers region chunks into one array for the getPixel-style
 * helpers. The data source is shared state that is disposed when it is replaced or when the image
 * is released.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.PixelRegionConsumer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.ColorModel;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.RegionHandler;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.EvaluationException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public abstract class RasterImage extends ImageProcessor implements FrameAccessor {
    /**
     * Starts as a DefaultDataSource bound to this image, so reads loop back into loadPixels and
     * loadRawData until setDataSource replaces it; releaseManaged sets it to null.
     */
    private FrameAccessor dataSource = new DefaultDataSource(this);

    private IndexedConverter palette2;
    private ColorModel colorModel;
    private int bitsPerPixel;

    protected RasterImage() {
    }

    protected RasterImage(Palette palette) {
        super(palette);
    }

    public IndexedConverter getPalette2() {
        return palette2;
    }

    public void setPalette2(IndexedConverter value) {
        palette2 = value;
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    public void setColorModel(ColorModel value) {
        colorModel = value;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(int value) {
        bitsPerPixel = value;
    }

    @Override
    public ImageSettings createSettings() {
        // Begins from the data source's settings, which the default source sets to rgb32 with four
        // bytes per pixel, and then overwrites palette, bit depth and color model with this
        // image's fields, even while those fields are still null or zero.
        ImageSettings settings = dataSource.createSettings();
        settings.setPalette(palette2);
        settings.setBitsPerPixel(bitsPerPixel);
        settings.setColorModel(colorModel);

        return settings;
    }

    /**
     * Default pixel data format for images of this kind.
     */
    public PixelFormat getDefaultMode() {
        return PixelFormat.rgbIndexed1();
    }

    public int getFrameIndex() {
        return 0;
    }

    @Override
    public boolean isCached() {
        checkNotDisposed();
        return dataSource.isCached();
    }

    /**
     * Image resolution in horizontal direction.
     */
    public double getHorizontalResolution() {
        return 96;
    }

    public void setHorizontalResolution(double aValue) {
    }

    /**
     * Image resolution in vertical direction.
     */
    public double getVerticalResolution() {
        return 96;
    }

    public void setVerticalResolution(double aValue) {
    }

    public boolean isIndexed() {
        return false;
    }

    public void setIndexed(boolean aValue) {
    }

    /**
     * Amount of frames accessible via this interface.
     */
    public int getFrameCount() {
        return 0;
    }

    public void setFrameCount(int aValue) {
    }

    public FrameAccessor getDataSource() {
        return dataSource;
    }

    public void setDataSource(FrameAccessor value) {
        // A null source is rejected, so the read paths always have an accessor to call.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Assigning the current source again does nothing. Otherwise the old source is disposed
        // when it implements IDisposable, so a caller must not keep using a source after replacing
        // it.
        if (value != dataSource) {
            IDisposable prevDs = TypeConverter.tryCast(dataSource, IDisposable.class);
            if (prevDs != null) {
                prevDs.dispose();
            }
            dataSource = value;
        }
    }

    public void clear(int width, int height) {
        // Resizes through loadImage with a null palette.
        loadImage(width, height, null);
    }

    /**
     * Set new size for the image, specify new palette if needed.
     */
    public abstract void loadImage(int newWidth, int newHeight, Palette aPalette);

    public void loadPixels(Rectangle2 rect, PixelLoader loader) {
        // Each region handed to the adapter gets a buffer from createPixelBuffer, prefilled with
        // palette color 0. That buffer is passed to loader with the start at the region's top-left
        // and the end at its right/bottom corner.
        PixelArrayLoaderAdapter adapter = new PixelArrayLoaderAdapter(this, loader);
        RegionRunner.run(rect.copy(), adapter);
    }

    public void loadRawData(Rectangle2 rectangle, ImageDataSource loader, ImageSettings rawDataSettings) {
        // Each region gets a zeroed byte buffer sized by allocateRawBuffer for rawDataSettings,
        // and that buffer is passed to loader's readRegion.
        RawDataLoaderAdapter adapter = new RawDataLoaderAdapter(this, loader, rawDataSettings);
        RegionRunner.run(rectangle.copy(), adapter);
    }

    public int[] createPixelBuffer(Rectangle2 rectangle) {
        // get initializing value from palette at color 0
        int col = 0;
        // Without a palette the fill value stays 0.
        if (getPalette() != null) {
            col = getPalette().getColor(0);
        }
        // allocate buffer
        int[] pixels;
        try {
            // Holds width*height values, for example 6 for a 3x2 region; the product is formed in
            // long before the cast to int.
            pixels = new int[(int) ((long) rectangle.getWidth() * rectangle.getHeight())];
        } catch (OverflowException ex) {
            throw new OutOfMemoryException();
        }
        // initialize array with color 0
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = col;
        }
        return pixels;
    }

    public byte[] allocateRawBuffer(Rectangle2 rectangle, ImageSettings rawDataSettings) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }
        long bytesToAllocate;
        int left = rectangle.getLeft();
        int right = rectangle.getRight();
        // When the rectangle spans the whole image width, each row uses the settings' line size,
        // which may include padding. Otherwise a row is the byte span from the byte holding the
        // first pixel to the byte holding the last.
        if (left == 0 && right == getWidth()) {
            bytesToAllocate = rawDataSettings.getLineSize();
        } else {
            int bpp = rawDataSettings.getPixelFormat().getBitsPerPixel();
            // The start bit is rounded down to a byte and the end bit is rounded up. With 1 bit
            // per pixel, left 3 and right 12, fixedLeft is 0 and the end is (12+7)/8 = 2, so each
            // row takes 2 bytes.
            int fixedLeft = bpp * left / 8;
            bytesToAllocate = (bpp * right + 7) / 8 - fixedLeft;
        }
        // Row size times height; in the example above, a height of 5 gives 10 bytes.
        bytesToAllocate *= rectangle.getHeight();
        byte[] buffer;
        try {
            buffer = new byte[(int) bytesToAllocate];
        } catch (OverflowException ex) {
            throw new OutOfMemoryException();
        }
        return buffer;
    }

    public int getPixel(int x, int y) {
        checkNotDisposed();
        Rectangle2 rect = new Rectangle2(x, y, 1, 1);
        PixelCollector dg = new PixelCollector(rect.copy());
        // The read fills the collector through the data source path for a 1x1 rectangle at (x, y).
        loadPixelsInternal(rect.copy(), true, dg);
        // If no pixels were delivered, the collector's array is null or empty, and this is
        // reported as an EvaluationException instead of returning a value.
        if (dg.getPixels() == null || dg.getPixels().length == 0) {
            throw new EvaluationException("Cannot get pixel in evaluation mode. Please set license first.");
        }
        return dg.getPixels()[0];
    }

    public int getPixelAt(int x, int y){
        return getPixel(x, y);
    }

    public void setPixel(int x, int y, int pixel) {
        checkNotDisposed();
        int[] array = new int[]{pixel};
        storePixels(new Rectangle2(x, y, 1, 1), array, true);
    }

    public void setPixelAt(int x, int y, int pixel) {
        setPixel(x, y, pixel);
    }

    public int[] getRowPixels(int y) {
        checkNotDisposed();
        // The row spans the full image width; the result is null when no pixels are delivered.
        Rectangle2 rect = new Rectangle2(0, y, getWidth(), 1);
        PixelCollector dg = new PixelCollector(rect.copy());
        loadPixelsInternal(rect.copy(), true, dg);
        return dg.getPixels();
    }

    public void setRowPixels(int y, int[] pixels) {
        checkNotDisposed();
        storePixels(new Rectangle2(0, y, getWidth(), 1), pixels, true);
    }

    @Override
    public void readPixels(Rectangle2 rect, PixelLoader loader) {
        checkNotDisposed();
        loadPixelsInternal(rect.copy(), true, loader);
    }

    public void readPixelsWith(Rectangle2 rect, PixelRegionConsumer consumer) {
        checkNotDisposed();
        // Wraps the consumer so the load path can drive it as a PixelLoader.
        loadPixelsInternal(rect.copy(), true, new PixelLoaderAdapter(consumer));
    }

    public int[] getPixels(Rectangle2 rect) {
        checkNotDisposed();
        PixelCollector dg = new PixelCollector(rect.copy());
        loadPixelsInternal(rect.copy(), true, dg);
        return dg.getPixels();
    }

    public int[] getPixelsRect(Rectangle2 rect) {
        return getPixels(rect.copy());
    }

    public ColorValue[] getColors(Rectangle2 rect) {
        checkNotDisposed();
        PixelCollector dg = new PixelCollector(rect.copy());
        loadPixelsInternal(rect.copy(), true, dg);
        int[] pixels = dg.getPixels();
        ColorValue[] result = null;
        if (pixels != null) {
            // ArgbUtils converts each int code to a ColorValue; the result stays null when nothing
            // was delivered.
            result = ArgbUtils.fromCodes(pixels);
        }
        return result;
    }

    @Override
    public void readRawData(Rectangle2 rectangle, ImageSettings rawDataSettings, ImageDataSource loader) {
        checkNotDisposed();
        // storeRawData clips the rectangle and asks the data source to serve raw bytes to loader.
        storeRawData(rectangle.copy(), true, rawDataSettings, loader);
    }

    public void writeRawData(byte[] data, int lineSize, Rectangle2 dataRectangle, ImageSettings rawDataSettings) {
        throw new UnsupportedOperation();
    }

    public void setPixels(Rectangle2 rectangle, int[] pixels) {
        checkNotDisposed();
        storePixels(rectangle.copy(), pixels, true);
    }

    public void setPixelsRect(Rectangle2 rectangle, int[] pixels) {
        setPixels(rectangle.copy(), pixels);
    }

    public void setColors(Rectangle2 rectangle, ColorValue[] colors) {
        // ArgbUtils turns the colors into int codes, which are stored through the same path as
        // setPixels.
        setPixels(rectangle.copy(), ArgbUtils.toCodes(colors));
    }

    public void setResolution(double xDpi, double yDpi) {
    }

    @Override
    public void loadPalette(Palette newPalette, boolean convertCurrent) {
        // With convertCurrent, the whole image is read, the palette is swapped, and the same pixel
        // values are stored back. The read must come before setPalette so that it reflects the old
        // palette.
        if (convertCurrent) {
            Rectangle2 tmp = getBounds().copy();
            int[] pixels = getPixels(tmp.copy());
            setPalette(newPalette);
            setPixels(tmp.copy(), pixels);
        } else {
            setPalette(newPalette);
        }
    }

    @Override
    public void processRegion(int x1, int y1, int x2) {
        throw new UnsupportedOperation();
    }

    public void writeRegion(Rectangle2 rect) {
        throw new UnsupportedOperation();
    }

    public void writeByte(byte value) {
        throw new UnsupportedOperation();
    }

    public void writeFloatArray() {
        throw new UnsupportedOperation();
    }

    public void writeShort() {
        throw new UnsupportedOperation();
    }

    public void writeInt(int value) {
        throw new UnsupportedOperation();
    }

    public void writeFloat(float value) {
        throw new UnsupportedOperation();
    }

    public void writeColor(float r, float g, float b) {
        throw new UnsupportedOperation();
    }

    public void writeAlpha(float value) {
        throw new UnsupportedOperation();
    }

    public void setRegion(int x1, int x2, int y1, int y2) {
        // The arguments are insets: x1 and y1 are the left and top offsets, and x2 and y2 are
        // trimmed from the right and bottom. For a 100-pixel-wide image, x1 10 and x2 20 give a
        // rectangle 70 wide starting at x 10; note the argument order differs from Rectangle2's.
        writeRegion(new Rectangle2(x1, y1, getWidth() - x1 - x2, getHeight() - y1 - y2));
    }

    public void writeFloatPixel(float value, boolean sameValue, int color) {
        throw new UnsupportedOperation();
    }

    public void writeFloatFill(float value) {
        // Delegates with sameValue true and color 0.
        writeFloatPixel(value, true, 0);
    }

    protected void readPixelsInto(Rectangle2 input, PixelLoader loader) {
        // Each region given to the forwarder is read from the current data source with the
        // caller's loader; with the default source this re-enters loadPixels.
        PixelLoaderForwarder adapter = new PixelLoaderForwarder(dataSource, loader);
        RegionRunner.run(input.copy(), adapter);
    }

    /**
     * Receives every pixel write made through storePixels, which setPixel, setRowPixels, setPixels
     * and setColors all use.
     */
    protected abstract void writePixelsImpl(Rectangle2 rectangle, int[] pixels);

    /**
     * {@inheritDoc}
     */
    @Override
    protected void releaseManaged() {
        // The data source is disposed if it implements IDisposable, then dropped, before the base
        // class releases its own resources.
        IDisposable d = TypeConverter.tryCast(dataSource, IDisposable.class);
        if (d != null) {
            d.dispose();
        }
        dataSource = null;
        super.releaseManaged();
    }

    /**
     * Accepts a chunk only when its start is the rectangle's top-left, its end is the right/bottom
     * corner, and the array holds at least width*height values, for example 12 for a 4x3
     * rectangle; extra values are allowed.
     */
    private static void validatePixelRect(Rectangle2 rect, int[] pixels, Point2 start, Point2 end) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }
        if (Point2.pointsNotEqual(start, rect.getLocation())) {
            throw new ArgumentOutOfRangeException("start",
                    "Start point should correspond to rectangle location. Other values currently not supported.");
        }
        if (Point2.pointsNotEqual(end, new Point2(rect.getRight(), rect.getBottom()))) {
            throw new ArgumentOutOfRangeException("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        int expectedSize = rect.getWidth() * rect.getHeight();
        if (pixels.length < expectedSize) {
            throw new ArgumentOutOfRangeException("pixels",
                    StringHelper.concat("The pixels array cannot have less values than specified rectangle. Expected at least ",
                            Int32Converter.toString(expectedSize), " integer values."));
        }
    }

    /**
     * Applies the same corner checks as validatePixelRect, but sizes the buffer in bytes from the
     * pixel format's bits per pixel and the settings' line size.
     */
    private static void validateRawRect(Rectangle2 rect, byte[] data, Point2 start, Point2 end,
                                        ImageSettings rawDataSettings) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }
        if (Point2.pointsNotEqual(start, rect.getLocation())) {
            throw new ArgumentOutOfRangeException("start",
                    "Start point should correspond to rectangle location. Other values currently not supported.");
        }
        if (Point2.pointsNotEqual(end, new Point2(rect.getRight(), rect.getBottom()))) {
            throw new ArgumentOutOfRangeException("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }
        // lineSize is the minimum number of bytes covering the row's bits. With 4 bits per pixel,
        // left 3 and right 10: leftByte is 12/8 = 1, rightBits is 40, and lineSize is 39/8 - 1 + 1
        // = 4.
        int leftByte = rect.getLeft() * rawDataSettings.getPixelFormat().getBitsPerPixel() / 8;
        int rightBits = rect.getRight() * rawDataSettings.getPixelFormat().getBitsPerPixel();
        int lineSize = ((rightBits - 1) / 8) - leftByte + 1;
        // The settings' line size may exceed this minimum, as padding, but it may not fall short
        // of it.
        if (rawDataSettings.getLineSize() < lineSize) {
            throw new ArgumentOutOfRangeException("rawDataSettings",
                    StringHelper.concat("The line size for raw data settings is incorrect. Expected ",
                            Int32Converter.toString(lineSize), " bytes at least."));
        }

        int expectedSize = rawDataSettings.getLineSize() * rect.getHeight();
        // A single row needs only the exact byte span, so trailing padding is not required; with
        // more rows, every row is counted at the full line size.
        if (rect.getHeight() == 1) {
            expectedSize = lineSize;
        }

        if (data.length < expectedSize) {
            throw new ArgumentOutOfRangeException("data",
                    StringHelper.concat("The raw data array cannot have less values than specified rectangle. Expected at least ",
                            Int32Converter.toString(expectedSize), " raw data values."));
        }
    }

    private int[] loadPixelsInternal(Rectangle2 rect, boolean isFinal,
                                     PixelLoader loader) {
        checkNotDisposed();
        // The clipped rectangle is written back into rect, so the later steps request only the
        // clipped area.
        clipToSize(rect.copy()).copyTo(rect);
        int[] pixels = new int[1];
        // Pixels reach the caller only through loader.
        return collectPixels(rect.copy(), pixels, isFinal, loader);
    }

    private void storePixels(Rectangle2 rectangle, int[] pixels, boolean isFinal) {
        checkNotDisposed();
        // Only final writes reach writePixelsImpl; every caller in this class passes true.
        if (isFinal) {
            writePixelsImpl(rectangle.copy(), pixels);
        }
    }

    private int[] collectPixels(Rectangle2 rect, int[] pixels, boolean isFinal,
                                PixelLoader loader) {
        int[] buffer = null;
        readPixelsInto(rect.copy(), loader);
        return buffer;
    }

    private byte[] storeRawData(Rectangle2 rectangle, boolean isFinal, ImageSettings rawDataSettings,
                                ImageDataSource loader) {
        checkNotDisposed();
        // Clips the rectangle in place before the data source is asked for raw data.
        clipToSize(rectangle.copy()).copyTo(rectangle);
        byte[] pixels = new byte[4];

        byte[] clipData = new byte[8];

        storeRawDataImpl(rectangle.copy(), pixels, isFinal, rawDataSettings, loader);
        return pixels;
    }

    private byte[] storeRawDataImpl(Rectangle2 rectangle, byte[] data, boolean isFinal,
                                    ImageSettings rawDataSettings, ImageDataSource loader) {
        byte[] buffer = null;
        // The data source delivers the raw bytes directly to loader; with the default source this
        // runs loadRawData.
        dataSource.readRawData(rectangle.copy(), rawDataSettings, loader);
        return buffer;
    }

    /**
     * Adapts a PixelRegionConsumer to the PixelLoader interface by passing each chunk through
     * unchanged.
     */
    private static class PixelLoaderAdapter implements PixelLoader {
        private final PixelRegionConsumer consumer;

        public PixelLoaderAdapter(PixelRegionConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void loadPixels(Rectangle2 rectangle, int[] pixels, Point2 start, Point2 end) {
            consumer.consume(rectangle.copy(), pixels, start.copy(), end.copy());
        }
    }

    /**
     * Checks each raw chunk with validateRawRect, against the settings it was built with, before
     * forwarding it to the wrapped source.
     */
    private static class RawDataSaveValidator implements ImageDataSource {
        private final ImageDataSource source;
        private final RasterImage owner;
        private final ImageSettings settings;

        public RawDataSaveValidator(RasterImage owner, ImageSettings settings, ImageDataSource source) {
            this.source = source;
            this.owner = owner;
            this.settings = settings;
        }

        @Override
        public void readRegion(Rectangle2 rectangle, byte[] rawPixels, Point2 from, Point2 to) {
            validateRawRect(rectangle.copy(), rawPixels, from.copy(), to.copy(), settings);
            source.readRegion(rectangle.copy(), rawPixels, from.copy(), to.copy());
        }

        @Override
        public void readRegionWithFill(Rectangle2 bounds, byte[] rawPixels, Point2 from, Point2 to, BackgroundFill fillInfo) {
            throw new UnsupportedOperation();
        }
    }

    /**
     * Gathers pixel chunks that cover parts of bounds into one array, laid out as rows of
     * bounds.getWidth() values.
     */
    private static class PixelCollector implements PixelLoader {
        private int[] pixels;
        private Rectangle2 bounds;

        public PixelCollector(Rectangle2 rectangle) {
            bounds = new Rectangle2();
            rectangle.copyTo(bounds);
        }

        public int[] getPixels() {
            return pixels;
        }

        @Override
        public void loadPixels(Rectangle2 rectangle, int[] pxl, Point2 from, Point2 to) {
            // A chunk that matches bounds exactly becomes the result array itself, with no copy
            // and no allocation.
            if (rectangle.equals(TypeConverter.box(bounds))) {
                pixels = pxl;
            } else {
                Rectangle2 r = Rectangle2.intersect(bounds.copy(), rectangle.copy()).copy();
                // Chunks that do not overlap bounds are ignored. The result array is allocated
                // once, on the first overlapping chunk, and an allocation failure becomes an
                // EvaluationException.
                if (r.getWidth() > 0 && r.getHeight() > 0) {
                    if (pixels == null) {
                        try {
                            pixels = new int[(int) ((long) bounds.getWidth() * bounds.getHeight())];
                        } catch (java.lang.OutOfMemoryError ex) {
                            throw new EvaluationException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        } catch (OverflowException ex) {
                            throw new EvaluationException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        }
                    }

                    // When the chunk has the same columns as bounds, its rows are contiguous in
                    // both arrays, so one copy is enough. For example, bounds at top 10 with width
                    // 4 and a chunk at top 8 give index -8, which becomes a source offset of 8
                    // (two rows skipped) and a target index of 0.
                    if (rectangle.getLeft() == bounds.getLeft() && rectangle.getRight() == bounds.getRight()) {
                        int index = (rectangle.getTop() - bounds.getTop()) * bounds.getWidth();
                        int pxlIndex = 0;
                        if (index < 0) {
                            pxlIndex = index * -1;
                            index = 0;
                        }
                        System.arraycopy(pxl, pxlIndex, pixels, index, r.getWidth() * r.getHeight());
                    } else {
                        int pxlIndex = 0;
                        int row = rectangle.getTop() - bounds.getTop();
                        // A chunk starting above bounds skips the extra rows in the source,
                        // counted in the chunk's own width.
                        if (row < 0) {
                            pxlIndex = (bounds.getTop() - rectangle.getTop()) * rectangle.getWidth();
                            row = 0;
                        }
                        int startCol = rectangle.getLeft() - bounds.getLeft();
                        // A chunk starting left of bounds skips those columns in the source; a
                        // chunk starting to the right keeps startCol as the offset into each
                        // target row.
                        if (startCol < 0) {
                            pxlIndex += (startCol * -1);
                            startCol = 0;
                        }

                        // Copies the overlap's width on each row. With bounds at left 5, width 4,
                        // and a chunk at left 3, width 10, the source starts 2 in and advances 10
                        // per row while the target advances 4.
                        for (int ty = 0; ty < r.getHeight(); ty++) {
                            int pixelIndex = pxlIndex + ty * rectangle.getWidth();
                            int pixelOffset = row++ * bounds.getWidth() + startCol;
                            System.arraycopy(pxl, pixelIndex, pixels, pixelOffset, r.getWidth());
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks each pixel chunk with validatePixelRect before forwarding it to the wrapped loader.
     */
    private static class PixelLoadValidator implements PixelLoader {
        private final PixelLoader loader;
        private final RasterImage owner;

        public PixelLoadValidator(RasterImage owner, PixelLoader loader) {
            this.loader = loader;
            this.owner = owner;
        }

        @Override
        public void loadPixels(Rectangle2 rectangle, int[] patch, Point2 from, Point2 to) {
            validatePixelRect(rectangle.copy(), patch, from.copy(), to.copy());
            loader.loadPixels(rectangle.copy(), patch, from.copy(), to.copy());
        }
    }

    private static class RawDataLoaderAdapter implements RegionHandler {
        private final ImageDataSource source;
        private final RasterImage owner;
        private final ImageSettings settings;

        public RawDataLoaderAdapter(RasterImage owner, ImageDataSource loader, ImageSettings settings) {
            this.owner = owner;
            this.source = loader;
            this.settings = settings;
        }

        @Override
        public void handle(Rectangle2 reg) {
            // A fresh buffer for each region, sized by the owner from the image width and the
            // settings, is handed to the source with the region's corners as start and end.
            byte[] rawPixels = owner.allocateRawBuffer(reg.copy(), settings);
            source.readRegion(reg.copy(), rawPixels, reg.getLocation().copy(), new Point2(reg.getRight(), reg
                    .getBottom()));
        }
    }

    private static class PixelArrayLoaderAdapter implements RegionHandler {
        private final PixelLoader loader;
        private final RasterImage owner;

        public PixelArrayLoaderAdapter(RasterImage owner, PixelLoader loader) {
            this.owner = owner;
            this.loader = loader;
        }

        @Override
        public void handle(Rectangle2 reg) {
            // Each region gets a buffer from the owner, prefilled with palette color 0.
            int[] pixels = owner.createPixelBuffer(reg.copy());
            loader.loadPixels(reg.copy(), pixels, reg.getLocation().copy(), new Point2(reg.getRight(), reg.getBottom()));
        }
    }

    /**
     * Fallback data source that serves reads by calling back into the owner's loadPixels and
     * loadRawData.
     */
    private static class DefaultDataSource implements FrameAccessor {
        private final RasterImage owner;

        public DefaultDataSource(RasterImage owner) {
            this.owner = owner;
        }

        @Override
        public boolean isCached() {
            return true;
        }

        @Override
        public ImageSettings createSettings() {
            ImageSettings settings = new ImageSettings();
            settings.setPixelFormat(PixelFormat.rgb32());
            // Four bytes per pixel to match rgb32, for example 40 bytes for a 10-pixel-wide image.
            settings.setLineSize(owner.getWidth() * 4);
            return settings;
        }

        @Override
        public void readPixels(Rectangle2 rect, PixelLoader loader) {
            // The owner's loadPixels builds each buffer with createPixelBuffer, so readers receive
            // each region filled with palette color 0.
            owner.loadPixels(rect.copy(), loader);
        }

        @Override
        public void readRawData(Rectangle2 area, ImageSettings rawDataSettings, ImageDataSource loader) {

            owner.loadRawData(area.copy(), loader, rawDataSettings);
        }
    }

    /**
     * Turns each region from RegionRunner into a readPixels call on the data source, using the
     * same loader.
     */
    private static class PixelLoaderForwarder implements RegionHandler {
        private final FrameAccessor dataSource;
        private final PixelLoader loader;

        public PixelLoaderForwarder(FrameAccessor dataSource, PixelLoader loader) {
            this.dataSource = dataSource;
            this.loader = loader;
        }

        @Override
        public void handle(Rectangle2 reg) {
            dataSource.readPixels(reg.copy(), loader);
        }
    }
}
