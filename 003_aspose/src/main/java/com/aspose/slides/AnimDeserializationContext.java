package com.aspose.slides;

/**
 * What reading a slide's animation from an ODF document needs: the slide's style cache, through
 * which the import context is reached that warnings about unknown animation values go to.
 */
class AnimDeserializationContext
{
    private final SlideStyleCache slideStyles;

    AnimDeserializationContext(SlideStyleCache slideStyles)
    {
        this.slideStyles = slideStyles;
    }

    /**
     * The slide's style cache, which also maps the ids of the slide's shapes and paragraphs.
     */
    final SlideStyleCache getSlideStyles()
    {
        return slideStyles;
    }

    /**
     * The import context of the document, which takes the warnings.
     */
    final OdpContext getReporter()
    {
        return slideStyles.getHost();
    }
}
