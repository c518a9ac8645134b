/*
 * Turns a chunk body into a PhysicalDimensionsChunk: two 32-bit big-endian pixels-per-unit values
 * for X and then Y, followed by one unit byte, nine bytes in all. Chunk.read seeks to the end of
 * the body afterwards, so any extra body bytes are skipped.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.PhysicalDimensionsChunk;

class ColorSpaceChunk extends Chunk {
    @Override
    public int getSignature() {
        return 1883789683;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {

        PhysicalDimensionsChunk chunk = new PhysicalDimensionsChunk();

        chunk.setPixelsPerUnitX(reader.readInt32());
        chunk.setPixelsPerUnitY(reader.readInt32());
        chunk.setUnitSpecifier(reader.readByte());

        return chunk;
    }
}
