package com.aspose.slides;

/**
 * Builds the title slide of a new presentation: an empty centred-title placeholder and an empty
 * subtitle placeholder, which take their position and text style from the title slide layout.
 */
class FirstSlideFactory
{
    /** Placeholder types of the centred title and the subtitle. */
    private static final byte CENTERED_TITLE = 2;
    private static final byte SUBTITLE = 3;

    /**
     * A new slide for the presentation, not yet added to its slide list.
     */
    static Slide createFirstSlide(Presentation pres)
    {
        Slide slide = new Slide((SlideCollection) pres.getSlides());
        // The indexes match the title (0) and subtitle (1) placeholders of the title slide layout.
        addPlaceholder(slide, "Title 1", CENTERED_TITLE, 0L);
        addPlaceholder(slide, "Subtitle 2", SUBTITLE, 1L);
        return slide;
    }

    private static void addPlaceholder(Slide slide, String name, byte type, long index)
    {
        AutoShape shape = ((ShapeCollection) slide.getShapes()).createAutoShape();
        shape.setName(name);
        shape.setAlternativeText("");
        shape.createPlaceholder(type, (byte) 0, (byte) 0, index, false);
        shape.addTextFrame("");
    }
}
