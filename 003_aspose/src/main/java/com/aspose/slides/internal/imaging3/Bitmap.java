/*
 * Wraps one or more decoded image frames as an editable bitmap on top of ImageBase, built from a
 * file, a stream, another image, a size or an existing frame. Decoding goes through decodeStream,
 * which picks an ImageCodec from the content or from a forced format, falls back to RawImage, and
 * adds frames to the base. Pixel reads and writes go through the active frame's BufferedImage,
 * with per-format packing for some 16-bit codes. A LockManager bound to this bitmap tracks region
 * locks, and getPixel and setPixel refuse to run while it reports a lock. lockBits keeps an
 * identity map so unlockBits can find the BitmapData behind each raster.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.codecs.ImageCodec;
import com.aspose.slides.internal.codecs.ImageIoUtils;
import com.aspose.slides.internal.colorspaces.CmykColorSpace;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.imaging.RawImage;
import com.aspose.slides.internal.indexed.IndexedImage;
import com.aspose.slides.internal.locking.LockManager;
import com.aspose.slides.internal.metadata.ImageMetadata;
import com.aspose.slides.internal.pixels.PixelConverter;
import com.aspose.slides.internal.pixels.PixelFormatConverter;
import com.aspose.slides.internal.pixels.Resolution;
import com.aspose.slides.internal.rasters.BufferedImageFactory;
import com.aspose.slides.internal.scaling.ImageScaler;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.internal.io.SeekableStream;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferByte;
import java.awt.image.FilteredImageSource;
import java.awt.image.IndexColorModel;
import java.awt.image.RGBImageFilter;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Each public constructor ends in a package-private or private constructor that either decodes
 * data or hands a ready image to the base constructor.
 */
public final class Bitmap extends ImageBase {

    /**
     * Copies the image at its own size, so createScaledCopy takes its same-size drawing path
     * rather than scaling.
     */
    public Bitmap(ImageBase image) {
        this(image, image.getSize());
    }

    /**
     * The stream is rewound to position 0 before decoding, and no format is forced, so the codec
     * is detected from the content.
     */
    public Bitmap(SeekableStream stream) {
        this(prepareStream(stream), false, null);
    }

    /**
     * A null file name is rejected before any file is opened; the format is then detected from the
     * file's content.
     */
    public Bitmap(String filename) {
        this(validateFileName(filename), false, null);
    }

    public Bitmap(ImageBase image, IntSize options) {
        this(image, options.getWidth(), options.getHeight());
    }

    /**
     * Creates a blank single-frame bitmap in pixel format 2498570, the code this class also uses
     * for scaled copies and raw-image loads.
     */
    public Bitmap(int iWidth, int iHeight) {
        this(iWidth, iHeight, 2498570);
    }

    public Bitmap(SeekableStream stream, boolean useEmbeddedColorManagement) {
        this(prepareStream(stream), useEmbeddedColorManagement, null);
    }

    public Bitmap(String filename, boolean useEmbeddedColorManagement) {
        this(validateFileName(filename), useEmbeddedColorManagement, null);
    }

    /**
     * Only the source's active frame is copied, either scaled or drawn into a new image; the copy
     * is stored under the in-memory BMP codec format.
     */
    public Bitmap(ImageBase image, int newWidth, int newHeight) {
        super(createScaledCopy(image, newWidth, newHeight), ImageFormat.getMemoryBmp());
    }

    public Bitmap(int width, int height, int pixelFormat) {
        this(width, height, pixelFormat, false);
    }

    /**
     * Adopts an existing frame as this bitmap's first frame, using flag false as decodeStream does
     * for a first frame; the transform methods build their results through this.
     */
    Bitmap(ImageFrame frame) {
        super.addFrame(frame, false);
    }

    /**
     * wrapImageWithCodec uses this to turn a BufferedImage into a Bitmap.
     */
    public Bitmap(Image image, ImageFormat storeImageCodecFormat) {
        super(image, storeImageCodecFormat);
    }

    Bitmap(int width, int height, boolean multiFrame) {
        this(width, height, 2498570, multiFrame);
    }

    /**
     * The size is checked and the image built before the base constructor runs. The requested code
     * is then stored in the field, so detectPixelFormat can return it for the codes it checks
     * first.
     */
    private Bitmap(int width, int height, int pixelFormat, boolean multiFrame, ImageFormat storeImageCodecFormat) {
        super(createBufferedImage(width, height, pixelFormat, multiFrame), storeImageCodecFormat);
        this.pixelFormat = pixelFormat;
    }

    private Bitmap(int iWidth, int iHeight, int pixelFormat, boolean multiFrame) {
        this(iWidth, iHeight, pixelFormat, multiFrame, ImageFormat.getMemoryBmp());
    }

    /**
     * The stream is read through an in-memory cached image input stream so codec detection can
     * probe the data. A non-null format forces that codec instead of detection.
     */
    Bitmap(SeekableStream stream, boolean useEmbeddedColorManagement, ImageFormat storeImageCodecFormat) {

        decodeStream(new MemoryCacheImageInputStream(ImageIoUtils.toInputStream(stream)), storeImageCodecFormat);

    }

    Bitmap(String filename, boolean useEmbeddedColorManagement, ImageFormat storeImageCodecFormat) {

        FileStream fileStream = null;

        try {
            // Opens the file with the FileStream arguments 3 and 1. A missing file is reported as
            // an ArgumentException naming the path, not as a file-not-found error.
            fileStream = new FileStream(filename, 3, 1);

        } catch (FileNotFoundException e) {

            throw new ArgumentException("Parameter value is not valid <" + filename + ">");
        }

        // The file is closed whether or not decoding succeeds; on failure decodeStream has already
        // disposed this bitmap.
        try {

            decodeStream(new MemoryCacheImageInputStream(ImageIoUtils.toInputStream(fileStream)), storeImageCodecFormat);

        } finally {
            if (fileStream != null) {
                fileStream.close();
            }
        }

    }

    private static String validateFileName(String filename) {
        if (filename == null) {
            throw new ArgumentNullException("Value of 'filename' cannot be null");
        }

        return filename;
    }

    /**
     * A stream that was already read is rewound to its first byte. A null stream throws
     * ArgumentException, not ArgumentNullException.
     */
    private static SeekableStream prepareStream(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentException("Value of null is not valid for 'stream'");
        }
        stream.setPosition(0);
        return stream;
    }

    /**
     * The product is computed as a long so it cannot wrap around. For example, 50000 x 50000 is
     * 2,500,000,000, which is not below Integer.MAX_VALUE (2,147,483,647), so it is rejected
     * instead of becoming a negative int.
     */
    private static BufferedImage createBufferedImage(int iWidth, int iHeight, int pixelFormat, boolean multiPage) {
        if (((long) iWidth) * iHeight >= Integer.MAX_VALUE) {
            throw new ArgumentException("Parameter is not valid.");
        }

        return BufferedImageFactory.createImage(iWidth, iHeight, pixelFormat, multiPage);
    }

    /**
     * Chooses a decoder, adds the decoded frames to the base and sets flag bits 0x12000. If
     * detection finds no codec and no format was forced, a raw image load is tried before the
     * unsupported-format error. If a forced format has no codec, an ArgumentNullException is
     * thrown instead.
     */
    private void decodeStream(MemoryCacheImageInputStream source, ImageFormat storeImageCodecFormat) {
        boolean success = false;
        ImageCodec decoder = null;

        if (storeImageCodecFormat == null) {
            decoder = ImageCodec.findDecoder(source);
        } else {
            decoder = ImageCodec.forFormat(storeImageCodecFormat);
        }

        if (decoder == null && storeImageCodecFormat == null) {
            if (tryLoadRawImage(source)) {
                return;
            }

            throw new ArgumentException("Error loading file: Unsupported file format", "input");
        }

        if (decoder == null) {
            throw new ArgumentNullException(
                    "ImageCodec was not found for format: " + storeImageCodecFormat.toString());
        }

        try {

            decoder.setInput(source);
            ImageFrame frame;
            if (decoder.getFormat().equals(ImageFormat.getIcon())
                    && storeImageCodecFormat == null) {

                // only the last frame of the icon is kept
                frame = decoder.firstFrame();
                // lastFrame starts as the first frame, so a one-frame icon keeps that frame; if
                // firstFrame returns null, null is what gets passed on.
                ImageFrame lastFrame = frame;
                while (frame != null) {
                    lastFrame = frame;
                    frame = decoder.nextFrame();
                }

                readPixelFormat(lastFrame);

                super.addFrame(lastFrame, false);

            } else {

                // Formats other than detected icons keep all frames: the first with flag false,
                // later ones with flag true. Only the first frame's pixelFormat property is read.
                frame = decoder.firstFrame();

                readPixelFormat(frame);

                super.addFrame(frame, false);

                while ((frame = decoder.nextFrame()) != null) {
                    super.addFrame(frame, true);
                }
            }

            // These flags are set only after every frame has been added, just before success is
            // marked.
            flags |= 0x12000;

            success = true;
        } catch (IOException ex) {
            throw ex;
        } finally {
            // The decoder is released in every case. On any exception, checked or not, success
            // stays false, and the partly built bitmap is disposed before the exception leaves the
            // constructor.
            if (decoder != null) {
                decoder.dispose();
            }

            if (!success) {
                dispose();
            }
        }
    }

    /**
     * Reads the cached data as a RawImage, adds a blank frame of the same size in format 2498570,
     * and draws the raw image onto it. Any exception makes it return false, so decodeStream throws
     * its unsupported-format error.
     */
    private boolean tryLoadRawImage(MemoryCacheImageInputStream source) {
        try {

            RawImage rawBitmap = new RawImage(SeekableStream.fromJava(ImageIoUtils.asInputStream(source)));
            int width = rawBitmap.getWidth();
            int height = rawBitmap.getHeight();


            BufferedImage image = BufferedImageFactory.create(width, height, 2498570);

            addFrame(new ImageFrame(image, null, ImageFormat.getMemoryBmp(),
                    Resolution.defaultDpiX(), Resolution.defaultDpiY(), FrameDimension.page()), false);

            // The frame has to be added first, because the Graphics is created on this bitmap and
            // draws into its only frame.
            Graphics.fromImage(this).drawImage(rawBitmap, 0, 0, width, height);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * A null frame or a missing property leaves the current field value unchanged.
     */
    private void readPixelFormat(ImageFrame frame) {

        if (frame != null && frame.getProperty("pixelFormat") != null) {
            pixelFormat = (Integer) frame.getProperty("pixelFormat");
        }
    }

    /**
     * Tests 0 <= x < width and 0 <= y < height. For a 10x5 bitmap, (9,4) is inside, while (10,0)
     * and (-1,0) are outside.
     */
    private boolean isPointInBounds(int x, int y) {
        return isInBounds(x, y, width(), height());
    }

    private boolean isInBounds(int x, int y, int w, int h) {
        return x >= 0 && x < w && y >= 0 && y < h;
    }

    /**
     * Writes through the codec. GIF, TIFF, direct-stream and PNG codecs write to the
     * SeekableStream; other codecs write to the ImageOutputStream. For TIFF and GIF with
     * multiFrame set, a multi-frame write is started and the active frame is written. Otherwise
     * TIFF writes the active frame alone, and GIF and every other format write all frames.
     */
    @Override
    protected void saveTo(ImageOutputStream writeOutputStream, SeekableStream stream, ImageCodec imageCodec, EncoderParameters formatOptions) {

        ImageFrame frame = getActiveFrame();

        // Image.flush releases the AWT image's cached resources before the frame's options are
        // applied and it is encoded.
        frame.getImage().flush();


        applyOptions(formatOptions, frame);

        if (imageCodec.getFormat().equals(ImageFormat.getGif())

                || imageCodec.getFormat().equals(ImageFormat.getTiff())

                || imageCodec.getFormat().equals(ImageFormat.getDirectStreamFormat())

                || imageCodec.getFormat().equals(ImageFormat.getPng())) {

            imageCodec.setOutputStream(stream);
        } else {

            imageCodec.setOutput(writeOutputStream);
        }

        if (imageCodec.getFormat().equals(ImageFormat.getTiff())) {
            if (multiFrame) {
                imageCodec.startMultiFrame();
                imageCodec.writeFrame(frame);
            } else {
                imageCodec.writeSingleFrame(frame);
            }

        } else if (imageCodec.getFormat().equals(ImageFormat.getGif())) {
            if (multiFrame) {
                imageCodec.startMultiFrame();
                imageCodec.writeFrame(frame);
            } else {
                imageCodec.writeFrames(getFrames());
            }
        } else {
            imageCodec.writeFrames(getFrames());
        }
    }

    /**
     * The overflow check runs before the null check, so a null original with a huge size throws
     * ArgumentException. When the size differs, ImageScaler scales the active frame into a new
     * format-2498570 image. When it matches, the frame is drawn at 0,0 into a new image of the
     * same size, giving a copy with its own pixel array.
     */
    private static Image createScaledCopy(final ImageBase original, int newWidth, int newHeight) {
        if (((long) newWidth) * newHeight >= Integer.MAX_VALUE) {
            throw new ArgumentException("Parameter is not valid.");
        }

        if (original == null) {
            throw new ArgumentNullException("original");
        }

        boolean temp = ((original.width() != newWidth || original.height() != newHeight) == true);
        if (temp) {
            // Resize
            BufferedImage scaledImage = BufferedImageFactory.create(newWidth, newHeight, 2498570);

            // This branch needs the active frame's image to be a BufferedImage; the same-size
            // branch accepts any Image.
            new ImageScaler().scale((BufferedImage) original.getActiveFrame().getImage(), scaledImage);

            return scaledImage;
        } else {
            BufferedImage cloned = BufferedImageFactory.create(newWidth, newHeight, 2498570);
            Graphics2D g = cloned.createGraphics();
            g.drawImage(original.getActiveFrame().getImage(), 0, 0, null);
            g.dispose();
            return cloned;
        }
    }

    /**
     * BufferedImage.getRGB converts the stored pixel to default ARGB through the image's color
     * model.
     */
    protected CaseOption getArgbPixel(int x, int y) {
        return CaseOption.fromArgb(getBufferedImage().getRGB(x, y));
    }

    /**
     * Checks bounds, then format 1052676, then locks. Codes 397319, 135173 and 135174 hold one
     * 16-bit sample that PixelConverter unpacks. Code 925707 is read through a one-pixel lock,
     * with its color bytes scaled by 255/alpha. Codes 139273 and 197634 get alpha forced to 255.
     * All other codes use getRGB unchanged.
     */
    public CaseOption getPixel(int x, int y) {
        if (!isPointInBounds(x, y)) {
            throw new ArgumentOutOfRangeException("x/y (" + x + ", " + y
                    + ") must be non-negative and less than width/height(" + width() + "," + height() + ")");
        }

        if (format() == 1052676) {
            throw new ArgumentException("Parameter is not valid");
        }

        if (isLocked()) {
            throw new InvalidOperationException("Bitmap region is already locked");
        }
        int pixel;
        int intValue = format();
        if (intValue == 397319) {
            // The raster returns one short. Masking with 65535 makes it unsigned, so 0x8000
            // becomes 32768 instead of -32768.
            short[] rgb565 = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            pixel = PixelConverter.argb1555ToArgb(65535 & rgb565[0]);
        } else if (intValue == 135173) {
            short[] rgb565 = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            pixel = PixelConverter.rgb555ToArgb(65535 & rgb565[0]);
        } else if (intValue == 135174) {
            short[] rgb565 = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            pixel = PixelConverter.rgb565ToArgb(65535 & rgb565[0]);
        } else if (intValue == 925707) {
            byte[] data = (byte[]) lockPixel(x, y, this.format()).getScan0().getBuffer().getArray();
            // Bytes are in the order blue, green, red, alpha. With alpha 128 and a blue byte of
            // 64, scale is 255/128 = 1.992, and 1.992 * 64 = 127.5, which truncates to a blue
            // value of 127.
            int alpha = data[3] & 255;
            float scale = 255.0f / alpha;
            pixel = alpha << 24 | (((int) (scale * (data[2] & 255))) << 16) | (((int) (scale * (data[1] & 255))) << 8) | ((int) (scale * (data[0] & 255)));
        } else if (intValue == 139273) {
            // ORing with the long 0xFF000000 (4278190080) sets the top byte of the packed ARGB
            // value to 255; the cast back to int keeps the low 32 bits.
            pixel = (int) (4278190080L | ((long) getArgbPixel(x, y).getRgb()));
        } else if (intValue == 198659) {
            return getArgbPixel(x, y);
        } else if (intValue == 197634) {
            pixel = (int) (4278190080L | ((long) getArgbPixel(x, y).getRgb()));
        } else {
            return getArgbPixel(x, y);
        }
        return CaseOption.fromArgb(pixel);
    }

    /**
     * Indexed formats are refused before the bounds and lock checks. TYPE_INT_RGB images store the
     * ARGB int directly as the raster element. Codes 397319, 135173 and 135174 are packed by
     * PixelConverter into one short. Everything else goes through setRGB.
     */
    public void setPixel(int x, int y, final CaseOption value) {

        if (ImageBase.isIndexedFormat(this.format())) {
            throw new InvalidOperationException(
                    "SetPixel is not supported for images with indexed pixel formats.");
        }

        if (!isPointInBounds(x, y)) {
            throw new ArgumentOutOfRangeException("x/y must be non-negative and less than width/height");
        }

        if (isLocked()) {
            throw new InvalidOperationException("Bitmap region is already locked");
        }

        int intValue = this.format();

        BufferedImage image = getBufferedImage();

        int argb = value.toArgb();
        // This test comes before the format codes, so a TYPE_INT_RGB image takes the int path
        // whatever its code.
        if (image.getType() == BufferedImage.TYPE_INT_RGB) {
            image.getRaster().setDataElements(x, y, new int[] {argb});
        } else if (intValue == 397319) {
            image.getRaster()
                    .setDataElements(x, y, new short[] {(short) PixelConverter.argbToArgb1555(argb)});
        } else if (intValue == 135173) {
            image.getRaster()
                    .setDataElements(x, y, new short[] {(short) PixelConverter.argbToRgb555(argb)});
        } else if (intValue == 135174) {
            image.getRaster()
                    .setDataElements(x, y, new short[] {(short) PixelConverter.argbToRgb565(argb)});
        } else {
            image.setRGB(x, y, argb);
        }
    }

    @Override
    public Object deepClone() {
        // The full-bounds rectangle makes transformTo take its whole-frame path, so every frame is
        // copied in the current format.
        return cloneRegion(new Rectangle2(0, 0, width(), height()));
    }

    public Bitmap cloneRegion(Rectangle2 srcRect) {
        return cloneRegionWithFormat(srcRect, format());
    }

    public Bitmap cloneRegionWithFormat(Rectangle2 srcRect, int pixelFormat) {
        // The integer rectangle becomes a float one with the same values, so transformTo's
        // equality test against width and height still matches full bounds.
        return transformTo(new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(),
                srcRect.getHeight()), pixelFormat);
    }

    /**
     * distinctColor is used as the target pixel format code. A rectangle equal to the full bounds
     * transforms every frame. Any other rectangle, even one of full size at another offset, yields
     * a one-frame bitmap from the active frame only.
     */
    public Bitmap transformTo(RectangleF settings, int distinctColor) {

        boolean wholeFrame = settings.getX() == 0 && settings.getY() == 0
                && settings.getWidth() == width() && settings.getHeight() == height();
        if (wholeFrame) {
            return transformFrames(settings, distinctColor);
        }
        return transformSingle(settings, distinctColor);
    }

    /**
     * Indexed images are copied and converted by IndexedImage.convertTo, ignoring the rectangle;
     * other frames go through transformFrame. The first result frame creates the Bitmap, and later
     * ones are appended. With no frames, null is returned.
     */
    private Bitmap transformFrames(RectangleF settings, int distinctColor) {
        Bitmap result = null;
        for (ImageFrame frame : getFrames()) {
            ImageFrame resultFrame;
            if (frame.getImage() instanceof IndexedImage) {
                IndexedImage indexedFrame = (IndexedImage) frame.getImage();
                resultFrame = frame.copy(false);
                resultFrame.setImage(indexedFrame.convertTo(distinctColor));
            } else {
                resultFrame = transformFrame(settings, distinctColor, frame);
            }

            if (result == null) {
                result = new Bitmap(resultFrame);
            } else {
                result.addFrame(resultFrame, true);
            }
        }
        // The active index is carried over only when the format is unchanged; otherwise the result
        // keeps the index a new Bitmap starts with.
        boolean inplace = format() == distinctColor;
        if ((result != null) & inplace) {
            result.getFrames().setActiveIndex(getFrames().getActiveIndex());
        }
        return result;
    }

    private Bitmap transformSingle(RectangleF settings, int distinctColor) {
        ImageFrame frame = transformFrame(settings, distinctColor, getActiveFrame());
        return new Bitmap(frame);
    }

    /**
     * If the format is unchanged, the frame is only cropped. Otherwise it is wrapped in a
     * temporary Bitmap, and PixelFormatConverter converts the rectangle from
     * Rectangle2.truncateOf; the converted bitmap's active frame is returned.
     */
    private ImageFrame transformFrame(RectangleF settings, int distinctColor, ImageFrame frame) {
        if (format() == distinctColor) {
            return cropFrame(settings, frame);
        }

        return PixelFormatConverter.convert(new Bitmap(frame), distinctColor,
                        Rectangle2.truncateOf(settings))
                .getActiveFrame();
    }

    private ImageFrame cropFrame(RectangleF settings, ImageFrame frame) {
        // The casts to int drop fractions: x 2.7 and width 10.9 give a crop that starts at 2 and
        // is 10 wide.
        BufferedImage clone = ImageIoUtils
                .crop((BufferedImage) frame.getImage(),
                        (int) settings.getX(), (int) settings.getY(),
                        (int) settings.getWidth(), (int) settings.getHeight());

        // The copy keeps the source frame's other data and only has its image replaced by the
        // crop.
        ImageFrame resultFrame = frame.copy(false);

        resultFrame.setImage(clone);

        return resultFrame;
    }

    /**
     * Both lock entry points synchronize on this bitmap and delegate to the LockManager; this one
     * passes internalCall as false.
     */
    public synchronized BitmapData lockRegion(Rectangle2 rect,
                                              int lockMode, int pixelFormat) {
        return lockRegionEx(rect, lockMode, pixelFormat, false);
    }

    public synchronized BitmapData lockRegionEx(Rectangle2 rect,
                                                int lockMode, int pixelFormat, boolean internalCall) {
        return lockManager.lock(rect, lockMode, pixelFormat, internalCall);
    }

    /**
     * Locks one pixel in lock mode 1 and unlocks it before returning, so isLocked is false again
     * afterwards. getPixel reads its bytes from the returned BitmapData.
     */
    private BitmapData lockPixel(int x, int y, int pixelFormat) {
        BitmapData pixels;
        pixels = lockRegion(new Rectangle2(x, y, 1, 1), 1, pixelFormat);
        unlockRegion(pixels);
        return pixels;
    }

    /**
     * Bound to this bitmap when the object is created; isLocked, lockRegionEx and unlockRegion all
     * go through it.
     */
    private final LockManager lockManager = new LockManager(this);

    private boolean isLocked() {
        return lockManager.isLocked();
    }

    public synchronized void unlockRegion(BitmapData image) {
        lockManager.unlock(image);
    }

    /**
     * The locks made by lockBits, each with the region lock whose pixels its raster data shares.
     */
    private final java.util.Map<com.aspose.slides.ms.convert.drawing.imaging.RasterData, BitmapData> rasterLocks =
            new java.util.IdentityHashMap<com.aspose.slides.ms.convert.drawing.imaging.RasterData, BitmapData>();

    /**
     * lockRegion for the other part's pixel code: the locked pixels as raster data whose data
     * pointer is the locked buffer itself, so writes through it reach the bitmap at unlockBits
     * when the lock mode includes writing (2).
     */
    public synchronized com.aspose.slides.ms.convert.drawing.imaging.RasterData lockBits(Rectangle2 rect,
            int lockMode, int pixelFormat) {
        BitmapData data = lockRegion(rect, lockMode, pixelFormat);
        com.aspose.slides.ms.convert.drawing.imaging.RasterData raster = new com.aspose.slides.ms.convert.drawing.imaging.RasterData(
                data.getWidth(), data.getHeight(), pixelFormat, data.getStride(), 0,
                (byte[]) data.getScan0().getBuffer().getArray());
        // The map compares keys by identity, so only the exact raster object returned here can end
        // this lock; an equal copy cannot.
        rasterLocks.put(raster, data);
        return raster;
    }

    /**
     * Ends a lock made by lockBits, as unlockRegion does.
     */
    public synchronized void unlockBits(com.aspose.slides.ms.convert.drawing.imaging.RasterData raster) {
        // The entry is removed first, so a second unlockBits with the same raster finds nothing
        // and throws instead of unlocking twice.
        BitmapData data = rasterLocks.remove(raster);
        if (data == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        unlockRegion(data);
    }

    /**
     * A copy of the empty color, used as the color key when the bitmap has no pixels.
     */
    private static final CaseOption defaultColor = CaseOption.getEmpty().cloneValue();

    /**
     * Uses the bottom-left pixel (0, height-1) as the color key and makes that color transparent.
     * If the key's alpha is below 255, nothing changes. For an empty bitmap the empty color is
     * tested the same way.
     */
    public void applyCornerTransparency() {
        CaseOption colorKey = defaultColor;
        if (width() > 0 && height() > 0) {
            colorKey = getPixel(0, height() - 1);
        }

        // Masking keeps the low 8 bits, so the test works on a value from 0 to 255.
        if ((colorKey.getAlpha() & 255) < 255) {

            return;
        }

        makeColorTransparent(colorKey);
    }

    /**
     * Icon-format bitmaps are refused. Replaces the active frame with a copy in which every pixel
     * matching the color's RGB, whatever its alpha, gets alpha 0, then sets the pixel format field
     * to 2498570. TYPE_4BYTE_ABGR images in format 2498570 are rewritten straight from their byte
     * buffer. All others go through the RGBImageFilter and are redrawn into a TYPE_INT_ARGB image.
     */
    public void makeColorTransparent(final CaseOption value) {

        boolean temp = ImageFormat.getIcon().getGuid().equals(getCodecFormat()
                .getGuid());

        if (temp) {
            throw new InvalidOperationException("The image format of the Bitmap is an icon format");
        }

        Color transparent = value.toJavaColor();
        final RGBImageFilter filter = new RGBImageFilter() {
            // the color we are looking for... Alpha bits are set to opaque
            final public int targetRgb = transparent.getRGB() | 0xff000000;

            @Override
            public final int filterRGB(int x, int y, int rgb) {
                // Alpha is forced to 0xff on both sides, so alpha is ignored: 0x10ABCDEF and
                // 0xFFABCDEF both match target 0xFFABCDEF, and the result 0x00ABCDEF keeps the
                // RGB.
                if ((rgb | 0xff000000) == targetRgb) {
                    // Mark the alpha bits as zero - transparent
                    return 0x00ffffff & rgb;
                } else {
                    // nothing to do
                    return rgb;
                }
            }
        };
        BufferedImage img = unwrapImage(this);
        int width = img.getWidth();
        int height = img.getHeight();

        final BufferedImage newImageRef;
        if (format() == 2498570 && img.getType() == BufferedImage.TYPE_4BYTE_ABGR) {
            newImageRef = replaceColor(img, width, height, transparent);
        } else {
            FilteredImageSource ip = new FilteredImageSource(img.getSource(), filter);
            Image image = Toolkit.getDefaultToolkit().createImage(ip);
            newImageRef = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = newImageRef.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }

        addFrame(wrapImage(newImageRef).getActiveFrame(), false);

        // The field is changed only after the new frame is in place.
        pixelFormat = 2498570;

    }

    /**
     * Reads the byte buffer four bytes per pixel in the order alpha, blue, green, red, and packs
     * each pixel as a, r, g, b into an int. The buffer must hold width*height*4 bytes with no
     * padding. A pixel whose RGB equals the key becomes 0. For example, with key (10,20,30), bytes
     * 255,30,20,10 give 0.
     */
    private BufferedImage replaceColor(BufferedImage img, int width, int height, Color transparent) {
        byte[] buffer = ((DataBufferByte) img.getRaster().getDataBuffer()).getData();

        int[] newPixels = new int[width * height];

        int index = 0;
        for (int i = 0; i < newPixels.length; i++) {
            int a = buffer[index++] & 0xFF;
            int b = buffer[index++] & 0xFF;
            int g = buffer[index++] & 0xFF;
            int r = buffer[index++] & 0xFF;

            // is the pixel equals to the transparent color?
            if (b == transparent.getBlue() && g == transparent.getGreen()
                    && r == transparent.getRed()) {
                a = 0;
                r = 0;
                b = 0;
                g = 0;
            }

            int rgba = (a << 24) | (r << 16) | (g << 8) | b;
            newPixels[i] = rgba;
        }

        BufferedImage newImageRef = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // With a scansize of width, setRGB writes the array row by row over the whole image.
        newImageRef.setRGB(0, 0, width, height, newPixels, 0, width);
        return newImageRef;
    }

    /**
     * Stays 0 until a constructor, a decoded frame property or makeColorTransparent sets it.
     * detectPixelFormat returns it directly for 397319, for 139273 and for codes with more than 32
     * bits per pixel.
     */
    protected int pixelFormat = 0;

    /**
     * Indexed color models: a GIF below 8 bits counts as 8 and falls through. A PNG maps header
     * bit depths 1, 4 and 8 to 196865, 197634 and 198659. Other 8-bit palettes give 198659. A CMYK
     * color space gives 8207. Otherwise the type-based code is used, unless the stored field value
     * takes priority.
     */
    @Override
    protected int detectPixelFormat() {
        ColorModel colorModel = ((BufferedImage) getActiveFrame().getImage()).getColorModel();
        int componentSize = colorModel.getPixelSize();
        if (colorModel instanceof IndexColorModel) {
            if (getCodecFormat().equals(ImageFormat.getGif()) && componentSize < 8) {
                componentSize = 8;
            } else if (getCodecFormat().equals(ImageFormat.getPng())) {
                ImageFrame frame = getActiveFrame();
                if (frame.getMetadata() instanceof ImageMetadata) {
                    ImageMetadata imageFrame = (ImageMetadata) frame.getMetadata();
                    int hRes = imageFrame.getHeader().getBitDepth();
                    if (hRes == 1) {
                        return 196865;
                    }
                    if (hRes == 4) {
                        return 197634;
                    }
                    if (hRes == 8) {
                        return 198659;
                    }
                }
            } else if (componentSize == 8) {
                return 198659;
            }
        }
        if (colorModel.getColorSpace() instanceof CmykColorSpace) {
            return 8207;
        }
        // The local shadows the field, so the tests that follow use this.pixelFormat for the
        // stored value and pixelFormat for the derived one.
        int pixelFormat = pixelFormatFromType(getBufferedImage().getType(), componentSize);
        if (bitsPerPixel(this.pixelFormat) > 32) {
            return this.pixelFormat;
        } else if (this.pixelFormat == 397319) {
            return this.pixelFormat;
        } else if (this.pixelFormat == 139273) {
            return this.pixelFormat;
        } else if (pixelFormat == 0) {
            // If the image type gives no code, a PNG yields 2498570. Otherwise the component count
            // and first component size decide: three 16-bit components give 1060876, and four
            // 8-bit components that are not premultiplied give 2498570. Other counts return 0.
            if (getCodecFormat().equals(ImageFormat.getPng())) {
                return 2498570;
            }
            int[] size = colorModel.getComponentSize();
            if (colorModel.getNumComponents() == 3) {
                return size[0] == 16 ? 1060876 : 137224;
            } else if (colorModel.getNumComponents() == 4) {
                if (size[0] == 16) {
                    return colorModel.isAlphaPremultiplied() ? 1851406 : 3424269;
                }
                return colorModel.isAlphaPremultiplied() ? 925707 : 2498570;
            } else {
                return pixelFormat;
            }
        } else {
            return pixelFormat;
        }
    }

    /**
     * The active frame's image must be a BufferedImage; any other Image type throws
     * ClassCastException.
     */
    public BufferedImage getBufferedImage() {
        return (BufferedImage) getActiveFrame().getImage();
    }

    /**
     * This helper and the two wrapping ones pass null through, so callers can chain them without
     * extra checks.
     */
    public static BufferedImage unwrapImage(Bitmap image) {
        return image == null ? null : image.getBufferedImage();
    }

    public static Bitmap wrapImage(BufferedImage image) {
        return wrapImageWithCodec(image, ImageFormat.getMemoryBmp());
    }

    public static Bitmap wrapImageWithCodec(BufferedImage image, ImageFormat storeImageCodecFormat) {
        return image == null ? null : new Bitmap(image, storeImageCodecFormat);
    }

}
