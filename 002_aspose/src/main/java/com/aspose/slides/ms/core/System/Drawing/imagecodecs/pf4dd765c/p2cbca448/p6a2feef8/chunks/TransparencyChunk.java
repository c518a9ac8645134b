/*
 * Decodes a chunk into one of three background models that share the BitState type, with the body
 * length choosing which one. One byte gives a palette index, two bytes give a 16-bit gray level,
 * and six bytes give three 16-bit samples combined into a single int color. Any other length
 * throws CorruptDataException.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundGrayChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundPaletteChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.BackgroundRgbChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.io.CorruptDataException;
import com.aspose.slides.ms.lang.TypeConverter;

class TransparencyChunk extends Chunk {
    @Override
    public int getSignature() {
        return 1649100612;
    }

    @Override
    protected com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader) {
        BitState result;
        // The switch is on the body length taken from the header, not on any image color type read
        // here.
        switch (length) {
            case 1:
                result = new BackgroundPaletteChunk();
                ((BackgroundPaletteChunk) result).setPaletteIndex(reader.readByte());
                break;
            case 2:
                result = new BackgroundGrayChunk();
                ((BackgroundGrayChunk) result).setGrayLevel(reader.readUInt16());
                break;
            case 6:
                result = new BackgroundRgbChunk();
                // The three samples are shifted left by 16, 8 and 0 bits and then added together,
                // not masked.
                int color = ((TypeConverter.castToInt(reader.readUInt16(), 8) << 16) +
                        (TypeConverter.toUnsigned(reader.readUInt16(), 8) << 8) +
                        TypeConverter.toUnsigned(reader.readUInt16(), 8));
                ((BackgroundRgbChunk) result).setBackgroundColor(color);
                break;
            default:
                throw new CorruptDataException("Corrupt chunk.");
        }

        return result;
    }
}
