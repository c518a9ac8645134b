package com.aspose.opentype;

import com.aspose.slides.internal.fonts.CharStringInterpreter;
import com.aspose.slides.internal.fonts.CharStringNumber;
import com.aspose.slides.internal.fonts.FontData;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.fonts.GlyphNameEntry;
import com.aspose.slides.internal.fonts.OutlineBuilder;
import com.aspose.slides.internal.fonts.PathGeometry;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * A Type 1 font: what its font program (PFB or PFA) gives ({@link #getFontData()}: the names,
 * matrix and box of the font, the Private dictionary with the subroutines, the charstrings), what
 * its metrics file (AFM) gives ({@link #getAfmMetrics()}) and its encoding
 * ({@link #getEncodingInfo()}). Glyph outlines are drawn by running the charstrings; advance
 * widths come from the metrics file, else from the charstrings.
 */
public class Type1BaseFont extends BaseFont
{
    private final Font2 source;
    private final FontData fontData;
    private final AfmMetrics afmMetrics;
    private final EncodingInfo encodingInfo;
    private final Type1Metrics metrics;
    private String styleName;
    private CharMap encoding;
    private CharMap secondaryEncoding;
    private final Object encodingLock = new Object();

    /**
     * @param source The font record the font is read from.
     */
    public Type1BaseFont(Font2 source)
    {
        this.source = source;
        this.fontData = new FontData();
        this.afmMetrics = new AfmMetrics();
        this.encodingInfo = new EncodingInfo();
        this.metrics = new Type1Metrics(this);
    }

    /**
     * Makes a font that shares the data of another one (a view of it).
     */
    Type1BaseFont(Type1BaseFont font)
    {
        this.source = font.source;
        this.fontData = font.fontData;
        this.afmMetrics = font.afmMetrics;
        this.encodingInfo = font.encodingInfo;
        this.metrics = new Type1Metrics(this);
    }

    /**
     * Gets what the font program gives.
     */
    public FontData getFontData()
    {
        return fontData;
    }

    /**
     * Gets what the metrics file gives.
     */
    public AfmMetrics getAfmMetrics()
    {
        return afmMetrics;
    }

    /**
     * Gets the encoding of the font.
     */
    public EncodingInfo getEncodingInfo()
    {
        return encodingInfo;
    }

    @Override
    public int getFontType()
    {
        return FontFileType.TYPE1;
    }

    /**
     * Gets the PostScript name of the font (FontName).
     */
    @Override
    public String getFontName()
    {
        String name = fontData.getName();
        return name != null ? name : afmMetrics.getFontName();
    }

    @Override
    public String getFamilyName()
    {
        String name = fontData.getFontInfo().getFamilyName();
        return name != null ? name : afmMetrics.getFamilyName();
    }

    @Override
    public void setFamilyName(String value)
    {
        fontData.getFontInfo().setFamilyName(value);
    }

    /**
     * Gets the full name (FullName of FontInfo), else the PostScript name.
     */
    @Override
    public String getFullName()
    {
        String name = fontData.getFontInfo().getFullName();
        return name != null ? name : getFontName();
    }

    @Override
    public void setFullName(String value)
    {
        fontData.getFontInfo().setFullName(value);
    }

    /**
     * Gets the style name: the one set, else the full name without the family name (for example
     * "Bold Italic"), else the weight, else "Regular".
     */
    @Override
    public String getStyleName()
    {
        if (styleName != null)
        {
            return styleName;
        }
        String full = getFullName();
        String family = getFamilyName();
        if (full != null && family != null && full.startsWith(family))
        {
            String rest = full.substring(family.length()).trim();
            if (rest.length() > 0)
            {
                return rest;
            }
        }
        String weight = getWeight();
        return weight != null && weight.length() > 0 ? weight : "Regular";
    }

    @Override
    public void setStyleName(String value)
    {
        styleName = value;
    }

    /**
     * Gets the style as flags: 4 italic (a slanted font or an italic or oblique style name), 2
     * bold, 1 when neither.
     */
    @Override
    public int getStyleFlags()
    {
        int result = 0;
        String style = StringHelper.toLowerCase(getStyleName());
        String weight = getWeight() == null ? "" : StringHelper.toLowerCase(getWeight());
        if (getItalicAngle() != 0 || style.contains("italic") || style.contains("oblique"))
        {
            result |= 4;
        }
        if (style.contains("bold") || weight.contains("bold"))
        {
            result |= 2;
        }
        return result == 0 ? 1 : result;
    }

    String getWeight()
    {
        String weight = fontData.getFontInfo().getWeight();
        return weight != null ? weight : afmMetrics.getWeight();
    }

    double getItalicAngle()
    {
        // -Double.MAX_VALUE marks a value that was not read.
        double angle = fontData.getFontInfo().getItalicAngle();
        if (angle == 0 || angle == -Double.MAX_VALUE)
        {
            angle = afmMetrics.getItalicAngle();
        }
        return angle == -Double.MAX_VALUE ? 0 : angle;
    }

    @Override
    public int getGlyphCount()
    {
        return fontData.getCharStrings().items.length;
    }

    @Override
    public MetricsProvider getMetrics()
    {
        return metrics;
    }

    @Override
    public Font2 getSource()
    {
        return source;
    }

    /**
     * Gets the full name record of the font (built once, from the family name or the full name).
     */
    @Override
    public CharMap getEncoding()
    {
        synchronized (encodingLock)
        {
            if (encoding == null)
            {
                encoding = new CharMap(recordName());
            }
            return encoding;
        }
    }

    @Override
    public void setEncoding(CharMap value)
    {
        synchronized (encodingLock)
        {
            encoding = value;
        }
    }

    /**
     * Gets the style name record of the font (built once, from the family name or the full name).
     */
    @Override
    public CharMap getSecondaryEncoding()
    {
        synchronized (encodingLock)
        {
            if (secondaryEncoding == null)
            {
                secondaryEncoding = new CharMap(recordName());
            }
            return secondaryEncoding;
        }
    }

    @Override
    public void setSecondaryEncoding(CharMap value)
    {
        synchronized (encodingLock)
        {
            secondaryEncoding = value;
        }
    }

    private String recordName()
    {
        String name = getFamilyName() != null ? getFamilyName() : getFullName();
        return name != null ? name : StringHelper.DEFAULT_NAME;
    }

    /**
     * Gets the outline of a glyph given by its number in the CharStrings ({@link IntValue}) or its
     * name ({@link GlyphName}); null when the font has no such glyph.
     *
     * @throws UnsupportedGlyphException When the glyph is given another way.
     */
    @Override
    public GlyphLayout findGlyph(ValueBase id)
    {
        if (id instanceof IntValue)
        {
            int index = ((IntValue) id).getValue();
            return index >= 0 && index < getGlyphCount() ? renderGlyph(index) : null;
        }
        if (id instanceof GlyphName)
        {
            int index = indexOf(((GlyphName) id).getName());
            return index != -1 ? renderGlyph(index) : null;
        }
        throw new UnsupportedGlyphException("This glyph ID type is not supported for Type 1 fonts.");
    }

    /**
     * Gets the names of the glyphs of the font, in the order of the CharStrings.
     */
    @Override
    public ValueBase[] getGlyphKeys()
    {
        GlyphNameEntry[] items = fontData.getCharStrings().items;
        ValueBase[] keys = new ValueBase[items.length];
        for (int i = 0; i < items.length; i++)
        {
            keys[i] = new GlyphName(items[i] != null ? items[i].getName() : GlyphName.NOTDEF.getName());
        }
        return keys;
    }

    /**
     * Gets the width of a text at a font size: the advance widths of the glyphs of its characters,
     * scaled by the font matrix; a character without a glyph adds nothing.
     */
    @Override
    public double measureText(String text, double size)
    {
        double width = 0;
        IGlyphLookup lookup = getGlyphLookup();
        for (int i = 0; i < text.length(); i++)
        {
            ValueBase glyph = lookup.getGlyphId(text.charAt(i));
            if (glyph != null)
            {
                width += metrics.getAdvanceWidth(glyph);
            }
        }
        return width * metrics.getFontMatrix().getA() * size;
    }

    /**
     * Gets the glyph of each character: the first of its standard glyph names the font has, else
     * (for a symbol font) the glyph its code names in the encoding.
     */
    @Override
    public IGlyphLookup getGlyphLookup()
    {
        return new IGlyphLookup()
        {
            public ValueBase getGlyphId(char c)
            {
                int count = GlyphNames.getInstance().getVariantCount(c);
                for (int i = 0; i < count; i++)
                {
                    String name = GlyphNames.getInstance().getVariant(c, i);
                    if (name != null && hasGlyph(name))
                    {
                        return new GlyphName(name);
                    }
                }
                // A symbol font is addressed by its codes, directly or in the private use area.
                int code = c >= 0xF000 && c <= 0xF0FF ? c - 0xF000 : c;
                String name = encodingInfo.getCodeMap().getGlyphName(code);
                return name != null && hasGlyph(name) ? new GlyphName(name) : null;
            }
        };
    }

    /**
     * Makes a view of the font that gives the outlines only of the glyphs added to its list.
     */
    @Override
    public IReadable createLazyView()
    {
        return new Type1FontView(this);
    }

    /**
     * Gets whether the font has a glyph of a name.
     */
    boolean hasGlyph(String name)
    {
        return indexOf(name) != -1;
    }

    /**
     * Gets the number of the glyph of a name in the CharStrings, or -1.
     */
    int indexOf(String name)
    {
        FontData.CharStrings charStrings = fontData.getCharStrings();
        if (name != null && charStrings.lookup.containsKey(name))
        {
            return charStrings.lookup.get_Item(name).intValue();
        }
        return -1;
    }

    /**
     * Draws the outline of a glyph by running its charstring; the advance width it gives becomes
     * the X offset of the layout. A glyph without a charstring gives null.
     */
    GlyphLayout renderGlyph(int index)
    {
        GlyphNameEntry entry = fontData.getCharStrings().items[index];
        if (entry == null || entry.getData() == null)
        {
            return null;
        }
        PathGeometry outline = new PathGeometry();
        CharStringInterpreter interpreter = new CharStringInterpreter(fontData.getFontBuffer().getData());
        interpreter.setHandler(new OutlineBuilder(interpreter, fontData, outline));
        CharStringNumber program = new CharStringNumber();
        program.push(entry.getData());
        interpreter.execute(program);

        GlyphLayout layout = new GlyphLayout();
        PathBuilder builder = new PathBuilder(1);
        builder.setListener(new OutlineListener(builder, null, null, layout));
        builder.replay(outline);
        layout.setOffsetX(outline.getOffsetX());
        return layout;
    }

    /**
     * The metrics of a Type 1 font: box and matrix of the font program, else of the metrics file;
     * widths from the metrics file, else from the charstrings.
     */
    static final class Type1Metrics extends FontMetrics
    {
        private final Type1BaseFont font;

        Type1Metrics(Type1BaseFont font)
        {
            this.font = font;
        }

        @Override
        public double getMinX()
        {
            return getBoundingBox().minX;
        }

        @Override
        public double getMaxX()
        {
            return getBoundingBox().maxX;
        }

        @Override
        public BoundingBox getBoundingBox()
        {
            double[] box = font.fontData.getFontBBox().getValues();
            if (box.length == 4)
            {
                return new BoundingBox(box[0], box[1], box[2], box[3]);
            }
            FontInfo afmBox = font.afmMetrics.getFontBBox();
            if (afmBox != null)
            {
                return new BoundingBox(afmBox.getXMin(), afmBox.getYMin(), afmBox.getXMax(), afmBox.getYMax());
            }
            return new BoundingBox(0, 0, 0, 0);
        }

        @Override
        public TransformMatrix getFontMatrix()
        {
            return new TransformMatrix(font.fontData.getFontMatrix());
        }

        @Override
        public long getEmSize()
        {
            return Math.round(1 / getFontMatrix().getA());
        }

        @Override
        public double getGlyphWidth(ValueBase id)
        {
            double width = super.getGlyphWidth(id);
            if (width != 0)
            {
                return width;
            }
            GlyphName name = id instanceof GlyphName ? (GlyphName) id : null;
            if (id instanceof IntValue)
            {
                int index = ((IntValue) id).getValue();
                GlyphNameEntry[] items = font.fontData.getCharStrings().items;
                if (index >= 0 && index < items.length && items[index] != null)
                {
                    name = new GlyphName(items[index].getName());
                }
            }
            if (name != null && font.afmMetrics.hasCharMetrics(name))
            {
                return font.afmMetrics.getWidth(name);
            }
            GlyphLayout glyph = font.findGlyph(id);
            return glyph != null ? glyph.getOffsetX() : 0;
        }
    }
}
