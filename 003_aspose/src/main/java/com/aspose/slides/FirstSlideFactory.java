package com.aspose.slides;

/**
 * Builds the first slide of a new presentation: an empty slide, which the initializer lays out
 * on the blank layout, so it holds no placeholders.
 */
class FirstSlideFactory
{
    /**
     * A new slide for the presentation, not yet added to its slide list.
     */
    static Slide createFirstSlide(Presentation pres)
    {
        return new Slide((SlideCollection) pres.getSlides());
    }
}
