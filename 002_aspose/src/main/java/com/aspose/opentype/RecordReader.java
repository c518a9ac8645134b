package com.aspose.opentype;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.fonts.Config;

/**
 * Reads a TrueType or OpenType font (font kind 0): the offset table and the table directory of the
 * sfnt file, then each table through {@link TrueTypeFont#loadTable} and its fixed part through
 * {@link FontTableBase#load()}. A collection file ("ttcf") gives its first font. The 'head' and
 * 'maxp' tables are required.
 */
class RecordReader extends FontConverter
{
    private static final long TTC_TAG = 0x74746366L;

    public RecordReader()
    {
    }

    @Override
    public BaseFont convert(Font2 font)
    {
        if (font == null)
        {
            throw new FontNotFoundException("Font creation error. Could not find the font.");
        }
        TrueTypeFont result = null;
        try
        {
            FontEntry entry = selectEntry(font);
            if (entry == null)
            {
                throw new FontException("could not load font");
            }
            FontTables tables = FontTables.create();
            result = new TrueTypeFont(font, tables);
            readTables(entry, result, tables);
            loadTables(tables);
            readNames(tables);
            return result;
        }
        catch (EndOfStreamException e)
        {
            // Only error mode 1 accepts a truncated font; what was read is given then.
            if (Config.getInstance().getErrorMode() != 1)
            {
                throw new FontException("Unexpected font parsing exception", e);
            }
            return result;
        }
        catch (FontException2 e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            throw new FontException("Unexpected font parsing exception", e);
        }
    }

    /**
     * Picks the file of the record that holds sfnt data: the first one named ttf, otf, ttc or
     * fntdata, else the only one.
     */
    private static FontEntry selectEntry(Font2 font)
    {
        FontEntry[] entries = font.getEntries();
        if (entries == null || entries.length == 0)
        {
            return null;
        }
        for (FontEntry entry : entries)
        {
            String kind = entry.getKind();
            if (kind != null && (StringHelper.compare(kind, FontFormat.getTtfExtension(), true) == 0
                || StringHelper.compare(kind, FontFormat.getOtfExtension(), true) == 0
                || StringHelper.compare(kind, FontFormat.getTtcExtension(), true) == 0
                || StringHelper.compare(kind, FontFormat.getFntdataExtension(), true) == 0))
            {
                return entry;
            }
        }
        return entries.length == 1 || entries[0].getKind() == null ? entries[0] : null;
    }

    /**
     * Reads the offset table (12 bytes: version, numTables, searchRange, entrySelector,
     * rangeShift) and the 16-byte table records after it (tag, checksum, offset, length), and
     * hands each record to the font.
     */
    private static void readTables(FontEntry entry, TrueTypeFont font, FontTables tables)
    {
        ContextNode node = new ContextNode(entry, font, tables);
        BinaryReader reader = new BinaryReader(entry.getFontSource());
        try
        {
            reader.seek(0);
            long version = reader.readUInt32();
            if (version == TTC_TAG)
            {
                // TTC header: tag, version, numFonts, then one offset per font; the first font
                // is read. Table offsets count from the start of the file in both layouts.
                reader.readUInt32();
                long numFonts = reader.readUInt32();
                if (numFonts == 0)
                {
                    throw new FontException("The font collection holds no font.");
                }
                reader.seek(reader.readUInt32());
                version = reader.readUInt32();
            }
            int numTables = reader.readUInt16() & 0xFFFF;
            reader.readUInt16(); // searchRange
            reader.readUInt16(); // entrySelector
            reader.readUInt16(); // rangeShift
            long fileLength = reader.getLength();
            for (int i = 0; i < numTables; i++)
            {
                String tag = reader.readString(4);
                long checkSum = reader.readUInt32();
                long offset = reader.readUInt32();
                long length = reader.readUInt32();
                // A record pointing past the end of the file is left out; a required table
                // missing that way is reported below.
                if (offset + length > fileLength)
                {
                    continue;
                }
                font.loadTable(tag, node, offset, length, checkSum);
            }
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Reads the fixed part of every table the font has, 'head' and 'maxp' first.
     */
    private static void loadTables(FontTables tables)
    {
        loadTable("head", tables.getHeadTable(), true);
        loadTable("name", tables.getNameTable(), false);
        loadTable("maxp", tables.getMaxpTable(), true);
        loadTable("loca", tables.getLocaTable(), false);
        loadTable("cmap", tables.getCmapTable(), false);
        loadTable("hhea", tables.getHheaTable(), false);
        loadTable("hmtx", tables.getHmtxTable(), false);
        loadTable("post", tables.getPostTable(), false);
        loadTable("glyf", tables.getGlyfTable(), false);
        loadTable("kern", tables.getKernTable(), false);
        loadTable("CFF", tables.getCffTable(), false);
        loadTable("cvt", tables.getCvtTable(), false);
        loadTable("fpgm", tables.getFpgmTable(), false);
        loadTable("prep", tables.getPrepTable(), false);
        loadTable("OS/2", tables.getOs2Table(), false);
        loadTable("GDEF", tables.getGdefTable(), false);
        loadTable("GSUB", tables.getGsubTable(), false);
        loadTable("GPOS", tables.getGposTable(), false);
    }

    private static void loadTable(String name, FontTableBase table, boolean required)
    {
        if (table == null)
        {
            if (required)
            {
                throw new FontException(StringHelper.format("The required table '{0}' was not found.", name));
            }
            return;
        }
        try
        {
            table.load();
        }
        catch (EndOfStreamException e)
        {
            throw e;
        }
        catch (FontException2 e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            throw new FontException(StringHelper.format("Parsing of table '{0}' has failed.", name), e);
        }
    }

    /**
     * Fills the names the font keeps (family, style, full and PostScript names) from the name
     * table, through the handler the font set on it.
     */
    private static void readNames(FontTables tables)
    {
        NameTable names = tables.getNameTable();
        if (names == null || names.listener == null)
        {
            return;
        }
        int[] ids = { 1, 2, 4, 6 };
        for (int id : ids)
        {
            if (names.getName(id) != null)
            {
                names.listener.invoke(names, new NameTable.NameChangedEvent(id));
            }
        }
    }
}
