/*
 * Encodes a raster image into a PNG byte stream and exposes a PNG header as the image's
 * properties. An ImageHeader holds the state: width, height, color type, bit depth, resolutions,
 * transparency and background colors, and palette. The getters and setters below read and write
 * that header's fields. encodeImage writes, in order, the signature, the header chunk, then the
 * optional palette, physical-size, transparency and background chunks, then the pixel rows and the
 * end chunk, taking flags and colors from the source image. writePixels turns the held header into
 * PngOptions and runs that same path on this image.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CodecImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DpiInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.TransparencyChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.CoefficientInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.constants.PngSignature;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.PngOptions;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageEncoder extends CodecImage {
    /**
     * The header behind every property below. It is replaced only through setContext, which also
     * keeps the image palette in step with it.
     */
    private com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader context;

    public ImageEncoder(int width, int height) {
        // Pixel format 2 is stored by initBlank as the color type, so getPixelFormat reports this
        // blank image as RGB.
        this(width, height, 2);
    }

    public ImageEncoder(int width, int height, int pixelFormat) {
        // Throws ImageException for a zero or negative width or height before any header is made.
        initBlank(width, height, pixelFormat);
    }

    public ImageEncoder(PngOptions options, int width, int height) {
        setContext(new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader(options));
        // The width is kept through setTimestamp and the height through setOffset, and getWidth
        // and getHeight read them back from those fields.
        getContext().setTimestamp(TypeConverter.castToUInt32(width, 9));
        getContext().setOffset(TypeConverter.castToUInt32(height, 9));
        attachContext(getContext());
    }

    public ImageEncoder(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader header, FrameAccessor source) {
        // Pixels for encoding are read later from this source's stream in writeImageData.
        setDataSource(source);
        attachContext(header);
    }

    @Override
    public int getRowBytes() {
        // Returns the bit depth times the samples per pixel: 1 for gray and palette, 3 for RGB, 2
        // for gray with alpha, 4 for RGBA, and 1 for any other type. An 8-bit RGBA header gives 8
        // × 4 = 32.
        switch (context.getColorType()) {
            case 0:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6);
            case 2:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6) * 3;
            case 3:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6);
            case 4:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6) * 2;
            case 6:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6) * 4;
            default:
                return TypeConverter.castToInt32(getContext().getBitDepth(), 6);
        }
    }

    @Override
    public int getHeight() {
        // The height is stored as an unsigned 32-bit value through setOffset and converted back to
        // int here.
        return TypeConverter.castToInt32(getContext().getOffset(), 10);
    }

    @Override
    public double getHorizontalResolution() {
        // The horizontal resolution is held in the gamma field. Until either resolution setter
        // sets the ready flag, both resolutions fall back to the base class values.
        if (getContext().isReady()) {
            return getContext().getGamma();
        }
        return super.getHorizontalResolution();
    }

    @Override
    public void setHorizontalResolution(double value) {
        // Setting one resolution marks both as ready, so the other then returns whatever its own
        // field holds instead of the base value.
        getContext().setGamma(value);
        getContext().setReady(true);
    }

    @Override
    public PixelFormat getPixelFormat() {
        // Maps PNG color types 0, 2, 3, 4 and 6 to pixel formats. Any other type throws
        // ArgumentOutOfRangeException, whereas getRowBytes falls back to one sample.
        switch (getContext().getColorType()) {
            case 0:
                return PixelFormat.grayscale();
            case 2:
                return PixelFormat.rgb24Alt();
            case 3:
                return PixelFormat.rgbIndexed8();
            case 4:
                return PixelFormat.grayscaleAlpha16();
            case 6:
                return PixelFormat.rgba32();
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public double getVerticalResolution() {
        // The vertical resolution is held in the scale field and uses the same ready flag.
        return getContext().isReady() ? getContext().getScale() : super.getVerticalResolution();
    }

    @Override
    public void setVerticalResolution(double value) {
        getContext().setScale(value);
        getContext().setReady(true);
    }

    @Override
    public int getWidth() {
        return TypeConverter.castToInt32(getContext().getTimestamp(), 10);
    }

    @Override
    public boolean isInterlaced() {
        // Interlacing is kept in the header's visible flag. encodeImage copies this value and uses
        // it to decide whether to write a transparency chunk.
        return context.isVisible();
    }

    @Override
    public void setInterlaced(boolean value) {
        context.setVisible(value);
    }

    @Override
    public int getColorValue() {
        // The color value is kept in the header's resolution field. encodeImage uses it as the
        // transparency color.
        return context.getResolution();
    }

    @Override
    public void setColorValue(int value) {
        context.setResolution(value);
    }

    @Override
    public boolean hasLocalColorTable() {
        // The local color table flag is kept in the header's interlaced flag, which decides
        // whether encodeImage writes a background chunk.
        return context.isInterlaced();
    }

    @Override
    public void setLocalColorTable(boolean value) {
        context.setInterlaced(value);
    }

    @Override
    public int getTransparentIndex() {
        // The transparent index is kept in the compression field. encodeImage uses it as the
        // background color or as the key for the palette lookup.
        return context.getCompression();
    }

    @Override
    public void setTransparentIndex(int value) {
        context.setCompression(value);
    }

    com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader getContext() {
        return context;
    }

    public void setContext(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader value) {
        context = value;
        // Copies the new header's palette onto the image. A null header throws
        // NullPointerException here.
        setPalette(context.getPalette());
    }

    public static void encodeImage(FontSource stream, RasterImage rasterImage, PngOptions options) {
        // Validation runs first, so invalid options fail before any byte reaches the stream.
        options.validate();
        com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader header = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader(options);
        // A fresh header is built from the options, and then the source image's flags and colors
        // are copied into it. Anything not copied below keeps the value set by the
        // ImageHeader(options) constructor.
        header.setVisible(rasterImage.isInterlaced());

        // When the image is interlaced, the transparent color is taken from the source before any
        // chunk is written.
        if (header.isVisible()) {
            header.setResolution(rasterImage.getColorValue());
        }

        // The background color is copied only when the image reports a local color table.
        // Otherwise the compression field keeps its constructed value and no background chunk is
        // written.
        header.setInterlaced(rasterImage.hasLocalColorTable());

        if (header.isInterlaced()) {
            header.setCompression(rasterImage.getTransparentIndex());
        }

        // The width and height must be in the header before the header chunk is built from it a
        // few steps below.
        header.setTimestamp(TypeConverter.castToUInt32(rasterImage.getWidth(), 9));
        header.setOffset(TypeConverter.castToUInt32(rasterImage.getHeight(), 9));
        BigEndianStream writer = new BigEndianStream(stream);
        // The signature comes first and the header chunk right after it, as PNG requires. Every
        // later chunk goes through the same writer.
        byte[] signature = PngSignature.getSignature();
        writer.write(signature, 0, signature.length);
        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.HeaderChunk(header).writeTo(writer);

        // Palette images get their palette chunk directly after the header, ahead of the
        // transparency and background chunks that can refer to palette entries. A missing palette
        // throws ArgumentException.
        if (header.getColorType() == 3) {
            writeColorTable(writer, header);
        }

        if (header.isReady()) {
            // Converts dots per inch to pixels per metre: 96 dpi × 39.3701 ≈ 3779.5 before the
            // integer cast. Unit specifier 1 marks the values as per metre.
            final double INCH_TO_METER = 39.3701;
            com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.PhysicalDimensionsChunk block = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.PhysicalDimensionsChunk();
            block.setPixelsPerUnitX(TypeConverter.castToInt32(header.getGamma() * INCH_TO_METER, 14));
            block.setPixelsPerUnitY(TypeConverter.castToInt32(header.getScale() * INCH_TO_METER, 14));
            block.setUnitSpecifier(1);
            block.writeTo(writer);
        }

        // A transparency chunk is written only for the gray, RGB and palette types. The
        // gray-with-alpha and RGBA types carry alpha in their pixels, so they get none even when
        // the flag is set.
        if (header.isVisible() && (header.getColorType() == 0 || header.getColorType() == 2 || header.getColorType() == 3)) {
            byte[] value = null;
            TransparencyChunk block = new TransparencyChunk();
            int color = header.getResolution();
            // The color value is read as 0xRRGGBB, and bits above the low 24 are ignored.
            byte red = TypeConverter.castToByte((color >> 16) & 0xFF, 9);
            byte green = TypeConverter.castToByte((color >> 8) & 0xFF, 9);
            byte blue = TypeConverter.castToByte(color & 0xFF, 9);

            if (header.getColorType() == 0) {
                // The gray key is a 16-bit big-endian sample with high byte 0 and low byte equal
                // to the mean of the three channels. For 0x306090 that is (48 + 96 + 144) / 3 =
                // 96.
                value = new byte[2];
                value[0] = 0;
                value[1] = TypeConverter.castToByte((TypeConverter.castToInt32(red, 6) + TypeConverter.castToInt32(green, 6) + TypeConverter.castToInt32(blue, 6)) / 3, 9);
            }

            if (header.getColorType() == 2) {
                // The RGB key is three 16-bit samples. Each channel fills the low byte of its
                // sample and the high bytes stay 0.
                value = new byte[6];
                value[1] = red;
                value[3] = green;
                value[5] = blue;
            }

            if (header.getColorType() == 3) {
                // Without a palette a single byte is written, holding the low 8 bits of the color
                // value.
                if (header.getPalette() == null) {
                    value = new byte[1];
                    value[0] = (byte) header.getResolution();
                } else {
                    // With a palette, one byte per entry is written, taken from the top 8 bits of
                    // each color, so 0x80FF0000 yields 0x80.
                    int[] values = header.getPalette().getColors();
                    value = new byte[values.length];

                    // alpha byte of each palette entry
                    for (int i = 0; i < values.length; ++i) {
                        value[i] = (byte) (values[i] >> 24);
                    }
                }
            }

            block.setTransparency(value);
            block.writeTo(writer);
        }

        if (header.isInterlaced()) {
            Chunk block = null;

            // The chunk type follows the color type. Any other type throws
            // ArgumentOutOfRangeException, and the chunks written before that stay in the stream.
            switch (header.getColorType()) {
                case 0:
                case 4:
                    block = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundGrayChunk();
                    final int COLOR_DIVIDER = 3;
                    int channels = 0;
                    // The gray level is the integer mean of the three channels of the 0xRRGGBB
                    // value, so 0x306090 gives 288 / 3 = 96.
                    channels = ((header.getCompression() >> 16) & 0xFF) + ((header.getCompression() >> 8) & 0xFF) + (header.getCompression() & 0xFF);
                    ((com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundGrayChunk) block).setGrayLevel(TypeConverter.castToUInt16(channels / COLOR_DIVIDER, 9));
                    break;
                case 2:
                case 6:
                    block = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundRgbChunk();
                    ((com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundRgbChunk) block).setBackgroundColor(header.getCompression());
                    break;
                case 3:
                    block = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundPaletteChunk();

                    com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette palette = header.getPalette();

                    // Palette types store the index of the color as found in the palette, so a
                    // palette is required here too.
                    if (palette == null) {
                        throw new ArgumentException(StringHelper.EMPTY, new com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException("You need to specify color palette."));
                    }

                    ((com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundPaletteChunk) block).setPaletteIndex(palette.findIndex(header.getCompression()));
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            block.writeTo(writer);
        }

        // Pixel data goes after every ancillary chunk and before the end chunk.
        writeImageData(writer, rasterImage, header);
        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.EndChunk().writeTo(writer);
    }

    @Override
    protected void writePixels(FontSource stream) {
        PngOptions options = new PngOptions();
        // Rebuilds the options from this image's header, so that encodeImage can validate them and
        // apply them again.
        options.setColorType(getContext().getColorType());

        if (getContext().isReady()) {
            options.setResolution(new DpiInfo(getContext().getGamma(), getContext().getScale()));
        }

        // Interlacing is switched on only when the header's filter byte equals 1.
        options.setInterlaced(TypeConverter.castToInt32(getContext().getFilter(), 6) == 1);
        // This image is passed in as its own source, so encodeImage reads the flags and colors
        // held by the same header.
        encodeImage(stream, this, options);
    }

    @Override
    protected void setDimensions(int width, int height) {
        // Stores the height, then the width, both unsigned, in the fields that getHeight and
        // getWidth read.
        getContext().setOffset(TypeConverter.castToUInt32(height, 9));
        getContext().setTimestamp(TypeConverter.castToUInt32(width, 9));
    }

    private static void writeColorTable(BigEndianStream writer, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader header) {
        com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette palette = header.getPalette();

        // Throws ArgumentException with an ImageException cause when a palette color type has no
        // palette.
        if (palette == null) {
            throw new ArgumentException(StringHelper.EMPTY, new com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException("You need to specify color palette."));
        }

        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.PaletteChunk(palette).writeTo(writer);
    }

    private static void writeImageData(BigEndianStream stream, RasterImage rasterImage, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader imageHeader) {
        // Rows from both branches below go through this CoefficientInfo, which is built on the
        // output stream and the header and is flushed once at the end.
        CoefficientInfo coefficientInfo = new CoefficientInfo(stream, imageHeader);

        // Cached images are read again from their data source's raw stream using settings built
        // here. Uncached images are passed pixel by pixel through a row encoder.
        if (rasterImage.isCached()) {
            ImageSettings settings = new ImageSettings();

            // The pixel format follows the PNG color type, and palette images also carry the
            // header's palette. Any other type throws.
            switch (imageHeader.getColorType()) {
                case 0:
                    settings.setPixelFormat(PixelFormat.grayscale());
                    break;
                case 2:
                    settings.setPixelFormat(PixelFormat.rgb24Alt());
                    break;
                case 3:
                    settings.setPixelFormat(PixelFormat.rgbIndexed8());
                    settings.setPalette(imageHeader.getPalette());
                    break;
                case 4:
                    settings.setPixelFormat(PixelFormat.grayscaleAlpha16());
                    break;
                case 6:
                    settings.setPixelFormat(PixelFormat.rgba32());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            // The bit depth, channel count and interlacing come from three separate calls to
            // createSettings on the source image.
            settings.setBitDepth(rasterImage.createSettings().getBitDepth());
            settings.setChannels(rasterImage.createSettings().getChannels());
            settings.setInterlaced(rasterImage.createSettings().isInterlaced());
            // The row size comes from the target format, with the multiplication done first. For
            // example, 10 pixels at 24 bits per pixel give 10 × 24 / 8 = 30 bytes.
            settings.setRowBytes(rasterImage.getWidth() * settings.getPixelFormat().getBitsPerPixel() / 8);
            com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.InterlacePassWriter writer = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.InterlacePassWriter(imageHeader, coefficientInfo);
            // readRawData sends the raw rows into the InterlacePassWriter that is built on
            // coefficientInfo.
            rasterImage.readRawData(rasterImage.getDataSource().getStream(), settings, writer);
        } else {
            com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.InterlacePassWriter writer = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.InterlacePassWriter(imageHeader, coefficientInfo);
            com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.RowEncoder rowEncoder = null;

            // Each color type gets its matching row encoder, and all of them feed the same
            // interlace writer. Palette rows also need the header's palette.
            switch (imageHeader.getColorType()) {
                case 0:
                    rowEncoder = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.GrayRowEncoder(writer);
                    break;
                case 2:
                    rowEncoder = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.RgbRowEncoder(writer);
                    break;
                case 3:
                    rowEncoder = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.PaletteRowEncoder(writer, imageHeader.getPalette());
                    break;
                case 4:
                    rowEncoder = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.GrayAlphaRowEncoder(writer);
                    break;
                case 6:
                    rowEncoder = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.rows.RgbaRowEncoder(writer);
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            rasterImage.readPixels(rasterImage.getDataSource().getStream(), rowEncoder);
        }

        // Runs after every row and before encodeImage writes the end chunk, so anything the writer
        // chain still holds is written before that chunk.
        coefficientInfo.flush();
    }

    private void initFromImage(FrameAccessor source, int width, int height, int pixelFormat) {
        setDataSource(source);

        if (source != null && TypeConverter.isInstanceOf(source, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.ImageDecoder.class)) {
            setContext(((com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.io.ImageDecoder) source).getSource());
        } else {
            initBlank(width, height, pixelFormat);
        }
    }

    private void initBlank(int width, int height, int pixelFormat) {
        // The height is checked before the width, so when both are invalid the height message is
        // the one reported.
        if (height <= 0) {
            throw new com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException("The height should be positive.");
        }

        if (width <= 0) {
            throw new com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException("The width should be positive.");
        }

        setContext(new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader());
        // The pixel format argument is stored directly as the PNG color type, and the bit depth is
        // fixed at 8.
        getContext().setColorType(pixelFormat);
        getContext().setOffset(TypeConverter.castToUInt32(height, 9));
        getContext().setTimestamp(TypeConverter.castToUInt32(width, 9));
        getContext().setBitDepth((byte) 8);
        attachContext(getContext());
    }

    private void attachContext(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader header) {
        // Attaching goes through setContext, so the header's palette also becomes the image
        // palette.
        setContext(header);
    }
}
