package com.aspose.slides;

/**
 * Hands out the ids of a presentation's slides and of its masters and layouts, and the unique ids
 * of its shapes. Slide ids start above 255 and master and layout ids above 2147483647, as the XML
 * package requires; ids read from a file are reserved so new ids never repeat them.
 */
final class PresentationIdManager
{
    private long lastSlideId = 255;
    private long lastMasterId = 2147483647L;
    private long lastUniqueShapeId = 0;
    private final java.util.HashSet<Long> usedUniqueShapeIds = new java.util.HashSet<Long>();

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

    /**
     * A presentation-wide unique shape id not used yet (these are not the drawing ids that are
     * unique per slide).
     */
    long nextShapeId()
    {
        do
        {
            lastUniqueShapeId++;
        }
        while (usedUniqueShapeIds.contains(lastUniqueShapeId));
        usedUniqueShapeIds.add(lastUniqueShapeId);
        return lastUniqueShapeId;
    }

    /**
     * Takes the wanted unique shape id when no shape has it yet and returns it; when it is taken,
     * returns a new id instead.
     */
    long findShapeById(long wantedId)
    {
        if (usedUniqueShapeIds.contains(wantedId))
        {
            return nextShapeId();
        }
        usedUniqueShapeIds.add(wantedId);
        return wantedId;
    }
}
