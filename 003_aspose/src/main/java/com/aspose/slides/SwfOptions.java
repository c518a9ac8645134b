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
     * The writer settings these options fill in.
     */
    final com.aspose.slides.internal.swf.WriterOptions getSwfSettings() {
        return swfSettings;
    }
}
