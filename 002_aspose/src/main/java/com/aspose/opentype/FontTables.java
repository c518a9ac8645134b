package com.aspose.opentype;

import java.util.LinkedHashSet;

/**
 * The tables of one sfnt font (TrueType or OpenType) read or built by {@link TrueTypeFont}. Each
 * table reads itself lazily; {@link #tableNames} lists the tags of the tables the font has, in the
 * order they were set.
 */
public class FontTables
{
    /**
     * The tags of the tables this font has ("cvt" without its trailing space).
     */
    public final LinkedHashSet<String> tableNames = new LinkedHashSet<String>();
    private HeadTable2 head;
    private HheaTable2 hhea;
    private HmtxTable2 hmtx;
    private MaxpTable2 maxp;
    private Os2Table os2;
    private NameTable name;
    private PostTable post;
    private CmapTable cmap;
    private LocaTable loca;
    private GlyfTable glyf;
    private KernTable kern;
    private CffFont cff;
    private ControlValueTable cvt;
    private FpgmTable fpgm;
    private PrepTable prep;
    private GdefTable gdef;
    private GposTable gpos;
    private GsubTable gsub;

    /**
     * Makes a table set for a subset view of a font: the same tables, except that 'glyf' and
     * 'loca' are written with the glyphs of the view only ({@link SubsetGlyfTable},
     * {@link SubsetLocaTable}).
     */
    static FontTables copy(FontTables source)
    {
        FontTables result = new FontTables();
        result.head = source.head;
        result.hhea = source.hhea;
        result.hmtx = source.hmtx;
        result.maxp = source.maxp;
        result.os2 = source.os2;
        result.name = source.name;
        result.post = source.post;
        result.cmap = source.cmap;
        result.loca = source.loca != null ? SubsetLocaTable.create(source.loca) : null;
        result.glyf = source.glyf != null ? SubsetGlyfTable.create(source.glyf) : null;
        result.kern = source.kern;
        result.cff = source.cff;
        result.cvt = source.cvt;
        result.fpgm = source.fpgm;
        result.prep = source.prep;
        result.gdef = source.gdef;
        result.gpos = source.gpos;
        result.gsub = source.gsub;
        synchronized (source.tableNames)
        {
            result.tableNames.addAll(source.tableNames);
        }
        return result;
    }

    /**
     * Makes an empty table set.
     */
    public static FontTables create()
    {
        return new FontTables();
    }

    private void setTag(String tag, Object table)
    {
        synchronized (tableNames)
        {
            if (table != null)
            {
                tableNames.add(tag);
            }
            else
            {
                tableNames.remove(tag);
            }
        }
    }

    /**
     * Gets the 'head' table, or null when the font has none.
     */
    public HeadTable2 getHeadTable()
    {
        return head;
    }

    public void setHeadTable(HeadTable2 value)
    {
        head = value;
        setTag("head", value);
    }

    /**
     * Gets the 'hhea' table, or null when the font has none.
     */
    public HheaTable2 getHheaTable()
    {
        return hhea;
    }

    public void setHheaTable(HheaTable2 value)
    {
        hhea = value;
        setTag("hhea", value);
    }

    /**
     * Gets the 'hmtx' table, or null when the font has none.
     */
    public HmtxTable2 getHmtxTable()
    {
        return hmtx;
    }

    public void setHmtxTable(HmtxTable2 value)
    {
        hmtx = value;
        setTag("hmtx", value);
    }

    /**
     * Gets the 'maxp' table, or null when the font has none.
     */
    public MaxpTable2 getMaxpTable()
    {
        return maxp;
    }

    public void setMaxpTable(MaxpTable2 value)
    {
        maxp = value;
        setTag("maxp", value);
    }

    /**
     * Gets the 'OS/2' table, or null when the font has none.
     */
    public Os2Table getOs2Table()
    {
        return os2;
    }

    public void setOs2Table(Os2Table value)
    {
        os2 = value;
        setTag("OS/2", value);
    }

    /**
     * Gets the 'name' table, or null when the font has none.
     */
    public NameTable getNameTable()
    {
        return name;
    }

    public void setNameTable(NameTable value)
    {
        name = value;
        setTag("name", value);
    }

    /**
     * Gets the 'post' table, or null when the font has none.
     */
    public PostTable getPostTable()
    {
        return post;
    }

    public void setPostTable(PostTable value)
    {
        post = value;
        setTag("post", value);
    }

    /**
     * Gets the 'cmap' table, or null when the font has none.
     */
    public CmapTable getCmapTable()
    {
        return cmap;
    }

    public void setCmapTable(CmapTable value)
    {
        cmap = value;
        setTag("cmap", value);
    }

    /**
     * Gets the 'loca' table, or null when the font has none.
     */
    public LocaTable getLocaTable()
    {
        return loca;
    }

    public void setLocaTable(LocaTable value)
    {
        loca = value;
        setTag("loca", value);
    }

    /**
     * Gets the 'glyf' table, or null when the font has none.
     */
    public GlyfTable getGlyfTable()
    {
        return glyf;
    }

    public void setGlyfTable(GlyfTable value)
    {
        glyf = value;
        setTag("glyf", value);
    }

    /**
     * Gets the 'kern' table, or null when the font has none.
     */
    public KernTable getKernTable()
    {
        return kern;
    }

    public void setKernTable(KernTable value)
    {
        kern = value;
        setTag("kern", value);
    }

    /**
     * Gets the 'CFF' table, or null when the font has none.
     */
    public CffFont getCffTable()
    {
        return cff;
    }

    public void setCffTable(CffFont value)
    {
        cff = value;
        setTag("CFF", value);
    }

    /**
     * Gets the 'cvt' table, or null when the font has none.
     */
    public ControlValueTable getCvtTable()
    {
        return cvt;
    }

    public void setCvtTable(ControlValueTable value)
    {
        cvt = value;
        setTag("cvt", value);
    }

    /**
     * Gets the 'fpgm' table, or null when the font has none.
     */
    public FpgmTable getFpgmTable()
    {
        return fpgm;
    }

    public void setFpgmTable(FpgmTable value)
    {
        fpgm = value;
        setTag("fpgm", value);
    }

    /**
     * Gets the 'prep' table, or null when the font has none.
     */
    public PrepTable getPrepTable()
    {
        return prep;
    }

    public void setPrepTable(PrepTable value)
    {
        prep = value;
        setTag("prep", value);
    }

    /**
     * Gets the 'GDEF' table, or null when the font has none.
     */
    public GdefTable getGdefTable()
    {
        return gdef;
    }

    public void setGdefTable(GdefTable value)
    {
        gdef = value;
        setTag("GDEF", value);
    }

    /**
     * Gets the 'GPOS' table, or null when the font has none.
     */
    public GposTable getGposTable()
    {
        return gpos;
    }

    public void setGposTable(GposTable value)
    {
        gpos = value;
        setTag("GPOS", value);
    }

    /**
     * Gets the 'GSUB' table, or null when the font has none.
     */
    public GsubTable getGsubTable()
    {
        return gsub;
    }

    public void setGsubTable(GsubTable value)
    {
        gsub = value;
        setTag("GSUB", value);
    }

    /**
     * Gets the glyph substitution table (GSUB), the first of the two layout tables.
     */
    public GsubTable getFirstLayoutTable()
    {
        return gsub;
    }

    /**
     * Gets the glyph positioning table (GPOS), the second of the two layout tables.
     */
    public GposTable getSecondLayoutTable()
    {
        return gpos;
    }

    /**
     * Gets the table holding the Unicode ranges of the font (OS/2), or null.
     */
    public Os2Table getUnicodeRangeTable()
    {
        return os2;
    }

    /**
     * Gets every table the set holds, in the order of their tags.
     */
    public FontTableBase[] getTables()
    {
        java.util.ArrayList<FontTableBase> result = new java.util.ArrayList<FontTableBase>();
        add(result, head);
        add(result, hhea);
        add(result, hmtx);
        add(result, maxp);
        add(result, os2);
        add(result, name);
        add(result, post);
        add(result, cmap);
        add(result, loca);
        add(result, glyf);
        add(result, kern);
        add(result, cff);
        add(result, cvt);
        add(result, fpgm);
        add(result, prep);
        add(result, gdef);
        add(result, gpos);
        add(result, gsub);
        return result.toArray(new FontTableBase[0]);
    }

    private static void add(java.util.ArrayList<FontTableBase> list, FontTableBase table)
    {
        if (table != null)
        {
            list.add(table);
        }
    }
}
