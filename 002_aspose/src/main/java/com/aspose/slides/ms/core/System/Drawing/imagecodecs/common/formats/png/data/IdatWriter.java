/*
 * Compresses image bytes as they arrive and later splits the compressed stream into PNG data
 * chunks written to a big-endian sink. Each readRegion call pushes its whole array into the
 * deflater, which fills an in-memory buffer; the rectangle and points are not used. flush must
 * come after the last readRegion, because it disposes both the deflater and the buffer, so the
 * object takes no more data afterwards.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ByteArrays;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.compression.DeflaterStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.DataChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

class IdatWriter implements ImageDataSource {

    private final BigEndianStream sink;
    private ByteStream buffer;
    private DeflaterStream deflater;
    private static final int chunkSize = 32767;

    public IdatWriter(BigEndianStream sink, int level) {
        this.sink = sink;
        buffer = new ByteStream();
        deflater = new DeflaterStream(buffer, level, true, true);
    }

    // Finishes compression and writes the result as data chunks of at most chunkSize bytes.
    public void flush() {
        deflater.dispose();

        // Rewinds so the compressed bytes are read back from the start.
        buffer.seek(0L, 0);

        // A 70000-byte compressed stream becomes chunks of 32767, 32767 and 4466 bytes.
        byte[] raw = ByteArrays.allocate(chunkSize);
        int bytesRead;
        while ((bytesRead = buffer.read(raw, 0, raw.length)) > 0) {
            // The copy trims the last, shorter read so the chunk holds only the bytes actually
            // read.
            byte[] outputBuffer = new byte[bytesRead];
            System.arraycopy(raw, 0, outputBuffer, 0, bytesRead);

            DataChunk dataChunk = new DataChunk();
            dataChunk.setData(outputBuffer);
            dataChunk.writeTo(sink);
        }

        buffer.dispose();
    }

    @Override
    public void readRegion(Rectangle2 info, byte[] bits, Point2 start, Point2 offset) {
        deflater.write(bits, 0, bits.length);
    }

    @Override
    public void readRegionWithFill(Rectangle2 info, byte[] bits, Point2 start, Point2 offset, BackgroundFill fill) {
        throw new UnsupportedOperation();
    }
}
