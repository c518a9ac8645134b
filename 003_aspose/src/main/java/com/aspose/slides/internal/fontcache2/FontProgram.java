package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.fonts.FontContext2;
import com.aspose.slides.internal.fonts.GlyphIndex;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.IntKeyedList;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * The program of a TrueType face as a PDF file embeds it. It hands out the glyph code of each
 * character written (the face's own glyph id, so that a CID font can map codes to glyphs one to
 * one) and keeps the characters used with their glyphs (the glyph map). It writes the face as a
 * standalone font file (a face of a collection is taken out of it); a subset keeps every glyph id
 * but empties the outlines of the glyphs that no written character uses (glyph 0 and the parts of
 * kept composite glyphs stay). Without glyph outlines (a CFF face) the face is written whole.
 */
public class FontProgram
{
    private static final String[] LAYOUT_TABLES = { "BASE", "GDEF", "GPOS", "GSUB", "JSTF", "kern", "DSIG" };

    private final FontFace font;
    private final boolean subset;
    private final boolean keepAllTables;
    private final IntKeyedList glyphMap = new IntKeyedList();

    /**
     * keepAllTables false leaves out the tables that a PDF viewer does not read (the layout
     * tables and the digital signature).
     */
    public FontProgram(FontFace font, boolean subset, boolean keepAllTables)
    {
        this.font = font;
        this.subset = subset;
        this.keepAllTables = keepAllTables;
        // The text writer reads the face's pair kerning and mark attachments.
        font.loadGlyphMap();
        font.loadEncryptionRecord();
    }

    public final FontFace getFont()
    {
        return font;
    }

    /**
     * The characters written so far with their glyph ids, in character order.
     */
    public final IntKeyedList getGlyphMap()
    {
        return glyphMap;
    }

    /**
     * The glyph code of the character: its glyph id in the face, 0 (the missing glyph) when the
     * face does not map it. The character is recorded in the glyph map.
     */
    public final int getGlyphCode(int codePoint)
    {
        int glyph = font.getCharMap().getGlyph(codePoint).getIndex();
        glyphMap.putValue(codePoint, glyph);
        return glyph;
    }

    /**
     * The advance in thousandths of an em, as PDF widths are given: an advance of 1229 units at
     * 2048 units per em gives 600.
     */
    public final int getScaledWidth(CharMapEntry glyph, int advanceWidth)
    {
        return Math.round(advanceWidth * 1000f / font.getUnitsPerEm());
    }

    /**
     * Writes the font file. whole writes every glyph even when this program is a subset; with
     * whole false, subset decides. A subset holds only the tables the fonts package's writer
     * writes (outlines, metrics, hinting, names, cmap, post and OS/2).
     */
    public final void writeTo(SeekableStream stream, boolean whole, boolean subset)
    {
        byte[] data = readFace();
        Map<String, byte[]> tables = readTables(data);
        if (!keepAllTables)
        {
            for (String tag : LAYOUT_TABLES)
            {
                tables.remove(tag);
            }
        }
        byte[] result = writeTables(data, tables);
        if (!whole && subset && this.subset && tables.containsKey("glyf") && tables.containsKey("loca"))
        {
            result = writeSubset(result);
        }
        stream.write(result, 0, result.length);
    }

    private byte[] readFace()
    {
        SeekableStream source = font.getInfo().getStream();
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[65536];
            source.setPosition(0);
            int read;
            while ((read = source.read(chunk, 0, chunk.length)) > 0)
            {
                buffer.write(chunk, 0, read);
            }
            return buffer.toByteArray();
        }
        finally
        {
            source.dispose();
        }
    }

    // The tables of the face, by tag in tag order; in a collection, those of the face's index.
    private Map<String, byte[]> readTables(byte[] data)
    {
        int offset = 0;
        if (data.length >= 12 && tag(data, 0).equals("ttcf"))
        {
            offset = int32(data, 12 + 4 * font.getFaceIndex());
        }
        int count = uint16(data, offset + 4);
        TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        for (int i = 0; i < count; i++)
        {
            int record = offset + 12 + 16 * i;
            int start = int32(data, record + 8);
            int length = int32(data, record + 12);
            byte[] table = new byte[length];
            System.arraycopy(data, start, table, 0, length);
            tables.put(tag(data, record), table);
        }
        return tables;
    }

    // The standalone face with outlines only for the glyphs written, glyph 0 and the components
    // of the composite glyphs kept, glyph ids unchanged: the subset writer of the fonts package.
    private byte[] writeSubset(byte[] face)
    {
        FontContext2 subset = (FontContext2) com.aspose.slides.internal.fonts.FontProgram.createFromStream(
                com.aspose.slides.internal.fonts.FontProgram.TRUE_TYPE, face).getMetrics();
        for (int i = 0; i < glyphMap.size(); i++)
        {
            subset.getGlyphKeys().add(new GlyphIndex((Integer) glyphMap.getValueAt(i)));
        }
        MemoryStream stream = new MemoryStream();
        subset.writeTo(stream);
        return stream.toArray();
    }

    // A standalone font file of the tables, with their checksums and the head table's checksum
    // adjustment.
    private static byte[] writeTables(byte[] source, Map<String, byte[]> tables)
    {
        int count = tables.size();
        int entrySelector = 31 - Integer.numberOfLeadingZeros(count);
        int searchRange = 16 << entrySelector;
        int size = 12 + 16 * count;
        for (byte[] table : tables.values())
        {
            size += (table.length + 3) & ~3;
        }
        byte[] result = new byte[size];
        int version = tag(source, 0).equals("ttcf") ? 0x00010000 : int32(source, 0);
        putInt32(result, 0, version);
        putInt16(result, 4, count);
        putInt16(result, 6, searchRange);
        putInt16(result, 8, entrySelector);
        putInt16(result, 10, count * 16 - searchRange);

        int record = 12;
        int position = 12 + 16 * count;
        int headPosition = -1;
        for (Map.Entry<String, byte[]> table : tables.entrySet())
        {
            byte[] data = table.getValue();
            if (table.getKey().equals("head") && data.length >= 12)
            {
                data = data.clone();
                putInt32(data, 8, 0);
                headPosition = position;
            }
            for (int i = 0; i < 4; i++)
            {
                result[record + i] = (byte) table.getKey().charAt(i);
            }
            putInt32(result, record + 4, checksum(data, 0, data.length));
            putInt32(result, record + 8, position);
            putInt32(result, record + 12, data.length);
            System.arraycopy(data, 0, result, position, data.length);
            record += 16;
            position += (data.length + 3) & ~3;
        }
        if (headPosition >= 0)
        {
            putInt32(result, headPosition + 8, (int) (0xB1B0AFBAL - (checksum(result, 0, result.length) & 0xffffffffL)));
        }
        return result;
    }

    private static int checksum(byte[] data, int start, int length)
    {
        int sum = 0;
        for (int i = 0; i < length; i += 4)
        {
            int value = 0;
            for (int j = 0; j < 4; j++)
            {
                value = (value << 8) | (i + j < length ? data[start + i + j] & 0xff : 0);
            }
            sum += value;
        }
        return sum;
    }

    private static String tag(byte[] data, int offset)
    {
        return new String(data, offset, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static int uint16(byte[] data, int offset)
    {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    private static int int32(byte[] data, int offset)
    {
        return (uint16(data, offset) << 16) | uint16(data, offset + 2);
    }

    private static void putInt16(byte[] data, int offset, int value)
    {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }

    private static void putInt32(byte[] data, int offset, int value)
    {
        putInt16(data, offset, value >>> 16);
        putInt16(data, offset + 2, value);
    }
}
