/*
 * Wraps a native imaging bitmap for loading, pixel access, format conversion, decoding into byte
 * buffers, and encoding to JPEG, PNG, BMP or TIFF streams. Constructors build the native image
 * from a size, encoded bytes or a texture brush and pass it to setImage, which records a format
 * code; later operations read nativeImage or replace it in place. The defaultResolution flag makes
 * the resolution getters report 96 DPI, and every save method first calls materializePending,
 * which writes that 96 DPI into a flattened copy. readBitmapData and its helpers lock the native
 * pixels, copy them row by row into arrays from pluggable allocators, and package the result as a
 * DecodedBitmap. Callers must call dispose, which releases the native image at most once.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.brushes.DecodedBitmap;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.imagecodec.ThreadBuffers;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.EncoderParameter;
import com.aspose.slides.internal.imaging.Encoder;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat;
import java.util.function.Predicate;
import com.aspose.slides.internal.imageprocessing.DitherConverter;
import com.aspose.slides.internal.imageutils.EncoderLookup;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.memory.MemoryUtil;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.MemoryPointer;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Wraps a com.aspose.slides.internal.imaging3.Bitmap and owns it. Every method that swaps the native image disposes the old one
 * first, and dispose() releases the current one once.
 */
public class Bitmap implements IDisposable {
    /**
     * Delegate that sizes and creates the buffer a decoder fills for one locked region;
     * readBitmapDataInternal takes instances so callers can supply their own buffers.
     */
    public abstract static class BufferAllocator extends MulticastDelegate {
        public abstract byte[] allocate(BitmapData data);
    }

    /**
     * Like BufferAllocator, but also told whether an alpha plane is wanted, which readIndexedData
     * decides from its palette flag.
     */
    public abstract static class ExtendedBufferAllocator extends MulticastDelegate {
        public abstract byte[] allocate(BitmapData data, boolean hasAlpha);
    }

    /**
     * Guards releaseResources so that a second dispose does nothing.
     */
    private boolean disposed = false;

    /**
     * Default allocators used by readBitmapData; each returns a new zeroed array of the size its
     * matching BufferSize method computes.
     */
    public static final BufferAllocator rgbAllocator = new BufferAllocator() {
        @Override
        public byte[] allocate(BitmapData data) {
            return new byte[rgbBufferSize(data)];
        }
    };
    public static final BufferAllocator argbAllocator = new BufferAllocator() {
        @Override
        public byte[] allocate(BitmapData data) {
            return new byte[argbBufferSize(data)];
        }
    };
    public static final BufferAllocator indexedAllocator = new BufferAllocator() {
        @Override
        public byte[] allocate(BitmapData data) {
            return new byte[indexedBufferSize(data)];
        }
    };
    public static final ExtendedBufferAllocator alphaAllocator = new ExtendedBufferAllocator() {
        @Override
        public byte[] allocate(BitmapData data, boolean hasAlpha) {
            return new byte[alphaBufferSize(data, hasAlpha)];
        }
    };

    /**
     * Owned native image; releaseNativeImage sets it to null, after which members that read it
     * fail.
     */
    protected com.aspose.slides.internal.imaging3.Bitmap nativeImage;
    /**
     * Holds the file-format code that mapFormatCode gives for the raw format (for example 5 for
     * PNG), not a pixel format; only setImage sets it, so later in-place conversions leave it
     * unchanged.
     */
    protected int pixelFormat;
    /**
     * When true, the resolution getters report 96 DPI whatever the native image says, and
     * materializePending writes that value into the image before any save.
     */
    protected boolean defaultResolution;

    /**
     * Defaults to 96 DPI in each direction.
     */
    public Bitmap(int width, int height) {
        this(width, height, 96, 96);
    }

    public Bitmap(int width, int height, float horizontalResolution, float verticalResolution) {
        // 2498570 is 32bpp ARGB
        this(width, height, horizontalResolution, verticalResolution, 2498570);
    }

    /**
     * getColorSpaceKind throws for any format it does not list, so an unknown format fails here
     * before any image is created.
     */
    public Bitmap(int width, int height, float horizontalResolution, float verticalResolution, int format) {
        // indexed formats are replaced by 32bpp ARGB
        if (getColorSpaceKind(format) == 1) {
            format = 2498570;
        }

        // A zero or negative dimension collapses the whole image to 1x1 instead of failing; for
        // example a 0x50 request gives 1x1, not 1x50.
        if (width < 1 || height < 1) {
            height = 1;
            width = 1;
        }

        com.aspose.slides.internal.imaging3.Bitmap nativeImage = new com.aspose.slides.internal.imaging3.Bitmap(width, height, format);
        nativeImage.setResolution(horizontalResolution, verticalResolution);

        setImage(nativeImage);
    }

    /**
     * loadImage falls back to a 1x1 image on unreadable bytes, so this constructor does not fail
     * on them; defaultResolution is set when ImageFormatDetector reports an empty size for the
     * bytes.
     */
    public Bitmap(final byte[] data) {
        setImage(loadImage(data));
        defaultResolution = ImageFormatDetector.getImageSize(data).isEmpty();
    }

    public Bitmap(ImageBrush imagingBrush) {
        // Only brush type 2 is accepted; any other type throws ArgumentException before
        // conversion.
        if (imagingBrush.getBrushType() != 2) {
            throw new ArgumentException("Texture brush is expected.");
        }

        TextureBrush textureBrushImage = (TextureBrush) BrushConverter.convertBrush(imagingBrush);
        try {
            // Takes the brush's image as the owned native image; the converted texture brush is
            // disposed in finally.
            setImage((com.aspose.slides.internal.imaging3.Bitmap) textureBrushImage.getImage());
            // Metafile brush data also gets the 96 DPI default, as does data whose size the
            // detector reports as empty.
            defaultResolution = ImageFormatDetector.getImageSize(imagingBrush.getImageData()).isEmpty()
                    || ImageFormatDetector.isMetafile(imagingBrush.getImageData());
        } finally {
            if (textureBrushImage != null) {
                textureBrushImage.dispose();
            }
        }
    }


    /**
     * For subclasses that call setImage themselves.
     */
    protected Bitmap() {
    }

    /**
     * The image must be non-null, since its raw format is read at once to derive the format code.
     */
    protected final void setImage(com.aspose.slides.internal.imaging3.Bitmap image) {
        nativeImage = image;
        pixelFormat = mapFormatCode(nativeImage.getRawFormat());
    }

    /**
     * Releases the native image, then tells the runtime GC helper that no finalization is needed.
     */
    @Override
    public final void dispose() {
        releaseResources(true);
        GC.suppressFinalize(this);
    }

    /**
     * Subclasses may override; the disposing flag is not consulted here, and the disposed flag
     * makes repeated calls return at once.
     */
    protected void releaseResources(boolean disposing) {
        if (disposed) {
            return;
        }

        releaseNativeImage();
        disposed = true;
    }

    /**
     * Idempotent: it nulls the field after disposing, so a later call or releaseResources does not
     * dispose twice.
     */
    public final void releaseNativeImage() {
        if (nativeImage != null) {
            nativeImage.dispose();
            nativeImage = null;
        }
    }

    public final int getWidth() {
        return nativeImage.getWidth();
    }

    public final int getHeight() {
        return nativeImage.getHeight();
    }

    /**
     * Reports 96 while defaultResolution is set and the native value otherwise; the vertical
     * getter follows the same rule.
     */
    public float getHorizontalResolution() {
        return (defaultResolution ? 96 : nativeImage.getHorizontalResolution());
    }

    public float getVerticalResolution() {
        return (defaultResolution ? 96 : nativeImage.getVerticalResolution());
    }

    public final int getPixelFormat() {
        return pixelFormat;
    }

    /**
     * normalizePixelFormat only yields formats that getColorSpaceKind maps to 0 or 1, so the
     * result is always 0 (RGB kind) or 1 (indexed kind).
     */
    public final int getColorSpace() {
        return getColorSpaceKind(normalizePixelFormat(nativeImage.getPixelFormat()));
    }

    public final com.aspose.slides.internal.imaging3.Bitmap getNativeImage() {
        return nativeImage;
    }

    public final void setPixel(int x, int y, CaseOption color) {
        nativeImage.setPixel(x, y, color.copy());
    }

    /**
     * Draws srcRegion of this image into destRegion of destImage, scaling when the sizes differ;
     * the Graphics is disposed in finally even if drawing throws.
     */
    public final void copyRegion(Rectangle2 srcRegion, Bitmap destImage, Rectangle2 destRegion) {
        Graphics canvas = Graphics.fromImage(destImage.nativeImage);
        try {
            canvas.setInterpolationMode(7);
            canvas.drawImage(nativeImage, destRegion.copy(), srcRegion.copy(), 2);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }
    }

    /**
     * The new bitmap keeps this image's reported resolution and pixel format, except that the
     * constructor swaps an indexed format for 2498570 and clamps an empty region to 1x1; the
     * pixels are then drawn in through copyRegion.
     */
    public final Bitmap cloneRegion(Rectangle2 region) {
        Bitmap result = new Bitmap(region.getWidth(), region.getHeight(), getHorizontalResolution(), getVerticalResolution(),
                nativeImage.getPixelFormat());
        copyRegion(region.copy(), result, result.getBounds().copy());
        return result;
    }

    public final Rectangle2 getBounds() {
        return new Rectangle2(0, 0, nativeImage.getWidth(), nativeImage.getHeight());
    }

    public final void save(SeekableStream res, int format) {
        // Accepts the codes mapFormatCode assigns to JPEG (4), PNG (5), BMP (6) and TIFF (8); JPEG
        // is written at quality 80 and TIFF with codec 5, and codes such as 7 (GIF) or 0 throw.
        switch (format) {
            case 4:
                saveAsJpeg(res, 80);
                break;
            case 5:
                saveAsPng(res);
                break;
            case 6:
                saveAsBmp(res);
                break;
            case 8:
                saveAsTiff(res, 5);
                break;
            default:
                throw new InvalidOperationException("Cannot save in this image format.");
        }
    }

    public void saveAsJpeg(SeekableStream res, int quality) {
        // Runs first, so a default-resolution image is flattened at 96 DPI before the CMYK check
        // and encoding.
        materializePending();

        // 8207 is 32bpp CMYK
        if (nativeImage.getPixelFormat() == 8207) {
            // The image is replaced in place by a copy in format 137224 and the old one disposed,
            // so this object stays converted after saving.
            convertToArgb();
        }

        encodeWithQuality(nativeImage, res, quality);
    }

    public void saveAsPng(SeekableStream res) {
        materializePending();
        encodeWithDpi(nativeImage, res, getHorizontalResolution(), getVerticalResolution());
    }

    public void saveAsBmp(SeekableStream res) {
        materializePending();
        encodeBmp(nativeImage, res);
    }

    public void saveAsTiff(SeekableStream res, int codec) {
        materializePending();
        TiffWriter encoderInfo = new TiffWriter();
        try {
            // The writer is disposed in finally even when writing throws.
            encoderInfo.write(nativeImage, res, codec, false);
        } finally {
            if (encoderInfo != null) {
                encoderInfo.dispose();
            }
        }
    }

    protected static void encodeWithQuality(ImageBase image, SeekableStream stream, int quality) {
        ImageCodecInfo encoder = EncoderLookup.getEncoder(ImageFormat.getJpeg());
        EncoderParameters encoderParameters = new EncoderParameters();
        // One encoder parameter carries the quality value, stored in the first slot of the
        // parameter array.
        encoderParameters.getParams()[0] = new EncoderParameter(Encoder.QUALITY, quality);
        try {
            image.save(stream, encoder, encoderParameters);
        } catch (RuntimeException ex) {
            // retry with a copy of the image
            stream.setPosition(0L);
            // After any RuntimeException the stream is rewound to 0 and a new native Bitmap built
            // from the image is encoded instead; that copy is disposed in finally, and a second
            // failure propagates to the caller.
            com.aspose.slides.internal.imaging3.Bitmap encoderBmp = new com.aspose.slides.internal.imaging3.Bitmap(image);
            try {
                encoderBmp.save(stream, encoder, encoderParameters);
            } finally {
                if (encoderBmp != null) {
                    encoderBmp.dispose();
                }
            }
        }
    }

    protected static void encodeWithDpi(ImageBase image, SeekableStream stream, float horizontalResolution, float verticalResolution)
    {
        encode(image, stream);
    }

    protected static void encode(ImageBase image, SeekableStream stream) {
        // No encoder parameters are passed, only the PNG encoder found by EncoderLookup.
        image.save(stream, EncoderLookup.getEncoder(ImageFormat.getPng()), null);
    }

    protected static void encodeBmp(ImageBase image, SeekableStream stream) {
        image.save(stream, EncoderLookup.getEncoder(ImageFormat.getBmp()), null);
    }

    private void materializePending() {
        // Swaps the image for a flattened 96 DPI copy and clears the flag, so it works at most
        // once per image while the getters keep reporting 96 afterwards.
        if (defaultResolution) {
            com.aspose.slides.internal.imaging3.Bitmap cloned = cloneNativeImage();
            nativeImage.dispose();
            nativeImage = cloned;
            defaultResolution = false;
        }
    }

    protected final com.aspose.slides.internal.imaging3.Bitmap cloneNativeImage() {
        // Returns a new image that the caller owns; nativeImage itself is not changed here.
        com.aspose.slides.internal.imaging3.Bitmap flattenedBitmap = flattenImage(nativeImage);
        flattenedBitmap.setResolution(96f, 96f);
        return flattenedBitmap;
    }

    public static boolean hasAlphaData(com.aspose.slides.internal.imaging3.Bitmap image) {
        // Only indexed formats are examined: their pixels are decoded with readBitmapData and
        // DecodedBitmap.hasAlpha decides; any non-indexed image, 2498570 included, returns false.
        if (ImageBase.isIndexedFormat(image.getPixelFormat())) {

            DecodedBitmap bitmap = readBitmapData(image, false, false);
            if (bitmap.hasAlpha()) {
                return true;
            }
        }
        return false;
    }

    public static com.aspose.slides.internal.imaging3.Bitmap loadImage(byte[] data) {
        // The stream is disposed in finally whether decoding succeeds or falls back to the 1x1
        // image.
        MemoryStream tempStream = new MemoryStream(data);

        try {
            com.aspose.slides.internal.imaging3.Bitmap bitmap;
            try {
                bitmap = new com.aspose.slides.internal.imaging3.Bitmap(tempStream, true);
            } catch (RuntimeException ex) {
                // unreadable data falls back to a 1x1 image
                bitmap = new com.aspose.slides.internal.imaging3.Bitmap(1, 1);
            }

            // A decoded 8207 image is rebuilt through the copy constructor and the decoded one
            // disposed, so the caller receives only the copy.
            if (bitmap.getPixelFormat() == 8207) {
                com.aspose.slides.internal.imaging3.Bitmap result = new com.aspose.slides.internal.imaging3.Bitmap(bitmap);
                bitmap.dispose();
                return result;
            }

            return bitmap;
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }
    }

    public final CaseOption[] getPalette() {
        // Builds a new array holding copy() of each palette entry.
        CaseOption[] nativeColors = nativeImage.getPalette().getEntries();
        CaseOption[] result = new CaseOption[nativeColors.length];

        for (int i = 0; i < nativeColors.length; i++) {
            result[i] = nativeColors[i].copy();
        }

        return result;
    }

    public static DecodedBitmap readBitmapData(final com.aspose.slides.internal.imaging3.Bitmap bitmap, boolean before2000CMYK, boolean whiteFixup) {
        // Uses the four default allocators, so every buffer is newly allocated at the computed
        // size.
        return readBitmapDataInternal(bitmap, before2000CMYK, whiteFixup, rgbAllocator, argbAllocator, indexedAllocator, alphaAllocator);
    }

    public static int rgbBufferSize(BitmapData data) {
        // Three bytes per pixel with no row padding: a 4x2 image needs 24 bytes.
        return data.getWidth() * data.getHeight() * 3;
    }

    public static int argbBufferSize(BitmapData data) {
        // 0x40000 is the alpha flag of a pixel format
        return ((data.getPixelFormat() & 0x40000) != 0)
                ? data.getWidth() * data.getHeight()
                : 0;
    }

    public static int indexedBufferSize(BitmapData data) {
        // Rows are packed to whole bytes without stride padding: width 10 at 1 bpp gives
        // ceil(10/8) = 2 bytes per row, so height 3 needs 6 bytes.
        return getRowBytes(data, getBitsPerPixel(data)) * data.getHeight();
    }

    public static int alphaBufferSize(BitmapData data, boolean hasAlpha) {
        // One byte per pixel when alpha is wanted, otherwise an empty array.
        return hasAlpha ? data.getWidth() * data.getHeight() : 0;
    }

    public static DecodedBitmap readBitmapDataInternal(final com.aspose.slides.internal.imaging3.Bitmap bitmap,
            boolean before2000CMYK,
            boolean whiteFixup,
            BufferAllocator rgbAllocator,
            BufferAllocator argbAllocator,
            BufferAllocator indexedAllocator,
            ExtendedBufferAllocator alphaAllocator) {
        // The before2000CMYK path skips locking altogether and returns DitherConverter's packed
        // bytes with a null alpha plane.
        if (before2000CMYK) {
            byte[] data = new DitherConverter().toPackedBytes(bitmap);
            return new DecodedBitmap(data, null, false, 2, 1);
        }

        BitmapData data = null;
        try {
            int normalizedFormat = normalizePixelFormat(bitmap.getPixelFormat());
            // The region is locked in the normalized format, so the lock hands back pixels already
            // in one of the formats the readers accept; the unlock in finally runs even when a
            // branch throws.
            data = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 1, normalizedFormat);
            switch (getColorSpaceKind(normalizedFormat)) {
                case 0:
                    return readRgbData(data, whiteFixup, rgbAllocator, argbAllocator);
                case 1:
                    // Bit 1 of the palette flags is passed as blackWhite, which decides whether an
                    // alpha buffer is allocated.
                    return readIndexedData(data, (bitmap.getPalette().getFlags() & 1) == 1, indexedAllocator, alphaAllocator);
                case 2:
                    throw new InvalidOperationException("Have not seen any gray scale images yet.");
                default:
                    throw new InvalidOperationException("Unknown color space.");
            }
        } finally {
            if (data != null) {
                bitmap.unlockRegion(data);
            }
        }
    }

    /**
     * Maps any pixel format onto the few the readers accept: 135173, 135174, 1060876 and 1052676
     * become 137224, six formats pass through unchanged, and anything else becomes 2498570.
     */
    private static int normalizePixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 135173:
            case 135174:
            case 1060876:
                return 137224;

            case 137224:
            case 139273:
            case 196865:
            case 197634:
            case 198659:
            case 2498570:
                return pixelFormat;

            case 1052676:
                return 137224;

            default:
                return 2498570;
        }
    }

    private static int getColorSpaceKind(int pixelFormat) {
        // Kind 0 is read by readRgbData, kind 1 by readIndexedData, and kind 2 is rejected there;
        // unlisted formats throw, which also makes the sized constructor fail on them.
        switch (pixelFormat) {
            case 135173:
            case 135174:
            case 137224:
            case 139273:
            case 397319:
            case 925707:
            case 1060876:
            case 1851406:
            case 2498570:
            case 3424269:
                return 0;
            case 196865:
            case 197634:
            case 198659:
                return 1;
            case 1052676:
                return 2;
        }

        throw new InvalidOperationException("Unknown pixel format.");
    }

    private static DecodedBitmap readRgbData(BitmapData bmpData,
            boolean whiteFixup,
            BufferAllocator colorAllocator,
            BufferAllocator alphaAllocator) {
        // Only these four formats are decoded; any other throws before buffers are allocated.
        switch (bmpData.getPixelFormat()) {
            case 137224:
            case 139273:
            case 925707:
            case 2498570:
                break;
            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }

        // A negative stride would step backwards through memory, so it is rejected before any
        // buffer is allocated.
        if (bmpData.getStride() < 0) {
            throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");
        }

        byte[] data = colorAllocator.allocate(bmpData);
        byte[] alpha = alphaAllocator.allocate(bmpData);

        boolean hasImageTransparency = false;
        boolean hasImageData = false;
        int dst = 0;
        int alphaDst = 0;
        // Holds one locked row, stride bytes long, refilled from native memory on each pass.
        byte[] src = new byte[bmpData.getStride()];
        long srcPtr = bmpData.getScan0().toAddress();
        // 32bpp without alpha carries an unused fourth byte
        boolean packed = bmpData.getPixelFormat() == 139273;

        // The alpha bit 0x40000 decides whether a fourth byte per pixel is read as alpha, as for
        // 2498570 and 925707.
        boolean hasAlpha = (bmpData.getPixelFormat() & 0x40000) != 0;
        for (int r = 0; r < bmpData.getHeight(); r++) {
            MemoryUtil.copyToArray(new MemoryPointer(srcPtr), src, 0, src.length);
            int pixel = 0;
            for (int c = 0; c < bmpData.getWidth(); c++) {
                // Locked pixels are stored blue, green, red; the output array receives them in
                // red, green, blue order.
                byte blue = src[pixel++];
                byte green = src[pixel++];
                byte red = src[pixel++];
                // hasImageData becomes true at the first pixel with any nonzero channel.
                if ((red & 255) > 0 || (green & 255) > 0 || (blue & 255) > 0) {
                    hasImageData = true;
                }
                if (hasAlpha) {
                    byte alphaVal = src[pixel++];
                    // Any alpha below 255 marks the image as transparent.
                    if ((alphaVal & 255) < 255) {
                        hasImageTransparency = true;
                    }
                    alpha[alphaDst++] = alphaVal;
                } else if (packed) {
                    pixel++;
                }
                data[dst + 2] = blue;
                data[dst + 1] = green;
                data[dst + 0] = red;
                dst += 3;
            }
            // Advancing by stride rather than by width times bytes per pixel skips the row
            // padding.
            srcPtr += bmpData.getStride();
        }

        // a fully black image with transparency is turned into an inverted alpha mask
        if (whiteFixup && hasImageTransparency && !hasImageData) {
            // Each alpha byte is inverted into a gray level written to all three channels: alpha 0
            // becomes 255 and alpha 64 becomes 191, so opaque black pixels stay black and
            // transparent ones turn white.
            for (int i = 0; i < alpha.length; i++) {
                byte iAlpha = (byte) ((alpha[i] & 255) ^ 255);
                data[3 * i] = iAlpha;
                data[3 * i + 1] = iAlpha;
                data[3 * i + 2] = iAlpha;
            }
            // The alpha plane is then dropped and transparency cleared, so the result carries only
            // the gray mask.
            alpha = BinaryUtils.EMPTY_BYTES;
            ThreadBuffers.getInstance(data.length, alpha.length).setPosition(0x0);
            hasImageTransparency = false;
        }

        // Returns the RGB bytes, the alpha bytes (empty when the format lacks the alpha bit) and
        // the transparency flag.
        return new DecodedBitmap(data, alpha, hasImageTransparency, 0, 8);
    }

    private static int getBitsPerPixel(BitmapData bmpData) {
        int bitsPerPixel;
        // Only the three indexed formats have a bit depth here, 8, 4 or 1; an RGB format throws.
        switch (bmpData.getPixelFormat()) {
            case 198659:
                bitsPerPixel = 8;
                break;

            case 197634:
                bitsPerPixel = 4;
                break;

            case 196865:
                bitsPerPixel = 1;
                break;

            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }

        return bitsPerPixel;
    }

    private static int getRowBytes(BitmapData bmpData, int bitsPerPixel) {
        if (bmpData.getStride() < 0) {
            throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");
        } else {
            // Converts width times bits per pixel into whole bytes, rounding up: width 5 at 4 bpp
            // gives ceil(2.5) = 3.
            return ValueConverter.toInt32(IndexMath.ceil((float) bmpData.getWidth() * bitsPerPixel / 8), 14);
        }
    }

    private static DecodedBitmap readIndexedData(BitmapData bmpData,
            boolean blackWhite,
            BufferAllocator indexedAllocator,
            ExtendedBufferAllocator alphaAllocator) {
        int bitsPerPixel = getBitsPerPixel(bmpData);
        int rowBytes = getRowBytes(bmpData, bitsPerPixel);
        byte[] indices = indexedAllocator.allocate(bmpData);
        byte[] alpha = alphaAllocator.allocate(bmpData, blackWhite);
        int dst = 0;
        long srcPtr = bmpData.getScan0().toAddress();
        for (int r = 0; r < bmpData.getHeight(); r++) {
            // Each row copies only rowBytes from the locked memory and drops the stride padding,
            // so the indices array is tightly packed.
            MemoryUtil.copyToArray(new MemoryPointer(srcPtr), indices, dst, rowBytes);
            dst += rowBytes;
            srcPtr += bmpData.getStride();
        }
        // The alpha array is returned as the allocator made it, and the transparency flag here is
        // always false.
        return new DecodedBitmap(indices, alpha, false, 1, bitsPerPixel);
    }


    private void convertToArgb() {
        // Replaces the image in place with the createArgbCopy result and disposes the old one.
        com.aspose.slides.internal.imaging3.Bitmap temp;
        temp = createArgbCopy();
        nativeImage.dispose();
        nativeImage = temp;
    }

    protected final com.aspose.slides.internal.imaging3.Bitmap createArgbCopy() {
        // Draws this image onto a new wrapper in format 137224 with the same reported resolution,
        // then takes that wrapper's native image.
        Bitmap convertedBmp = new Bitmap(getWidth(), getHeight(),
                getHorizontalResolution(), getVerticalResolution(),
                137224);
        Rectangle2 bounds = getBounds().copy();
        copyRegion(bounds.copy(), convertedBmp, bounds.copy());
        com.aspose.slides.internal.imaging3.Bitmap result = convertedBmp.nativeImage;
        // Clearing the field detaches the native image, so disposing the wrapper would not release
        // the image now returned to the caller.
        convertedBmp.nativeImage = null;
        return result;
    }

    public final void applyPixelMask(Predicate<CaseOption> mask) {
        // Builds a 2498570 mask of the same size: each pixel the predicate accepts becomes fully
        // transparent (0,0,0,0) and every other pixel opaque black; the original image is then
        // disposed and replaced.
        CaseOption transparent = CaseOption.fromArgb(0, 0, 0, 0);
        CaseOption opaque = CaseOption.getBlack();
        Bitmap result = new Bitmap(getWidth(), getHeight(),
                getHorizontalResolution(), getVerticalResolution(),
                2498570);
        for (int ixmask1 = 0; ixmask1 < nativeImage.getWidth(); ixmask1++) {
            for (int iymask1 = 0; iymask1 < nativeImage.getHeight(); iymask1++) {
                // The predicate receives a copy of each pixel, visited column by column.
                CaseOption c = nativeImage.getPixel(ixmask1, iymask1).copy();
                result.nativeImage.setPixel(ixmask1, iymask1,
                        (mask.test(c) ? transparent : opaque).copy());
            }
        }
        nativeImage.dispose();
        nativeImage = result.nativeImage;
        // Detaches the native image from the temporary wrapper so that only this object owns it.
        result.nativeImage = null;
    }

    private static int mapFormatCode(ImageFormat code) {
        // Unrecognized formats map to 0, and BMP and memory BMP share code 6; save accepts only 4,
        // 5, 6 and 8 of these.
        if (code.equals(ImageFormat.getJpeg())) {
            return 4;
        } else if (code.equals(ImageFormat.getPng())) {
            return 5;
        } else if (code.equals(ImageFormat.getEmf())) {
            return 1;
        } else if (code.equals(ImageFormat.getWmf())) {
            return 2;
        } else if (code.equals(ImageFormat.getBmp()) || code.equals(ImageFormat.getMemoryBmp())) {
            return 6;
        } else if (code.equals(ImageFormat.getGif())) {
            return 7;
        } else if (code.equals(ImageFormat.getTiff())) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * Does nothing unless the image is 32bpp ARGB or hasAlphaData is true. Only the RGB color
     * space branch changes pixels.
     */
    public final void replaceTransparentColor(CaseOption newColor) {
        if (nativeImage.getPixelFormat() != 2498570 && !Bitmap.hasAlphaData(getNativeImage())) {
            return;
        }

        // The new color's alpha is never read; only the red, green and blue bytes of transparent
        // pixels change.
        byte nR = newColor.getRed();
        byte nG = newColor.getGreen();
        byte nB = newColor.getBlue();
        BitmapData bmpData = null;

        try {
            // The lock uses the image's own format, and the loop reads four bytes per pixel in
            // blue, green, red, alpha order.
            bmpData = nativeImage.lockRegion(new Rectangle2(0, 0, nativeImage.getWidth(), nativeImage.getHeight()), 3, nativeImage.getPixelFormat());

            switch (getColorSpaceKind(nativeImage.getPixelFormat())) {
                case 0:

                    byte[] src = new byte[bmpData.getStride()];
                    byte r, g, b;
                    byte alpha;
                    long srcPtr = bmpData.getScan0().toAddress();

                    for (int row = 0; row < bmpData.getHeight(); row++) {
                        MemoryUtil.copyToArray(new MemoryPointer(srcPtr), src, 0, src.length);
                        int pixel = 0;

                        for (int col = 0; col < bmpData.getWidth(); col++) {

                            b = src[pixel++];
                            g = src[pixel++];
                            r = src[pixel++];

                            alpha = src[pixel++];
                            // Only pixels with alpha 0 are changed; after reading four bytes,
                            // pixel-4, pixel-3 and pixel-2 are the blue, green and red positions.
                            if ((alpha & 255) == 0) {
                                if ((r & 255) != (nR & 255)) {
                                    src[pixel - 2] = nR;
                                }

                                if ((g & 255) != (nG & 255)) {
                                    src[pixel - 3] = nG;
                                }

                                if ((b & 255) != (nB & 255)) {
                                    src[pixel - 4] = nB;
                                }
                            }
                        }
                        // The edited row is written back to the same locked address before moving
                        // to the next row.
                        MemoryUtil.copyFromArray(src, 0, new MemoryPointer(srcPtr), src.length);
                        srcPtr += bmpData.getStride();
                    }

                    break;
            }
        } finally {
            if (bmpData != null) {
                nativeImage.unlockRegion(bmpData);
            }
        }
    }

    /**
     * Non-RGB images are copied through the com.aspose.slides.internal.imaging3.Bitmap copy constructor. RGB images are copied
     * row by row into a new bitmap of the same size and format.
     */
    private static com.aspose.slides.internal.imaging3.Bitmap flattenImage(com.aspose.slides.internal.imaging3.Bitmap bitmap) {
        if (getColorSpaceKind(bitmap.getPixelFormat()) != 0) {
            return new com.aspose.slides.internal.imaging3.Bitmap(bitmap);
        }

        com.aspose.slides.internal.imaging3.Bitmap destImage = new com.aspose.slides.internal.imaging3.Bitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixelFormat());
        byte[] DestArray = null;
        BitmapData srcData = null;
        BitmapData destData = null;

        try {
            // Source and destination are locked in the same format, so a row can be copied byte
            // for byte.
            srcData = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 1, bitmap.getPixelFormat());
            destData = destImage.lockRegion(new Rectangle2(0, 0, destImage.getWidth(), destImage.getHeight()), 2, destImage.getPixelFormat());

            DestArray = new byte[srcData.getStride()];

            long srcPointer = srcData.getScan0().toAddress();
            long dstPointer = destData.getScan0().toAddress();

            int bytes = srcData.getStride();

            // Each row moves stride bytes through the temporary array, and both pointers advance
            // by the source stride.
            for (int row = 0; row < srcData.getHeight(); row++) {
                MemoryUtil.copyToArray(new MemoryPointer(srcPointer), DestArray, 0, bytes);
                MemoryUtil.copyFromArray(DestArray, 0, new MemoryPointer(dstPointer), bytes);
                srcPointer += bytes;
                dstPointer += bytes;
            }
        } finally {
            // Both regions are unlocked in finally, even if a copy throws.
            if (srcData != null) {
                bitmap.unlockRegion(srcData);
            }
            if (destData != null) {
                destImage.unlockRegion(destData);
            }
        }

        return destImage;
    }
}
