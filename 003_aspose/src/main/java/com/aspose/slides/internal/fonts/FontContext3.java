package com.aspose.slides.internal.fonts;

import java.util.LinkedHashSet;

/**
 * The tables of one sfnt font (TrueType or OpenType) and its offset table header. Each table is
 * read lazily by its own class; {@link #tags} lists the tags of the tables the font has. Tables
 * can be reached by their tag name ({@code getHead()}) or by their long name
 * ({@code getHeadTable()}).
 */
public class FontContext3
{
	/**
	 * The tags of the tables this font has, in the order they were set.
	 */
	public final LinkedHashSet<String> tags = new LinkedHashSet<String>();

	private OffsetTableHeader header;
	private HeadTable head;
	private NameTable name;
	private MaxProfileTable maxp;
	private LocaTable loca;
	private CmapTable2 cmap;
	private HheaTable hhea;
	private CompositeGlyphData hmtx;
	private PostTable post;
	private GlyphTable2 glyf;
	private CompositeGlyphBuilderData kern;
	private CffDataTable cff;
	private CvtTable cvt;
	private FpgmTable fpgm;
	private SubsetTable prep;
	private Os2Table os2;
	private LookupTable gdef;
	private GsubTable gsub;
	private GposTable gpos;

	/**
	 * Makes an empty table set.
	 */
	public static FontContext3 create()
	{
		return new FontContext3();
	}

	/**
	 * Makes the table set of a subset of a font: it shares every table of the source, except that
	 * glyf and loca are wrapped so that only the glyphs the subset uses are written.
	 *
	 * @param source The tables of the font the subset is taken from.
	 * @return The tables of the subset.
	 */
	public static FontContext3 fromMetrics(FontContext3 source)
	{
		FontContext3 result = new FontContext3();
		result.header = source.header;
		result.setHeadTable(source.head);
		result.setNameTable(source.name);
		result.setMaxpTable(source.maxp);
		result.setLocaTable(source.loca != null ? new CachedOffsetTable(source.loca) : null);
		result.setCmapTable(source.cmap);
		result.setHheaTable(source.hhea);
		result.setHmtxTable(source.hmtx);
		result.setPostTable(source.post);
		result.setGlyfTable(source.glyf != null ? new GlyphOffsetTable(source.glyf) : null);
		result.setKernTable(source.kern);
		result.setCffTable(source.cff);
		result.setCvtTable(source.cvt);
		result.setFpgmTable(source.fpgm);
		result.setPrepTable(source.prep);
		result.setOs2Table(source.os2);
		result.setGdefTable(source.gdef);
		result.setGsubTable(source.gsub);
		result.setGposTable(source.gpos);
		return result;
	}

	/**
	 * Gets the offset table header the tables were read with, or null for a font made in memory.
	 */
	public OffsetTableHeader getHeader()
	{
		return header;
	}

	public void setHeader(OffsetTableHeader value)
	{
		header = value;
	}

	/**
	 * Gets the horizontal metric that applies to the glyphs after the last long metric of hmtx
	 * (its advance width is shared by all of them), or null without an hmtx table.
	 */
	public CompositeGlyphData.HorizontalMetric getDefaultMetric()
	{
		if (hmtx == null || hmtx.getMetrics().getCount() == 0)
		{
			return null;
		}
		return hmtx.getMetrics().get(hmtx.getMetrics().getCount() - 1);
	}

	private void setTag(String tag, Object table)
	{
		synchronized (tags)
		{
			if (table != null)
			{
				tags.add(tag);
			}
			else
			{
				tags.remove(tag);
			}
		}
	}

	/**
	 * Gets the 'head' table, or null when the font has none.
	 */
	public HeadTable getHead()
	{
		return head;
	}

	/**
	 * Gets the 'head' table, as {@link #getHead()}.
	 */
	public HeadTable getHeadTable()
	{
		return head;
	}

	public void setHeadTable(HeadTable value)
	{
		head = value;
		setTag("head", value);
	}

	/**
	 * Gets the 'name' table, or null when the font has none.
	 */
	public NameTable getName()
	{
		return name;
	}

	/**
	 * Gets the 'name' table, as {@link #getName()}.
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
	 * Gets the 'maxp' table, or null when the font has none.
	 */
	public MaxProfileTable getMaxp()
	{
		return maxp;
	}

	/**
	 * Gets the 'maxp' table, as {@link #getMaxp()}.
	 */
	public MaxProfileTable getMaxpTable()
	{
		return maxp;
	}

	public void setMaxpTable(MaxProfileTable value)
	{
		maxp = value;
		setTag("maxp", value);
	}

	/**
	 * Gets the 'loca' table, or null when the font has none.
	 */
	public LocaTable getLoca()
	{
		return loca;
	}

	/**
	 * Gets the 'loca' table, as {@link #getLoca()}.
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
	 * Gets the 'cmap' table, or null when the font has none.
	 */
	public CmapTable2 getCmap()
	{
		return cmap;
	}

	/**
	 * Gets the 'cmap' table, as {@link #getCmap()}.
	 */
	public CmapTable2 getCmapTable()
	{
		return cmap;
	}

	public void setCmapTable(CmapTable2 value)
	{
		cmap = value;
		setTag("cmap", value);
	}

	/**
	 * Gets the 'hhea' table, or null when the font has none.
	 */
	public HheaTable getHhea()
	{
		return hhea;
	}

	/**
	 * Gets the 'hhea' table, as {@link #getHhea()}.
	 */
	public HheaTable getHheaTable()
	{
		return hhea;
	}

	public void setHheaTable(HheaTable value)
	{
		hhea = value;
		setTag("hhea", value);
	}

	/**
	 * Gets the 'hmtx' table, or null when the font has none.
	 */
	public CompositeGlyphData getHmtx()
	{
		return hmtx;
	}

	/**
	 * Gets the 'hmtx' table, as {@link #getHmtx()}.
	 */
	public CompositeGlyphData getHmtxTable()
	{
		return hmtx;
	}

	public void setHmtxTable(CompositeGlyphData value)
	{
		hmtx = value;
		setTag("hmtx", value);
	}

	/**
	 * Gets the 'post' table, or null when the font has none.
	 */
	public PostTable getPost()
	{
		return post;
	}

	/**
	 * Gets the 'post' table, as {@link #getPost()}.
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
	 * Gets the 'glyf' table, or null when the font has none.
	 */
	public GlyphTable2 getGlyf()
	{
		return glyf;
	}

	/**
	 * Gets the 'glyf' table, as {@link #getGlyf()}.
	 */
	public GlyphTable2 getGlyphTable()
	{
		return glyf;
	}

	public void setGlyfTable(GlyphTable2 value)
	{
		glyf = value;
		setTag("glyf", value);
	}

	public void setGlyphTable(GlyphTable2 value)
	{
		glyf = value;
		setTag("glyf", value);
	}

	/**
	 * Gets the 'kern' table, or null when the font has none.
	 */
	public CompositeGlyphBuilderData getKern()
	{
		return kern;
	}

	/**
	 * Gets the 'kern' table, as {@link #getKern()}.
	 */
	public CompositeGlyphBuilderData getKernTable()
	{
		return kern;
	}

	public void setKernTable(CompositeGlyphBuilderData value)
	{
		kern = value;
		setTag("kern", value);
	}

	/**
	 * Gets the 'CFF' table, or null when the font has none.
	 */
	public CffDataTable getCff()
	{
		return cff;
	}

	/**
	 * Gets the 'CFF' table, as {@link #getCff()}.
	 */
	public CffDataTable getSubsetTable()
	{
		return cff;
	}

	public void setCffTable(CffDataTable value)
	{
		cff = value;
		setTag("CFF", value);
	}

	/**
	 * Gets the 'cvt' table, or null when the font has none.
	 */
	public CvtTable getCvt()
	{
		return cvt;
	}

	/**
	 * Gets the 'cvt' table, as {@link #getCvt()}.
	 */
	public CvtTable getCvtTable()
	{
		return cvt;
	}

	public void setCvtTable(CvtTable value)
	{
		cvt = value;
		setTag("cvt", value);
	}

	/**
	 * Gets the 'fpgm' table, or null when the font has none.
	 */
	public FpgmTable getFpgm()
	{
		return fpgm;
	}

	/**
	 * Gets the 'fpgm' table, as {@link #getFpgm()}.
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
	public SubsetTable getPrep()
	{
		return prep;
	}

	/**
	 * Gets the 'prep' table, as {@link #getPrep()}.
	 */
	public SubsetTable getPrepTable()
	{
		return prep;
	}

	public void setPrepTable(SubsetTable value)
	{
		prep = value;
		setTag("prep", value);
	}

	/**
	 * Gets the 'OS/2' table, or null when the font has none.
	 */
	public Os2Table getOs2()
	{
		return os2;
	}

	/**
	 * Gets the 'OS/2' table, as {@link #getOs2()}.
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
	 * Gets the 'GDEF' table, or null when the font has none.
	 */
	public LookupTable getGdef()
	{
		return gdef;
	}

	/**
	 * Gets the 'GDEF' table, as {@link #getGdef()}.
	 */
	public LookupTable getGdefTable()
	{
		return gdef;
	}

	public void setGdefTable(LookupTable value)
	{
		gdef = value;
		setTag("GDEF", value);
	}

	/**
	 * Gets the 'GSUB' table, or null when the font has none.
	 */
	public GsubTable getGsub()
	{
		return gsub;
	}

	/**
	 * Gets the 'GSUB' table, as {@link #getGsub()}.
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
	 * Gets the 'GPOS' table, or null when the font has none.
	 */
	public GposTable getGpos()
	{
		return gpos;
	}

	/**
	 * Gets the 'GPOS' table, as {@link #getGpos()}.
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
}
