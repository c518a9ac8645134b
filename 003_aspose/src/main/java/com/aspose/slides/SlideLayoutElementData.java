package com.aspose.slides;

/**
 * Layout-specific attributes kept for a layout slide and copied across when the slide is written.
 */
class SlideLayoutElementData extends SlideElementBase
{
    /**
     * Master shapes are shown by default, and the layout name starts as an empty string rather
     * than null.
     */
    private boolean showMasterShapes = true;

    private String layoutName = "";

    private boolean userDrawn;

    private boolean hasHeaderFooter;

    private com.aspose.slides.internal.odf.Extension timing;

    /**
     * The header-footer settings are created here once and have no setter, so callers change this
     * same object in place.
     */
    private HeaderFooterSettings background = new HeaderFooterSettings();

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
}
