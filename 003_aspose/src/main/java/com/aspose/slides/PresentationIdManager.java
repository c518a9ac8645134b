package com.aspose.slides;

/**
 * Hands out the ids of a presentation's slides and of its masters and layouts. Slide ids start
 * above 255 and master and layout ids above 2147483647, as the XML package requires; ids read
 * from a file are reserved so new ids never repeat them.
 */
final class PresentationIdManager
{
    private long lastSlideId = 255;
    private long lastMasterId = 2147483647L;

    /**
     * A slide id not used in the presentation yet.
     */
    long nextSlideId()
    {
        return ++lastSlideId;
    }

    /**
     * A master or layout id not used in the presentation yet.
     */
    long nextLayoutId()
    {
        return ++lastMasterId;
    }

    /**
     * Marks a slide id read from a file as used.
     */
    void reserveSlideId(long id)
    {
        if (id > lastSlideId)
        {
            lastSlideId = id;
        }
    }

    /**
     * Marks a master or layout id read from a file as used.
     */
    void reserveMasterId(long id)
    {
        if (id > lastMasterId)
        {
            lastMasterId = id;
        }
    }
}
