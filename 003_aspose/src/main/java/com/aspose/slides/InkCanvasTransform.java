package com.aspose.slides;

/**
 * A canvas transform of the ink definitions: its id, whether it is invertible and the mapping it
 * applies (null when none was read).
 */
class InkCanvasTransform
{
    private String id;
    private boolean invertible;
    private InkMapping mapping;

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final boolean isInvertible()
    {
        return invertible;
    }

    public final void setInvertible(boolean value)
    {
        invertible = value;
    }

    public final InkMapping getMapping()
    {
        return mapping;
    }

    public final void setMapping(InkMapping value)
    {
        mapping = value;
    }
}
