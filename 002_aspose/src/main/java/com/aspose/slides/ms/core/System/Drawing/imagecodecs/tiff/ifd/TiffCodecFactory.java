/*
 * Maps the compression value in TiffOptions to an Encoder for a frame of the given width and
 * height, and sets codec-specific parameters on it from the same options before returning it. Each
 * case of the switch builds one encoder. The JPEG case also writes back into the caller's options,
 * so the caller sees a changed rows-per-strip value and two extra tags after the call. A
 * compression value with no case raises ArgumentOutOfRangeException.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.CcittEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.DeflateEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder.LzwEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder.PackBitsEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.RleEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder.UncompressedEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.Encoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Compression;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SignedShortValue;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Codec factory.
/// </summary>
class TiffCodecFactory {
    /// <summary>
    /// Creates encoder based on properties in options (compression) parameter.
    /// </summary>
    /// <param name="options">The options.</param>
    public static Encoder createCodec(TiffOptions options, int width, int height) {
        Encoder codec;
        // Several compression values share a case: the three CCITT variants map to one encoder,
        // and ADOBE_DEFLATE and DEFLATE map to another, so any difference between them is left to
        // the encoder, which receives the same options.
        switch (options.getCompression()) {
            case Compression.NONE:
                // no compression
                codec = new UncompressedEncoder(options, width, height);
                break;
            case Compression.CCITT:
            case Compression.CCITT_FAX3:
            case Compression.CCITT_FAX4:
                // CCITT modified Huffman RLE, Group 3 and Group 4
                codec = new CcittEncoder(options, width, height);
                break;
            case Compression.LZW: {
                // LZW
                LzwEncoder lzwEncoder = new LzwEncoder(options, width, height);
                // The LZW encoder takes its predictor, samples per pixel, bits per sample and row
                // stride from options. Only the first bits-per-sample entry is read, so an empty
                // array throws ArrayIndexOutOfBoundsException.
                lzwEncoder.setPredictor(options.getPredictor());
                lzwEncoder.setSamplesPerPixel(TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                lzwEncoder.setBitsPerSample(TypeConverter.truncate(options.getBitsPerSample()[0], 8));
                lzwEncoder.setRowStride(width * TypeConverter.truncate(options.getSamplesPerPixel(), 8));
                lzwEncoder.setCodeSize(8);
                codec = lzwEncoder;
                break;
            }
            case Compression.JPEG: {
                // JPEG
                options.setRowsPerStrip(TypeConverter.shiftRight(height, 9));
                // YCbCrSubSampling
                SignedShortValue tag = new SignedShortValue(530);
                tag.setData(new short[]{2, 2});
                // PlanarConfiguration
                ShortValue short2 = new ShortValue(284);
                short2.setData(new int[]{1});
                options.addTag(tag);
                options.addTag(short2);
                codec = new RleEncoder(options, width, height);
                break;
            }
            case Compression.ADOBE_DEFLATE:
            case Compression.DEFLATE: {
                // Deflate
                int flag = 1;
                DeflateEncoder deflateEncoder = new DeflateEncoder(options, width, height, true);
                // These setters receive samples per pixel, the first bits-per-sample entry and
                // width times samples per pixel directly, without the truncate used in the LZW
                // case; for example, a width of 100 with 3 samples gives a block size of 300.
                deflateEncoder.setLevel(options.getSamplesPerPixel());
                deflateEncoder.setRemaining(options.getBitsPerSample()[0]);
                deflateEncoder.setBlockSize(width * options.getSamplesPerPixel());
                codec = deflateEncoder;
                break;
            }
            case Compression.PACK_BITS:
                // PackBits
                codec = new PackBitsEncoder(options, width, height);
                break;
            // The message shows the Compression enum name of the unrecognized value.
            default:
                throw new ArgumentOutOfRangeException(
                        StringHelper.concat("codec not supported - Codec #",
                                EnumBase.getName(Compression.class, options.getCompression())));
        }

        return codec;
    }
}
