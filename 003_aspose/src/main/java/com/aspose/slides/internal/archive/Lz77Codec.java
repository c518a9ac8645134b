/*
 * Encodes and decodes one back-reference token of an LZ77-style stream as a 16-bit little-endian
 * value. How the 16 bits are split depends on the current output position. positionBits gives
 * ceil(log2(position)), with a minimum of 4; that many high bits hold distance minus 1, and the
 * rest hold length minus 3. encodeMatch builds the token when writing. read loads the token, and
 * decode expands it by copying bytes the stream already holds.
 */
package com.aspose.slides.internal.archive;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;

class Lz77Codec extends Codec {

    private int distance;

    private int length;

    /**
     * The packed token. distance and length are its unpacked parts, filled in by decode or
     * encodeMatch.
     */
    private int offset;

    @Override
    void read(BinaryReader reader)
    {
        int b1 = reader.readByte() & 0xFF;
        int b2 = reader.readByte() & 0xFF;

        offset = 0xFFFF & ((b1) + (b2 << 8));
    }

    @Override
    void write(ByteBufferWriter writer)
    {
        writer.writeUInt16(0xFFFF & offset);
    }

    @Override
    public void decode(ByteBufferWriter writer)
    {
        MemoryStream ms = ValueConverter.castTo(writer.getStream(), MemoryStream.class);
        int posBits = positionBits(writer.getStream().getPosition());
        int d = 16 - posBits;
        int dMask = highMask(d);
        // At position 100, posBits is 7 and d is 9. The mask is 0xFE00, so the top 7 bits give
        // distance minus 1 and the low 9 bits (mask 511) give length minus 3.
        distance = (0xFFFF & offset & dMask) >> d;
        distance += 1;
        int lMask = lowMask(posBits);
        length = 0xFFFF & offset & lMask;
        length += 3;
        // copy the match from the already written output
        for (int i = 0; i < length; i++)
        {
            // The position moves on with each byte written. When length exceeds distance, the copy
            // rereads bytes it has just written and repeats them.
            writer.writeByte(ms.getBuffer()[(int) (writer.getStream().getPosition() - distance)]);
        }
    }

    // Packs the distance into the high bits and the length into the low bits of the token.
    public final int encodeMatch(int matchLength, int matchOffset, int position)
    {
        distance = matchOffset - 1;
        int posBits = positionBits(position);
        int d = 16 - posBits;
        // The cap equals lowMask(posBits). At posBits 7, a 600-byte match is cut to 511, and the
        // returned 514 tells the caller how many bytes the token actually covers.
        length = IndexMath.min(matchLength - 3, 65535 >> posBits);
        offset = 0xFFFF & length;
        offset = 0xFFFF & (offset | (0xFFFF & (distance << d)));

        return length + 3;
    }

    private int positionBits(long position)
    {
        int posBits = ConvertHelper.toIntValue(IndexMath.ceil(IndexMath.logBase(position, 2)));
        if (posBits < 4)
        {
            posBits = 4;
        }

        return posBits;
    }

    private int highMask(int positionBits)
    {
        return (ConvertHelper.toIntValue(IndexMath.pow(2, 16 - positionBits)) - 1) << positionBits;
    }

    private int lowMask(int positionBits)
    {
        return ConvertHelper.toIntValue(IndexMath.pow(2, 16 - positionBits)) - 1;
    }
}
