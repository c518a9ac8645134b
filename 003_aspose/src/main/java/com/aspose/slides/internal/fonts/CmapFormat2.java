package com.aspose.slides.internal.fonts;

/**
 * Format 2 cmap subtable (high-byte mapping through table), for mixed one and two byte encodings:
 * the high byte of a code selects a subheader through subHeaderKeys, and the subheader maps a range
 * of low bytes into glyphIdArray.
 */
public class CmapFormat2 extends CmapSubtable
{
    // Offset of the subheaders from the start of the subtable: format, length, language and the
    // 256 subHeaderKeys.
    private static final int SUB_HEADERS_OFFSET = 6 + 512;

    private final int[] subHeaderKeys = new int[256];
    /**
     * The subtable bytes from offset 6 on (subHeaderKeys, subheaders and glyphIdArray), so that the
     * idRangeOffset of a subheader can be followed as the specification defines it.
     */
    private byte[] body = new byte[0];

    public CmapFormat2(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        int length = reader.readUInt16();
        reader.readUInt16();
        int bodyLength = Math.max(0, Math.min(length - 6, (int) (reader.getLength() - reader.getPosition())));
        body = reader.readBytes(bodyLength);
        for (int i = 0; i < 256; i++)
        {
            subHeaderKeys[i] = readUInt16(6 + i * 2);
        }
        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(int charCode)
    {
        int high = (charCode >> 8) & 0xFF;
        int low;
        int subHeader;
        if (charCode < 256)
        {
            // A single byte code uses subheader 0, and only when that byte is not the first byte
            // of a two byte code.
            if (subHeaderKeys[charCode] / 8 != 0)
            {
                return 0;
            }
            subHeader = 0;
            low = charCode;
        }
        else
        {
            subHeader = subHeaderKeys[high] / 8;
            if (subHeader == 0)
            {
                return 0;
            }
            low = charCode & 0xFF;
        }

        int headerOffset = SUB_HEADERS_OFFSET + subHeader * 8;
        int firstCode = readUInt16(headerOffset);
        int entryCount = readUInt16(headerOffset + 2);
        int idDelta = (short) readUInt16(headerOffset + 4);
        int idRangeOffset = readUInt16(headerOffset + 6);
        if (low < firstCode || low >= firstCode + entryCount)
        {
            return 0;
        }

        // idRangeOffset counts bytes from its own position to the glyphIdArray entry of firstCode.
        int glyph = readUInt16(headerOffset + 6 + idRangeOffset + (low - firstCode) * 2);
        if (glyph == 0)
        {
            return 0;
        }
        return (glyph + idDelta) & 0xFFFF;
    }

    /**
     * Reads a big-endian 16-bit value at an offset counted from the start of the subtable; offsets
     * past the end give 0.
     */
    private int readUInt16(int subtableOffset)
    {
        int i = subtableOffset - 6;
        if (i < 0 || i + 1 >= body.length)
        {
            return 0;
        }
        return ((body[i] & 0xFF) << 8) | (body[i + 1] & 0xFF);
    }
}
