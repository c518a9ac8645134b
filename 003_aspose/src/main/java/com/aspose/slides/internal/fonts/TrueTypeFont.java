/*
 * Wraps a TrueType font as a FontProgram: a font is either built empty with default tables and
 * filled glyph by glyph through addGlyph, or assembled from a parsed file through addTable. Both
 * paths put their tables into one FontContext3, which every other member reads. Name fields are
 * cached here and kept in step with the name table through a change listener. When a subset table
 * carries embedded data, glyph lookups go to a parent font parsed from that data. Text is turned
 * into glyph keys through GSUB script features when the font has GDEF and GSUB tables, and through
 * the base class otherwise.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class TrueTypeFont extends FontProgram {
	/**
	 * Cmap view handed out by getCmap; it is built over this font, so it reads whatever tables
	 * fontData holds when it is queried.
	 */
	private GlyphCharMap cache;
	private TrueTypeFontMetrics fontMetrics;
	/**
	 * Holds every table of the font; the constructors, addTable and createSubset fill it, and the
	 * getters read it.
	 */
	private FontContext3 fontData;
	private RuleGroup fontSource;
	/**
	 * Set at most once by initParentFont; while it is non-null, glyph lookup by id or name is
	 * delegated to it and glyph encoding throws.
	 */
	private FontProgram parentFont;
	private Object parentLock = new Object();
	/**
	 * Stays false until initParentFont has run once, so a subset table with no data is not checked
	 * again and parentFont stays null.
	 */
	private boolean parentResolved;
	private String postScriptName;
	private String fullName;
	private String style;
	private int styleFlags;
	private LocaleNameMap fontName;
	private LocaleNameMap familyName;
	private Object fontNameLock = new Object();
	private Object familyNameLock = new Object();
	/**
	 * Records every tag passed to addTable in arrival order, including tags that match no table
	 * and are therefore skipped.
	 */
	private List<String> usedNames = new List<String>();

	/**
	 * The position of each entry is the case number used by addTable, and position 0 is the one
	 * script that createFontParser parses with the named parser.
	 */
	private static final NameIndex requiredTables;

	static {
		requiredTables = new NameIndex(
				"arab",
				"name",
				"maxp",
				"head",
				"glyf",
				"loca",
				"cmap",
				"hhea",
				"hmtx",
				"post",
				"kern",
				"cff",
				"cvt",
				"fpgm",
				"prep",
				"os/2",
				"gdef",
				"gpos",
				"gsub");
	}

	/**
	 * Builds an empty, editable font whose default tables all point back to this font. Glyphs are
	 * then appended through addGlyph, and loca offsets are stored in the long format that index 1
	 * selects.
	 */
	public TrueTypeFont() {
		cache = new GlyphCharMap(this);
		fontData = FontContext3.create();

		fontData.setHeadTable(new HeadTable(fontData, this));
		fontData.getHeadTable().setIndexToLocFormat((short) 1);
		fontData.setHheaTable(new HheaTable(fontData, this));

		fontData.setHmtxTable(new CompositeGlyphData(fontData, this));
		fontData.setMaxpTable(new MaxProfileTable(fontData, this));
		fontData.setOs2Table(new Os2Table(fontData, this));
		fontData.setNameTable(new NameTable(fontData, this));
		// Routes name-table changes to onNameTableChanged so that the cached name fields follow
		// edits made directly on the table.
		fontData.getNameTable().changedListener.add(
				new EventHandler()
				{
					@Override
					public String getDelegateId() {
						{
							return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
						}
					}

					@Override
					public void invoke(Object sender, EventArgs e) {
						TrueTypeFont.this.onNameTableChanged(sender, e);
					}
				});
		fontData.setPostTable(new PostTable(fontData, this));
		fontData.setCmapTable(new CmapTable2(fontData, this));
		fontData.setLocaTable(new LocaTable(fontData, this));
		fontData.setGlyfTable(new GlyphTable2(fontData, this));
	}

	/**
	 * Re-reads only name ids 1, 2, 4 and 6 from the table; a change to any other id leaves the
	 * cached fields as they are.
	 */
	private  void onNameTableChanged(Object sender, EventArgs e) {
		switch (((NameTable.NameIdArgs)e).nameId) {
		case 1:
			fullName = getFontData().getNameTable().getName(1);

			break;
		case 2:
			style = getFontData().getNameTable().getName(2);
			styleFlags = parseStyleFlags(style);

			break;
		case 4:
			postScriptName = getFontData().getNameTable().getName(4);
			fontName = getFontData().getNameTable().getNames(4);

			break;
		case 6:
			familyName = getFontData().getNameTable().getNames(6);

			break;
		}
	}

	/**
	 * Used for a parsed font: the caller supplies the tables, and no name listener is attached
	 * until addTable installs a name table.
	 */
	public TrueTypeFont(RuleGroup fontSource, FontContext3 fontData) {
		cache = new GlyphCharMap(this);
		this.fontData = fontData;
		this.fontSource = fontSource;

		styleFlags = 0x0000;
	}

	// Detected by the fpgm table signature, by name, or by the "+___" name prefix with vendor id "DYNA"
	public final boolean isCjkFont()
	{
		return getFontData().getNameTable() == null && getFontData().getFpgmTable() != null && getFontData()
				.getFpgmTable().getEntries().size() == 441 && getFontData().getFpgmTable().getBytes().length == 36963
				|| getFullName() != null && (StringExtensions.indexOf(getFullName(), "MingLi") > -1 || StringExtensions
						.indexOf(getFullName(), "DFKai") > -1 || StringExtensions.indexOf(getFullName(), "+___") >
						-1 && (getFontData().getOs2Table().getVendorId()[0] & 0xFF) == 68 && (getFontData()
								.getOs2Table().getVendorId()[1] & 0xFF) == 89 && (getFontData().getOs2Table()
										.getVendorId()[2] & 0xFF) == 78 && (getFontData().getOs2Table()
												.getVendorId()[3] & 0xFF) == 65);
	}

	/**
	 * Appends the record to the source list of the current glyph table, so the glyph table must
	 * already be set.
	 */
	public final void addRecord(FontFile2 record) {
		getFontData().getGlyphTable().getSource().add(record);
	}

	public FontContext3 getFontData() {
		return this.fontData;
	}

	/**
	 * Resolves the parent lazily on first access; null means that glyphs come from this font's own
	 * tables.
	 */
	public FontProgram getParentFont() {
		initParentFont();
		return this.parentFont;
	}

	@Override
	public int getFaceIndex() {
		return 0;
	}

	public String getFullName() {
		return this.fullName;
	}

	/**
	 * Writes the name to name id 1 as well when a name table exists; if the table raises its
	 * change event, onNameTableChanged reads the same value back.
	 */
	public void setFullName(String value) {
		this.fullName = value;
		if (getFontData().getNameTable() != null) {
			getFontData().getNameTable().setName(1, this.fullName);
		}
	}

	public String getStyle() {
		return this.style;
	}

	/**
	 * Recomputes styleFlags on every set, so the flags always match the string held in style.
	 */
	public void setStyle(String value) {
		this.style = value;
		this.styleFlags = parseStyleFlags(this.style);

		if (getFontData().getNameTable() != null) {
			getFontData().getNameTable().setName(2, this.style);
		}
	}

	public int getStyleFlags() {
		return this.styleFlags;
	}

	@Override
	public String getPostScriptName() {
		return postScriptName;
	}

	/**
	 * A null value clears the cached field but is not written to the table, so name id 4 keeps its
	 * old value.
	 */
	public void setPostScriptName(String value) {
		this.postScriptName = value;
		if (getFontData().getNameTable() != null && this.postScriptName != null) {
			getFontData().getNameTable().setName(4, this.postScriptName);
		}
	}

	/**
	 * On first use, when no name has been set or read from the table, the name is built from the
	 * PostScript name under a lock, and later calls reuse that result.
	 */
	public LocaleNameMap getFontName() {
		if (this.fontName == null) {
			synchronized (this.fontNameLock) {
				if (this.fontName == null) {
					this.fontName = new LocaleNameMap(getPostScriptName());
				}
			}
		}

		return this.fontName;
	}

	public void setFontName(LocaleNameMap value) {
		this.fontName = value;
	}

	/**
	 * Falls back to the PostScript name too, just as getFontName does.
	 */
	public LocaleNameMap getFamilyName() {
		if (this.familyName == null) {
			synchronized (this.familyNameLock) {
				if (this.familyName == null) {
					this.familyName = new LocaleNameMap(getPostScriptName());
				}
			}
		}
		return this.familyName;
	}

	public void setFamilyName(LocaleNameMap value) {
		this.familyName = value;
	}

	/**
	 * Returns 0 when there is no maxp table; otherwise it returns the maxp value read as unsigned,
	 * so a stored short of -1 gives 65535.
	 */
	public int getUnitsPerEm() {
		if (getFontData().getMaxpTable() == null) {
			return 0;
		}

		return getFontData().getMaxpTable().getAscender() & 0xFFFF;
	}

	@Override
	public com.aspose.slides.internal.fonts.TableReader getTableReader() {
		// Built on first call without a lock, over the shared fontData, so it sees tables added
		// later.
		if (this.fontMetrics == null) {
			this.fontMetrics = new TrueTypeFontMetrics(getFontData());
		}
		return this.fontMetrics;
	}

	@Override
	public CmapTable getCmap() {
		return this.cache;
	}

	@Override
	public RuleGroup getTables() {
		return this.fontSource;
	}

	/**
	 * Returns a new default font holding the source font's metadata but no glyphs. When the source
	 * is not a TrueTypeFont, the default font is returned unchanged.
	 */
	public static FontProgram createSubset(FontProgram font, SubsetOptions options) {
		TrueTypeFont result = new TrueTypeFont();
		TrueTypeFont font2 = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(font, TrueTypeFont.class);
		if (font2 != null) {
			// Only a full subset carries the source's head record and the raw bytes of its cvt,
			// prep and fpgm tables; each serialize call fills the three one-element arrays as out
			// parameters.
			if (options.isFull()) {
				result.addRecord(font2.getFontData().getHeadTable().getSource());

				byte[] data = null;
				long offset = 0;
				long length = 0;

				if (font2.getFontData().getCvtTable() != null) {
					result.getFontData().setCvtTable(new CvtTable(result.getFontData(), result));

					byte[][] refValue1 = new byte[][] { data };
					long[] refValue2 = new long[] { offset };
					long[] refValue3 = new long[] { length };
					font2.getFontData().getCvtTable().serialize(refValue1, refValue2, refValue3);
					data = refValue1[0];
					offset = refValue2[0];
					length = refValue3[0];

					result.getFontData().getCvtTable().data = data;
				}
				if (font2.getFontData().getPrepTable() != null) {
					result.getFontData().setPrepTable(new SubsetTable(result.getFontData(), result));

					byte[][] refValue1 = new byte[][] { data };
					long[] refValue2 = new long[] { offset };
					long[] refValue3 = new long[] { length };
					font2.getFontData().getPrepTable().serialize(refValue1, refValue2, refValue3);
					data = refValue1[0];
					offset = refValue2[0];
					length = refValue3[0];

					result.getFontData().getPrepTable().data = data;
				}
				if (font2.getFontData().getFpgmTable() != null) {
					result.getFontData().setFpgmTable(new FpgmTable(result.getFontData(), result));

					byte[][] refValue1 = new byte[][] { data };
					long[] refValue2 = new long[] { offset };
					long[] refValue3 = new long[] { length };
					font2.getFontData().getFpgmTable().serialize(refValue1, refValue2, refValue3);
					data = refValue1[0];
					offset = refValue2[0];
					length = refValue3[0];

					result.getFontData().getFpgmTable().data = data;
				}
			}
			// Copies the maxp fields one by one; the glyph counter in the result is left as it is,
			// so glyphs added later count up from its own starting value.
			if (font2.getFontData().getMaxpTable() != null) {
				result.getFontData().getMaxpTable().setMinSize(font2.getFontData().getMaxpTable().getMinSize());
				result.getFontData().getMaxpTable().setLimit(font2.getFontData().getMaxpTable().getLimit());
				result.getFontData().getMaxpTable().setMaxBytes(font2.getFontData().getMaxpTable().getMaxBytes());
				result.getFontData().getMaxpTable().setStepSize(font2.getFontData().getMaxpTable().getStepSize());
				result.getFontData().getMaxpTable().setPageSize(font2.getFontData().getMaxpTable().getPageSize());
				result.getFontData().getMaxpTable().setMaxSize(font2.getFontData().getMaxpTable().getMaxSize());
			}
			if (font2.getFontData().getHeadTable() != null) {
				result.getFontData().getHeadTable().setFlags(font2.getFontData().getHeadTable().getFlags());
				result.getFontData().getHeadTable().setMacStyle(font2.getFontData().getHeadTable().getMacStyle());
				result.getFontData().getHeadTable().setXMin(font2.getFontData().getHeadTable().getXMin());
				result.getFontData().getHeadTable().setYMin(font2.getFontData().getHeadTable().getYMin());
				result.getFontData().getHeadTable().setXMax(font2.getFontData().getHeadTable().getXMax());
				result.getFontData().getHeadTable().setYMax(font2.getFontData().getHeadTable().getYMax());
				result.getFontData().getHeadTable().setFontDirectionHint(font2.getFontData().getHeadTable()
						.getFontDirectionHint());
			}
			// After copying OS/2, fsType is forced to 8 whatever value the source had.
			if (font2.getFontData().getOs2Table() != null) {
				result.getFontData().getOs2Table().copyFrom(font2.getFontData().getOs2Table());
				result.getFontData().getOs2Table().setFsType(8);
			}
			// Copies name ids 1 through 6; copyNameRecord skips ids that are null in the source,
			// so the result keeps its defaults for them.
			if (font2.getFontData().getNameTable() != null) {
				copyNameRecord(result, font2, 1);
				copyNameRecord(result, font2, 2);
				copyNameRecord(result, font2, 3);
				copyNameRecord(result, font2, 4);
				copyNameRecord(result, font2, 5);
				copyNameRecord(result, font2, 6);
			}
		}
		return result;
	}

	private static void copyNameRecord(TrueTypeFont target, TrueTypeFont source, int id) {
		String name = source.getFontData().getNameTable().getName(id);
		if (name != null) {
			target.getFontData().getNameTable().setName(id, name);
		}
	}

	@Override
	public FeatureReaderFactory getMetrics() {
		return new FontContext2(this);
	}

	/**
	 * Appends a glyph and returns its index, which is the maxp counter read before the glyph is
	 * added. A glyph that is already cached returns its cached index instead.
	 */
	public final int addGlyph(PathGeometry geometry) {
		if ((com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(geometry, CompoundGlyph.class))) {

			// Components are added first, so their indices exist before the compound glyph that
			// refers to them is encoded.
			for (Object entry : ((CompoundGlyph) geometry).getComponents()) {
				addGlyph(((ComponentEntry) entry).getGlyph());
			}
		}

		if (!getFontData().getGlyphTable().isCached(geometry)) {
			if (getFontData().getGlyphTable() != null) {
				// The counter before increment becomes the new glyph's index; for example, with 5
				// glyphs present the new glyph gets index 5 and the counter becomes 6.
				int result = getFontData().getMaxpTable().getAscender();
				byte[] data = null;
				int glyphIndex = 0;

				// cacheGlyph fills data and a flag; the flag is turned into 1 or 0 so that the
				// table entries below are added only when it is set.
				byte[][] refValue1 = new byte[][] { data };
				boolean[] refValue2 = new boolean[] { glyphIndex != 0 };
				getFontData().getGlyphTable().cacheGlyph(geometry, refValue1, refValue2);
				data = refValue1[0];
				glyphIndex = refValue2[0] ? 1 : 0;

				// Loca needs a leading 0 so that each glyph's start is the previous end offset.
				if (getFontData().getLocaTable().getOffsets().size() == 0) {
					getFontData().getLocaTable().getOffsets().add(0);
				}

				if (glyphIndex != 0) {
					long lastOffset = getFontData().getLocaTable().getOffsets().get(
							getFontData().getLocaTable().getOffsets().size() - 1);
					// The new end offset is the last one plus the encoded length, kept within 32
					// bits; for example, a last offset of 100 and 40 bytes of data give 140.
					getFontData().getLocaTable().getOffsets().add(
							(lastOffset & 0xFFFFFFFFL) + data.length & 0xFFFFFFFFL & 0xFFFFFFFFL);
					getFontData().getHheaTable().setNumberOfHMetrics(
							(getFontData().getHheaTable().getNumberOfHMetrics() & 0xFFFF) + 1 & 0xFFFF);
					getFontData().getHmtxTable().getPoints().add(
							new CompositeGlyphData.GlyphPoint(
									com.aspose.slides.internal.conversion.ValueConverter.toUInt16(
											Double.valueOf(geometry.getOffsetX()), 14),
									com.aspose.slides.internal.conversion.ValueConverter.toShort(
											Double.valueOf(geometry.getWidth()), 14)));
					getFontData().getMaxpTable().setAscender(getFontData().getMaxpTable().getAscender() + 1);
				}
				return result;
			}
			return 0;
		} else {
			return getFontData().getGlyphTable().getCacheIndex(geometry);
		}
	}

	/**
	 * GlyphIndex and GlyphName keys are resolved; any other key type gives null.
	 */
	@Override
	public PathGeometry getGlyphByCode(GlyphKey key) {
		PathGeometry g = null;

		GlyphIndex gidx;
		if ((gidx = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(key, GlyphIndex.class)) != null) {
			g = getGlyph(gidx.getValue());
		} else {
			GlyphName gname;
			if ((gname = com.aspose.slides.internal.conversion.ValueConverter
					.castTo(key, GlyphName.class)) != null) {
				g = getGlyphByName(gname.getName());
			}
		}

		return g;
	}

	/**
	 * Without a parent, the post table maps the name to an index; with no post table either, the
	 * result is null.
	 */
	public final PathGeometry getGlyphByName(String name) {
		PathGeometry g = null;

		if (getParentFont() != null) {
			g = ((GlyphResolver) getParentFont()).getGlyphByName(name);
		} else if (getFontData().getPostTable() != null) {
			g = getGlyph(getFontData().getPostTable().getGlyphIndex(name));
		}

		return g;
	}

	public final PathGeometry getGlyph(int index) {
		PathGeometry geometry = null;

		if (getParentFont() != null) {
			geometry = ((GlyphResolver) getParentFont()).getGlyphById(index);
		} else {
			geometry = getFontData().getGlyphTable().getGlyph(index);
		}

		return geometry;
	}

	public void encodeGlyph(GlyphKey key, CharSet cs) {
		GlyphIndex gidx;
		if ((gidx = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(key, GlyphIndex.class)) != null) {
			encodeGlyphByIndex(gidx.getValue(), cs);
		} else {
			GlyphName gname;
			if ((gname = com.aspose.slides.internal.conversion.ValueConverter
					.castTo(key, GlyphName.class)) != null) {
				encodeGlyphByName(gname.getName(), cs);
			}
		}
	}

	/**
	 * Both encode paths throw once a parent font exists; without one, a name is mapped through the
	 * post table and an unknown font layout is a no-op when post is missing.
	 */
	public final void encodeGlyphByName(String name, CharSet cs) {
		if (getParentFont() != null) {
			throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
		} else if (getFontData().getPostTable() != null) {
			encodeGlyphByIndex(getFontData().getPostTable().getGlyphIndex(name), cs);
		}
	}

	public final void encodeGlyphByIndex(int id, CharSet cs) {
		if (getParentFont() != null) {
			throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
		} else {
			getFontData().getGlyphTable().renderGlyph(id, cs);
		}
	}

	@Override
	public GlyphKey[] toGlyphs(String text) {
		// Shaping needs both GDEF and GSUB; without them, or when no script tag is found for the
		// text, the base class mapping is used.
		if (fontData.getGdefTable() != null && fontData.getGsubTable() != null) {
			String script = OpenTypeLayoutUtil.findScriptTag(this, 1, text);
			if (script == null) {
				return super.toGlyphs(text);
			}
			GlyphSequence gs = createFontParser(text, script);
			// Tag 1 selects GSUB features, which rewrite the sequence in place before its keys are
			// collected.
			mapScriptGlyphs(this, 1, gs, script);
			List<GlyphKey> results = new List<GlyphKey>();
			Iterator iterator = gs.getGlyphs().iterator();
			try {
				while (iterator.hasNext()) {
					results.addItem(((GlyphInfo) iterator.next()).getKey());
				}
			} finally {
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			return results.toArray(new GlyphKey[0]);
		} else {
			return super.toGlyphs(text);
		}
	}

	/**
	 * Gathers the glyph keys that the text maps to, without duplicates, into the metrics factory's
	 * key set, then serializes that factory. It throws InvalidOperationException when the factory
	 * is not a TrueTypeFont.
	 */
	public final byte[] subsetForText(String text) {
		// A one-element array lets the anonymous Action reach the factory from inside its method.
		FeatureReaderFactory[] factory = new FeatureReaderFactory[] { getMetrics() };

		Action addToSubset = new Action() {
			public void addToSubset(GlyphKey key) {
				if (!factory[0].getGlyphKeys().contains(key)) {
					factory[0].getGlyphKeys().add(key);
				}
			}

			@Override
			public void invoke(Object obj) {
				addToSubset((GlyphKey) obj);
			}
		};

		ArrayBase.forEach(toGlyphs(text), addToSubset);

		TrueTypeFont fontInstance = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(factory[0], TrueTypeFont.class);

		if (fontInstance == null) {
			throw new InvalidOperationException("Failed to create a font subset");
		}

		// The stream is disposed in finally, so it is released even when writeTo throws.
		MemoryStream output = new MemoryStream();
		try {
			fontInstance.writeTo(output);
			return output.toArray();
		} finally {
			if (output != null) {
				output.dispose();
			}
		}
	}

	/**
	 * Double-checked on parentResolved, so concurrent first calls parse the embedded data at most
	 * once.
	 */
	private void initParentFont() {
		if (!this.parentResolved) {
			synchronized (this.parentLock) {
				if (!this.parentResolved) {
					if (getFontData().getSubsetTable() != null && getFontData().getSubsetTable().getData() != null) {
						this.parentFont = createFromStream(2, getFontData().getSubsetTable().getData());
					}
					this.parentResolved = true;
				}
			}
		}
	}

	/**
	 * Lowercases the style and looks for substrings: "Bold Italic" gives 0x0002 | 0x0004 = 0x0006,
	 * while "Regular", an empty string or null fall back to 0x0001.
	 */
	private static int parseStyleFlags(String style) {
		int flags = 0;
		if (style != null) {
			style = StringExtensions.toLower(style);
			if (StringExtensions.indexOf(style, "italic") != -1) {
				flags |= 0x0004;
			}

			if (StringExtensions.indexOf(style, "bold") != -1) {
				flags |= 0x0002;
			}
		}

		if (flags == 0) {
			flags = 0x0001;
		}

		return flags;
	}

	/**
	 * Returns 0 for key types it does not handle, for names when there is no post table, and for
	 * other unresolvable keys.
	 */
	public final int getGlyphIndex(GlyphKey key) {
		GlyphIndex gidx;
		if ((gidx = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(key, GlyphIndex.class)) != null) {
			return gidx.getValue();
		} else {
			GlyphName gname;
			if (getFontData().getPostTable() != null
					&& (gname = com.aspose.slides.internal.conversion.ValueConverter
							.castTo(key, GlyphName.class)) != null) {
				return getFontData().getPostTable().getGlyphIndex(gname.getName());
			}
		}

		return 0;
	}

	private GlyphSequence createFontParser(String text, String script) {
		boolean is_named = false;
		ShapingText parser;
		// Only the script at index 0 of requiredTables uses the named parser and marks the
		// sequence as named; every other tag, including tags not in the list, takes the indexed
		// path.
		switch (requiredTables.indexOf(script)) {
		case 0:
			parser = new NamedFontParser().parse(text);
			is_named = true;

			break;
		default:
			parser = new IndexedFontParser().parse(text, 10);
			break;
		}

		return new GlyphSequence(parser, this, is_named);
	}

	/**
	 * tag 1 reads scripts from GSUB, any other value from GPOS, and a script missing from that
	 * list throws InvalidFontException.
	 */
	private static void mapScriptGlyphs(TrueTypeFont font, int tag, GlyphSequence sequence, String script) {
		ScriptTable table = (tag == 1) ? font.getFontData().getGsubTable().getScriptList().getScript(script)
				: font.getFontData().getGposTable().getScriptList().getScript(script);

		if (table == null) {
			throw new InvalidFontException(StringExtensions.format("Can't find \"{0}\" script", script));
		}

		try {
			FeatureFactory factory = new FeatureFactory(font);
			LangSysTable sys = table.getDefaultLangSys();
			// A required feature index other than 0xFFFF is applied alone; otherwise the default
			// language system's features are applied after filtering.
			if ((sys.getRequiredFeatureIndex() & 0xFFFF) != 65535) {
				factory.getFeature(tag).add(sys.getRequiredFeatureIndex() & 0xFFFF, sequence);
			} else {
				FeatureLookup lookup = factory.getFeature(tag);
				for (Integer feature : filterGlyphIndices(font, sys.getFeatureIndices())) {
					lookup.add((int) feature & 0xFFFF, sequence);
				}
			}
		} catch (LookupException l) {

		}
	}

	/**
	 * Keeps the indices whose GSUB feature tag appears in OpenTypeFeatures.FEATURES; the output
	 * follows the order of that list, not the order of the input.
	 */
	private static Integer[] filterGlyphIndices(TrueTypeFont font, Integer[] fi) {
		List<Integer> features = new List<Integer>();
		FeatureList list = font.getFontData().getGsubTable().getFeatureList();

		for (OpenTypeFeature feature : OpenTypeFeatures.FEATURES) {
			for (Integer index : fi) {
				if (StringExtensions.equals(list.getFeature(index.intValue() & 0xFFFF).getTag(),
						feature.tag)) {
					features.addItem(index);
				}
			}
		}

		return features.toArray(new Integer[0]);
	}

	/**
	 * Installs a parsed table by its tag, matched after trimming and lowercasing: "OS/2" becomes
	 * "os/2" (case 15), and "CFF " becomes "cff" (case 11). A tag at position 0 or not in the list
	 * is recorded in usedNames but creates no table.
	 */
	public final void addTable(String tag, FontFile2 file, long offset, long length, long checksum) {

		usedNames.addItem(tag);

		switch (requiredTables.indexOf(StringExtensions.trim(StringExtensions.toLower(tag)))) {
		case 1: // name
			fontData.setNameTable(new NameTable(file, offset, length, checksum));
			// A fresh name table needs its own listener; otherwise, later name edits would not
			// reach the cached fields.
			fontData.getNameTable().changedListener.add(
					new EventHandler()
					{
						@Override
						public String getDelegateId() {
							{
								return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
							}
						}

						@Override
						public void invoke(Object sender, EventArgs e) {
							TrueTypeFont.this.onNameTableChanged(sender, e);
						}
					});

			break;

		case 2: // maxp
			fontData.setMaxpTable(new MaxProfileTable(file, offset, length, checksum));

			break;

		case 3: // head
			fontData.setHeadTable(new HeadTable(file, offset, length, checksum));

			break;

		case 4: // glyf
			fontData.setGlyfTable(new GlyphTable2(file, offset, length, checksum));

			break;

		case 5: // loca
			fontData.setLocaTable(new LocaTable(file, offset, length, checksum));

			break;

		case 6: // cmap
			fontData.setCmapTable(new CmapTable2(file, offset, length, checksum));

			break;

		case 7: // hhea
			fontData.setHheaTable(new HheaTable(file, offset, length, checksum));

			break;

		case 8: // hmtx
			fontData.setHmtxTable(new CompositeGlyphData(file, offset, length, checksum));

			break;

		case 9: // post
			fontData.setPostTable(new PostTable(file, offset, length, checksum));

			break;

		case 10: // kern
			fontData.setKernTable(new CompositeGlyphBuilderData(file, offset, length, checksum));

			break;

		case 11: // CFF
			fontData.setCffTable(new CffDataTable(file, offset, length, checksum));

			break;

		case 12: // cvt
			fontData.setCvtTable(new CvtTable(file, offset, length, checksum));

			break;

		case 13: // fpgm
			fontData.setFpgmTable(new FpgmTable(file, offset, length, checksum));

			break;

		case 14: // prep
			fontData.setPrepTable(new SubsetTable(file, offset, length, checksum));

			break;

		case 15: // os/2
			fontData.setOs2Table(new Os2Table(file, offset, length, checksum));

			break;

		case 16: // gdef
			fontData.setGdefTable(new LookupTable(file, offset, length, checksum));

			break;

		case 17: // gpos
			fontData.setGposTable(new GposTable(file, offset, length, checksum));

			break;

		case 18: // gsub
			fontData.setGsubTable(new GsubTable(file, offset, length, checksum));

			break;
		}
	}
}
