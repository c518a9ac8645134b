/*
 * Picks a pixel decoder from the pixeldecode package for a bitmap, keyed on the pixel format code
 * carried by the decoder options. It holds no state and builds a new decoder on each call. Two
 * branches also inspect the image itself to choose between variants, and any unlisted code is
 * rejected with an ArgumentException.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

import com.aspose.slides.ms.core.drawing.pixeldecode.Argb1555Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.BitmapDataConverter;
import com.aspose.slides.ms.core.drawing.pixeldecode.Cmyk32Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Gray16Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Indexed1Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb24Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb555Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb565Decoder;

public class ConverterFactory {
    /**
     * Both arguments are passed unchanged to the chosen decoder's constructor. decoderOptions is
     * read first, while imageFormatInfo is dereferenced here only in the branches that inspect the
     * buffered image.
     */
    public BitmapDataConverter createConverter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        // Case values are GDI+ pixel format codes.
        switch (decoderOptions.getPixelFormat()) {
            case 8207:
                // A YCC color space on the image's color model selects the YCC variant of the CMYK
                // decoder; any other color space gets the plain one.
                if (imageFormatInfo.getBufferedImage().getColorModel().getColorSpace() instanceof com.aspose.slides.ms.core.awt.color.YccColorSpace) {
                    return new com.aspose.slides.ms.core.drawing.pixeldecode.Cmyk32YccDecoder(imageFormatInfo, decoderOptions);
                }
                return new Cmyk32Decoder(imageFormatInfo, decoderOptions);
            case 135173:
                return new Rgb555Decoder(imageFormatInfo, decoderOptions);
            case 135174:
                return new Rgb565Decoder(imageFormatInfo, decoderOptions);
            case 137224:
                return new Rgb24Decoder(imageFormatInfo, decoderOptions);
            case 139273:
            // Three codes share one branch: a raster backed by a byte buffer gets the byte variant
            // of the 32-bit decoder, and any other buffer type gets the general one.
            case 925707:
            case 2498570:
                if (imageFormatInfo.getBufferedImage().getRaster().getDataBuffer().getDataType() == java.awt.image.DataBuffer.TYPE_BYTE) {
                    return new com.aspose.slides.ms.core.drawing.pixeldecode.Argb32ByteDecoder(imageFormatInfo, decoderOptions);
                }
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Argb32Decoder(imageFormatInfo, decoderOptions);
            case 196865:
                return new Indexed1Decoder(imageFormatInfo, decoderOptions);
            case 197634:
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Indexed4Decoder(imageFormatInfo, decoderOptions);
            case 198659:
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Indexed8Decoder(imageFormatInfo, decoderOptions);
            case 397319:
                return new Argb1555Decoder(imageFormatInfo, decoderOptions);
            case 1052676:
                return new Gray16Decoder(imageFormatInfo, decoderOptions);
            case 1060876:
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Rgb48Decoder(imageFormatInfo, decoderOptions);
            case 1851406:
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Pargb64Decoder(imageFormatInfo, decoderOptions);
            case 3424269:
                return new com.aspose.slides.ms.core.drawing.pixeldecode.Argb64Decoder(imageFormatInfo, decoderOptions);
            default:
                // Every listed case returns, so any other code, including 0, ends here: callers
                // get either a decoder or an exception, never null.
                throw new com.aspose.slides.runtime.system.ArgumentException("Parameter is not valid");
        }
    }
}
