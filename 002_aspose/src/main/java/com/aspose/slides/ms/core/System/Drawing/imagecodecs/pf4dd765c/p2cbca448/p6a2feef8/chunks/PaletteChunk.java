/*
 * Decodes a palette chunk whose body is a run of 3-byte red, green, blue entries. The result is
 * packed opaque int colors in an IntArrayBuffer, wrapped in the png PaletteChunk model.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ChunkException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.io.CorruptDataException;
import com.aspose.slides.ms.lang.TypeConverter;

class PaletteChunk extends Chunk {
    @Override
    public int getSignature() {
        return 1347179589;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {
        // Each entry takes three bytes, so a length not divisible by 3 is rejected. A length of 0
        // passes this check.
        if (this.length % 3 != 0)
            throw new ChunkException("Corrupted palette segment.");

        int[] colors = new int[length / 3];
        byte[] buffer = new byte[length];

        // A read shorter than length means the stream ended inside the chunk.
        if (reader.read(buffer, 0, buffer.length) < length)
            throw new CorruptDataException("Corrupted stream");

        int index = 0;
        for (int i = 0; i < length; i += 3) {
            // Packs each entry as 0xAARRGGBB with alpha forced to 0xFF; for example, bytes 0x12,
            // 0x34, 0x56 become 0xFF123456.
            colors[index] = (0xFF_00_00_00 |
                    (TypeConverter.toUnsigned(buffer[i], 6)) << 16 |
                    (TypeConverter.toUnsigned(buffer[i + 1], 6)) << 8 |
                    (TypeConverter.toUnsigned(buffer[i + 2], 6)));

            index++;
        }
        return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.PaletteChunk(new IntArrayBuffer(colors));
    }
}
