/*
 * Models a slide background as either its own fill or a reference to one of the theme's background
 * fill styles, chosen by the type byte. createSlideFillFormat turns that choice into a concrete
 * fill for a given slide. loadFillFromStyle fills the background from a parsed background style.
 * The style index lives in a lazily created style holder rather than in a field.
 */
package com.aspose.slides;

public class Background implements IBackground, BaseTextFrame
{
    @Override
    public byte getType()
    {
        return type;
    }

    @Override
    public void setType(byte value)
    {
        type = value;
    }

    @Override
    public IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    @Override
    public IColorFormat getStyleColor()
    {
        return styleColor;
    }

    // The style index is stored in the sequence offset by 1000; 0 means no style.
    @Override
    public int getStyleIndex()
    {
        // For example, a stored sequence of 1003 gives 3, and the cleared sequence of 0 gives 0.
        return com.aspose.slides.ms.lang.TypeConverter.castToInt(com.aspose.slides.ms.lang.TypeConverter.castToLong((com.aspose.slides.ms.lang.TypeConverter.castToLong((getStyleRefHolder().getSequence()), 10) % 1000L), 10), 10);
    }

    @Override
    public void setStyleIndex(int value)
    {
        if (com.aspose.slides.ms.lang.TypeConverter.castToInt(Integer.valueOf(value), 8) == 0)
        {
            getStyleRefHolder().setSequence(0L);
        }
        else
        {
            // The offset of 1000 keeps every non-zero index apart from the 0 written for no style,
            // so setStyleIndex(3) stores 1003.
            getStyleRefHolder().setSequence(com.aspose.slides.ms.lang.TypeConverter.castToLong(1000 + com.aspose.slides.ms.lang.TypeConverter.widenToInt(value, 8), 9));
        }
    }

    FillFormat createSlideFillFormat(BaseSlide slide)
    {
        FillFormat slideFillFormat;
        if (type == 1)
        {
            slideFillFormat = fillFormat;
        }
        else if (type == 0 && com.aspose.slides.ms.lang.TypeConverter.castToInt(getStyleIndex(), 8) > 0)
        {
            // The style index is 1-based, so index 2 reads item 1 of the theme's background fill
            // styles. The theme data comes from the slide passed in, not from this background's
            // own slide.
            IFillFormatCollection backgroundStyleList = ((ThemeEffectiveData)slide.createThemeEffective()).getFormatScheme().getBackgroundFillStyles();

            // A new fill receives a copy, so applying the style colour below leaves the theme's
            // shared fill style unchanged.
            slideFillFormat = new com.aspose.slides.FillFormat(this);
            slideFillFormat.assignFrom((com.aspose.slides.FillFormat)backgroundStyleList.get_Item((com.aspose.slides.ms.lang.TypeConverter.widenToInt(getStyleIndex(), 8) - 1)));
            ((ColorFormat)slideFillFormat.getSolidFillColor()).copyFrom(styleColor);
        }
        else
        {
            slideFillFormat = null;
        }
        return slideFillFormat;
    }

    /**
     * Starts at -1, which matches neither branch of createSlideFillFormat, so a new background
     * yields a null fill until its type is set.
     */
    private byte type = -1;
    FillFormat fillFormat;
    private ColorFormat styleColor;

    Background(BaseSlide slide)
    {
        this.slide = slide;
        fillFormat = new FillFormat(this);
        styleColor = new ColorFormat(this);
        getThemeRefHolder().setCustomData(new CustomData());
    }

    private ShapeEffectiveData styleRefHolder;

    ShapeEffectiveData getStyleRefHolder()
    {
        if (styleRefHolder == null)
            styleRefHolder = new ShapeEffectiveData();
        return styleRefHolder;
    }

    private ThemeRefHolder themeRefHolder;

    ThemeRefHolder getThemeRefHolder()
    {
        if (themeRefHolder == null)
            themeRefHolder = new ThemeRefHolder();
        return themeRefHolder;
    }

    void loadFillFromStyle(BackgroundStyleContainer style, RenderContext renderContext)
    {
        if (style.getBackgroundProperties() != null)
        {
            // The type becomes 1 only for a non-zero fill type, but the fill properties are read
            // in both cases.
            if (style.getBackgroundProperties().getFillProperties().getFillType() != 0)
            {
                ((Background)this).setType((byte) 1);
            }
            ((FillFormat)getFillFormat()).readFrom(style.getBackgroundProperties().getFillProperties(), renderContext);
        }
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public BaseTextFrame getParent_Immediate()
    {
        return slide;
    }

    @Override
    public IBaseSlide getSlide()
    {
        return getBaseSlide();
    }

    BaseSlide getBaseSlide()
    {
        return slide;
    }

    private BaseSlide slide;

    @Override
    public IPresentation getPresentation()
    {
        return slide != null ? slide.getParentPresentation() : null;
    }

}
