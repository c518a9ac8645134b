/*
 * Collects pixel rectangles of one image into a JPEG image. Once rectangles covering width times
 * height pixels have arrived, it encodes the whole image and passes the bytes to a BitState sink
 * in one write, advancing the sink by the full height. The JPEG color step comes from the TIFF
 * photometric interpretation.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.ColorConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JfifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JpegImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;

public class StripDecoder {
    private final BitState sink;
    private final JpegImage decoder;
    private final int height;
    private final int width;
    private int remainingPixels;

    public StripDecoder(int width, int height, BitState sink, TiffOptions options) {
        this.width = width;
        this.height = height;
        this.sink = sink;
        // Pixels still expected before the image is encoded and emitted.
        this.remainingPixels = this.width * this.height;

        JpegOptions jpegOptions = new JpegOptions();
        jpegOptions.setStep(ColorConverter.toJpegColor(options.getPhotometric()));

        decoder = new JpegImage(jpegOptions, width, height);
        decoder.setJfifData(new JfifHeader());
    }

    /**
     * Each call subtracts the rectangle's area, and output happens only on the call that brings
     * the count to exactly zero. The stream is disposed in finally even when saving throws.
     */
    public void decodeChunk(int[] samples, Rectangle2 rect) {
        decoder.setPixels(rect.copy(), samples);
        remainingPixels -= rect.getWidth() * rect.getHeight();
        if (remainingPixels == 0) {
            ByteStream stream = new ByteStream();
            try {
                decoder.saveTo(stream);

                byte[] data = stream.toArray();
                sink.write(data, data.length);
                sink.advance(height);
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }
    }

}
