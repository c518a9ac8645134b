package com.aspose.slides;

/**
 * Options of saving a presentation as a Flash (SWF) document: whether hidden slides are included,
 * and the notes and comments layout of the pages.
 */
public class SwfOptions extends SaveOptions {

    private boolean showHiddenSlides;

    private final com.aspose.slides.internal.swf.WriterOptions swfSettings = new com.aspose.slides.internal.swf.WriterOptions();

    /**
     * Gets whether hidden slides are written too; by default they are left out.
     */
    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    public final void setShowHiddenSlides(boolean value) {
        showHiddenSlides = value;
    }

    /**
     * Gets whether the Flash file is compressed; by default it is.
     */
    public final boolean getCompressed() {
        return swfSettings.isCompressed();
    }

    public final void setCompressed(boolean value) {
        swfSettings.setCompressed(value);
    }

    /**
     * Gets whether the page viewer is embedded in the Flash file; by default it is.
     */
    public final boolean getViewerIncluded() {
        return swfSettings.isViewerEnabled();
    }

    public final void setViewerIncluded(boolean value) {
        swfSettings.setViewerEnabled(value);
    }

    /**
     * Gets whether each page is drawn with a border; by default it is.
     */
    public final boolean getShowPageBorder() {
        return swfSettings.isPageBorderShown();
    }

    public final void setShowPageBorder(boolean value) {
        swfSettings.setPageBorderShown(value);
    }

    /**
     * The writer settings these options fill in.
     */
    final com.aspose.slides.internal.swf.WriterOptions getSwfSettings() {
        return swfSettings;
    }
}
