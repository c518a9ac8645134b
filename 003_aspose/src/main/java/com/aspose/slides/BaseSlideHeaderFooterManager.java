package com.aspose.slides;

/**
 * The date-time, slide number and footer placeholders of one slide. An item is visible when the
 * slide holds a placeholder of its type; showing it copies that placeholder from the slide this
 * one inherits from (a layout from its master, a slide from its layout), hiding it removes it.
 */
class BaseSlideHeaderFooterManager extends BaseHeaderFooterManager
{
    private final BaseSlide slide;

    BaseSlideHeaderFooterManager(BaseSlide slide)
    {
        super(slide);
        this.slide = slide;
    }

    /**
     * Whether the placeholder type is one of date-time (4), slide number (5), footer (6) or
     * header (7).
     */
    static boolean isHeaderFooter(byte placeholderType)
    {
        return placeholderType >= 4 && placeholderType <= 7;
    }

    public boolean isDateTimeVisible()
    {
        return slide.getPlaceholder((byte) 4) != null;
    }

    public boolean isSlideNumberVisible()
    {
        return slide.getPlaceholder((byte) 5) != null;
    }

    public boolean isFooterVisible()
    {
        return slide.getPlaceholder((byte) 6) != null;
    }

    public void setDateTimeVisibility(boolean isVisible)
    {
        setVisibility((byte) 4, isVisible);
    }

    public void setSlideNumberVisibility(boolean isVisible)
    {
        setVisibility((byte) 5, isVisible);
    }

    public void setFooterVisibility(boolean isVisible)
    {
        setVisibility((byte) 6, isVisible);
    }

    private void setVisibility(byte placeholderType, boolean isVisible)
    {
        if (!isVisible)
        {
            removePlaceholders(slide, placeholderType);
        }
        else if (slide.getPlaceholder(placeholderType) == null)
        {
            copyPlaceholders(slide, slide.getParentSlide(), placeholderType);
        }
    }
}
