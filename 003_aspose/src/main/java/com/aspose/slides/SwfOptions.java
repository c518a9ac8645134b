package com.aspose.slides;

/**
 * Options of saving a presentation as a Flash (SWF) document: whether hidden slides are included,
 * and the notes and comments layout of the pages.
 */
public class SwfOptions extends SaveOptions {

    private boolean showHiddenSlides;

    /**
     * Gets whether hidden slides are written too; by default they are left out.
     */
    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    public final void setShowHiddenSlides(boolean value) {
        showHiddenSlides = value;
    }
}
