package com.aspose.slides;

/**
 * A master slide: the shapes, background, theme and text styles its layouts and, through them,
 * the slides inherit. It holds its own list of layout slides.
 */
public class MasterSlide extends BaseSlide implements IMasterSlide
{
    /** Text styles of the master's placeholders, by the kind of text. */
    final TextStyle titleStyle = new TextStyle(this);
    final TextStyle bodyStyle = new TextStyle(this);
    final TextStyle otherStyle = new TextStyle(this);
    final TextStyle notesStyle = new TextStyle(this);
    final TextStyle centerTitleStyle = new TextStyle(this);
    final TextStyle centerBodyStyle = new TextStyle(this);
    final TextStyle halfBodyStyle = new TextStyle(this);
    final TextStyle dateStyle = new TextStyle(this);
    final TextStyle slideNumberStyle = new TextStyle(this);
    final TextStyle footerStyle = new TextStyle(this);

    private final MasterLayoutSlideCollection layoutSlides = new MasterLayoutSlideCollection(this);
    private final MasterThemeManager themeManager = new MasterThemeManager(this);
    private final MasterSlideProperties properties = new MasterSlideProperties();
    private boolean preserve;

    /**
     * A master held by the presentation's master collection.
     */
    MasterSlide(MasterSlideCollection collection)
    {
        super(collection);
    }

    final MasterSlide getMasterSlideInternal()
    {
        return this;
    }

    final BaseSlide getParentSlide()
    {
        return null;
    }

    private BaseSlideHeaderFooterManager headerFooterManager;

    /**
     * The date-time, slide number and footer placeholders of this slide.
     */
    final BaseSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (headerFooterManager == null)
        {
            headerFooterManager = new BaseSlideHeaderFooterManager(this);
        }
        return headerFooterManager;
    }

    public ITextStyle getTitleStyle()
    {
        return titleStyle;
    }

    public ITextStyle getBodyStyle()
    {
        return bodyStyle;
    }

    public ITextStyle getOtherStyle()
    {
        return otherStyle;
    }

    final ITextStyle getCenterTitleStyle()
    {
        return centerTitleStyle;
    }

    final ITextStyle getCenterBodyStyle()
    {
        return centerBodyStyle;
    }

    final ITextStyle getHalfBodyStyle()
    {
        return halfBodyStyle;
    }

    final ITextStyle getDateStyle()
    {
        return dateStyle;
    }

    final ITextStyle getSlideNumberStyle()
    {
        return slideNumberStyle;
    }

    final ITextStyle getFooterStyle()
    {
        return footerStyle;
    }

    /**
     * The layouts of this master, in the order they were added.
     */
    public MasterLayoutSlideCollection getLayoutSlides()
    {
        return layoutSlides;
    }

    /**
     * What the master keeps from its file form (timing, header-footer settings, extension lists).
     */
    final MasterSlideProperties getProperties()
    {
        return properties;
    }

    final SlideElementBase getSlideElement()
    {
        return properties;
    }

    final MasterLayoutSlideCollection getLayoutSlidesInternal()
    {
        return layoutSlides;
    }

    /**
     * The first layout of the given type; the binary reader, which takes it in place of an imported
     * layout, gets the standard one built when the master has none (as addLayoutSlide).
     */
    final ILayoutSlide getLayoutSlideOfType(int layoutType)
    {
        return addLayoutSlide((byte) layoutType);
    }

    /**
     * Returns the layout of the given type, building the standard one first when the master has
     * none.
     */
    final ILayoutSlide addLayoutSlide(byte layoutType)
    {
        ILayoutSlide layout = layoutSlides.getByType(layoutType);
        return layout != null ? layout : LayoutFactory.createLayout(this, layoutType);
    }

    public IMasterThemeManager getThemeManager()
    {
        return themeManager;
    }

    /**
     * The theme this master's theme manager resolves to.
     */
    final IMasterTheme getMasterTheme()
    {
        return ((MasterThemeManager) getThemeManager()).getMasterTheme();
    }

    /**
     * Whether the master is kept when no slide uses it.
     */
    public boolean getPreserve()
    {
        return preserve;
    }

    public void setPreserve(boolean value)
    {
        preserve = value;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }
}
