/*
 * Moves CMYK source pixels of four bytes each into the destination byte raster unchanged, and
 * readPixel converts single pixels to opaque ARGB through a shared CMYK color space. The
 * constructor fetches the color space once, and only readPixel uses it. copyPixels copies bytes
 * either in one block or one region row at a time, with source rows skipping rowPadding bytes.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.ms.core.awt.color.CmykColorSpace;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * 
 * CMYK decoder that converts colors through a CMYK color space. 
 *
 */
public class CmykDecoder extends PixelDecoder {
    private static final int bytesPerPixel = 4;
    private ColorSpace colorSpace;

    public CmykDecoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
        colorSpace = CmykColorSpace.sharedInstance();
    }

    @Override
    protected void copyPixels() {
        byte[] srcArr = getSourceBytes();
        byte[] dstArr = ((DataBufferByte) getRaster()).getData();
        BufferedImage dst = getDestination();

        if (originX == 0 && originY == 0 && regionWidth == dst.getWidth() && regionHeight == dst.getHeight() && rowPadding == 0) 
        {
            // The block copy is sized by the destination buffer, which matches the region only
            // because region and destination coincide in this branch.
            System.arraycopy(srcArr, 0, dstArr, 0, dstArr.length);
        } 
        else 
        {
            int stride = dst.getWidth() * bytesPerPixel;
            int lineSize = regionWidth * bytesPerPixel;
            // p is the byte offset of the region's top-left pixel within the full-width
            // destination.
            int y, p = originX * bytesPerPixel + originY * stride, s = 0;
            
            for (y = 0; y < regionHeight; y++) {
                System.arraycopy(srcArr, s, dstArr, p, lineSize);
                p += stride;
                s += rowPadding + lineSize;
            }
        }
    }

    @Override
    protected RegionWalker.Visitor createWriter() {
        throw new ImageOutputException("This method must not be called!");
    }

    @Override
    protected int readPixel(BitPackedCursor cursor) {
        // Each byte is normalized to the range 0 to 1 before conversion, so 255 gives 1.0 and 0
        // gives 0.0.
        float c = (cursor.read() & 0xFF) / 255f;
        float m = (cursor.read() & 0xFF) / 255f;
        float y = (cursor.read() & 0xFF) / 255f;
        float k = (cursor.read() & 0xFF) / 255f;
        
        float[] rgb = colorSpace.toRGB(new float[] {c,m,y,k});
        // The RGB floats are scaled back by 255 and truncated, so 0.5 becomes 127, then shifted
        // into the red, green and blue positions under a fixed 0xFF alpha.
        return 0xFF000000 | (int) (rgb[0] * 255f) << 16 | (int) (rgb[1] * 255f) << 8 | (int) (rgb[2] * 255f);
    }
}
