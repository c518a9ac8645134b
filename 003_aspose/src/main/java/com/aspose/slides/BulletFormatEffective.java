/*
 * Holds the resolved bullet settings of one paragraph level: bullet type, character, text, font,
 * height, numbering, color, picture and fill. An instance usually starts from a parent's values
 * through copyFrom. loadFrom then layers on only the values the local BulletFormat sets
 * explicitly. loadPictureFill derives the bullet fill from the text portion's fill, from the
 * bullet picture, or from the bullet color. applyToSlide and refreshSlide resolve colors and the
 * font against a slide and its theme, and isEqualTo compares those resolved results. A single
 * static defaultFormat supplies the starting fill for non-default instances and the result for
 * formats that have no owner.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.Color;

final class BulletFormatEffective extends ShapeEffectiveData<BulletFormat, BulletFormatEffective>
        implements IBulletFormatEffectiveData, IBulletCopy {

    /**
     * Builds the shared default without a source format and sets each field directly instead of
     * calling init. init reads defaultFormat, and that field is still null while this constructor
     * runs during static initialization.
     */
    BulletFormatEffective() {
        super((BulletFormat) null);

        colorFormat2 = new EffectiveColor();
        colorFormat2.attachListeners(CaseOption.getDefault().copy());

        pictureFormat = new PictureEffectiveData();
        type = 0;
        // 8226 equals 0x2022, the same code used for the one-character bulletValue below, so
        // getChar and getBulletValue start out matching.
        charCode = 8226;
        bulletValue = StringExtensions.repeat((char)0x2022, 1);
        fontData = FontTable.defaultFont;
        height = 100;
        numberedStartWith = 1;
        numberedStyle = 3;
        isHardColor = false;
        isHardFont = false;

        fillFormat = FillFormatData2.createSolidFill();
    }

    BulletFormatEffective(BulletFormat format) {
        this(format, false);
    }

    /**
     * With isDefault true the fill is left as a fresh holder bound to this instance and is not
     * seeded from defaultFormat.
     */
    BulletFormatEffective(BulletFormat format, boolean isDefault) {
        super(format);

        colorFormat2 = new EffectiveColor();

        init(isDefault);
    }

    /**
     * init must run before copyFrom, because copyFrom writes into pictureFormat and fillFormat,
     * which are null until init creates them.
     */
    BulletFormatEffective(BulletFormat format, BulletFormatEffective parent) {
        super(format);

        colorFormat2 = new EffectiveColor();

        init(false);

        copyFrom(parent);
    }

    /**
     * Only the ParagraphEffectiveData constructors store parentFormat. Without it,
     * computeBulletValue returns an empty string.
     */
    BulletFormatEffective(ParagraphEffectiveData parentFormat) {
        super(parentFormat);

        colorFormat2 = new EffectiveColor();

        init(false);
        this.parentFormat = parentFormat;
    }

    BulletFormatEffective(ParagraphEffectiveData parentFormat, BulletFormatEffective parentEffectiveData) {
        super(parentFormat);

        colorFormat2 = new EffectiveColor();

        init(false);

        this.parentFormat = parentFormat;

        copyFrom(parentEffectiveData);
    }

    /**
     * Creates fresh picture and fill holders. Unless building a default, it seeds the fill from
     * the shared default, and when that fill is a picture it also copies the picture fill state.
     */
    private void init(boolean isDefault) {
        pictureFormat = new PictureEffectiveData();

        fillFormat = new FillFormatData2(this);

        if (!isDefault) {
            fillFormat.copyFrom((FillFormatData2) defaultFormat.getFillFormat());
            if (fillFormat.getFillType() == FillType.Picture)
            {
                fillFormat.getPictureFillFormat2().copyState((PictureFillFormatEffectiveData) defaultFormat.getFillFormat().getPictureFillFormat());
            }
        }
    }

    byte type;

	@Override
    public byte getType() {
        return type;
    }
	
	short charCode;

	@Override
    public char getChar() {
        return (char)charCode;
    }

    String bulletValue;

    @Override
    public String getBulletValue() {
        return bulletValue;
    }

    /**
     * Lazily filled by getActualBulletValue and reset to null by loadFrom. An empty result is
     * cached like any other text, so it is not recomputed until the next reset.
     */
    private String cachedBulletValue = null;
	
	@Override	
	public String getActualBulletValue() {
		
        // For type 3 nothing is computed, so the result is whatever is already cached: null unless
        // an earlier call under another type filled it.
        if (type != 3 && cachedBulletValue == null) {
            cachedBulletValue = computeBulletValue();
        }

        return cachedBulletValue;
    }

    FontData fontData;	
	/**
	 * Set only by refreshSlide, so getFont returns null until refreshSlide has run.
	 */
	private FontData effectiveFont;
	
	@Override	 
	public IFontData getFont() {
		return effectiveFont;
	}
	
	/**
	 * NaN marks an unset height. loadFrom skips NaN values, and the no-argument constructor
	 * replaces this with 100.
	 */
	float height= Float.NaN;

	@Override
    public float getHeight() {
        return height;
    }
	
	short numberedStartWith;
	
	@Override
    public short getNumberedBulletStartWith() {
        return numberedStartWith;
    }
	
	byte numberedStyle;
	
    @Override
    public byte getNumberedBulletStyle() {
        return numberedStyle;
    }

    final EffectiveColor colorFormat2;

	@Override
    public Color getColor() {
        return CaseOption.toColor(hasThemeChanged());
    }

    CaseOption hasThemeChanged() {
        return colorFormat2.getResolvedOutput();
    }
	
	PictureEffectiveData pictureFormat;
	
    @Override
    public IPictureEffectiveData getPicture() {
        return pictureFormat;
    }

    private FillFormatData2 fillFormat;

    @Override
    public IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

	boolean isHardColor;
	
	@Override	
	public boolean isBulletHardColor() {
		return isHardColor;
	}
	
	boolean isHardFont;
	
	@Override	
	public boolean isBulletHardFont() {
		return isHardFont;
	}

	@Override	
	public boolean hasBullet() {
		// Every type other than None reports a bullet.
		if (getType() == com.aspose.slides.BulletType.None)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Picks the resolved bullet according to the format's owner. With no owner it returns the
	 * shared default. A paragraph uses its text frame's style level for its depth, and a field
	 * goes through its portion's paragraph's effective format. Any other owner throws
	 * NotImplementedException.
	 */
	static BulletFormatEffective forFormat(BulletFormat format) {
		IPresentationComponent component = format.getParent_IPresentationComponent();
		
		if (component == null)
        {
            return defaultFormat;
        }

		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(component, Paragraph.class))
        {
            Paragraph paragraph = (Paragraph)component;

            TextStyle style = (TextStyle)paragraph.getParentShape().getTextFrame().getTextFrameFormat().getTextStyle();

            ITextStyleEffectiveData styleEffective = style.getEffective();
            // A positive depth selects that level, while zero or negative depths use level 0; for
            // example, depth 2 gives level 2 and depth -1 gives level 0.
            IParagraphFormatEffectiveData paragraphFormatEffective = styleEffective.getLevel(paragraph.getParagraphFormat().getDepth() > 0 ? paragraph.getParagraphFormat().getDepth() : 0);

            return (BulletFormatEffective)paragraphFormatEffective.getBullet();
        }
        else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(component, Field.class))
        {
            return (BulletFormatEffective)((Field)component).getPortion().getParentParagraph().getParagraphFormat().getEffective().getBullet();
        }
        else
        {
            throw new NotImplementedException();
        }	
	}

    /**
     * Counts nested loadPictureFill calls on this instance; the finally block restores it even if
     * a step throws.
     */
    private int recursionDepth = 0;
	
	/**
	 * The order matters: parent values first, then local overrides, then the derived fill, because
	 * loadPictureFill reads type, isHardColor and pictureFormat as set by the two steps before it.
	 */
	@Override
	void copyFrom(BackgroundDataSource parentData, BulletFormat bmf)
    {
        copyFrom(parentData);
        loadFrom(bmf);
        loadPictureFill(bmf);
    }

	private static final BulletFormatEffective defaultFormat = createDefault();

    static BulletFormatEffective createDefault()
    {
        return new BulletFormatEffective();
    }

	/**
	 * Throws ClassCastException unless data is a BulletFormatEffective. Scalar fields are
	 * assigned, so fontData ends up referring to the parent's object. Color, picture and fill are
	 * copied into this instance's own holders. The cache, effectiveFont and parentFormat are not
	 * copied.
	 */
	final void copyFrom(BackgroundDataSource data)
    {
        BulletFormatEffective source = (BulletFormatEffective)data;

        type = source.type;
        charCode = source.charCode;
        bulletValue = source.bulletValue;
        fontData = source.fontData;
        height = source.height;
        numberedStartWith = source.numberedStartWith;
        numberedStyle = source.numberedStyle;
        colorFormat2.inheritFrom(source.colorFormat2);
        pictureFormat.copyState(source.pictureFormat);
        isHardColor = source.isHardColor;
        isHardFont = source.isHardFont;
        fillFormat.copyFrom(source.fillFormat);
    }

    /**
     * Each getter's sentinel (NotDefined, -1, NaN, null or empty) means the value is unset, and
     * the previously copied parent value stays. For example, a charCode of -1 keeps the parent's
     * character.
     */
    final void loadFrom(BulletFormat bmf) {

        // On a master slide a non-inherited format first resets type to 0, so an unset type there
        // does not keep the parent's type.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(bmf.getParent_IPresentationComponent(), MasterSlide.class)) {
            if (!bmf.isInherited()) {
                type = 0;
            }
        }
        if (bmf.getType() != BulletType.NotDefined) {
            type = bmf.getType();
        }
        if (bmf.getCharData().getCharCode() != -1) {
            charCode = bmf.getCharData().getCharCode();
        }
        if (!StringExtensions.isNullOrEmpty(bmf.getCharData().getFontName())) {
            bulletValue = bmf.getCharData().getFontName();
        }
        if (bmf.getFont() != null) {
            fontData = (FontData) bmf.getFont();
        }
        if (!com.aspose.slides.ms.System.FloatExtensions.isNaN(bmf.getHeight())) {
            height = bmf.getHeight();
        }
        if (bmf.getNumberedBulletStartWith() != -1) {
            numberedStartWith = bmf.getNumberedBulletStartWith();
        }
        if (bmf.getNumberedBulletStyle() != -1) {
            numberedStyle = bmf.getNumberedBulletStyle();
        }
        if (bmf.getColor().getColorType() != -1) {
            colorFormat2.setDirectColor((ColorFormat) bmf.getColor());
        }
        if (bmf.getPicture().getImage() != null) {
            pictureFormat.loadFromPicture(bmf.getPictureData());
        }
        // These flags are tri-state: -1 leaves the flag unchanged, 1 sets it true, and any other
        // value sets it false.
        if (bmf.isBulletHardColor() != -1) {
            isHardColor = bmf.isBulletHardColor() == 1;
        }
        if (bmf.isBulletHardFont() != -1) {
            isHardFont = bmf.isBulletHardFont() == 1;
        }

        // Cleared because type may have changed, so the next getActualBulletValue call recomputes
        // the text.
        cachedBulletValue = null;
    }

    final void loadPictureFill(BulletFormat bmf)
    {
        // Limits nested evaluation to two levels.
        if (recursionDepth < 2)
        {
            try
            {
                recursionDepth += 1;

                // A non-picture bullet without a hard color follows its text portion's fill, and
                // its color is copied, defaulted or taken from the fallback depending on that
                // fill's type.
                if ((type != BulletType.Picture) && !isHardColor && (bmf.getTextPortion() != null))
                {
                	FillFormatData2 pfe = ((FillFormat)bmf.getTextPortion().getPortionFormat().getFillFormat()).getEffectiveData();

                    fillFormat.hasThemeChanged();

                    fillFormat.copyFrom(pfe);

                    if (pfe.getFillType() != com.aspose.slides.FillType.Solid)
                    {
                        fillFormat.getSolidFill().setDirectColor(new ColorFormat(bmf.getTextPortion(), CaseOption.getDefault().copy()));
                    }

                    // A text fill of NoFill still gives the bullet a solid fill, colored by the
                    // default ColorFormat set just above, with colorFormat2 set to the same
                    // default.
                    if (pfe.getFillType() == com.aspose.slides.FillType.NoFill)
                    {
                        fillFormat.fillType = com.aspose.slides.FillType.Solid;
                    }

                    if (pfe.getFillType() == com.aspose.slides.FillType.Solid)
                    {
                        colorFormat2.inheritFrom(pfe.getSolidFill());
                    }
                    else if (pfe.getFillType() == com.aspose.slides.FillType.NoFill)
                    {
                        colorFormat2.setDirectColor(new ColorFormat(bmf.getTextPortion(), CaseOption.getDefault().copy()));
                    }
                    else
                    {
                        // Any fill type other than solid or none gives the bullet color the
                        // fallback color value.
                        colorFormat2.setDirectColor(new ColorFormat(bmf.getTextPortion(), CaseOption.fallback.getColorValue()));
                    }
                }
                else if ((type == BulletType.Picture) && pictureFormat.getImage() != null)
                {
                    fillFormat.hasThemeChanged();

                    fillFormat.fillType = com.aspose.slides.FillType.Picture;
                    fillFormat.getPictureFillFormat2().getPictureData().copyState(pictureFormat);
                }
                else
                {
                    // Covers a hard color, a missing text portion, or a picture type without an
                    // image: the fill becomes solid in the bullet's own color.
                    fillFormat.hasThemeChanged();

                    fillFormat.fillType = com.aspose.slides.FillType.Solid;
                    fillFormat.getSolidFill().inheritFrom(colorFormat2);
                }
            }
            finally
            {
                recursionDepth -= 1;
            }
        }
    }

	/**
	 * A hard color resolves the color and fill with an empty SlideContext instead of deviceState,
	 * while the picture always receives deviceState. A non-solid fill still resolves its solid
	 * color, since loadPictureFill may have set one.
	 */
	@Override
	void applyToSlide(IBaseSlide slide, SlideContext deviceState)
    {
        SlideContext prepared = isHardColor ? new SlideContext(null, null) : deviceState;

        colorFormat2.resolve(slide, prepared);
        pictureFormat.applyToSlide(slide, deviceState);
        fillFormat.applyToSlide(slide, prepared);

        if (fillFormat.getFillType() != com.aspose.slides.FillType.Solid)
        {
            fillFormat.getSolidFill().resolve(slide, prepared);
        }
    }

	/**
	 * Resolves the stored font against the slide's theme. Without a slide or stored font, it uses
	 * a default font.
	 */
	@Override
	void refreshSlide(IBaseSlide slide)
    {
        if (slide != null && fontData != null) {
            IThemeEffectiveData themeEffective = slide.createThemeEffective();
            effectiveFont = fontData.resolve(themeEffective);
        }
        else
        {
            effectiveFont = FontData.createDefault();
        }
    }

	/**
	 * Compares resolved values (effectiveFont, resolved color) rather than the raw fontData.
	 * Height uses floatsEqual, and a null argument gives false.
	 */
	@Override
	boolean isEqualTo(BulletFormatEffective bp)
    {
        if (bp == null) {
            return false;
		}

        return (type == bp.type)
                && (charCode == bp.charCode)
                && (StringExtensions.equals(bulletValue, bp.bulletValue))
                && (((effectiveFont != null) ? effectiveFont.isEqualTo(bp.effectiveFont, true) : bp.effectiveFont == null))
                && (com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(height, bp.height))
                && (numberedStartWith == bp.numberedStartWith)
                && (numberedStyle == bp.numberedStyle)
                && colorFormat2.isResolvedEqual(bp.colorFormat2)
                && pictureFormat.isEqualTo(bp.pictureFormat)
                && (isHardColor == bp.isHardColor)
                && (isHardFont == bp.isHardFont)
                && fillFormat.equals(bp.getFillFormat());
    }

	/**
	 * With no parent the instance starts from the defaults that init sets instead of from a copy.
	 */
	static BulletFormatEffective of(BulletFormat bulletFormat, BulletFormatEffective parentData)
    {
        if (parentData != null) {
        	return new BulletFormatEffective(bulletFormat, parentData);
		}

        return new BulletFormatEffective(bulletFormat);
    }

	// Text of the bullet for this paragraph's position in its text frame.
	private String computeBulletValue()
    {
        // Stays empty when there is no parentFormat, no owning paragraph, no ancestor text frame,
        // or a paragraph index of -1.
        String bulletValue = "";

        if (parentFormat == null)
        {
            return bulletValue;
        }

        ParagraphFormat paragraphFormat = (ParagraphFormat)parentFormat.getLocalData();

		Paragraph paragraph = com.aspose.slides.internal.conversion.ValueConverter.asType(paragraphFormat.getParent_IPresentationComponent(), Paragraph.class);

        TextFrame[] textFrames = new TextFrame[1];
        // The one-element array is findAncestor's output slot; when paragraph is null the lookup
        // is skipped and the slot stays null.
        boolean textFrameIsFound = paragraph != null && ComponentLookup.findAncestor(TextFrame.class, paragraphFormat, textFrames);
        TextFrame textFrame = textFrames[0];

        if (textFrameIsFound)
        {
            int index = paragraph.getIndex();

            if (index != -1)
            {
				// Builds bullet parameters for the whole frame on each call and picks this
				// paragraph's entry by index; the third paragraph, for example, has index 2.
				BulletParameters[] paragraphParameters = BulletParameters.createForFrame(textFrame, 0);
				String text = paragraphParameters[index].getText();
                bulletValue = text;
            }
        }

        return bulletValue;
    }

	private ParagraphEffectiveData parentFormat;
}
