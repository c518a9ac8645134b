package com.aspose.slides.internal.path2;

/**
 * A link attached to an element of a page tree (a group, a text run or an image): its target, and
 * whether the target is a place inside the document ("#name") rather than an external address.
 * The writers test for its presence and hand it on to the link definitions.
 */
public class Hyperlink
{
    private final String target;

    private final boolean local;

    public Hyperlink(String target, boolean local)
    {
        this.target = target;
        this.local = local;
    }

    public final String getTarget()
    {
        return target;
    }

    public final boolean isLocal()
    {
        return local;
    }
}
