/*
 * Declares visibility switches and texts for the footer, slide number and date-time, plus a
 * setting for the title slide.
 */
package com.aspose.slides;

/**
 * Access to the header footer of its owner.
 */
public interface IHeaderFooterManager {
    boolean isDateTimeVisible();

    boolean isSlideNumberVisible();

    void setDateTimeText(String dateTimeText);

    void setDateTimeVisible(boolean value);

    /**
     * This interface declares no matching getter for this setting.
     */
    void setVisibilityOnTitleSlide(boolean val);

    boolean isFooterVisible();

    void setFooterVisible(boolean value);

    void setSlideNumberVisible(boolean value);

    void setFooterText(String footerText);
}
