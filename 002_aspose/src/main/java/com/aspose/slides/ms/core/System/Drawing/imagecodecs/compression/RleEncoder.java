/*
 * Forwards every pixel block, with rect.copy(), to decodeChunk of one StripDecoder holding the
 * column and row counts, the options and the output sink.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.Encoder;

/**
 * Encoder that hands each pixel block to a lazily created StripDecoder.
 */
public class RleEncoder extends Encoder {
    private final int columns;
    private final int rows;
    private int offset;
    private StripDecoder rowEncoder;

    public RleEncoder(TiffOptions options, int columns, int rows) {
        super(options, columns, rows);
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        // Built on the first call only, so that call's sink is kept and sinks passed later are not
        // used.
        if (rowEncoder == null) {
            rowEncoder = new StripDecoder(columns, rows, sink, getOptions());
        }

        rowEncoder.decodeChunk(pixels, rect.copy());
    }
}
