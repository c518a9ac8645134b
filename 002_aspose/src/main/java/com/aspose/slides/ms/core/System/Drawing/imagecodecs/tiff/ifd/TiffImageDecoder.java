/*
 * Reads TIFF image data into a frame. The constructor checks its inputs and picks a StripReader
 * decoder from the compression value in the options. readImage later gives that decoder a
 * byte-order-aware reader over the stream, together with the requested region and the pixel
 * loader. The decoder is chosen once and kept for the object's life, so changing the compression
 * in the options afterwards does not switch decoders. Writing and format queries throw
 * UnsupportedOperation, and isBigEndian reports false whatever byte order the options hold.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.io.ByteOrderWriterFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Compression;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Frame data accessor for tiff images.
/// </summary>
public class TiffImageDecoder implements FrameAccessor {
    /**
     * Supplies compression, predictor, sample layout and byte order, both for choosing the decoder
     * and for reading.
     */
    private final TiffOptions options;
    /**
     * Passed to most decoders, but not to the two JPEG decoders.
     */
    private final BackgroundFill byteOrder;
    private final int width;

    public TiffImageDecoder(TiffOptions dataOptions, int width, int height, FontSource dataStream,
                            BackgroundFill byteOrder) {
        // Only options and stream are checked for null; a null byteOrder is passed on to the
        // decoders unchanged.
        if (dataOptions == null)
            throw new ArgumentNullException("dataOptions");

        if (dataStream == null)
            throw new ArgumentNullException("dataStream");

        // createReader reads options, width, height and byteOrder, so these must be assigned
        // before it runs below.
        this.options = dataOptions;
        this.stream = dataStream;
        this.width = width;
        this.height = height;
        this.byteOrder = byteOrder;
        // Building the reader here runs the StripReader constructor, so null or unequal-length
        // strip offsets and strip byte counts fail with TiffException when this object is
        // constructed, not when the image is read.
        reader = createReader();
    }

    private final int height;
    private final FontSource stream;
    private final StripReader reader;

    @Override
    public boolean isBigEndian() {
        // Constant, and independent of options.getByteOrder(), which only affects the reader built
        // in readImage.
        return false;
    }

    @Override
    public ImageSettings getFormat() {
        throw new UnsupportedOperation();
    }

    public StripReader getReader() {
        return reader;
    }

    @Override
    public void readImage(Rectangle2 bounds, PixelLoader frame) {
        // Repositions the stream with seek(0, 0) on every call, so repeated reads begin at the
        // same position rather than where the previous decode stopped.
        stream.seek(0, 0);
        // A new reader is wrapped around the shared stream on each call, using the byte order
        // taken from the options.
        ByteOrderWriter reader = ByteOrderWriterFactory.create(stream, options.getByteOrder());
        // The decoder receives bounds.copy() rather than the caller's rectangle.
        getReader().decodeStrip(reader, bounds.copy(), frame);
    }

    @Override
    public void writeImage(Rectangle2 bounds, ImageSettings format, ImageDataSource frame) {
        throw new UnsupportedOperation();
    }

    private StripReader createReader() {
        StripReader codec;
        // The case labels are raw compression numbers, while the default message converts the
        // value through the Compression enum.
        switch (options.getCompression()) {
            case 1:
                // no compression
                codec = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.UncompressedDecoder(options,
                        width, height, byteOrder);
                break;
            case 2:
            case 3:
            case 4:
                // CCITT modified Huffman RLE, Group 3 and Group 4
                codec = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.CcittDecoder(options,
                        width, height, byteOrder);
                break;
            case 5: {
                // LZW
                com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.LzwDecoder lzwDecoder =
                        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.LzwDecoder(options,
                                width, height, byteOrder);
                // Uses the same predictor, sample and stride setup as the Deflate and PackBits
                // cases, plus a code size of 8 that only LZW sets. Only the first bits-per-sample
                // entry is used.
                lzwDecoder.setPredictor(options.getPredictor());
                lzwDecoder.setSamplesPerPixel(TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                lzwDecoder.setBitsPerSample(TypeConverter.truncate(options.getBitsPerSample()[0], 8));
                lzwDecoder.setRowStride(width * TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                lzwDecoder.setCodeSize(8);
                codec = lzwDecoder;
                break;
            }
            // Both JPEG decoders are built without byteOrder and receive no predictor or stride
            // settings.
            case 6:
                // old-style JPEG
                codec = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.OldJpegDecoder(options,
                        width, height);
                break;
            case 7:
                // JPEG
                codec = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.JpegDecoder(options,
                        width, height);
                break;
            case 8:
            case 32946: {
                // Deflate
                int flag = 1;
                com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.DeflateDecoder decoder =
                        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.DeflateDecoder(options,
                                width, height, byteOrder, true);
                // Unlike the Deflate encoder, the Deflate decoder is configured the same way as
                // LZW: predictor, truncated samples per pixel and bits per sample, and row stride.
                decoder.setPredictor(options.getPredictor());
                decoder.setSamplesPerPixel(TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                decoder.setBitsPerSample(TypeConverter.truncate(options.getBitsPerSample()[0], 8));
                decoder.setRowStride(width * TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                codec = decoder;
                break;
            }
            case 32773: {
                // PackBits
                com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.PackBitsDecoder decoder =
                        new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.decoder.PackBitsDecoder(options,
                                width, height, byteOrder);
                decoder.setPredictor(options.getPredictor());
                decoder.setSamplesPerPixel(TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                decoder.setBitsPerSample(TypeConverter.truncate(options.getBitsPerSample()[0], 8));
                decoder.setRowStride(width * TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                codec = decoder;
                break;
            }
            // Any other compression value, including the encoder-only values not listed here,
            // stops construction of the decoder.
            default:
                throw new ArgumentOutOfRangeException(
                        StringHelper.concat("codec not supported - Codec #",
                                EnumBase.getName(Compression.class, options.getCompression())));
        }
        return codec;
    }

    /// <summary>
    /// Gets the options.
    /// </summary>
    public TiffOptions getOptions() {
        // Returns the instance given to the constructor, so later readImage calls see changes made
        // through it, while the decoder chosen at construction stays the same.
        return options;
    }
}
