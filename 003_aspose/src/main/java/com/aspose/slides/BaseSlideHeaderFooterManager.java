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

    /**
     * Whether the slide holds a header placeholder.
     */
    boolean isHeaderVisible()
    {
        return slide.getPlaceholder((byte) 7) != null;
    }

    /**
     * The text of the header placeholder, or null when the slide has none.
     */
    String getHeaderText()
    {
        return getPlaceholderText((byte) 7);
    }

    /**
     * The text of the footer placeholder, or null when the slide has none.
     */
    String getFooterText()
    {
        return getPlaceholderText((byte) 6);
    }

    /**
     * The text of the date-time placeholder, or null when the slide has none.
     */
    String getDateTimeText()
    {
        return getPlaceholderText((byte) 4);
    }

    /**
     * Whether the date-time placeholder holds a fixed text rather than a date field: it has no
     * paragraph, no portion, or a first portion without a field.
     */
    boolean isUserDateTime()
    {
        Shape shape = slide.getPlaceholder((byte) 4);
        if (!(shape instanceof AutoShape))
        {
            return false;
        }
        ITextFrame textFrame = ((AutoShape) shape).getTextFrame();
        return textFrame.getParagraphs().getCount() == 0
                || textFrame.getParagraphs().get_Item(0).getPortions().getCount() == 0
                || textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null;
    }

    private String getPlaceholderText(byte placeholderType)
    {
        Shape shape = slide.getPlaceholder(placeholderType);
        if (!(shape instanceof AutoShape))
        {
            return null;
        }
        return ((AutoShape) shape).getTextFrame().getText();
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
