/*
 * Represents a TrueType-outline font as a set of parsed tables held in a shared FontTables
 * context. The context is either built with default tables and one default glyph, or filled table
 * by table through loadTable from a stream. Edits to the name table come back through a
 * nameChanged handler that refreshes the cached family, style and full names and the style flags,
 * while the name setters write the other way into the name table. Glyph lookups go to the glyf,
 * loca and post tables unless a CFF table with data is present, in which case initMetrics lazily
 * loads a fallback font and lookups are delegated to it. When GDEF and GSUB are both loaded, text
 * shaping applies GSUB features, and for glyph runs also GPOS, from the script's default language
 * system; otherwise it falls back to the base class.
 */
package com.aspose.opentype;
import com.aspose.slides.internal.fonts.ScriptTable;
import com.aspose.slides.internal.fonts.LangSysTable;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class TrueTypeFont extends BaseFont {
	// Creates an instance without any tables.
	TrueTypeFont(TrueTypeFont source) {
	}

	/**
	 * Builds a minimal editable font: each table is created against the new context, the head
	 * table is set to index-to-loc format 1 (32-bit loca offsets), and a default glyph is added
	 * through addGlyph.
	 */
	TrueTypeFont() {
		glyphLookup = new GlyphMapper(this);
		context = FontTables.create();

		context.setHeadTable(new HeadTable2(context, this));
		context.getHeadTable().setIndexToLocFormat((short) 1);

		context.setHheaTable(new HheaTable2(context, this));
		context.setHmtxTable(new HmtxTable2(context, this));
		context.setMaxpTable(new MaxpTable2(context, this));
		context.setOs2Table(new Os2Table(context, this));
		context.setNameTable(new NameTable(context, this));
		// Keeps the cached name fields in step with edits made directly on the name table;
		// loadTable attaches the same handler when a name table is read from a stream.
		context.getNameTable().nameChanged.addHandler(new EventHandler() {

			@Override
			public void invoke(Object arg1, EventArgs arg2) {
				readTableEntry(arg1, arg2);
			}
		});
		context.setPostTable(new PostTable(context, this));
		context.setCmapTable(new CmapTable(context, this));
		context.setLocaTable(new LocaTable(context, this));
		context.setGlyfTable(new GlyfTable(context, this));

		// Default glyph: an outer rectangle and an inner rectangle inset by a few units.
		GlyphLayout layout = new GlyphLayout();
		// The advance width of 600 also serves as the rectangle's right edge, and the height is
		// the head table's units per em, so the head table must be set before this point.
		layout.setOffsetX(600.0);
		layout.getGlyphs().getSegments().add(new MoveToSegment(0.0, 0.0));
		layout.getGlyphs().getSegments().add(new LineToSegment(0.0, context.getHeadTable().getUnitsPerEm()));
		layout.getGlyphs().getSegments().add(new LineToSegment(layout.getOffsetX(), context.getHeadTable().getUnitsPerEm()));
		layout.getGlyphs().getSegments().add(new LineToSegment(layout.getOffsetX(), 0.0));
		// The point back at (0,0) closes the outer contour, which runs (0,0), (0,U), (600,U),
		// (600,0), before the inner one starts.
		layout.getGlyphs().getSegments().add(new DoublePoint(0.0, 0.0));
		// With inset 5 and units per em U, the inner contour runs (5,5), (595,5), (595,U-5),
		// (5,U-5) and back to (5,5), the opposite direction to the outer one.
		int inset = 5;
		layout.getGlyphs().getSegments().add(new MoveToSegment(inset, inset));
		layout.getGlyphs().getSegments().add(new LineToSegment(layout.getOffsetX() - inset, inset));
		layout.getGlyphs().getSegments().add(new LineToSegment(layout.getOffsetX() - inset, context.getHeadTable().getUnitsPerEm() - inset));
		layout.getGlyphs().getSegments().add(new LineToSegment(inset, context.getHeadTable().getUnitsPerEm() - inset));
		layout.getGlyphs().getSegments().add(new DoublePoint(inset, inset));
		addGlyph(layout);

		context.getCmapTable().applyPlatformMapping(65535, 0);
	}

	/**
	 * Refreshes the cached fields for the changed name ID: 1 sets the family, 2 the style and
	 * style flags, 4 the full name and its records, and 6 only the style name record; other IDs
	 * are ignored. Values are read back from the name table, not carried by the event.
	 */
	private void readTableEntry(Object arg1, EventArgs arg2) {
		switch (((NameTable.NameChangedEvent) arg2).nameId) {
			case 1:
				familyName = getContext().getNameTable().getName(1);
				break;
			case 2:
				styleName = getContext().getNameTable().getName(2);
				styleFlags = computeStyleFlags(styleName);
				break;
			case 4:
				fullName = getContext().getNameTable().getName(4);
				fullNameRecord = getContext().getNameTable().getNames(4);
				break;
			case 6:
				styleNameRecord = getContext().getNameTable().getNames(6);
				break;
		}
	}

	/**
	 * Wraps an existing header and table context without creating any tables; style flags start at
	 * 0 until a name event or setStyleName computes them.
	 */
	TrueTypeFont(Font2 header, FontTables context) {
		glyphLookup = new GlyphMapper(this);
		this.context = context;
		this.header = header;
		styleFlags = 0;
	}

	// Detects fonts known to need special handling by their fpgm program or family and vendor names.
	boolean isBlacklistedFont() {
		// True in two cases. The first is a font with no name table but an fpgm table whose parsed
		// program size and instruction byte length equal the fixed counts. The second is a family
		// name containing one of the listed substrings. Because && binds tighter than ||, the OS/2
		// vendor ID check applies only to the third substring.
		return (getContext().getNameTable() == null && getContext().getFpgmTable() != null
				&& getContext().getFpgmTable().getParsedProgram().size() == 441
				&& getContext().getFpgmTable().getInstructions().length == 36963)
				|| getFamilyName() != null
				&& (getFamilyName().indexOf("MingLi") > -1
				|| getFamilyName().indexOf("DFKai") > -1
				|| getFamilyName().indexOf("+___") > -1 && getContext().getOs2Table().getAchVendId()[0] == 'D'
				&& getContext().getOs2Table().getAchVendId()[1] == 'Y'
				&& getContext().getOs2Table().getAchVendId()[2] == 'N'
				&& getContext().getOs2Table().getAchVendId()[3] == 'A');
	}

	/**
	 * The glyph stream is the node chained after the glyf table's record, so reading and setting
	 * it both go through that link.
	 */
	ContextNode getStream() {
		return getContext().getGlyfTable().getTableRecord().getNext();
	}

	void setStream(ContextNode value) {
		getContext().getGlyfTable().getTableRecord().setNext(value);
	}

	public FontTables getContext() {
		return context;
	}

	public void setContext(FontTables value) {
		context = value;
	}

	/**
	 * Calls initMetrics first, so a CFF table, when present, has been loaded into the fallback
	 * font; null means glyphs come from the glyf table.
	 */
	public BaseFont getFallbackFont() {
		initMetrics();
		return fallbackFont;
	}

	@Override
	public int getFontType() {
		return 0;
	}

	@Override
	public String getFamilyName() {
		return familyName;
	}

	@Override
	public void setFamilyName(String value) {
		familyName = value;
		if (getContext().getNameTable() != null) {
			getContext().getNameTable().setName(1, familyName);
		}
	}

	@Override
	public String getStyleName() {
		return styleName;
	}

	@Override
	public void setStyleName(String value) {
		styleName = value;


		// Style flags are recomputed from the new name before the name table is updated.
		styleFlags = computeStyleFlags(styleName);

		if (getContext().getNameTable() != null) {
			getContext().getNameTable().setName(2, styleName);
		}
	}

	@Override
	public int getStyleFlags() {
		return styleFlags;
	}

	@Override
	public String getFullName() {
		return fullName;
	}

	@Override
	public void setFullName(String value) {
		fullName = value;
		// A null full name is stored in the field but never written to the name table, unlike the
		// family and style setters.
		if (getContext().getNameTable() != null && fullName != null) {
			getContext().getNameTable().setName(4, fullName);
		}
	}

	@Override
	public CharMap getFullNameRecord() {
		// Builds the record lazily from the full name, checking again under longLock so two
		// threads that both saw null do not each create one.
		if (fullNameRecord == null) {
			synchronized (longLock) {
				if (fullNameRecord == null) {
					fullNameRecord = new CharMap(getFullName());
				}
			}
		}
		return fullNameRecord;
	}

	@Override
	public void setFullNameRecord(CharMap value) {
		fullNameRecord = value;
	}

	@Override
	public CharMap getStyleNameRecord() {
		// Same lazy pattern as getFullNameRecord, guarded by its own lock, styleLock.
		if (styleNameRecord == null) {
			synchronized (styleLock) {
				if (styleNameRecord == null) {
					styleNameRecord = new CharMap(getFullName());
				}
			}
		}
		return styleNameRecord;
	}

	@Override
	public void setStyleNameRecord(CharMap value) {
		styleNameRecord = value;
	}

	@Override
	public int getGlyphCount() {
		// Without a maxp table the count is 0. numGlyphs is masked with 65535, so a negative value
		// such as -1 counts as 65535.
		if (getContext().getMaxpTable() == null) {
			return 0;
		} else {
			return getContext().getMaxpTable().getNumGlyphs() & 65535;
		}
	}

	public boolean hasGlyphs() {
		// True only when the cmap has at least one subtable for platform 3, encoding 0.
		return ArrayBase.wrap(getContext().getCmapTable().getSubtables(3, 0)).getLength() > 0;
	}

	@Override
	public IGlyphMetrics getMetrics() {
		// Created on first use from the current context and then kept, so a later setContext does
		// not replace the metrics.
		if (metrics == null) {
			metrics = new KerningPairTable(getContext());
		}
		return metrics;
	}

	@Override
	public IGlyphLookup getGlyphLookup() {
		return glyphLookup;
	}

	/**
	 * Gets the name the font is known by, as {@link #getFontName()}.
	 */
	public String getName() {
		return getFontName();
	}

	/**
	 * Gets the path of the file the font was read from, or null when it was not read from a file.
	 */
	public String getFileName() {
		Font2 source = getHeader();
		// Returns the first non-null file name among the header's entries, skipping null entries.
		if (source == null || source.getEntries() == null) {
			return null;
		}
		for (FontEntry entry : source.getEntries()) {
			if (entry != null && entry.getFileName() != null) {
				return entry.getFileName();
			}
		}
		return null;
	}

	/**
	 * Gets the index of the font in its file (a font collection holds several).
	 */
	public int getIndex() {
		return faceIndex;
	}

	void setIndex(int value) {
		faceIndex = value;
	}

	/**
	 * Gets the PostScript name of the font (name 6 of the name table), or null.
	 */
	public String getPostScriptName() {
		return getContext().getNameTable() != null ? getContext().getNameTable().getName(6) : null;
	}

	/**
	 * Gets the map between characters and glyphs, as {@link #getGlyphNames()}.
	 */
	public GlyphMap getTableData() {
		return getGlyphNames();
	}

	/**
	 * Gets the outline of a glyph, as {@link #getGlyph(ValueBase)}.
	 */
	public GlyphLayout findRecord(ValueBase gid) {
		return getGlyph(gid);
	}

	/**
	 * Gets the character to glyph map of the font with its own type.
	 */
	GlyphMapper getStyleLock() {
		return glyphLookup;
	}

	/**
	 * Gets the glyph metrics of the font with their own type.
	 */
	KerningPairTable getLongLock() {
		// Calls getMetrics to create the metrics if needed, so the returned field is not null.
		getMetrics();
		return metrics;
	}

	@Override
	public int getOutlineType() {
		return 1;
	}

	@Override
	public Font2 getHeader() {
		return header;
	}

	public static BaseFont create() {
		return new TrueTypeFont();
	}

	public static BaseFont copyFont(BaseFont source, CopyOptions options) {
		// Returns a new default font in every case; only a TrueTypeFont source has data copied,
		// and any other source yields a font holding just the default glyph.
		TrueTypeFont Result = new TrueTypeFont();
		if (source instanceof TrueTypeFont) {
			TrueTypeFont original = (TrueTypeFont) source;
			if (options.isCopyInstructions()) {
				Result.setStream(original.getContext().getHeadTable().getTableRecord());

				// raw, offset and length are shared across the three reads below. Each readRawData
				// call refills them through one-element arrays used as out parameters, and only
				// raw is used afterwards.
				byte[] raw = null;
				long offset = 0;
				long length = 0;

				if (original.getContext().getCvtTable() != null) {
					// The cvt, prep and fpgm tables are created in the result only when the source
					// has them, then given the source's raw bytes.
					Result.getContext().setCvtTable(new ControlValueTable(Result.getContext(), Result));
					{
						byte[][] tempVar = new byte[][]{raw};
						long[] tempVar2 = new long[]{offset};
						long[] tempVar3 = new long[]{length};
						original.getContext().getCvtTable().readRawData(tempVar, tempVar2, tempVar3);
						raw = tempVar[0];
						offset = tempVar2[0];
						length = tempVar3[0];
					}
					Result.getContext().getCvtTable().rawData = raw;
				}

				if (original.getContext().getPrepTable() != null) {
					Result.getContext().setPrepTable(new PrepTable(Result.getContext(), Result));
					{
						byte[][] tempVar4 = new byte[][]{raw};
						long[] tempVar5 = new long[]{offset};
						long[] tempVar6 = new long[]{length};
						original.getContext().getPrepTable().readRawData(tempVar4, tempVar5, tempVar6);
						raw = tempVar4[0];
						offset = tempVar5[0];
						length = tempVar6[0];
					}
					Result.getContext().getPrepTable().instructions = raw;
				}

				if (original.getContext().getFpgmTable() != null) {
					Result.getContext().setFpgmTable(new FpgmTable(Result.getContext(), Result));
					{
						byte[][] tempVar7 = new byte[][]{raw};
						long[] tempVar8 = new long[]{offset};
						long[] tempVar9 = new long[]{length};
						original.getContext().getFpgmTable().readRawData(tempVar7, tempVar8, tempVar9);
						raw = tempVar7[0];
						offset = tempVar8[0];
						length = tempVar9[0];
					}
					Result.getContext().getFpgmTable().instructions = raw;
				}
			}


			// Copies the maxp limits used by the hinting programs; the glyph count is not copied,
			// so the result keeps its own glyphs.
			if (original.getContext().getMaxpTable() != null) {

				Result.getContext().getMaxpTable().setMaxFunctionDefs(original.getContext().getMaxpTable().getMaxFunctionDefs());
				Result.getContext().getMaxpTable().setMaxInstructionDefs(original.getContext().getMaxpTable().getMaxInstructionDefs());
				Result.getContext().getMaxpTable().setMaxSizeOfInstructions(original.getContext().getMaxpTable().getMaxSizeOfInstructions());
				Result.getContext().getMaxpTable().setMaxTwilightPoints(original.getContext().getMaxpTable().getMaxTwilightPoints());
				Result.getContext().getMaxpTable().setMaxStackElements(original.getContext().getMaxpTable().getMaxStackElements());
				Result.getContext().getMaxpTable().setMaxStorage(original.getContext().getMaxpTable().getMaxStorage());
			}

			if (original.getContext().getHeadTable() != null) {
				// Head fields are copied one by one; unitsPerEm and indexToLocFormat are not among
				// them, so the result keeps its own units per em and its 32-bit loca format.
				Result.getContext().getHeadTable().setFlags(original.getContext().getHeadTable().getFlags());
				Result.getContext().getHeadTable().setCreated(original.getContext().getHeadTable().getCreated());
				Result.getContext().getHeadTable().setModified(original.getContext().getHeadTable().getModified());
				Result.getContext().getHeadTable().setMacStyle(original.getContext().getHeadTable().getMacStyle());
				Result.getContext().getHeadTable().setLowestRecPPEM(original.getContext().getHeadTable().getLowestRecPPEM());
				Result.getContext().getHeadTable().setFontDirectionHint(original.getContext().getHeadTable().getFontDirectionHint());
				Result.getContext().getHeadTable().setFontRevision(original.getContext().getHeadTable().getFontRevision());
			}


			if (original.getContext().getOs2Table() != null) {
				Result.getContext().getOs2Table().copyFrom(original.getContext().getOs2Table());
				// After the OS/2 data is copied, fsType is set to 8, the editable-embedding value
				// in the OpenType OS/2 table.
				Result.getContext().getOs2Table().setFsType(8);
			}

			if (original.getContext().getNameTable() != null) {
				// Name IDs 1 to 6 are copied, and copyTable skips any ID the source returns as
				// null.
				copyTable(Result, original, 1);
				copyTable(Result, original, 2);
				copyTable(Result, original, 3);
				copyTable(Result, original, 4);
				copyTable(Result, original, 5);
				copyTable(Result, original, 6);
			}
		}

		return Result;
	}

	private static void copyTable(TrueTypeFont Result, TrueTypeFont original, int tableId) {
		// Copies the source's string for one name ID; a null leaves the result's entry unchanged.
		String temp = original.getContext().getNameTable().getName(tableId);
		if (temp != null) {
			Result.getContext().getNameTable().setName(tableId, temp);
		}
	}

	@Override
	public IReadable createReader() {
		return new LockedTableProxy(this);
	}

	public int addGlyph(GlyphLayout glyph) {
		// Returns the glyph's index. A cached glyph returns its cached index; otherwise the index
		// is the numGlyphs value read before adding. The paths of a TransformGroup are added
		// first, recursively, so components get indices before the composite.
		if (glyph instanceof TransformGroup) {
			for (PathTransform i : ((TransformGroup) glyph).getItems()) {
				addGlyph(i.getPath());
			}
		}
		if (!getContext().getGlyfTable().isCached(glyph)) {
			if (getContext().getGlyfTable() != null) {
				// Read before any increment, so the glyph being added takes the current count as
				// its index, e.g. 0 when numGlyphs is 0.
				int result = getContext().getMaxpTable().getNumGlyphs();
				byte[] value = null;
				boolean Result = false;

				{
					byte[][] tempVar10 = new byte[][]{value};
					boolean[] tempVar11 = new boolean[]{Result};
					getContext().getGlyfTable().serializeGlyph(glyph, tempVar10, tempVar11);
					value = tempVar10[0];
					Result = tempVar11[0];
				}

				// loca needs a leading 0 so that glyph i spans offsets[i] to offsets[i+1]; without
				// it, the first glyph would have no start offset.
				if (getContext().getLocaTable().getOffsets().size() == 0) {
					getContext().getLocaTable().getOffsets().add(0);
				}
				// Tables change only when serializeGlyph reports success; otherwise the index is
				// still returned, but no offset, metric or count is added.
				if (Result) {
					long newLocation = getContext().getLocaTable().getOffsets().get(getContext().getLocaTable().getOffsets().size() - 1);
					// Masks the last offset to an unsigned 32-bit value before adding the glyph's
					// byte length; e.g. a last offset of 100 plus a 40-byte glyph appends 140.
					newLocation = (newLocation & 0xFFFFFFFFL); 
					newLocation += ArrayBase.wrap(value).getLength();

					getContext().getLocaTable().getOffsets().add(newLocation);
					// numberOfHMetrics, the hmtx list and numGlyphs each grow by one together; the
					// new entry holds the advance (offsetX) and the left side bearing (minX).
					getContext().getHheaTable().setNumberOfHMetrics(getContext().getHheaTable().getNumberOfHMetrics() + 1);

					getContext().getHmtxTable().getMetrics().add(new HmtxTable2.HmtxEntry((int) glyph.getOffsetX(), (short) (int) glyph.getMinX()));
					getContext().getMaxpTable().setNumGlyphs(getContext().getHmtxTable().getFontTables().getMaxpTable().getNumGlyphs() + 1);
				}
				return result;
			}
			return 0;
		} else {
			return getContext().getGlyfTable().getCacheIndex(glyph);
		}
	}

	@Override
	public GlyphLayout getGlyph(ValueBase value) {
		// Accepts an IntValue as a glyph index or a GlyphName resolved by name; any other value
		// type yields null.
		GlyphLayout result = null;
		IntValue Id = TypeConverter.tryCast(value, IntValue.class);
		if (Id != null) {
			result = getGlyphByIndex(Id.getValue());
		} else {
			GlyphName name = TypeConverter.tryCast(value, GlyphName.class);
			if (name != null) {
				result = findGlyphByName(name.getName());
			}
		}
		return result;
	}

	public GlyphLayout findGlyphByName(String name) {
		GlyphLayout lay = null;
		// With a CFF fallback the name goes to that font; otherwise the post table maps the name
		// to an index, and without a post table the result is null.
		if (getFallbackFont() != null) {
			lay = ((FontFace) getFallbackFont()).findGlyphByName(name);
		} else {
			if (getContext().getPostTable() != null) {
				lay = getGlyphByIndex(getContext().getPostTable().findGlyphIndex(name));
			}
		}
		return lay;
	}


	public GlyphLayout getGlyphByIndex(int id) {
		GlyphLayout lay = null;
		if (getFallbackFont() != null) {
			lay = ((FontFace) getFallbackFont()).buildGlyph(id);
		} else {
			lay = getContext().getGlyfTable().getGlyph(id);
		}
		return lay;
	}

	@Override
	public ValueBase[] getAllGlyphs() {
		// Returns IntValue indices 0 to count-1, e.g. [0, 1, 2] for three glyphs; an empty font
		// yields an empty array.
		ValueBase[]List = new ValueBase[getGlyphCount()];
		int i = 0;
		for (int index = 0; index < getGlyphCount(); index++) {
			List[i] = new IntValue(index);
			i = i + 1;
		}
		return List;
	}

	public void writeGlyph(ValueBase value, ObservableList then) {
		// Same dispatch as getGlyph, but collects the glyph's components into the given list
		// instead of returning an outline; other value types do nothing.
		IntValue id = TypeConverter.tryCast(value, IntValue.class);
		if (id != null) {
			writeGlyphByIndex(id.getValue(), then);
		} else {
			GlyphName name = TypeConverter.tryCast(value, GlyphName.class);
			if (name != null) {
				writeGlyphByName(name.getName(), then);
			}
		}
	}

	public void writeGlyphByName(String name, ObservableList then) {
		// A font with a CFF fallback throws here; without a post table, nothing is written.
		if (getFallbackFont() != null) {
			throw new UnsupportedOperation("TTF fonts support with CFF inside is not implemented");
		} else {
			if (getContext().getPostTable() != null) {
				writeGlyphByIndex(getContext().getPostTable().findGlyphIndex(name), then);
			}
		}
	}

	public void writeGlyphByIndex(int id, ObservableList then) {
		if (getFallbackFont() != null) {
			throw new UnsupportedOperation("TTF fonts support with CFF inside is not implemented");
		} else {
			getContext().getGlyfTable().collectComponents(id, then);
		}
	}

	@Override
	public ValueBase[] textToGlyphs(String text) {
		// Shaping needs both GDEF and GSUB. Without them, or when no script tag is found for the
		// text, the base class mapping is used, and only substitutions run here.
		if (context.getGdefTable() != null && context.getGsubTable() != null) {
			String tag = LookupUtils.getScriptTag(this, 1, text);
			if (tag == null) {
				return super.textToGlyphs(text);
			}
			Object Culture = null;
			TextAnalyzer.AnalysisResult featureList = new TextAnalyzer().analyze(text, 10);
			GlyphRun run = new GlyphRun(featureList, this);

			applyFeatures(this, 1, run, tag);
			List<ValueBase> result = new List<ValueBase>();
			// The shaped run's glyphs are copied out in order, so the result length follows the
			// run after substitution, not the text length.
			for (GlyphEntry glyph : run.getGlyphs()) {
				result.addItem(glyph.getGlyph());
			}
			return result.toArray(new ValueBase[0]);
		}
		return super.textToGlyphs(text);
	}

	public GlyphRun createGlyphSet(String text) {
		// Like textToGlyphs, but returns the run itself. GSUB runs before GPOS so that positioning
		// sees the substituted glyphs; advances are then resolved, and positions are accumulated
		// only when the run reports isSkipping.
		if (context.getGdefTable() != null && context.getGsubTable() != null) {
			String tag = LookupUtils.getScriptTag(this, 1, text);
			if (tag == null) {
				return new GlyphRun(text, this);
			}
			Object Culture = null;
			TextAnalyzer.AnalysisResult featureList = new TextAnalyzer().analyze(text, 10);
			GlyphRun run = new GlyphRun(featureList, this);


			applyFeatures(this, 1, run, tag);
			if (context.getGposTable() != null) {
				applyFeatures(this, 0, run, tag);
			}


			AdvanceResolver resolver = new AdvanceResolver(this);
			resolver.resolveAdvances(run);
			if (run.isSkipping()) {
				resolver.accumulatePositions(run);
			}
			return run;
		}
		return new GlyphRun(text, this);
	}

	@Override
	public double getTextWidth(String text, double fontSize) {
		// Divides each mapped character's advance by units per em (masked to unsigned 32 bits) and
		// multiplies by 1000, then scales the sum by fontSize/1000. Unmapped characters add
		// nothing, and without a cmap the width is 0.
		double totalWidth = 0;
		if (getContext().getCmapTable() != null) {
			for (int i = 0; i < text.length(); i++) {
				ValueBase id = getGlyphLookup().getGlyphId(text.charAt(i));
				if (id != null) {
					totalWidth += getMetrics().getAdvanceWidth(id) / (getMetrics().getUnitsPerEm() & 0xFFFFFFFFL) * 1000.0;
				}
			}
		}
		totalWidth = totalWidth * fontSize / 1000;

		return totalWidth; 
	}

	private void initMetrics() {
		// Runs the CFF check once: under metricsLock, a CFF table with data is loaded through
		// loadFont into fallbackFont. metricsReady is set even when there is no CFF table, so
		// later calls skip the check.
		if (!metricsReady) {
			synchronized (metricsLock) {
				if (!metricsReady) {
					if ((getContext().getCffTable() != null) && (getContext().getCffTable().getData() != null)) {
						fallbackFont = loadFont(2, getContext().getCffTable().getData());
					}
					metricsReady = true;
				}
			}
		}
	}


	/**
	 * Case-insensitive substring match: "bold" sets value 2 and "italic" value 4. A null name, or
	 * one with neither word, gives 1. E.g. "Bold Italic" gives 6, "Semibold" gives 2 and "Regular"
	 * gives 1.
	 */
	private int computeStyleFlags(String name) {
		final int STYLE_FLAGS_BOLD = 1 << 1;
		final int STYLE_FLAGS_ITALIC = 1 << 2;

		int flags = 0;
		if (name != null) {
			name = StringHelper.toLower(name);
			if (StringHelper.indexOf(name, "italic") != -1) {
				flags |= STYLE_FLAGS_ITALIC;
			}
			if (StringHelper.indexOf(name, "bold") != -1) {
				flags |= STYLE_FLAGS_BOLD;
			}
		}
		if (flags == 0) {
			flags = 1;
		}
		return flags;
	}

	int getGlyphIndex(ValueBase glyph) {
		// An IntValue is returned as is and a GlyphName is resolved through the post table;
		// anything else, or a name without a post table, gives 0.
		IntValue id = TypeConverter.tryCast(glyph, IntValue.class);
		if (id != null) {
			return id.getValue();
		} else {
			GlyphName name;
			if ((getContext().getPostTable() != null) && ((name = TypeConverter.tryCast(glyph, GlyphName.class)) != null)) {
				return getContext().getPostTable().findGlyphIndex(name.getName());
			}
		}
		return 0;
	}

	List<String> getLoadedTags() {
		return loadedTags;
	}


	// flag 1 applies substitutions (GSUB), otherwise positioning (GPOS).
	private static void applyFeatures(TrueTypeFont font, int flag, GlyphRun run, String script) {
		LookupFactory factory = new LookupFactory(font);

		// Looks up the script in the GSUB or GPOS script list; a missing script throws
		// FormatException, which neither shaping caller catches.
		ScriptTable scriptTable = flag == 1 ? font.getContext().getGsubTable().getScriptList().findScript(script) : font.getContext().getGposTable().getScriptList().findScript(script);
		if (scriptTable == null) {
			throw new FormatException(StringHelper.format("Can't find \"{0}\" script", script));
		}

		try {
			// Only the default language system is used. If it names a required feature (an index
			// other than 65535, the OpenType "none" value), only that feature is applied;
			// otherwise each listed feature index is applied in order. FontFormatException3 is
			// swallowed, leaving the run as shaped so far, while other runtime exceptions
			// propagate.
			LangSysTable langSysTable = scriptTable.getDefaultLangSys();
			if (TypeConverter.toInt(langSysTable.getRequiredFeatureIndex(), 8) != 65535) {
				factory.getCache(flag).apply(TypeConverter.convert(langSysTable.getRequiredFeatureIndex(), 8), run);
			} else {
				FeatureLookup lookup = factory.getCache(flag);
				{
					for (int i : langSysTable.getFeatureIndices()) {
						lookup.apply(TypeConverter.convert(i, 8), run);
					}
				}
			}
		} catch (FontFormatException3 ignored) { } catch (RuntimeException exception) {
			throw exception;
		}
	}

	void loadTable(String name, ContextNode stream, long offset, long length, long checkSum) {

		// Records the raw tag, then matches the trimmed, lower-cased tag against tableTags by
		// position; e.g. "CFF " becomes "cff", index 10, and "OS/2" becomes "os/2", index 14. A
		// tag not in the list is recorded but matches no case, and a repeated tag replaces the
		// earlier table.
		loadedTags.addItem(name);
		switch (tableTags.indexOf(StringHelper.trim(StringHelper.toLower(name)))) {
			case 0: {
				context.setNameTable(new NameTable(stream, offset, length, checkSum));
				// A loaded name table needs the same handler that the default constructor
				// attaches, so edits to it keep updating the cached fields.
				context.getNameTable().nameChanged.addHandler(new EventHandler() {

					@Override
					public void invoke(Object arg1, EventArgs arg2) {
						readTableEntry(arg1, arg2);
					}
				});
				break;
			}
			case 1: {
				context.setMaxpTable(new MaxpTable2(stream, offset, length, checkSum));
				break;
			}
			case 2: {
				context.setHeadTable(new HeadTable2(stream, offset, length, checkSum));
				break;
			}
			case 3: {
				context.setGlyfTable(new GlyfTable(stream, offset, length, checkSum));
				break;
			}
			case 4: {
				context.setLocaTable(new LocaTable(stream, offset, length, checkSum));
				break;
			}
			case 5: {
				context.setCmapTable(new CmapTable(stream, offset, length, checkSum));
				break;
			}
			case 6: {
				context.setHheaTable(new HheaTable2(stream, offset, length, checkSum));
				break;
			}
			case 7: {
				context.setHmtxTable(new HmtxTable2(stream, offset, length, checkSum));
				break;
			}
			case 8: {
				context.setPostTable(new PostTable(stream, offset, length, checkSum));
				break;
			}
			case 9: {
				context.setKernTable(new KernTable(stream, offset, length, checkSum));
				break;
			}
			case 10: {
				context.setCffTable(new CffFont(stream, offset, length, checkSum));
				break;
			}
			case 11: {
				context.setCvtTable(new ControlValueTable(stream, offset, length, checkSum));
				break;
			}
			case 12: {
				context.setFpgmTable(new FpgmTable(stream, offset, length, checkSum));
				break;
			}
			case 13: {
				context.setPrepTable(new PrepTable(stream, offset, length, checkSum));
				break;
			}
			case 14: {
				context.setOs2Table(new Os2Table(stream, offset, length, checkSum));
				break;
			}
			case 15: {
				context.setGdefTable(new GdefTable(stream, offset, length, checkSum));
				break;
			}
			case 16: {
				context.setGposTable(new GposTable(stream, offset, length, checkSum));
				break;
			}
			case 17: {
				context.setGsubTable(new GsubTable(stream, offset, length, checkSum));
				break;
			}
		}
	}

	private GlyphMapper glyphLookup;
	private int faceIndex;
	private KerningPairTable metrics;
	private FontTables context;
	private Font2 header;
	private BaseFont fallbackFont;
	/**
	 * Guards the one-time CFF check in initMetrics; metricsReady records that the check has run.
	 */
	private Object metricsLock = new Object();
	private boolean metricsReady;
	private String fullName;
	private String familyName;
	private String styleName;
	private int styleFlags;
	private CharMap fullNameRecord;
	private CharMap styleNameRecord;
	/**
	 * longLock guards lazy creation of fullNameRecord, and styleLock guards that of
	 * styleNameRecord.
	 */
	private Object longLock = new Object();
	private Object styleLock = new Object();
	/**
	 * Holds each tag passed to loadTable, in call order, including tags that create no table.
	 */
	private List<String> loadedTags = new List<String>();
	/**
	 * loadTable's case numbers are positions in this list, so inserting a tag shifts every later
	 * case.
	 */
	private static final StringSwitchMap tableTags = new StringSwitchMap("name", "maxp", "head", "glyf", "loca", "cmap", "hhea", "hmtx", "post", "kern", "cff", "cvt", "fpgm", "prep", "os/2", "gdef", "gpos", "gsub");
}
