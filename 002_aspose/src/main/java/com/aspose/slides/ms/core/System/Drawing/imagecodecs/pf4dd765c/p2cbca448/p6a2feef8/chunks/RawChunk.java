package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.DataChunk;

/**
 * Records where the image data starts in the underlying stream, the stream itself and the data length.
 */
class RawChunk extends Chunk {

    @Override
    public int getSignature() {
        return 1229209940;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {

        DataChunk data = new DataChunk();

        // The position is taken before anything is read, so it marks the first body byte. The body
        // itself is not read here, and Chunk.read then skips length bytes.
        data.setTimestamp(reader.getStream().getPosition());
        data.setFilter(reader.getStream());
        data.setOffset(length);

        return data;
    }
}
