package com.aspose.slides;

/**
 * Sets and removes the click and mouse-over hyperlinks of its owner, a shape or a portion format.
 * A link set here belongs to the owner.
 */
class HyperlinkManager implements IHyperlinkManager
{
    private final ParentComponent owner;

    HyperlinkManager(ParentComponent owner)
    {
        this.owner = owner;
    }

    /**
     * The shape or portion format whose hyperlinks this manager sets.
     */
    final ParentComponent getOwner()
    {
        return owner;
    }

    /**
     * Gives the owner a new click hyperlink to the address; a null address gives a link with no
     * target yet, to be filled in by the caller.
     */
    public void setExternalHyperlinkClick(String url)
    {
        Hyperlink link = new Hyperlink(url);
        link.setOwner(owner);
        setClick(link);
    }

    /**
     * Gives the owner a new mouse-over hyperlink to the address.
     */
    public void setExternalHyperlinkMouseOver(String url)
    {
        Hyperlink link = new Hyperlink(url);
        link.setOwner(owner);
        if (owner instanceof Shape)
        {
            ((Shape) owner).setHyperlinkMouseOver(link);
        }
        else
        {
            ((IPortionFormat) owner).setHyperlinkMouseOver(link);
        }
    }

    /**
     * Removes the owner's click hyperlink.
     */
    public void removeHyperlinkClick()
    {
        setClick(null);
    }

    private void setClick(Hyperlink link)
    {
        if (owner instanceof Shape)
        {
            ((Shape) owner).setHyperlinkClick(link);
        }
        else
        {
            ((IPortionFormat) owner).setHyperlinkClick(link);
        }
    }
}
