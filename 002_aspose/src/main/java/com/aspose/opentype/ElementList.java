/*
 * Holds Element objects and adds typed add and get methods plus a test for whether any element has
 * a given class.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class ElementList extends ArrayList<Element>
{
    public boolean addElement (final Element element)
    {
        return super.add (element);
    }

    public Element getElement (final int i)
    {
        return super.get (i);
    }

    /**
     * Only an exact class match counts, so a subclass of type gives false, and an empty list gives
     * false.
     */
    public boolean containsType (final Class type)
    {
        boolean result = false;
        for (final Element element : this)
        {
            if (element.getClass ().equals (type))
            {
                result = true;
                break;
            }
        }
        return result;
    }
}
