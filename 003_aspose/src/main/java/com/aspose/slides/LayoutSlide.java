package com.aspose.slides;

/**
 * A layout slide: the arrangement of placeholders a slide is laid out on. It belongs to a master
 * slide and inherits the master's shapes and styles.
 */
public class LayoutSlide extends BaseSlide implements ILayoutSlide
{
    private final MasterSlide masterSlide;
    private final byte layoutType;
    private boolean showMasterShapes = true;
    private final LayoutSlideThemeManager themeManager = new LayoutSlideThemeManager(this);
    private final SlideLayoutElementData layoutData = new SlideLayoutElementData(this);
    private final SlideStyleState styleReferences = new SlideStyleState();

    /**
     * A layout of the given type for the master; it joins the end of the master's layout list.
     */
    LayoutSlide(IMasterSlide master, byte layoutType)
    {
        super((MasterSlide) master);
        this.masterSlide = (MasterSlide) master;
        this.layoutType = layoutType;
        masterSlide.getLayoutSlidesInternal().add(this);
        IPresentation presentation = getPresentation();
        if (presentation instanceof Presentation)
        {
            setSlideId(((Presentation) presentation).getIdManager().nextLayoutId());
        }
    }

    public IMasterSlide getMasterSlide()
    {
        return masterSlide;
    }

    final MasterSlide getMasterSlideInternal()
    {
        return masterSlide;
    }

    final BaseSlide getParentSlide()
    {
        return masterSlide;
    }

    /**
     * The kind of layout (title slide, title and content, blank ...), as its type code.
     */
    public int getLayoutType()
    {
        return layoutType;
    }

    /**
     * Whether the master's shapes are shown on slides with this layout.
     */
    public boolean getShowMasterShapes()
    {
        return showMasterShapes;
    }

    public void setShowMasterShapes(boolean value)
    {
        showMasterShapes = value;
    }

    /**
     * Whether any slide of the presentation is laid out on this layout.
     */
    public boolean hasDependingSlides()
    {
        IPresentation presentation = getPresentation();
        if (presentation == null)
        {
            return false;
        }
        for (ISlide slide : presentation.getSlides())
        {
            if (slide.getLayoutSlide() == this)
            {
                return true;
            }
        }
        return false;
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

    /**
     * The style records (colour scheme, fill and line colours, visibility) the layout took over
     * from its binary slide container.
     */
    final SlideStyleState getStyleReferences()
    {
        return styleReferences;
    }

    /**
     * The layout attributes kept from the file form (id entry, flags, name, header-footer
     * settings, timing).
     */
    final SlideLayoutElementData getProperties()
    {
        return layoutData;
    }

    final SlideElementBase getSlideElement()
    {
        return layoutData;
    }

    /**
     * Takes over the look the given layout of another presentation has there: the colour, font
     * and format schemes in force on it become this layout's override theme, so the copy keeps
     * its colours and fonts under a master whose theme differs.
     */
    final void importFrom(LayoutSlide source)
    {
        ThemeEffectiveData theme = (ThemeEffectiveData) source.createThemeEffective();
        OverrideTheme override = (OverrideTheme) themeManager.getOverrideTheme();
        override.clear();
        override.initColorSchemeFrom(theme.getBaseColorScheme());
        override.initFontSchemeFrom(theme.getBaseFontScheme());
        override.initFormatSchemeFrom(theme.getBaseFormatScheme());
    }

    /**
     * Gives the text of this layout's shapes the values of the given default text style (that of
     * the presentation the layout came from) wherever their own list styles leave them unset, so
     * the text keeps its look in a presentation with other defaults.
     */
    final void applyDefaultTextStyle(ITextStyle defaultStyle)
    {
        if (defaultStyle instanceof TextStyle)
        {
            applyDefaultTextStyle(getShapes(), (TextStyle) defaultStyle);
        }
    }

    private static void applyDefaultTextStyle(IShapeCollection shapes, TextStyle defaultStyle)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof GroupShape)
            {
                applyDefaultTextStyle(((GroupShape) shape).getShapes(), defaultStyle);
            }
            else if (shape instanceof AutoShape && ((AutoShape) shape).getTextFrame() != null)
            {
                TextStyle own = (TextStyle) ((AutoShape) shape).getTextFrame().getTextFrameFormat().getTextStyle();
                TextStyle merged = new TextStyle(null);
                merged.copyFrom(defaultStyle);
                merged.mergeFrom(own);
                own.copyFrom(merged);
            }
        }
    }

    public IOverrideThemeManager getThemeManager()
    {
        return themeManager;
    }

    /**
     * The theme manager of this layout as its own class.
     */
    final LayoutSlideThemeManager getThemeManagerImpl()
    {
        return themeManager;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }
}
