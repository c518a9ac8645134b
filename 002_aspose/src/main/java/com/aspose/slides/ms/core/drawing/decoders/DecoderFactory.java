/*
 * Chooses a PixelDecoder implementation from the source pixel format code in DecoderOptions. Each
 * supported code maps to one decoder class, built with the same bitmap, options and pixel data.
 * Two branches also inspect the bitmap's BufferedImage to pick between two classes. Any other code
 * throws ArgumentException, so callers must pass one of the listed codes.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.DataBuffer;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.awt.color.YccColorSpace;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.p6a2feef8.pixeldecode.Abgr32Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Argb1555Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Argb32PixelDecoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Argb64PixelDecoder;
import com.aspose.slides.ms.core.p6a2feef8.pixeldecode.Bgr24Decoder;
import com.aspose.slides.ms.core.p6a2feef8.pixeldecode.CmykDecoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Gray16Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Indexed1Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Indexed4Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Indexed8Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.PArgb64Decoder;
import com.aspose.slides.ms.core.p6a2feef8.pixeldecode.PixelDecoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb48PixelDecoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb555Decoder;
import com.aspose.slides.ms.core.drawing.pixeldecode.Rgb565Decoder;
import com.aspose.slides.ms.core.p6a2feef8.pixeldecode.YcckDecoder;

public class DecoderFactory {

    /**
     * The choice rests only on options.getPixelFormat(); the bitmap is read only for the
     * color-space and buffer-type checks below.
     */
    public PixelDecoder createDecoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        int srcPxFormat = options.getPixelFormat();
        PixelDecoder decoder;

        switch (srcPxFormat) {
            case 8207:
                // Code 8207 uses YcckDecoder when the bitmap's color space is a YccColorSpace and
                // CmykDecoder for any other color space.
                if (rasterInfo.getBufferedImage().getColorModel().getColorSpace() instanceof YccColorSpace)
                    decoder = new YcckDecoder(rasterInfo, options, pixelData);
                else
                    decoder = new CmykDecoder(rasterInfo, options, pixelData);
                break;
            case 135173:
                decoder = new Rgb555Decoder(rasterInfo, options, pixelData);
                break;
            case 135174:
                decoder = new Rgb565Decoder(rasterInfo, options, pixelData);
                break;
            case 137224:
                decoder = new Bgr24Decoder(rasterInfo, options, pixelData);
                break;
            case 139273:
            case 925707:
            case 2498570: {
                // These three codes share one choice: a byte-typed data buffer gets Abgr32Decoder,
                // and any other buffer type gets Argb32PixelDecoder.
                final DataBuffer data = rasterInfo.getBufferedImage().getRaster().getDataBuffer();
                if (data.getDataType() == DataBuffer.TYPE_BYTE) {
                    decoder = new Abgr32Decoder(rasterInfo, options, pixelData);
                } else {
                    decoder = new Argb32PixelDecoder(rasterInfo, options, pixelData);
                }
            }
            break;
            case 196865:
                decoder = new Indexed1Decoder(rasterInfo, options, pixelData);
                break;
            case 197634:
                decoder = new Indexed4Decoder(rasterInfo, options, pixelData);
                break;
            case 198659:
                decoder = new Indexed8Decoder(rasterInfo, options, pixelData);
                break;
            case 397319:
                decoder = new Argb1555Decoder(rasterInfo, options, pixelData);
                break;
            case 1052676:
                decoder = new Gray16Decoder(rasterInfo, options, pixelData);
                break;
            case 1060876:
                decoder = new Rgb48PixelDecoder(rasterInfo, options, pixelData);
                break;
            case 1851406:
                decoder = new PArgb64Decoder(rasterInfo, options, pixelData);
                break;
            case 3424269:
                decoder = new Argb64PixelDecoder(rasterInfo, options, pixelData);
                break;
            default:
                throw new ArgumentException("Parameter is not valid");
        }
        // Never null here, because every case either assigns decoder or throws.
        return decoder;
    }

}
