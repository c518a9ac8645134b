package com.aspose.slides.internal.odf;

/**
 * Base of the extension lists (extLst elements): a list of ext children, each kept as its own raw
 * XML in an XmlFragment so that extensions this code does not know are written back unchanged.
 * Subclasses read the list in their reader constructor and write it with writeTo.
 */
public abstract class Extension extends ElementReader
{
    /**
     * Returns a new, empty list of the same type.
     */
    protected abstract Extension createInstance();

    /**
     * Appends a new, empty ext child and returns it.
     */
    public abstract XmlFragment addExtension();

    /**
     * The ext children in document order.
     */
    public abstract XmlFragment[] getExtensions();

    /**
     * A deep copy: a new list of the same type holding a new ext child with the same XML for each
     * child of this one, so editing the copy leaves this list unchanged.
     */
    public Extension copy()
    {
        Extension result = createInstance();
        for (XmlFragment fragment : getExtensions())
            result.addExtension().setContent(fragment.getContent());
        return result;
    }
}
