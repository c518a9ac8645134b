/*
 * Parses a fixed-size header chunk into the png HeaderChunk model. It first checks that the body
 * is exactly 13 bytes long. It then reads two 32-bit values and five single bytes, storing them in
 * order as height, width, bit depth, color type, compression method, filter method and interlace
 * method.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ChunkException;
import com.aspose.slides.ms.lang.TypeConverter;

class HeaderChunk extends Chunk {
    private static final int headerLength = 13;

    @Override
    public int getSignature() {
        return 1229472850;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {
        com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.HeaderChunk header = new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.HeaderChunk();

        // 4 + 4 + 5 × 1 = 13 bytes, which equals headerLength. Any other length throws
        // ChunkException before a single byte is read.
        if (this.length != headerLength)
            throw new ChunkException("Corrupted image header.");

        header.setHeight(TypeConverter.toInt32(reader.readInt32(), 9));
        header.setWidth(TypeConverter.toInt32(reader.readInt32(), 9));
        header.setBitDepth(TypeConverter.toByte(reader.readByte(), 9));
        header.setColorType(reader.readByte());
        header.setCompressionMethod(TypeConverter.toByte(reader.readByte(), 9));
        header.setFilterMethod(TypeConverter.toByte(reader.readByte(), 9));
        header.setInterlaceMethod(TypeConverter.toByte(reader.readByte(), 9));

        return header;
    }
}
