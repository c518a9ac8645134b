/*
 * Provides glyph outlines for a font program whose glyphs are kept as char strings, and reports
 * format 2. A glyph key becomes a glyph id either directly or through the cmap's standard name
 * map. A glyph set is then chosen for that id, and the id's char string bytes are run through a
 * HintHandler that draws into a new PathGeometry. The glyph sets and the default set come through
 * setters and must be set before getGlyphById runs.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

public class GlyphResolver extends FontProgram {
	private String fontName;
	private GlyphSet defaultGlyphSet;
	private GlyphSet[] glyphSets;
	private int lookupIndex;
	private TextMeasure glyphResolver;
	private GlyphDataReader glyphDataTable;
	private CmapTableBase cmapTable;
	private RuleGroup fontFile;
	private List<Integer> glyphIds;
	private Object cacheLock = new Object();
	private Object loadLock = new Object();

	public GlyphResolver(
		com.aspose.slides.internal.fonts.RuleGroup fontFile) {
		// The table reader and the cmap are built around this instance.
		this.glyphResolver = new TextMeasure(this);
		this.glyphDataTable = new GlyphDataReader();
		this.cmapTable = new CmapTableBase(this);

		this.fontFile = fontFile;
		this.lookupIndex = 0;

		this.glyphIds = new List<Integer>();
	}

	public final GlyphDataReader getGlyphDataTable() {
		return glyphDataTable;
	}

	public final com.aspose.slides.internal.fonts.GlyphSet[] getGlyphSets() {
		return this.glyphSets;
	}

	public final void setGlyphSets(
		com.aspose.slides.internal.fonts.GlyphSet[] value) {
		this.glyphSets = value;
	}

	public final com.aspose.slides.internal.fonts.GlyphSet getDefaultGlyphSet() {
		return defaultGlyphSet;
	}

	public final void setDefaultGlyphSet(
		com.aspose.slides.internal.fonts.GlyphSet value) {
		this.defaultGlyphSet = value;
	}

	public final List<Integer> getGlyphIds() {
		return this.glyphIds;
	}

	@Override
	public int getFontFormat() {
		return 2;
	}

	public String getFontName() {
		return this.fontName;
	}

	public final boolean isDefaultSet() {
		// Reads the default glyph set's private data, so the default set must already be set.
		return getDefaultGlyphSet().getPrivateData().isDefault;
	}

	public int getGlyphCount() {
		// The glyph count is the number of char strings in the data table.
		return getGlyphDataTable().getCharStrings().getCount();
	}

	@Override
	public TableReader getTableReader() {
		return glyphResolver;
	}

	@Override
	public CmapTable getCmap() {
		return cmapTable;
	}

	@Override
	public com.aspose.slides.internal.fonts.RuleGroup getTables() {
		return fontFile;
	}

	@Override
	public com.aspose.slides.internal.fonts.FeatureReaderFactory getMetrics() {
		// A new reader is created on each call.
		return new FeatureReader(this);
	}

	@Override
	public com.aspose.slides.internal.fonts.PathGeometry getGlyphByCode(
		com.aspose.slides.internal.fonts.GlyphKey glyphKey) {
		com.aspose.slides.internal.fonts.GlyphIndex glyphIndex;
		// GlyphIndex keys go straight to getGlyphById, and GlyphName keys go through the name map;
		// any other key type throws.
		if ((glyphIndex = ValueConverter.as(glyphKey,
			com.aspose.slides.internal.fonts.GlyphIndex.class)) != null) {
			return getGlyphById(glyphIndex.getValue());
		}

		com.aspose.slides.internal.fonts.GlyphName glyphName;
		if ((glyphName = ValueConverter.as(glyphKey,
			com.aspose.slides.internal.fonts.GlyphName.class)) != null) {
			return getGlyphByName(glyphName.getName());
		}

		throw new com.aspose.slides.internal.fonts.UnsupportedFontException(
			"string name Glyph ID is not supported for this font type.");
	}

	public final com.aspose.slides.internal.fonts.PathGeometry getGlyphByName(
		String name) {
		int index = getGlyphIdByName(name);
		if (index != -1) {
			return getGlyphById(index);
		}
		return null;
	}

	/**
	 * Returns -1 when the cmap is not a CmapTableBase or the name is not in its standard string
	 * map. Otherwise the name's code is passed to glyphAt, whose result must be a GlyphIndex.
	 */
	public final int getGlyphIdByName(String name) {
		com.aspose.slides.internal.fonts.CmapTableBase ctb = ValueConverter
			.as(getCmap(), CmapTableBase.class);

		if (ctb != null) {
			com.aspose.slides.internal.fonts.CmapLookup cl = ctb.getStandardStringMap();
			if (cl.contains(name)) {
				return ((com.aspose.slides.internal.fonts.GlyphIndex) getCmap()
					.glyphAt((char) cl.getCode(name))).getValue();
			}
		}

		return -1;
	}

	public final com.aspose.slides.internal.fonts.PathGeometry getGlyphById(
		int glyphId) {
		double x = 0.0;
		double y = 0.0;
		com.aspose.slides.internal.fonts.GlyphSet gs;

		// The default glyph set is used unless glyph sets exist and the font selector names one
		// that is in range.
		gs = getDefaultGlyphSet();
		if (glyphSets != null && glyphSets.length != 0) {
			int localSetId;

			// The selector value is masked to 0–255; for example, a value of 3 with two glyph sets
			// falls back to the default set.
			localSetId = getGlyphDataTable().getFontSelector().getFontIndex(glyphId)
				& 0xff;
			if (localSetId < this.glyphSets.length) {
				gs = this.glyphSets[localSetId];
			}
		}

		// The starting advance width is the chosen set's default width.
		x = gs.getWidthInfo().defaultWidth;

		int[] start = new int[] {0};
		int[] length = new int[] {0};
		// Fills start and length with where this glyph's char string lies in the shared data
		// array.
		this.glyphDataTable.getCharStrings().getRange(
			glyphId, start, length);

		// Hint data comes from the glyph set chosen above.
		HintHandler hintHandler = new HintHandler(gs.getPrivateData()
			.hintData);

		PathGeometry result = new com.aspose.slides.internal.fonts.PathGeometry();
		com.aspose.slides.internal.fonts.GlyphPlacement placement = new com.aspose.slides.internal.fonts.GlyphPlacement(
			hintHandler,
			this,
			gs,
			result);

		// The handler and the placement refer to each other, so the link is made after both exist
		// and before run.
		hintHandler.setPlacement(placement);
		placement.getGlyphInfo().setWidth(x);
		// Running the char string draws the outline into result through the placement.
		hintHandler.run(new CharStringNumber(
			this.glyphDataTable.getCharStrings().getData(), start[0], length[0]));

		return result;
	}
}
