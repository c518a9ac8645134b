package com.aspose.slides;

/**
 * The date-time, slide number and footer placeholders of a normal slide: besides showing and
 * hiding them, it sets the text the footer and date-time placeholders of the slide show.
 */
class SlideHeaderFooterManager extends BaseSlideHeaderFooterManager
{
    private final Slide slide;

    SlideHeaderFooterManager(Slide slide)
    {
        super(slide);
        this.slide = slide;
    }

    /**
     * Sets the text of every footer placeholder (type 6) of the slide.
     */
    void setFooterText(String text)
    {
        setPlaceholderText((byte) 6, text);
    }

    /**
     * Sets the text of every date-time placeholder (type 4) of the slide.
     */
    void setDateTimeText(String text)
    {
        setPlaceholderText((byte) 4, text);
    }

    /**
     * Sets the text of every slide number placeholder (type 5) of the slide.
     */
    void setSlideNumberText(String text)
    {
        setPlaceholderText((byte) 5, text);
    }

    private void setPlaceholderText(byte placeholderType, String text)
    {
        for (IShape shape : slide.getShapes())
        {
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == placeholderType
                    && shape instanceof AutoShape && ((AutoShape) shape).getTextFrame() != null)
            {
                ((AutoShape) shape).getTextFrame().setText(text);
            }
        }
    }
}
