package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.drawing.drawing.RasterAccessBase;
import com.aspose.slides.ms.core.drawing.pixeldecode.BitmapDataConverter;
import com.aspose.slides.ms.core.drawing.pixels.PixelWalker;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * Fills a lock buffer of an indexed pixel format. A bitmap already in that format gives its
 * indices (decodeRows); any other bitmap has each pixel's colour mapped to a palette index
 * (mapColor) and written through the row cursor (writeSample).
 */
public abstract class BitState extends RasterAccessBase implements BitmapDataConverter {

    protected BitState(Bitmap image, DecoderOptions options) {
        super(image, options);
    }

    @Override
    public RasterData convert(boolean skipDataConversion) {
        byte[] data = new byte[stride * height];
        if (!skipDataConversion) {
            if (getImageFormat() == getRequestedFormat()) {
                decodeRows(data);
            } else {
                mapRows(data);
            }
        }
        return new RasterData(width, height, getRequestedFormat(), stride, 0, data);
    }

    /**
     * Copies the indices of a bitmap that has the requested format into output.
     */
    protected abstract void decodeRows(byte[] output);

    /**
     * Writes one palette index to the buffer.
     */
    protected abstract void writeSample(int value, BitPackedCursor cursor);

    /**
     * The palette index of a packed RGB colour.
     */
    protected abstract int mapColor(int rgb);

    /**
     * The cursor the buffer rows are written through: one byte per sample unless a subclass
     * packs samples.
     */
    protected BitPackedCursor createRowWriter(byte[] output) {
        return new BitPackedCursor(width, rowPadding, output);
    }

    /**
     * Walks the locked rectangle with the row cursor over output.
     */
    protected PixelWalker createReader(byte[] output) {
        return new PixelWalker(x, y, width, height, createRowWriter(output));
    }

    /**
     * The bitmap's raster cut to the locked rectangle, with (0, 0) at its top-left corner.
     */
    protected WritableRaster createRaster() {
        return getRaster().createWritableChild(x, y, width, height, 0, 0, null);
    }

    private void mapRows(byte[] output) {
        final BufferedImage image = getSourceImage();
        createReader(output).walk(new PixelWalker.Visitor() {
            @Override
            public void visit(int sourceX, int sourceY, int x, int y, BitPackedCursor cursor) {
                writeSample(mapColor(image.getRGB(sourceX, sourceY)), cursor);
            }
        });
    }
}
