/*
 * Turns encoded image bytes into a PDF image XObject. The constructor picks a numeric filter type.
 * It either trial-encodes the decoded pixels and keeps the smallest result, or it checks the
 * detected image type. Images with alpha may first be re-encoded. writeImage decodes the image,
 * optionally cropped through the Matrix, and fills the stream with either a JPEG re-encoding or
 * the raw pixels. While doing so it sets imageSize, colorSpace, bitsPerComponent, the palette and
 * the soft mask. The stream is then written, followed by any palette and soft mask.
 * writeXObjectDict reads the fields that writeImage sets.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.ccitt.Ascii85Filter;
import com.aspose.slides.internal.ccitt.CcittFaxFilter;
import com.aspose.slides.internal.ccitt.ImageFilter;
import com.aspose.slides.internal.ccitt.PredictorFilter;
import com.aspose.slides.internal.ccitt.RawFilter;
import com.aspose.slides.internal.ccitt.RunLengthFilter;
import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.compression.CachedBitmap;
import com.aspose.slides.internal.drawing.EmptyArray;
import com.aspose.slides.internal.drawing.ImageMask;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.sources.ByteSource;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.brushes.DecodedBitmap;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.imagedetect.ImageSize;
import com.aspose.slides.internal.imaging3.ImageHelper;
import com.aspose.slides.internal.imaging3.NativeImage;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.pdfcontent.ColorSpace;
import com.aspose.slides.internal.pdfwriter.PaletteStream;
import com.aspose.slides.internal.pdfwriter.PdfContext;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.ms.System.StringExtensions;

public class ImageXObject extends PdfObject {
    /**
     * Encoded source bytes; the constructor may replace them with a re-encoded copy, and writeTo
     * empties them after a failed first attempt.
     */
    private byte[] imageData;
    /**
     * When non-null and isNonZero, openDecoder crops the image through it instead of decoding the
     * bytes directly.
     */
    private Matrix decoderSource;

    /**
     * Code that createFilter maps to a filter: 1 RawFilter, 2 Ascii85Filter, 3 and 4
     * PredictorFilter, 5 RunLengthFilter, 6 and 7 CcittFaxFilter, 0 none.
     */
    private int filterType;
    protected ImageSize imageSize;
    private ColorSpace colorSpace;
    private int bitsPerComponent;
    protected SoftMask softMask;
    private PaletteStream palette;
    /**
     * Number of palette entries; the Indexed color space entry writes this minus one as its
     * highest index.
     */
    private int paletteSize;

    /**
     * When set, writeXObjectDict emits a /Mask color-key range built from its minimum and maximum
     * colors.
     */
    private ImageMask mask = null;

    public ImageXObject(PdfContext context, byte[] data, Matrix decoder, ImageMask mask) {
        super(context);
        imageData = data;
        DecodedBitmap bitmapData = null;
        Integer activeFilterType = null;
        // The native trial load only happens when codec settings are available and a transparency
        // bitmap is configured.
        if (getCodec().getSettings().isAvailable() && getCodec().getSettings().getTransparencyBitmap() != null) {
            NativeImage nativeImage = null;
            // One-element array used as an out parameter for tryLoad.
            NativeImage[] buffer = new NativeImage[]{nativeImage};
            if (getCodec().tryLoad(imageData, buffer) && ImageHelper.isSupported(buffer[0].getFormat())) {
                nativeImage = buffer[0];

                bitmapData = Bitmap.readBitmapData(nativeImage, false, false);
                if (bitmapData.hasAlpha()) {
                    if (imageContext.getSettings().isTransparencyEnabled() && !imageContext.isPassthrough()) {
                        // selectBestFilter still decodes the original imageData here, because the
                        // re-encoding below happens afterwards.
                        activeFilterType = selectBestFilter(bitmapData);
                    }

                    // The decoded data described the original image, so it is dropped before the
                    // bytes are replaced.
                    bitmapData = null;
                    imageData = null;

                    // reencodeData returns an empty array if decoding or saving throws.
                    imageData = reencodeData(data);
                }
            }
        }

        if (activeFilterType == null && imageContext.getSettings().isTransparencyEnabled()) {
            if (!imageContext.isPassthrough()) {
                // bitmapData may be null here, in which case selectBestFilter decodes the image
                // itself.
                activeFilterType = selectBestFilter(bitmapData);
            }
        }

        decoderSource = decoder;
        filterType = imageContext.getSettings().getFormat();

        this.mask = mask;

        // In passthrough mode, or with transparency disabled, the choice comes only from the
        // detected image type.
        if (imageContext.getSettings().isTransparencyEnabled()) {
            this.filterType =
                    imageContext.isPassthrough() ? selectFilterType(imageData) : activeFilterType;
        } else {
            this.filterType = selectFilterType(imageData);
        }
    }

    /**
     * Decodes the bytes, replaces the transparent color with the configured transparency bitmap
     * and saves again. It uses save format 4 when the pixel format is 4, otherwise 5. Any
     * RuntimeException yields an empty array.
     */
    private byte[] reencodeData(byte[] source) {
        try {
            byte[] result;
            Bitmap image = new Bitmap(source);
            try {
                image.replaceTransparentColor(getCodec().getSettings().getTransparencyBitmap());
                MemoryStream imageStream = new MemoryStream();
                try {
                    if (image.getPixelFormat() == 4) {
                        image.save(imageStream, 4);
                    } else {
                        image.save(imageStream, 5);
                    }

                    result = imageStream.toArray();
                } finally {
                    if (imageStream != null) imageStream.dispose();
                }
            } finally {
                if (image != null) image.dispose();
            }

            return result;
        } catch (RuntimeException ignore) {
            return EmptyArray.empty();
        }
    }

    // Encodes the image with each candidate filter and returns the one with the smallest output.
    private int selectBestFilter(DecodedBitmap bitmapData) {
        int bestFilter;

        Bitmap bitmap = openDecoder();
        try {
            // measureEncodedLength builds the candidate filter through createFilter, and
            // PredictorFilter reads imageSize, colorSpace and bitsPerComponent. The fields are set
            // from the decoded image and restored afterwards.
            ImageSize fullImageSize = imageSize;
            ColorSpace fullColorSpace = colorSpace;
            int fullBitsPerComponent = bitsPerComponent;

            imageSize = ImageSize.create(
                bitmap.getWidth(), bitmap.getHeight(), bitmap.getHorizontalResolution(),
                bitmap.getVerticalResolution()
            );

            if (bitmapData == null) {
                bitmapData =
                    Bitmap.readBitmapData(bitmap.getNativeImage(), false, false);
            }

            colorSpace = ColorSpace.fromKind(bitmapData.getColorSpaceKind());
            bitsPerComponent = bitmapData.getBitsPerComponent();

            // Filter 5 is measured on a JPEG re-encoding, while 2 and 3 are measured on the raw
            // decoded pixels. Ties keep the earlier candidate because the comparisons are strict:
            // sizes 1000, 1000 and 900 pick 3, and 1000, 900 and 900 pick 2.
            bestFilter = 5;
            long bestSize;
            MemoryStream jpegStream = new MemoryStream();
            try {
                bitmap.saveAsJpeg(jpegStream, imageContext.getSettings().getJpegQuality());

                bestSize = measureEncodedLength(jpegStream.toArray(), bestFilter);
            } finally {
                if (jpegStream != null) jpegStream.dispose();
            }

            long asciiSize = measureEncodedLength(bitmapData.getData(), 2);
            if (asciiSize < bestSize) {
                bestSize = asciiSize;
                bestFilter = 2;
            }

            long flateSize = measureEncodedLength(bitmapData.getData(), 3);

            if (flateSize < bestSize) {
                bestSize = flateSize;
                bestFilter = 3;
            }

            imageSize = fullImageSize;
            colorSpace = fullColorSpace;
            bitsPerComponent = fullBitsPerComponent;
        } finally {
            if (bitmap != null) bitmap.dispose();
        }

        return bestFilter;
    }

    /**
     * Swaps filterType so createFilter builds the requested filter, writes the data through it and
     * returns the stream length. The finally block restores filterType even when encoding throws.
     */
    private long measureEncodedLength(byte[] data, int filter) {
        int savedFilterType = filterType;
        filterType = filter;
        ImageFilter imageFilter = createFilter();
        try {
            MemoryStream filterStream = new MemoryStream();
            try {
                SeekableStream stream = null;
                try {
                    stream = imageFilter.encodeTo(filterStream);

                    stream.write(data, 0, data.length);
                    return stream.getLength();
                } finally {
                    if (stream != null) stream.dispose();
                }
            } finally {
                if (filterStream != null) filterStream.dispose();
            }
        } finally {
            filterType = savedFilterType;
        }
    }

    @Override
    public void writeTo(XrefWriter writer) {
        try {
            writeImage(writer);
        } catch (RuntimeException ignore) {
            imageData = EmptyArray.empty();
            decoderSource = null;
            writeImage(writer);
        }
    }

    private void writeImage(XrefWriter writer) {
        Bitmap bitmap = openDecoder();
        try {
            imageSize = ImageSize.create(
                bitmap.getWidth(), bitmap.getHeight(), bitmap.getHorizontalResolution(),
                bitmap.getVerticalResolution()
            );

            // For color space 1 a palette is written. Filter 5 is switched to 2 so configureFilter
            // takes the raw-pixel path instead of the JPEG path.
            if (bitmap.getColorSpace() == 1) {
                writePalette(bitmap.getPalette());

                if (filterType == 5) {
                    filterType = 2;
                }
            }

            configureFilter(bitmap);
        } finally {
            if (bitmap != null) bitmap.dispose();
        }

        // configureFilter has already filled the stream bytes, so the stream is emitted only after
        // the bitmap is disposed.
        writeStreamData(writer);

        // The palette and soft mask follow the image stream and are cleared afterwards, so another
        // write does not emit them twice.
        if (palette != null) {
            palette.writeTo(writer);
            palette = null;
        }

        if (softMask != null) {
            softMask.writeTo(writer);
            softMask = null;
        }
    }

    /**
     * Overridable hook; by default it writes the base PdfObject stream. writeBaseStream is final
     * so overrides can still reach the base behavior.
     */
    protected void writeStreamData(XrefWriter writer) {
        writeBaseStream(writer);
    }

    protected final void writeBaseStream(XrefWriter writer) {
        super.writeTo(writer);
    }

    /**
     * Uses the crop matrix first. Without a source resolver it decodes the bytes directly.
     * Otherwise it wraps a native image in a CachedBitmap.
     */
    private Bitmap openDecoder() {
        if (decoderSource != null && decoderSource.isNonZero()) {
            return decoderSource.cropImage(imageData);
        }

        if (getCodec().getSettings().getSourceResolver() == null) {
            return new Bitmap(imageData);
        }

        NativeImage nativeImage = null;
        NativeImage[] buffer = new NativeImage[]{nativeImage};
        boolean b = !getCodec().tryLoad(imageData, buffer);
        nativeImage = buffer[0];
        // When tryLoad fails, the image is loaded through Bitmap.loadImage and handed to the
        // configured source resolver.
        if (b) {
            nativeImage = Bitmap.loadImage(imageData);
            ByteSource byteSource = ByteSource.of(imageData);
            ImageSource image = new ImageSource(nativeImage, imageData);
            getCodec().getSettings().getSourceResolver().resolve(byteSource, image);
        }
        return new CachedBitmap(nativeImage, imageData);
    }

    private void configureFilter(Bitmap bitmap) {
        // Filter 5 writes a JPEG into the stream. Filters 6 and 7 decode with forceInverse set.
        // All other filters write raw decoded pixels.
        switch (filterType) {
            case 5:
                initColorSpace(bitmap);
                break;
            case 6:
            case 7:
                processImage(bitmap, true);
                break;
            default:
                processImage(bitmap, false);
                break;
        }
    }

    protected final void initColorSpace(Bitmap bitmap) {
        feedSource(bitmap);

        // Alpha is read for the soft mask only when not in passthrough mode; the last
        // readBitmapData argument asks for plain RGB otherwise.
        boolean addAlpha = !imageContext.isPassthrough();

        DecodedBitmap bitmapData =
            Bitmap.readBitmapData(bitmap.getNativeImage(), false, !addAlpha);

        createSoftMask(bitmapData, addAlpha);

        // Only color spaces 0 and 2 are accepted. Color space 1 never arrives here because
        // writeImage moves filter 5 to 2 for paletted images.
        switch (bitmap.getColorSpace()) {
            case 0:
                colorSpace = ColorSpace.deviceGray();
                bitsPerComponent = 8;
                break;
            case 2:
                colorSpace = ColorSpace.rgb();
                bitsPerComponent = 8;
                break;
            default:
                throw new InvalidOperationException("Unexpected color model.");
        }
    }

    protected void feedSource(Bitmap bitmap) {
        bitmap.saveAsJpeg(getStream(), imageContext.getSettings().getJpegQuality());
    }

    private void processImage(Bitmap bitmap, boolean eightBit) {
        boolean addAlpha = !imageContext.isPassthrough();
        DecodedBitmap bitmapData = decodeImage(bitmap, eightBit, !addAlpha);

        writeDataBytes(bitmapData);

        // The color space and depth come from the decoded data, so the dictionary describes
        // exactly the bytes just written.
        colorSpace = ColorSpace.fromKind(bitmapData.getColorSpaceKind());
        bitsPerComponent = bitmapData.getBitsPerComponent();

        createSoftMask(bitmapData, addAlpha);
    }

    protected void createSoftMask(DecodedBitmap data, boolean addAlpha) {
        // A soft mask is created only when the decoded data has alpha and passthrough is off; its
        // size is the current imageSize.
        if (data.hasAlpha() && addAlpha) {
            softMask = new SoftMask(
                imageContext, data.getAlphaData(), getDataLength(data), imageSize.getWidth(),
                imageSize.getHeight()
            );
        }
    }

    /**
     * Overridable; by default the length is the alpha array's length.
     */
    protected int getDataLength(DecodedBitmap data) {
        return data.getAlphaData().length;
    }

    protected void writeDataBytes(DecodedBitmap data) {
        writeBytes(data.getData(), 0, data.getData().length);
    }

    protected DecodedBitmap decodeImage(Bitmap bitmap, boolean forceInverse,
                                             boolean asRgb) {
        return Bitmap.readBitmapData(bitmap.getNativeImage(), forceInverse, asRgb);

    }

    private void writePalette(CaseOption[] colors) {
        palette = new PaletteStream(imageContext);
        paletteSize = colors.length;
        // Writes three bytes per entry in red, green, blue order, so 16 colors give 48 bytes and a
        // highest index of 15.
        for (int i = 0; i < paletteSize; i++) {
            palette.writeByte((byte) colors[i].red());
            palette.writeByte((byte) colors[i].green());
            palette.writeByte((byte) colors[i].blue());
        }
    }

    @Override
    public ImageFilter createFilter() {
        switch (filterType) {
            case 0:
                return null;
            case 1:
                return new RawFilter();
            case 2:
                return new Ascii85Filter();
            case 3:
            case 4:
                // The predictor needs bitsPerComponent, the image width and the component count,
                // so these fields must be set before this call. Byte alignment is on only for code
                // 3.
                PredictorFilter filter = new PredictorFilter();
                filter.setBitsPerComponent(bitsPerComponent);
                filter.setColumns(imageSize.getWidth());
                filter.setColors(colorSpace.getComponentCount());
                filter.setByteAlign(filterType == 3);
                return filter;
            case 6:
            case 7:
                return new CcittFaxFilter(filterType, imageSize);
            case 5:
                return new RunLengthFilter();
            default:
                throw new InvalidOperationException("Unknown image compression filter type.");
        }
    }

    @Override
    public void writeXObjectDict(XrefWriter writer) {
        writer.writeKeyValue("/Type", "/XObject");
        writer.writeKeyValue("/Subtype", "/Image");
        writer.writeIntValue("/Width", imageSize.getWidth());
        writer.writeIntValue("/Height", imageSize.getHeight());

        if (mask != null) {
            // The /Mask array holds minimum and maximum pairs per channel, in red, green, blue
            // order.
            writer.writeIntArrayValue("/Mask", new int[]{
                mask.getMinColor().red(), mask.getMaxColor().red(),
                mask.getMinColor().green(), mask.getMaxColor().green(),
                mask.getMinColor().blue(), mask.getMaxColor().blue()
            });
        }

        // The indexed form references the palette stream, so a palette must have been written
        // whenever this color space is used.
        if (colorSpace == ColorSpace.indexed()) {
            writer.writeKeyValue(
                "/ColorSpace",
                StringExtensions.format(
                    "[/{0}/DeviceRGB {1} {2}]", colorSpace.getName(), paletteSize - 1,
                    palette.getReference()
                )
            );
        } else {
            writer.writeKeyValue("/ColorSpace", StringExtensions.format("/{0}", colorSpace.getName()));
        }
        writer.writeIntValue("/BitsPerComponent", bitsPerComponent);

        if (softMask != null) writer.writeKeyValue("/SMask", softMask.getReference());
    }

    private static int selectFilterType(byte[] imageData) {
        // Detected image type 4 selects filter 5, and every other type selects 2.
        return ImageFormatDetector.getImageType(imageData) == 4
            ? 5
            : 2;
    }
}
