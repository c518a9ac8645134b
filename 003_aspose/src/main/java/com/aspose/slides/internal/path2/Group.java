package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * A container element of a page tree: its children are drawn through its transform, inside its
 * optional clip path, and the whole group may carry a link.
 */
public class Group extends ByteSource
{
    private TextPath clip;

    private ShapeSource transform;

    private Hyperlink hyperlink;

    /**
     * The clip path, or null when the children are not clipped.
     */
    public final TextPath getClip()
    {
        return clip;
    }

    public final void setClip(TextPath value)
    {
        clip = value;
    }

    /**
     * The transform applied to the children, or null for the identity.
     */
    public final ShapeSource getTransform()
    {
        return transform;
    }

    public final void setTransform(ShapeSource value)
    {
        transform = value;
    }

    /**
     * The link of the group, or null.
     */
    public final Hyperlink getHyperlink()
    {
        return hyperlink;
    }

    public final void setHyperlink(Hyperlink value)
    {
        hyperlink = value;
    }
}
