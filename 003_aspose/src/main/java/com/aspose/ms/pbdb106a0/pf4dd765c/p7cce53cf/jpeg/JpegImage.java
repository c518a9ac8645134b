/*
 * Holds a raster image's size, JPEG save options, JFIF resolution, Exif data and XML data, and
 * writes them out as a JPEG stream. saveData passes the instance fields to the static writeImage.
 * writeImage emits the SOI marker, an optional JFIF segment, an optional Exif APP1 segment and,
 * for color type 3, an ICC profile. It then encodes the pixels through either the raw-data path or
 * the ARGB path, and ends with the EOI marker. Resolution reads prefer Exif over JFIF, and the
 * resolution setters always throw.
 */
package com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.jpeg;

import com.aspose.ms.core.imaging.ByteWriter;
import com.aspose.ms.core.imaging.ColorProfile;
import com.aspose.ms.core.imaging.PixelFormat;
import com.aspose.ms.core.imaging.PixelsSource;
import com.aspose.ms.core.imaging.RasterImage;
import com.aspose.ms.core.imaging.RasterImageBase;
import com.aspose.ms.core.imaging.RasterPixelsSource;
import com.aspose.ms.core.imaging.RawDataSettings;
import com.aspose.ms.core.imaging.formats.exif.io.BinaryDataWriter;
import com.aspose.ms.core.imaging.formats.raster.ArgbRasterImage;

public final class JpegImage extends RasterImageBase {
    /**
     * Bytes an Exif segment adds around the payload: the two length bytes plus the six-byte
     * identifier. The APP1 marker is not counted.
     */
    private static final int SEGMENT_HEADER_SIZE = 8;

    private char[] xmlData;
    private com.aspose.ms.core.imaging.metadata.ExifData exifData;
    private int height;
    private JfifData resolution;
    private JpegOptions jpegOptions;
    private int width;

    /**
     * Sizes the image from the raster and installs default JpegOptions through initialize.
     */
    public JpegImage(RasterImage rasterImage) {
        if (rasterImage == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("rasterImage");
        }

        initialize(new RasterPixelsSource(rasterImage), rasterImage.getWidth(), rasterImage.getHeight());
    }

    /**
     * Wraps the caller's ARGB array in an ArgbRasterImage as the raster source. Width and height
     * come from the chained constructor, so the array is expected to hold width*height pixels.
     */
    public JpegImage(int width, int height, int[] argb32Pixels) {
        this(width, height);
        ArgbRasterImage image = new ArgbRasterImage(getWidth(), getHeight(), argb32Pixels);
        image.setPalette(getPalette());

        setRasterSource(image);
    }

    public JpegImage(int width, int height) {
        this(new JpegOptions(), width, height);
    }

    /**
     * Unlike the other constructors, this one sets no pixels source and keeps the caller's options
     * object as given.
     */
    public JpegImage(JpegOptions options, int width, int height) {
        this.jpegOptions = options;
        this.width = width;
        this.height = height;
    }

    /**
     * The bpc code picks the JPEG color type, which toColorType later maps to a pixel format: 0
     * gives grayscale, 1 gives RGB (type 4), 3 gives YCbCr (type 1), 4 gives CMYK (type 2) and 5
     * gives YCCK (type 3). Any other value, 2 included, throws before colorSpace is stored.
     */
    public JpegImage(int width, int height, int bpc, PixelsSource pixelsSource, JpegColorSpace colorSpace) {
        initialize(pixelsSource, width, height);

        switch (bpc) {
            case 0:
                jpegOptions.setColorType(0);
                break;
            case 1:
                jpegOptions.setColorType(4);
                break;

            case 3:
                jpegOptions.setColorType(1);
                break;
            case 4:
                jpegOptions.setColorType(2);
                break;
            case 5:
                jpegOptions.setColorType(3);
                break;
            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("pixelFormat");
        }

        // Only this constructor assigns colorSpace, so images built any other way report null from
        // getColorSpace.
        this.colorSpace = colorSpace;
    }

    @Override
    public int getBitsPerSample() {
        // Fixed at 8 bits per sample whatever the color type.
        return 8;
    }

    public char[] getXmlData() {
        return xmlData;
    }

    public void setXmlData(char[] xmlData) {
        this.xmlData = xmlData;
    }

    public com.aspose.ms.core.imaging.metadata.ExifData getExifData() {
        return exifData;
    }

    public void setExifData(com.aspose.ms.core.imaging.metadata.ExifData value) {
        this.exifData = value;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public double getHorizontalResolution() {
        // Exif wins only when it has both X and Y resolution. Otherwise the JFIF X density is
        // used, and 0 when no JFIF data is set either.
        if (getExifData() != null && exifData.getXResolution() != null && exifData.getYResolution() != null) {
            return exifData.getXResolution().toDouble();
        }

        return resolution != null ? resolution.getXDensity() : 0;
    }

    @Override
    public void setHorizontalResolution(double value) {
        // Resolution can only be changed through setResolution (JFIF) or setExifData; both setters
        // here throw.
        throw new IllegalStateException("JpegException: Use Jfif or ExifData for storing resolution.");
    }

    public JfifData getResolution() {
        return resolution;
    }

    public void setResolution(JfifData value) {
        this.resolution = value;
    }

    @Override
    public PixelFormat getPixelFormat() {
        // Throws ArgumentException when the options hold a color type outside 0 to 4.
        return toColorType(jpegOptions.getColorType());
    }

    @Override
    public double getVerticalResolution() {
        if (getExifData() != null && exifData.getXResolution() != null && exifData.getYResolution() != null) {
            return exifData.getYResolution().toDouble();
        }

        return resolution != null ? resolution.getYDensity() : 0;
    }

    @Override
    public void setVerticalResolution(double value) {
        throw new IllegalStateException("FrameworkException: Use Jfif or ExifData for storing resolution.");
    }

    @Override
    public int getWidth() {
        return width;
    }

    static byte[] createExifSegment(com.aspose.ms.core.imaging.metadata.ExifData exifData) {
        byte[] data = exifData.toByteArray();
        // The segment length is written as an unsigned 16-bit value, so a payload that would push
        // payload plus header past the bound is rejected. For example, a 65530-byte payload plus 8
        // is 65538 and throws.
        if (data.length + SEGMENT_HEADER_SIZE > com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toUnsigned16Int(65535, 8)) {
            throw new IllegalStateException("JpegException: Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.EstimateExifSize() method for result data size estimation.");
        }

        // APP1 marker, segment length and the "Exif\0\0" identifier, then the Exif payload
        BinaryDataWriter writer = new BinaryDataWriter(new com.aspose.slides.internal.io.MemoryStream());
        writer.writeByte((byte) 0xff);
        writer.writeByte((byte) 0xe1);
        // The length includes its own two bytes and the identifier but not the marker, so a
        // 100-byte payload is written as 108.
        writer.writeUInt16(com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toUnsigned16Int(data.length + 8, 9));
        writer.write(new byte[]
                {0x45, 0x78, 0x69, 0x66, 0, 0});
        writer.write(data);

        return writer.toArray();
    }

    /**
     * The segment order matters: SOI, JFIF, Exif, ICC profile, encoded image data, EOI.
     */
    public static void writeImage(RasterImage raster, com.aspose.slides.internal.io.SeekableStream stream, JfifData resolution, com.aspose.ms.core.imaging.metadata.ExifData exifData, JpegOptions jpegOptions) {
        JpegWriter w = new JpegWriter(stream);

        writeSoiMarker(w);

        // Resolution settings in the options override the stored values. When Exif data exists,
        // they are written into that Exif object as whole-number rationals with unit 2 (inches),
        // and the JFIF densities are left untouched. The Exif object passed in is mutated, so
        // saveData changes the image's own Exif data.
        if (jpegOptions.getResolutionSettings() != null) {
            if (exifData != null) {
                exifData.setXResolution(new com.aspose.ms.core.imaging.formats.exif.Rational(com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toInt64(Double.valueOf(jpegOptions.getResolutionSettings().getHorizontalResolution()), 14), 1L));
                exifData.setYResolution(new com.aspose.ms.core.imaging.formats.exif.Rational(com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toInt64(Double.valueOf(jpegOptions.getResolutionSettings().getVerticalResolution()), 14), 1L));
                exifData.setResolutionUnit(2);
            } else {
                // A JfifData created here is local, so the image's resolution field stays null
                // after saving.
                if (resolution == null) {
                    resolution = new JfifData();
                }

                resolution.setXDensity(com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toDouble(jpegOptions.getResolutionSettings().getHorizontalResolution(), 14));
                resolution.setYDensity(com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter.toDouble(jpegOptions.getResolutionSettings().getVerticalResolution(), 14));
            }
        }

        if (resolution != null) {
            JfifData.write(resolution, w);
        }

        writeExifSegment(w, exifData);
        // Color type 3 is written with a color profile; the default one is used when none is set
        if (jpegOptions.getColorType() == 3) {
            com.aspose.slides.internal.io.SeekableStream colorProfile = null;
            if (jpegOptions.getColorProfile() != null) {
                colorProfile = jpegOptions.getColorProfile().getStream();
            } else {
                colorProfile = ColorProfile.getDefault().getStream();
            }
            IccProfileWriter.write(colorProfile, stream);
        }

        // The encoder writes to the same stream as the marker writer, so it must be created after
        // the header segments are written.
        JpegEncoder levels = new JpegEncoder(stream, jpegOptions);

        RawDataSettings layerHeader = new RawDataSettings();
        layerHeader.setPixelFormat(toColorType(jpegOptions.getColorType()));

        JpegRawDataLoader dataStream = new JpegRawDataLoader(raster, layerHeader.getPixelFormat(), levels);

        JpegArgbLoader jpegLayer = JpegArgbLoader.create(dataStream, jpegOptions);

        // The raw path is taken only when raw data is available, no raw loader is set and the
        // color type is not 3. It copies the raster's raw line size, converter and dithering into
        // the settings and clears the palette. Every other case goes through the ARGB loader.
        if (raster.isRawDataAvailable() && raster.getRawLoader() == null && jpegOptions.getColorType() != 3) {
            layerHeader.setPalette(null);
            layerHeader.setFallbackIndex(raster.getRawFallbackIndex());
            layerHeader.setLineSize(raster.getRawLineSize());
            layerHeader.setColorConverter(raster.getRawColorConverter());
            layerHeader.setDitheringMethod(raster.getRawDitheringMethod());

            // The bounds are copied so the loader gets its own rectangle rather than the raster's.
            raster.loadRawData(raster.getBounds().copy(), layerHeader, dataStream);
        } else {
            raster.loadArgb32Pixels(raster.getBounds().copy(), jpegLayer);
        }

        // The EOI marker follows the pixel data and closes the stream.
        writeEoiMarker(w);
    }

    /**
     * Maps color type codes 0 to 4 to pixel formats, throwing for any other code.
     */
    private static PixelFormat toColorType(int savePixelFormat) {
        switch (savePixelFormat) {
            case 0:
                return PixelFormat.grayscale();
            case 1:
                return PixelFormat.yCbCr();
            case 2:
                return PixelFormat.cmyk();
            case 3:
                return PixelFormat.ycck();
            case 4:
                return PixelFormat.rgb();
            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("colorType");

        }
    }

    @Override
    protected void saveData(com.aspose.slides.internal.io.SeekableStream stream) {
        writeImage(this, stream, resolution, exifData, jpegOptions);
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // Changes the stored size only; the pixels source and options are not touched.
        this.width = width;
        this.height = height;
    }

    private static void writeExifSegment(ByteWriter w, com.aspose.ms.core.imaging.metadata.ExifData exifData) {
        // A null Exif object writes no segment at all.
        if (exifData == null) {
            return;
        }

        byte[] result = createExifSegment(exifData);
        w.write(result, 0, result.length);
    }

    /**
     * FF D8 is the JPEG start-of-image marker.
     */
    private static void writeSoiMarker(ByteWriter w) {
        w.writeByte((byte) 0xff);
        w.writeByte((byte) 0xd8);
    }

    /**
     * FF D9 is the JPEG end-of-image marker.
     */
    private static void writeEoiMarker(JpegWriter w) {
        w.writeByte((byte) 0xff);
        w.writeByte((byte) 0xd9);
    }

    private void initFromRaster(RasterPixelsSource rasterImage) {
        // Takes the size from the wrapped raster.
        initialize(rasterImage, rasterImage.getRaster().getWidth(), rasterImage.getRaster().getHeight());
    }

    /**
     * Always replaces any existing options with a fresh default JpegOptions.
     */
    private void initialize(PixelsSource pixelsSource, int width, int height) {
        setPixelsSource(pixelsSource);

        this.width = width;
        this.height = height;
        jpegOptions = new JpegOptions();
    }

    private JpegColorSpace colorSpace;

    public JpegColorSpace getColorSpace() {
        return colorSpace;
    }

    public static void logMessage(String message) {

    }
}
