package com.aspose.opentype;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of a glyph outline, in drawing order. The same list is given under the names its
 * readers use: as path items ({@link #getContext()}), segments ({@link #getSegments()}) or
 * entries ({@link #getEntries()}).
 */
public class ContextHolder
{
    private final List<Transformable> items = new ArrayList<Transformable>();

    public ContextHolder()
    {
    }

    /**
     * Gets the elements of the outline.
     */
    public List<Transformable> getContext()
    {
        return items;
    }

    /**
     * Gets the elements of the outline, as {@link #getContext()}.
     */
    public List<Transformable> getSegments()
    {
        return items;
    }

    /**
     * Gets the elements of the outline, as {@link #getContext()}.
     */
    public List<Transformable> getEntries()
    {
        return items;
    }
}
