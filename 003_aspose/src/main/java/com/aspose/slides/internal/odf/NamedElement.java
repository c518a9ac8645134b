package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * A child element together with the name it is written under, as a choice or a mixed child list
 * holds it: the element is one of several types, and the name says which one it is.
 */
public class NamedElement
{
    private final String name;
    private Object element;

    public NamedElement(String name, Object element)
    {
        this.name = name;
        this.element = element;
    }

    /**
     * The shape elements this element holds: the children of a group element (a shape tree or a
     * group), each under its own element name; empty for any other element.
     */
    public com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.openxml.ShapeElement> getChildren()
    {
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.openxml.ShapeElement> result =
            new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.openxml.ShapeElement>();
        if (element instanceof GroupShapeBase)
        {
            com.aspose.slides.Collections.Generic.List<NamedElement> children = ((GroupShapeBase) element).getChildren();
            for (int i = 0; i < children.size(); i++)
            {
                NamedElement child = children.get_Item(i);
                result.addItem(new com.aspose.slides.internal.openxml.ShapeElement(child.getName(), child.element));
            }
        }
        return result;
    }

    /**
     * The local name of the child, for example "solidFill".
     */
    public String getName()
    {
        return name;
    }

    /**
     * The child itself, typed as the caller expects; a wrong type fails where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getElement()
    {
        return (T) element;
    }

    /**
     * The child itself; the same object as getElement.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue()
    {
        return (T) element;
    }

    /**
     * The child itself; the same object as getElement.
     */
    @SuppressWarnings("unchecked")
    public <T> T getContent()
    {
        return (T) element;
    }

    /**
     * Replaces the child by the given value, for example the number of a binSize or binCount entry.
     */
    public void setValue(Object value)
    {
        this.element = value;
    }

    /**
     * Replaces the child by the given text; used for "_TEXT" entries, whose child is the character
     * data itself, right after the parent created them empty.
     */
    public void setText(String text)
    {
        this.element = text;
    }

    /**
     * Creates the child of the given name in its parent and returns it with that name.
     */
    public static abstract class XmlElementFactory extends IdentifiedDelegate
    {
        public abstract NamedElement createElement(String name);
    }
}
