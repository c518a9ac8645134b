/*
 * Models one CFF-based font face. It holds the names, font dictionaries, CFF table and glyph name
 * map that a parser fills in, and builds glyph outlines on request. findGlyph turns an integer
 * index or a glyph name into an index. buildGlyph picks that glyph's font dictionary through the
 * FdSelect table, reads its charstring bounds and hands them to a PathBuilder whose listener fills
 * a GlyphLayout. measureText and FontMetricsProvider read the X offset that buildGlyph stores as
 * each glyph's width, and LazyFontFace reuses these methods behind a filter.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class FontFace extends BaseFont
{

    private String familyName;

    private String fullName;

    private String styleName;

    /**
     * This dictionary is used for a glyph when fontDicts is null or empty, or when the glyph's
     * FdSelect entry is out of range.
     */
    private FontDict defaultFontDict;

    /**
     * These are per-glyph dictionaries chosen by FdSelect index. A null or empty array means only
     * the default dictionary applies.
     */
    private FontDict[] fontDicts;

    /**
     * setStyleName keeps this value in step with styleName. The value 1 means neither "italic" nor
     * "bold" was found.
     */
    private int styleFlags;

    private FontMetricsProvider metrics;

    private CffTable cffTable;

    private GlyphNameMap glyphNameTable;

    private Font2 source;

    private CharMap encoding;

    private CharMap secondaryEncoding;

    private ArrayList subFonts;

    /**
     * Separate lock objects let the two encodings be created lazily without blocking each other.
     */
    private Object encodingLock = new Object();

    private Object secondaryEncodingLock = new Object();

    /**
     * Names, encodings and font dictionaries start null. isCidKeyed, buildGlyph and the metrics
     * provider all need a default dictionary to be set first.
     */
    FontFace(Font2 source)
    {
        this.metrics = new FontMetricsProvider(this);
        this.cffTable = new CffTable();
        this.glyphNameTable = new GlyphNameMap(this);
        this.source = source;
        styleFlags = 0;
        subFonts = new ArrayList();
    }

    CffTable getCffTable()
    {
        return this.cffTable;
    }

    FontDict[] getFontDicts()
    {
        return this.fontDicts;
    }

    void setFontDicts(FontDict[] value)
    {
        this.fontDicts = value;
    }

    FontDict getDefaultFontDict()
    {
        return this.defaultFontDict;
    }

    void setDefaultFontDict(FontDict value)
    {
        this.defaultFontDict = value;
    }

    ArrayList getSubFonts()

    {
        return this.subFonts;
    }

    @Override
    public int getFontType()
    {
        return 2;
    }

    @Override
    public String getFullName()
    {
        return this.fullName;
    }

    @Override
    public void setFullName(String value)
    {
        this.fullName = value;
    }

    @Override
    public String getFamilyName()
    {
        return this.familyName;
    }

    @Override
    public void setFamilyName(String value)
    {
        this.familyName = value;
    }

    @Override
    public CharMap getEncoding()
    {
        // Creation is double-checked. The outer check skips locking once the map exists, and the
        // inner check stops two threads from each creating a map. A null family name falls back to
        // StringHelper.DEFAULT_NAME.
        if ((this.encoding == null))
        {
            synchronized (this.encodingLock)
            {
                if ((this.encoding == null))
                {
                    this.encoding = new CharMap(((getFamilyName() != null) ? getFamilyName() : StringHelper.DEFAULT_NAME));
                }
            }
        }
        return this.encoding;
    }

    @Override
    public void setEncoding(CharMap value)
    {
        this.encoding = value;
    }

    @Override
    public CharMap getSecondaryEncoding()
    {
        // Uses the same lazy, double-checked creation as getEncoding, but under its own lock.
        if ((this.secondaryEncoding == null))
        {
            synchronized (this.secondaryEncodingLock)
            {
                if ((this.secondaryEncoding == null))
                {
                    this.secondaryEncoding = new CharMap(((getFamilyName() != null) ? getFamilyName() : StringHelper.DEFAULT_NAME));
                }
            }
        }
        return this.secondaryEncoding;
    }

    @Override
    public void setSecondaryEncoding(CharMap value)
    {
        this.secondaryEncoding = value;
    }

    @Override
    public String getStyleName()
    {
        return this.styleName;
    }

    @Override
    public void setStyleName(String value)
    {
        this.styleName = value;
        // Recomputing the flags here keeps getStyleFlags consistent with the latest style name.
        styleFlags = parseStyleFlags(this.styleName);
    }

    @Override
    public int getStyleFlags()
    {
        return this.styleFlags;
    }

    /**
     * Returns the useFallback flag of the default dictionary, which must already be set.
     */
    public boolean isCidKeyed()
    {
        return getDefaultFontDict().getDefaults().useFallback;
    }

    @Override
    public int getGlyphCount()
    {
        // The count comes from the CharStrings index, so it matches the number of keys
        // getGlyphKeys returns.
        return this.cffTable.getCharStrings().getCount();
    }

    @Override
    public MetricsProvider getMetrics()
    {
        return this.metrics;
    }

    @Override
    public GlyphMap getGlyphNames()
    {
        return this.glyphNameTable;
    }

    @Override
    public int getFaceCount()
    {
        return 1;
    }

    @Override
    public Font2 getSource()
    {
        return this.source;
    }

    @Override
    public IReadable createLazyView()
    {
        return new LazyFontFace(this);
    }

    /**
     * IntValue ids go straight to buildGlyph. GlyphName ids are resolved by name and give null
     * when the name is unknown. Any other ValueBase type throws UnsupportedGlyphException.
     */
    @Override
    public GlyphLayout findGlyph(ValueBase id)
    {
        IntValue intId;
        if ((((intId = TypeConverter.tryCast(id, IntValue.class))) != null))
        {
            return buildGlyph(intId.getValue());
        }
        GlyphName glyphName;
        if ((((glyphName = TypeConverter.tryCast(id, GlyphName.class))) != null))
        {
            return findGlyphByName(glyphName.getName());
        }
        throw new UnsupportedGlyphException("String name Glyph ID is not supported for this font type.");
    }

    public GlyphLayout findGlyphByName(String name)
    {
        int index = lookupGlyphIndex(name);
        if (index != -1)
            return buildGlyph(index);
        return null;
    }

    /**
     * Returns -1 when the glyph map is not a GlyphNameMap or the name is absent. Otherwise the
     * name's position in the lookup is cast to char and looked up in the glyph map, and the
     * IntValue it returns is the glyph index.
     */
    int lookupGlyphIndex(String name)
    {
        GlyphNameMap cmap;
        if ((((cmap = TypeConverter.tryCast(getGlyphNames(), GlyphNameMap.class))) != null))
        {
            NameLookup _lookup = cmap.getNameLookup();
            if (_lookup.containsName(name))
            {
                return ((IntValue)getGlyphNames().lookup((char)_lookup.getIndex(name))).getValue();
            }
        }
        return -1;
    }

    public GlyphLayout buildGlyph(int glyphIndex)
    {
        int tag1 = 0;
        int tag2 = 0;
        double tag3 = 0;

        FontDict fontDict = getDefaultFontDict();
        if (fontDicts != null && ArrayBase.wrap(fontDicts).getLength() != 0)
        {
            // FdSelect stores the dictionary number as a signed byte, and masking with 0xFF reads
            // it as 0 to 255. For example, byte -1 reads as 255; with only 3 dictionaries that is
            // out of range, so the default dictionary is kept.
            byte subIndex = cffTable.getFdSelect().lookup(glyphIndex);
            if ((subIndex & (0xFF)) < ArrayBase.wrap(fontDicts).getLength())
                fontDict = fontDicts[(subIndex & (0xFF))];
        }
        double scale = fontDict.getScale().scale;

        // The single-element arrays act as out parameters that getGlyphBounds fills with the
        // glyph's start and end in the charstring data.
        int[] startRef = new int[] { tag1 };
        int[] endRef = new int[] { tag2 };
        cffTable.getCharStrings().getGlyphBounds(glyphIndex, startRef, endRef);

        int glyphStart = startRef[0];
        int glyphEnd = endRef[0];

        // indexToLocFormat comes from the default dictionary even when a per-glyph dictionary was
        // chosen above.
        PathBuilder builder = new PathBuilder(getDefaultFontDict().getDefaults().indexToLocFormat);
        GlyphLayout glyphLayout = new GlyphLayout();
        OutlineListener listener = new OutlineListener(builder, this, fontDict, glyphLayout);
        builder.setListener(listener);

        // The chosen dictionary's scale is stored as the layout's X offset. measureText and
        // FontMetricsProvider.getGlyphWidth later read that offset as the glyph width.
        listener.getGlyphLayout().setOffsetX(scale);

        // The glyph's charstring range is handed to the builder as a stop. The listener was built
        // around the same glyphLayout object that is returned here.
        builder.addStop(new ShapePathStop(cffTable.getCharStrings().getCommand(), glyphStart, glyphEnd));
        return glyphLayout;
    }

    @Override
    public ValueBase[] getGlyphKeys()
    {
        // Keys are IntValue 0 through count - 1, one per charstring, and i always equals
        // glyphIndex.
        ValueBase[] keys = new ValueBase[cffTable.getCharStrings().getCount()];
        int i = 0;
        for (int glyphIndex = 0; glyphIndex < cffTable.getCharStrings().getCount(); glyphIndex++)
        {
            keys[i] = new IntValue(glyphIndex);
            i++;
        }
        return keys;
    }

    /**
     * For each character, the method tries its glyph-name variants in order. It adds the X offset
     * of the first variant that is in the lookup and yields a glyph. A character with no match
     * adds nothing.
     */
    @Override
    public double measureText(String text, double size)
    {
        double printOffset = 0;

        NameLookup lookup = ((GlyphNameMap)getGlyphNames()).getLookup();
        for (int i = 0; i < text.length(); i++)
        {
            int variantCount = GlyphNames.getInstance().getVariantCount(text.charAt(i));
            for (int j = 0; j < variantCount; j++)
            {
                String glyphName = GlyphNames.getInstance().getVariant(text.charAt(i), j);

                if (lookup.containsName(glyphName))
                {
                    int index = lookup.getIndex(glyphName);
                    GlyphLayout glyph = findGlyph(new IntValue(index));

                    if (glyph != null)
                    {
                        printOffset += glyph.getOffsetX();
                        break;
                    }
                }
            }
        }
        // Dividing by 1000 scales the summed offsets to the requested size. For example, a total
        // of 1500 at size 12 gives 1500 * 12 / 1000 = 18.
        return printOffset * size / 1000.0f;
    }

    /**
     * The test is a case-insensitive substring match. "Bold Italic" gives 4 | 2 = 6, while
     * "Regular" or a null name gives 1.
     */
    private int parseStyleFlags(String name)
    {
        int result = 0;
        if (name != null)
        {
            String lowerName = StringHelper.toLowerCase(name);
            if (StringHelper.indexOf(lowerName, "italic") != -1)
                result |= 4;

            if (StringHelper.indexOf(lowerName, "bold") != -1)
                result |= 2;

        }
        if (result == 0)
            result = 1;

        return result;

    }

}
