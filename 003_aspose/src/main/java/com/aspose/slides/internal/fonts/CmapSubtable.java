/*
 * Base for cmap subtables: it keeps the platform id, encoding id and owning table, and its read,
 * write, mapping and lookup methods do nothing, write nothing or return glyph 0 until a format
 * subclass overrides them.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.BitConverter;

public class CmapSubtable
{
    private int platformId;
    private int encodingId;
    private CmapTable2 owner;
    public CmapSubtable(CmapTable2 owner)
    {
        this.owner = owner;
    }
    public CmapSubtable(int platformId, int encodingId, CmapTable2 owner)
    {
        this(owner);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }
    public final CmapTable2 getOwner()
    {
        return owner;
    }
    public final int getPlatformId() {
        return platformId;
    }
    public final int getEncodingId() {
        return encodingId;
    }
    public void readSubtable(BinaryReader reader)
    {
    }
    public void writeSubtable(byte[][] data, long[] length)
    {
        // An empty byte array with zero length is what the owning table's serializer receives for
        // a subtable that writes nothing.
        data[0] = new byte[0];
        length[0] = 0;
    }
    public final boolean isNotUnicodeBmp()
    {
        return !(getPlatformId() == 3 && getEncodingId() == 4);
    }
    public final byte[] encodeChar(int character) {
        // For platform 3 encoding 4 the character is encoded as UTF-16 and converted to the
        // encoding found under the name big5; any other pair gets the bytes of its low 16 bits
        // from BitConverter.
        if(getPlatformId() == 3 && getEncodingId() == 4)
        {
            Encodings big5 = ByteArrayUtil.parseName("big5");
            byte[] unicodeBytes = Encodings.getUnicode().getBytes(new char[]{(char)
                    character});
            return Encodings.convert(
                Encodings.getUnicode(),
                big5,
                unicodeBytes);
        }
        return BitConverter.getBytes((short)character);
    }
    public void putMapping(int unicodeCodePoint, int glyphIndex)
    {
    }
    public int getGlyphIndex(int charCode)
    {
        // The base class maps every code to glyph 0.
        return 0;
    }
}
