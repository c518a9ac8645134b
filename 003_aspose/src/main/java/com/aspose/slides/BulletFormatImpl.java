/*
 * Holds one paragraph's bullet settings and can compute the indents that make room for the bullet.
 * Every scalar field uses -1 (height uses NaN) to mean "not set here". copyFrom, mergeFrom,
 * fillDefaultsFrom and applyTo move values between such formats, and they differ in which fields
 * they let through. Each setter bumps a local counter only when the value changes. getVersion adds
 * that counter to the versions of the color, the picture, the first text portion's format and the
 * frame's text format, so a change in any of them shows up as a new bullet version.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SingleHelper;
import com.aspose.slides.ms.convert.StringHelper;

/// <summary>
/// Represents bullet format.
/// </summary>
class BulletFormatImpl implements IBulletFormat, IBulletCopy, IVersionedComponent, ParentComponent {

    /**
     * Bullet type code, or -1 while unset; hasBullet treats None and NotDefined as no bullet.
     */
    private byte bulletType;
    /**
     * Hard-font and hard-color flags are kept as bytes so that -1 can mean unset; copyFromSource
     * stores 1 or 0.
     */
    private byte bulletHardFont;
    private byte bulletHardColor;
    /**
     * Index into fontTable, read as unsigned 16-bit by getFont; empty means no bullet font.
     */
    private Nullable<Integer> fontIndex = new Nullable<Integer>();
    /**
     * NaN means the height is not set; applyTo and fillDefaultsFrom test it with isNaN.
     */
    private float height;

    private short numberedStartWith;
    private byte numberedStyle;

    private Picture picture;

    /**
     * Cache state for getTextPortion: whether the lookup has run, the portion it found and the
     * paragraph it was found in.
     */
    private boolean portionsLoaded;
    private Portion firstPortion;
    private Paragraph paragraph;

    private final ColorFormat color;
    private final BulletStyleList collection;
    private final BulletCharData charData;

    private FontTable fontTable;

    private ParentComponent parent;
    private IPresentationComponent parentComponent;
    private ParagraphFormat paragraphFormat;

    /**
     * Counts this object's own changes only; getVersion adds the versions of its parts on top.
     */
    private long version;

    /**
     * Uses the color, picture, list style and character parts passed in rather than creating new
     * ones. parent is assigned first because the font table lookup walks up from it to the
     * presentation.
     */
    BulletFormatImpl(ParentComponent parent, ColorFormat color, Picture picture, BulletStyleList collection, BulletCharData charData)
    {
        this.parent = parent;
        this.color = color;
        this.paragraphFormat = ValueConverter.castTo(parent, ParagraphFormat.class);
        this.picture = picture;

        this.collection = collection;
        this.charData = charData;

        bulletHardFont = bulletHardColor = bulletType = numberedStyle = -1;
        numberedStartWith = -1;
        this.height = Float.NaN;

        // Font indices from setFont refer to this table, so it must be the table of the
        // presentation that holds the bullet.
        this.fontTable = FontsManagerHolder.getFontsManagerFor(getParent_IPresentationComponent());
    }

    /**
     * An unset bullet whose color, picture, list style and character parts are new and held by
     * this bullet.
     */
    BulletFormatImpl(ParentComponent parent)
    {
        this.parent = parent;
        this.paragraphFormat = ValueConverter.castTo(parent, ParagraphFormat.class);
        this.color = new ColorFormat(this);
        this.picture = new Picture(this);
        this.collection = new BulletStyleList();
        this.charData = new BulletCharData(this);
        bulletHardFont = bulletHardColor = bulletType = numberedStyle = -1;
        numberedStartWith = -1;
        this.height = Float.NaN;
        this.fontTable = FontsManagerHolder.getFontsManagerFor(getParent_IPresentationComponent());
    }

    @Override
    public final byte getType()
    {
        return bulletType;
    }

    @Override
    public final void setType(byte value)
    {
        if (bulletType != value)
        {
            bulletType = value;
            incrementVersion();
        }
    }

    @Override
    public final char getChar()
    {
        return (char)getCharData().getCharCode();
    }


    /**
     * Whether the bullet character was set on this format rather than inherited.
     */
    final boolean isBulletHardChar()
    {
        return getCharData().getCharCode() != -1;
    }

    @Override
    public final void setChar(char value)
    {
        // The comparison uses the short form that is stored, so a character whose short value
        // equals the stored code leaves the version unchanged.
        if (getCharData().getCharCode() != (short)value)
        {
            getCharData().setCharCode((short)value);
            incrementVersion();
        }
    }

    @Override
    public final String getFontName()
    {
        return getCharData().getFontName();
    }


    public final void setFontName(String value)
    {
        // StringHelper.areEqual also handles null, so changing between null and a name counts as a
        // change.
        if (!StringHelper.areEqual(getCharData().getFontName(), value))
        {
            getCharData().setFontName(value);
            incrementVersion();
        }
    }

    @Override
    public final IFontData getFont()
    {
        if (!fontIndex.hasValue())
            return null;

        // Masking with 0xFFFF reads the index as unsigned 16-bit, e.g. a stored -1 looks up entry
        // 65535.
        return fontTable.getEntry(fontIndex.getValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setFont(IFontData value)
    {
        // The font is registered in the font table under its script kind, and only the returned
        // index is kept. Null clears the index. The version is bumped in both cases, even when the
        // font is unchanged.
        if (value != null)
        {
            fontIndex = new Nullable<Integer>(fontTable.addFont(FontTable.getScriptKind(value.getFontName()), value));
        }
        else {
            fontIndex = new Nullable<Integer>();
        }
        incrementVersion();
    }

    @Override
    public final float getHeight()
    {
        return this.height;
    }

    @Override
    public final void setHeight(float value)
    {
        // NaN never equals itself, so setting NaN while the height is already NaN still counts as
        // a change.
        if (this.height != value)
        {
            this.height = value;
            incrementVersion();
        }
    }

    @Override
    public final IColorFormat getColor()
    {
        return color;
    }

    @Override
    public final short getNumberedBulletStartWith()
    {
        return numberedStartWith;
    }

    @Override
    public final void setNumberedBulletStartWith(short value)
    {
        if (numberedStartWith != value)
        {
            numberedStartWith = value;
            incrementVersion();
        }
    }

    @Override
    public final byte getNumberedBulletStyle()
    {

        return numberedStyle;
    }

    @Override
    public final void setNumberedBulletStyle(byte value)
    {
        if (numberedStyle != value)
        {
            numberedStyle = value;
            incrementVersion();
        }
    }

    @Override
    public final byte isBulletHardColor()
    {
        return bulletHardColor;
    }

    @Override
    public final void setBulletHardColor(byte value)
    {
        if (bulletHardColor != value)
        {
            bulletHardColor = value;
            incrementVersion();
        }
    }

    @Override
    public final byte isBulletHardFont()
    {
        return bulletHardFont;
    }

    @Override
    public final void setBulletHardFont(byte value)
    {
        if (bulletHardFont != value)
        {
            bulletHardFont = value;
            incrementVersion();
        }
    }

    @Override
    public final ISlidesPicture getPicture()
    {
        return picture;
    }

    /**
     * The bullet picture as the concrete picture object, for copying its state.
     */
    final Picture getPictureData()
    {
        return picture;
    }

    @Override
    public final void applyDefaultParagraphIndentsShifts()
    {
        // The bullet's owner must be a ParagraphFormat whose own parent is a Paragraph already
        // placed in a text frame's paragraphs, because the inherited level format comes from that
        // frame.
        Paragraph para = ValueConverter.castTo(paragraphFormat.getParent_Immediate(), Paragraph.class);

        if (para == null)
        {
            throw new InvalidOperationException("Parent formatted object is not a paragraph.");
        }

        if (para.getParentCollection() == null)
        {
            throw new InvalidOperationException("Paragraph wasn't added to any ITextFrame.Paragraphs collection (add it first).");
        }

        // A zero width (no bullet, undefined type, unknown numbered style) resets indent and
        // margin to NaN so that both are inherited again.
        float indentPoints = getIndentInPoints(para);
        if (indentPoints == 0)
        {
            paragraphFormat.setIndent(Float.NaN);
            paragraphFormat.setMarginLeft(Float.NaN);
        }
        else
        {
            // Picks the frame's level format for the paragraph's depth and falls back to level 0
            // for depth 0 or below.
            IParagraphFormat inheritedFormat = para.getParentCollection().getTextFrame().getLevelFormats()[(para.getParagraphFormat().getDepth() > 0) ? (int)para.getParagraphFormat().getDepth() : 0];

            // With no inherited bullet, the text moves right by the bullet width and the first
            // line hangs back by the same amount. E.g. width 22.39 pt and inherited margin 10 give
            // indent -22.39 and margin 32.39.
            if (inheritedFormat.getBullet().getType() == BulletType.NotDefined)
            {
                paragraphFormat.setIndent(-indentPoints);
                paragraphFormat.setMarginLeft(inheritedFormat.getMarginLeft() + indentPoints);
            }
            else if (areCompatibleBulletTypes(inheritedFormat.getBullet().getType(), paragraphFormat.getBullet().getType()))
            {
                paragraphFormat.setIndent(Float.NaN);
                paragraphFormat.setMarginLeft(Float.NaN);
            }
            else
            {
                // An inherited hanging (negative) indent is folded into the new margin so that the
                // bullet lines up with where the inherited first line began. A positive inherited
                // indent is ignored.
                if (inheritedFormat.getIndent() <= 0)
                {
                    paragraphFormat.setIndent(-indentPoints);
                    paragraphFormat.setMarginLeft(inheritedFormat.getMarginLeft() + inheritedFormat.getIndent() + indentPoints);
                }
                else
                {
                    paragraphFormat.setIndent(-indentPoints);
                    paragraphFormat.setMarginLeft(inheritedFormat.getMarginLeft() + indentPoints);
                }
            }
        }
    }

    @Override
    public IBulletFormatEffectiveData getEffective()
    {
        // Only the public wrapper types provide effective data; calling this on the impl is an
        // error.
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    final BulletStyleList getCollection()
    {
        return collection;
    }

    final BulletCharData getCharData()
    {
        return charData;
    }

    @Override
    public final boolean hasBullet()
    {
        return (getType() == BulletType.None || getType() == BulletType.NotDefined) ? false : true;
    }

    final boolean hasFontIndex()
    {
        // Same test as isBulletHardChar: true when a character code is set, whatever the font
        // index holds.
        return getCharData().getCharCode() != -1;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The presentation ancestor is looked up on first use and cached. While no ancestor is
        // found the field stays null, so every call searches again.
        if (parentComponent == null)
        {
            IPresentationComponent[] out = new IPresentationComponent[] { parentComponent };
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, out);
            parentComponent = out[0];
        }
        return parentComponent;
    }

    /**
     * Overwrites every field with the source's values, unset markers included. The source must be
     * a BulletFormat, because its character data and picture are read through that class.
     */
    final void copyFrom(IBulletFormat bulletFrom)
    {
        bulletHardColor = bulletFrom.isBulletHardColor();
        bulletHardFont = bulletFrom.isBulletHardFont();
        getCharData().setCharCode(((BulletFormat) bulletFrom).getCharData().getCharCode());
        getCharData().setFontName(((BulletFormat) bulletFrom).getCharData().getFontName());
        color.copyFrom(bulletFrom.getColor());
        // Goes through setFont so that the source font is registered in this bullet's own font
        // table, not the source's.
        setFont((FontData) bulletFrom.getFont());
        height = bulletFrom.getHeight();
        picture.copyFrom((Picture)((BulletFormat)bulletFrom).getPicture());
        bulletType = bulletFrom.getType();
        numberedStartWith = bulletFrom.getNumberedBulletStartWith();
        numberedStyle = bulletFrom.getNumberedBulletStyle();
        incrementVersion();

    }

    /**
     * Takes only the fields that are set in the source and keeps the current value for the rest.
     * Unset means NotDefined type, null font, undefined color, NaN height, -1 for the numeric
     * fields, an empty font name.
     */
    final void mergeFrom(IBulletFormat bulletFrom)
    {
        if (bulletFrom.getType() != BulletType.NotDefined)
            bulletType = bulletFrom.getType();
        if (bulletFrom.getFont() != null)
            setFont(bulletFrom.getFont());

        if (!((ColorFormat)bulletFrom.getColor()).isUndefined())
            color.copyFrom(bulletFrom.getColor());

        // floatsEqual with NaN presumably returns false for a real height, which lets it through;
        // the same helper compares the byte and short fields against -1.
        if (!ValueHelper.floatsEqual(bulletFrom.getHeight(), Float.NaN))
            height = bulletFrom.getHeight();

        if (!ValueHelper.floatsEqual(bulletFrom.isBulletHardColor(), -1))
            bulletHardColor = bulletFrom.isBulletHardColor();

        if (!ValueHelper.floatsEqual(bulletFrom.isBulletHardFont(), -1))
            bulletHardFont = bulletFrom.isBulletHardFont();

        if (!ValueHelper.floatsEqual(bulletFrom.getNumberedBulletStartWith(), -1))
            numberedStartWith = bulletFrom.getNumberedBulletStartWith();

        if (!ValueHelper.floatsEqual(bulletFrom.getNumberedBulletStyle(), -1))
            numberedStyle = bulletFrom.getNumberedBulletStyle();

        // The picture is copied in every case, with no check that the source has one set.
        picture.copyFrom((Picture)((BulletFormat)bulletFrom).getPicture());

        if (!ValueHelper.floatsEqual(((BulletFormat) bulletFrom).getCharData().getCharCode(), -1))
            getCharData().setCharCode(((BulletFormat) bulletFrom).getCharData().getCharCode());
        if (!ValueHelper.objectsEqual(((BulletFormat) bulletFrom).getCharData().getFontName(), StringHelper.EMPTY))
            getCharData().setFontName(((BulletFormat) bulletFrom).getCharData().getFontName());

        incrementVersion();
    }

    /**
     * Sets this bullet from resolved effective values, so nothing stays unset afterwards apart
     * from what the source itself carries. Color is taken only for a solid fill and the picture
     * only for a picture fill.
     */
    final void copyFromSource(BulletFormatEffective source)
    {
        if (source.getFillFormat().getFillType() == FillType.Solid)
        {
            color.setColorValue(((FillFormatData2) source.getFillFormat()).hasFontSchemeChanged());
        }

        if (source.getFillFormat().getFillType() == FillType.Picture)
        {
            picture.copyFromEffective(source.getFillFormat().getPictureFillFormat().getPicture());
        }

        // Effective hard flags are booleans and are stored as 1 or 0, never -1.
        bulletHardColor = (byte)(source.isBulletHardColor() ? 1 : 0);
        bulletHardFont = (byte)(source.isBulletHardFont() ? 1 : 0);
        getCharData().setCharCode((short)source.getChar());
        getCharData().setFontName(source.getBulletValue());
        setFont((FontData) source.getFont());
        height = source.height;
        bulletType = source.type;
        numberedStartWith = source.getNumberedBulletStartWith();
        numberedStyle = source.getNumberedBulletStyle();
        incrementVersion();
    }

    /**
     * Compares field by field with another format, which must be a BulletFormat for the character
     * data cast. Heights go through floatsEqual; font and color go through equals, with null
     * handled on this side.
     */
    final boolean isEqualTo(IBulletFormat bullet)
    {
        if (bulletType != bullet.getType())
            return false;
        if (bulletHardFont != bullet.isBulletHardFont())
            return false;
        if (bulletHardColor != bullet.isBulletHardColor())
            return false;
        if (getCharData().getCharCode() != ((BulletFormat) bullet).getCharData().getCharCode())
            return false;
        if (!StringHelper.areEqual(getCharData().getFontName(), ((BulletFormat) bullet).getCharData().getFontName()))
            return false;
        if ((getFont() != null && !getFont().equals(bullet.getFont())) || (getFont() == null && bullet.getFont() != null) )
            return false;
        if (!ValueHelper.floatsEqual(height, bullet.getHeight()))
            return false;
        if ((color != null && !color.equals(bullet.getColor())) || (color == null && bullet.getColor() != null))
            return false;
        if (numberedStartWith != bullet.getNumberedBulletStartWith() || numberedStyle != bullet.getNumberedBulletStyle())
            return false;
        return true;
    }

    /**
     * Pushes the fields that are set here into destination and leaves its other fields alone. The
     * destination's public setters are used, so its version moves only where values change.
     * Character data and picture are written directly on the BulletFormat.
     */
    final void applyTo(IBulletFormat destination)
    {
        if (bulletType != -1)
            destination.setType(bulletType);
        if (bulletHardFont != -1)
            destination.setBulletHardFont(bulletHardFont);
        if (bulletHardColor != -1)
            destination.setBulletHardColor(bulletHardColor);

        if (getCharData().getCharCode() != -1)
            ((BulletFormat) destination).getCharData().setCharCode(getCharData().getCharCode());
        if (!StringHelper.isNullOrEmpty(getCharData().getFontName()))
            ((BulletFormat) destination).getCharData().setFontName(getCharData().getFontName());

        if (getFont() != null)
            destination.setFont(getFont());
        if (!SingleHelper.isNaN(this.height))
            destination.setHeight(this.height);

        // A color type of -1 marks an unset color; only a set color is copied.
        if (color.getColorType() != -1)
            ((ColorFormat)destination.getColor()).copyFrom(color);

        if (numberedStartWith != -1)
            destination.setNumberedBulletStartWith(numberedStartWith);

        if (numberedStyle != -1)
            destination.setNumberedBulletStyle(numberedStyle);

        if (picture.getImage() != null)
            ((BulletFormat) destination).getPictureData().copyFrom(picture);

    }
    /**
     * Fills each unset field from defaults and keeps the set ones, the reverse direction of
     * applyTo. No version bump is made here, except the one from setFont when the font was null.
     */
    final void fillDefaultsFrom(IBulletFormat defaults)
    {
        if (bulletType == -1)
            bulletType = defaults.getType();
        if (bulletHardFont == -1)
            bulletHardFont = defaults.isBulletHardFont();
        if (bulletHardColor == -1)
            bulletHardColor = defaults.isBulletHardColor();
        // The font name is read before the character code is filled, although the two checks are
        // independent.
        String c = getCharData().getFontName();
        if (getCharData().getCharCode() == -1)
            getCharData().setCharCode(((BulletFormat) defaults).getCharData().getCharCode());
        if (StringHelper.isNullOrEmpty(c))
            getCharData().setFontName(((BulletFormat) defaults).getCharData().getFontName());

        if (getFont() == null)
            setFont((FontData) defaults.getFont());
        if (SingleHelper.isNaN(height))
            this.height = defaults.getHeight();
        if (color.getColorType() == -1)
            color.copyFrom(defaults.getColor());

        if (numberedStartWith == -1)
            numberedStartWith = defaults.getNumberedBulletStartWith();

        if (numberedStyle == -1)
            numberedStyle = defaults.getNumberedBulletStyle();

        if (picture.getImage() == null)
            picture.copyFrom((Picture)((BulletFormat)defaults).getPicture());

    }

    /**
     * Finds and caches the first portion of the enclosing paragraph. The check below redoes the
     * lookup when the cached portion now sits in another paragraph or in none.
     */
    final Portion getTextPortion()
    {
        //recalculate first portion if it was not looked up yet or it moved to another paragraph
        if (!portionsLoaded
                || (firstPortion != null && (firstPortion.getParentParagraph() == null || !firstPortion.getParentParagraph().equals(paragraph))))
        {
            Paragraph[] out1 = new Paragraph[] { paragraph };
            // findAncestor walks up from parent and fills out1[0]; the paragraph is kept even when
            // it has no portions, so the next check can compare against it.
            boolean res1 = ComponentLookup.findAncestor(Paragraph.class, parent, out1);
            boolean gotNotEmptyFirstPortion = false;
            if (res1)
            {
                gotNotEmptyFirstPortion = (out1[0].getPortions().getCount() > 0);
            }

            paragraph = out1[0];

            // An empty paragraph leaves firstPortion as it was, so callers get null on a fresh
            // bullet.
            if (gotNotEmptyFirstPortion)
            {
                // here we are trying to get first portion
                firstPortion = (Portion)paragraph.getPortions().get_Item(0);
            }

            // the first portion has been looked up, so it does not need to be sought again
            portionsLoaded = true;
        }

        return firstPortion;
    }

    @Override
    public final long getVersion()
    {
        // versions are summed as unsigned 32-bit values
        long sumVersion = 0;
        // Each part is added modulo 2^32, e.g. an own version of 0xFFFFFFFF plus a color version
        // of 2 gives 1. The sum changes whenever any one part changes.
        sumVersion = (sumVersion + (version & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sumVersion = (sumVersion + (color.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sumVersion = (sumVersion + (picture.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

        // The first portion's format and the frame's text format feed in because the bullet's
        // rendered size and font follow them.
        Portion firstPortion = getTextPortion();
        if (firstPortion != null)
        {
            sumVersion = (sumVersion + (firstPortion.getPortionFormat().getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

            if (firstPortion.getParentParagraph() != null)
            {
                sumVersion = (sumVersion + (textFrameFormatVersion(firstPortion.getParentParagraph()) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            }

        }

        return sumVersion;
    }

    private void incrementVersion()
    {
        version += 1;
    }

    /**
     * The version of the format of the text frame that holds the paragraph (its autofit font
     * scale sizes the bullet too), or 0 when the paragraph is in no frame. The paragraph's own
     * format is not summed: its version already sums this bullet's.
     */
    private static long textFrameFormatVersion(Paragraph paragraph)
    {
        ParagraphCollection paragraphs = paragraph.getParentCollection();
        TextFrame frame = paragraphs != null ? paragraphs.getTextFrame() : null;
        return frame != null ? frame.getTextFrameFormat().getVersion() : 0L;
    }

    /**
     * Type codes 1 and 3 count as compatible with each other; 2 is compatible only with itself;
     * all other pairs are not.
     */
    private boolean areCompatibleBulletTypes(byte type1, byte type2)
    {
        if (type1 == 2 && type2 == 2)
            return true;
        else if ((type1 == 1 || type1 == 3) && (type2 == 1 || type2 == 3))
            return true;
        return false;
    }

    /**
     * Returns the width the bullet needs, in points, sized from the first portion's effective font
     * height. When the paragraph has no portions, the paragraph's default portion format is used
     * instead.
     */
    private float getIndentInPoints(Paragraph paragraph)
    {
        if (getType() == BulletType.None || getType() == BulletType.NotDefined)
            return 0;

        double fontSize;
        if (paragraph.getPortions().getCount() > 0)
            fontSize = ((Portion)paragraph.getPortions().get_Item(0)).getPortionFormat().getEffectiveInternal().getFontHeight();
        else
            fontSize = ((EffectivePortionFormat)paragraph.getParagraphFormat().getEffective().getDefaultPortionFormat()).getFontHeight();

        // bullet indent width in cm
        double bulletWidth = 0;
        // Numbered bullets use the wider number tables; Symbol and Picture use the glyph table;
        // any other type keeps width 0.
        if (getType() == BulletType.Numbered)
        {
            bulletWidth = getNumberedBulletWidth(fontSize);
        }
        else if (getType() == BulletType.Symbol || getType() == BulletType.Picture)
        {
            bulletWidth = getBulletWidth(fontSize);
        }

        //convert from cm to points: 1 cm == 360000 emu, 1 point == 12700 emu
        return (float)(bulletWidth * 360000f / 12700f);
    }

    /**
     * Looks up a width in cm from the numbering style and the font size. The bands are inclusive
     * at the top, e.g. 18 pt falls in the 12 to 18 band. A NaN size fails every test and gives 0.
     * An unset style also gives 0.
     */
    private double getNumberedBulletWidth(double fontSize)
    {
        if (this.getNumberedBulletStyle() == -1)
            return 0;

        double bulletWidth = 0;
        // These five styles use the narrower table, e.g. a 20 pt font gives 1.27 cm, which
        // getIndentInPoints turns into 1.27 × 360000 / 12700 ≈ 36 points.
        if (this.getNumberedBulletStyle() == NumberedBulletStyle.BulletArabicPeriod
                || this.getNumberedBulletStyle() == 2
                || this.getNumberedBulletStyle() == NumberedBulletStyle.BulletAlphaUCPeriod
                || this.getNumberedBulletStyle() == 9
                || this.getNumberedBulletStyle() == NumberedBulletStyle.BulletAlphaLCPeriod)
        {
            if (fontSize <= 12)
                bulletWidth = 0.64;
            else if (fontSize > 12 && fontSize <= 18)
                bulletWidth = 0.95;
            else if (fontSize > 18 && fontSize <= 25)
                bulletWidth = 1.27;
            else if (fontSize > 25 && fontSize <= 35)
                bulletWidth = 1.43;
            else if (fontSize > 35 && fontSize <= 44)
                bulletWidth = 2.06;
            else if (fontSize > 44 && fontSize <= 56)
                bulletWidth = 2.54;
            else if (fontSize > 56 && fontSize <= 72)
                bulletWidth = 3.18;
            else if (fontSize > 72)
                bulletWidth = 3.81; // in cm 
        }
        else if (this.getNumberedBulletStyle() == NumberedBulletStyle.BulletRomanUCPeriod
                || this.getNumberedBulletStyle() == NumberedBulletStyle.BulletRomanLCPeriod)
        {
            if (fontSize <= 12)
                bulletWidth = 0.79;
            else if (fontSize > 12 && fontSize <= 18)
                bulletWidth = 1.11;
            else if (fontSize > 18 && fontSize <= 25)
                bulletWidth = 1.43;
            else if (fontSize > 25 && fontSize <= 35)
                bulletWidth = 1.59;
            else if (fontSize > 35 && fontSize <= 44)
                bulletWidth = 2.38;
            else if (fontSize > 44 && fontSize <= 56)
                bulletWidth = 2.86;
            else if (fontSize > 56 && fontSize <= 72)
                bulletWidth = 3.18;
            else if (fontSize > 72)
                bulletWidth = 3.81; // in cm
        }
        else if (this.getNumberedBulletStyle() == 12
                || this.getNumberedBulletStyle() == 13
                || this.getNumberedBulletStyle() == 8
                || this.getNumberedBulletStyle() == 10
                || this.getNumberedBulletStyle() == 11)
        {
            if (fontSize <= 12)
                bulletWidth = 0.64;
            else if (fontSize > 12 && fontSize <= 18)
                bulletWidth = 0.95;
            else if (fontSize > 18 && fontSize <= 25)
                bulletWidth = 1.27;
            else if (fontSize > 25 && fontSize <= 35)
                bulletWidth = 1.43;
            else if (fontSize > 35 && fontSize <= 44)
                bulletWidth = 2.06;
            else if (fontSize > 44 && fontSize <= 56)
                bulletWidth = 2.54;
            else if (fontSize > 56 && fontSize <= 72)
                bulletWidth = 3.18;
            else if (fontSize > 72)
                bulletWidth = 3.81; // in cm
        }
        else
        {
            if (fontSize <= 12)
                bulletWidth = 0.79;
            else if (fontSize > 12 && fontSize <= 18)
                bulletWidth = 1.11;
            else if (fontSize > 18 && fontSize <= 25)
                bulletWidth = 1.43;
            else if (fontSize > 25 && fontSize <= 35)
                bulletWidth = 1.59;
            else if (fontSize > 35 && fontSize <= 44)
                bulletWidth = 2.38;
            else if (fontSize > 44 && fontSize <= 56)
                bulletWidth = 2.86;
            else if (fontSize > 56 && fontSize <= 72)
                bulletWidth = 3.18;
            else if (fontSize > 72)
                bulletWidth = 3.81; // in cm
        }

        return bulletWidth;
    }

    /**
     * Widths in cm for symbol and picture bullets, in the same font size bands. E.g. 18 pt gives
     * 0.79 cm, about 22.39 points after conversion. Debug.check asserts that only those two types
     * reach here.
     */
    private double getBulletWidth(double fontSize)
    {
        com.aspose.slides.ms.diagnostics.Debug.check((this.getType() == BulletType.Symbol) || (this.getType() == BulletType.Picture));

        double bulletWidth = 0;
        if (fontSize <= 12)
            bulletWidth = 0.48;
        else if (fontSize > 12 && fontSize <= 18)
            bulletWidth = 0.79;
        else if (fontSize > 18 && fontSize <= 25)
            bulletWidth = 0.95;
        else if (fontSize > 25 && fontSize <= 35)
            bulletWidth = 1.27;
        else if (fontSize > 35 && fontSize <= 44)
            bulletWidth = 1.59;
        else if (fontSize > 44 && fontSize <= 56)
            bulletWidth = 1.91;
        else if (fontSize > 56 && fontSize <= 72)
            bulletWidth = 2.38;
        else if (fontSize > 72)
            bulletWidth = 3.18; // in cm

        return bulletWidth;
    }
    @Override
    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }
    @Override
    public String toString()
    {
        return StringHelper.concat("BulletFormat: ", EnumHelper.getName(BulletType.class, bulletType));
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any object that is not an IBulletFormat is unequal. For the two concrete bullet classes,
        // list style key, character code and font name are compared first, then the common fields
        // through the interface.
        IBulletFormat other = ValueConverter.castTo(obj, IBulletFormat.class);
        if (other == null)
            return false;

        if (ValueConverter.isInstanceOf(other, BulletFormatImpl.class))
        {
            if (Nullable.notEquals(getCollection().getKey(), ((BulletFormatImpl) other).getCollection().getKey()) || getCharData().getCharCode() != ((BulletFormatImpl) other).getCharData().getCharCode())
            {
                return false;
            }
        }
        else if (ValueConverter.isInstanceOf(other, BulletFormat.class))
        {
            if (Nullable.notEquals(getCollection().getKey(), ((BulletFormat) other).getCollection().getKey()) || getCharData().getCharCode() != ((BulletFormat) other).getCharData().getCharCode())
            {
                return false;
            }
        }

        if (ValueConverter.isInstanceOf(other, BulletFormatImpl.class))
        {
            if (Nullable.notEquals(getCollection().getKey(), ((BulletFormatImpl) other).getCollection().getKey()) || !StringHelper.areEqual(getCharData().getFontName(), ((BulletFormatImpl) other).getCharData().getFontName()))
            {
                return false;
            }
        }
        else if (ValueConverter.isInstanceOf(other, BulletFormat.class))
        {
            if (Nullable.notEquals(getCollection().getKey(), ((BulletFormat) other).getCollection().getKey()) || !StringHelper.areEqual(getCharData().getFontName(), ((BulletFormat) other).getCharData().getFontName()))
            {
                return false;
            }
        }

        // Byte and short fields are widened and compared with floatsEqual alongside the height;
        // font and color use objectsEqual.
        if (!ValueHelper.floatsEqual(getType(), other.getType())
                || !ValueHelper.floatsEqual(isBulletHardColor(), other.isBulletHardColor())
                || !ValueHelper.floatsEqual(isBulletHardFont(), other.isBulletHardFont())
                || !ValueHelper.floatsEqual(getHeight(), other.getHeight())
                || !ValueHelper.floatsEqual(getNumberedBulletStartWith(), other.getNumberedBulletStartWith())
                || !ValueHelper.floatsEqual(getNumberedBulletStyle(), other.getNumberedBulletStyle())
                || !ValueHelper.objectsEqual(getFont(), other.getFont())
                || !ValueHelper.objectsEqual(getColor(), other.getColor()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
