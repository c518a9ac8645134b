package com.aspose.slides;

/**
 * Layout-specific attributes kept for a layout slide and copied across when the slide is written.
 */
class SlideLayoutElementData extends SlideElementBase
{
    private final BaseSlide layout;

    private com.aspose.slides.internal.odf.Extension extLst;

    /**
     * The data of the given layout slide, whose slide id is the id of its layout id entry.
     */
    SlideLayoutElementData(BaseSlide layout)
    {
        this.layout = layout;
    }

    /**
     * Master shapes are shown by default, and the layout name starts as an empty string rather
     * than null.
     */
    private boolean showMasterShapes = true;

    private String layoutName = "";

    private boolean userDrawn;

    private boolean hasHeaderFooter;

    private com.aspose.slides.internal.odf.Extension timing;

    private com.aspose.slides.internal.odf.TimeNodeList timeNodeList;

    private com.aspose.slides.internal.odf.BuildList buildList;

    /**
     * The header-footer settings are created here once and have no setter, so callers change this
     * same object in place.
     */
    private HeaderFooterSettings background = new HeaderFooterSettings();

    /**
     * The zoom, in percent, the layout was last viewed at; 100 until the layout is given one.
     */
    private int zoomFactor = 100;

    public final int getZoomFactor()
    {
        return zoomFactor;
    }

    public final void setZoomFactor(int value)
    {
        zoomFactor = value;
    }

    public final boolean getShowMasterShapes()
    {
        return showMasterShapes;
    }

    public final void setShowMasterShapes(boolean value)
    {
        showMasterShapes = value;
    }

    public final String getLayoutName()
    {
        return layoutName;
    }

    public final void setLayoutName(String value)
    {
        layoutName = value;
    }

    public final boolean getUserDrawn()
    {
        return userDrawn;
    }

    public final void setUserDrawn(boolean value)
    {
        userDrawn = value;
    }

    public final HeaderFooterSettings getBackground()
    {
        return background;
    }

    public final boolean getHasHeaderFooter()
    {
        return hasHeaderFooter;
    }

    public final void setHasHeaderFooter(boolean value)
    {
        hasHeaderFooter = value;
    }

    public final com.aspose.slides.internal.odf.Extension getTiming()
    {
        return timing;
    }

    public final void setTiming(com.aspose.slides.internal.odf.Extension value)
    {
        timing = value;
    }

    public final com.aspose.slides.internal.odf.TimeNodeList getTimeNodeList()
    {
        return timeNodeList;
    }

    public final void setTimeNodeList(com.aspose.slides.internal.odf.TimeNodeList value)
    {
        timeNodeList = value;
    }

    public final com.aspose.slides.internal.odf.BuildList getBuildList()
    {
        return buildList;
    }

    public final void setBuildList(com.aspose.slides.internal.odf.BuildList value)
    {
        buildList = value;
    }

    /**
     * The slide id of the master the layout was read under in a binary file; 0 until one is given.
     */
    private long masterKey;

    public final long getMasterKey()
    {
        return masterKey;
    }

    public final void setMasterKey(long value)
    {
        masterKey = value;
    }

    /**
     * The id of the layout in its master's layout id list: the slide id of the layout.
     */
    public final long getId()
    {
        return layout.getSlideId();
    }

    public final void setId(long value)
    {
        layout.setSlideId(value);
    }

    /**
     * The extension list of the layout's entry in its master's layout id list.
     */
    public final com.aspose.slides.internal.odf.Extension getExtLst()
    {
        return extLst;
    }

    public final void setExtLst(com.aspose.slides.internal.odf.Extension value)
    {
        extLst = value;
    }
}
