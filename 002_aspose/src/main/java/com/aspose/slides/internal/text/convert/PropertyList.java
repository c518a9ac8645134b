/*
 * Keeps an ordered, growable list of Property entries and answers lookups over it by linear scan.
 * Index access and add go straight to the backing list. The find methods return the first match in
 * insertion order, so a later duplicate is never returned.
 */
package com.aspose.slides.internal.text.convert;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class PropertyList
{
    private final List<Property> items;

    public PropertyList()
    {
        items = new List<Property>();
    }

    public Property getItem(int index)
    {
        return items.get_Item(index);
    }

    public void setItem(int index, Property property)
    {
        items.set_Item(index, property);
    }

    public int getCount()
    {
        return items.size();
    }

    public void add(Property property)
    {
        items.addItem(property);
    }

    /**
     * Compares the id field by value. On an empty list or with no match the result is null, so
     * callers must check for it before use.
     */
    public Property findById(int propertyId)
    {
        for(int i = 0; i < items.size(); i++)
            if(getItem(i).id == propertyId)
                return getItem(i);

        return null;
    }

    public Property findByName(String propertyName)
    {
        for(int i = 0; i < items.size(); i++)
            if(StringHelper.areEqual(getItem(i).name, propertyName))
                return getItem(i);

        return null;
    }

    public boolean hasFlagged()
    {
        for(int i = 0; i < items.size(); i++)
            if(getItem(i).isFlagged())
                return true;

        return false;
    }

    public int countFlagged()
    {
        int result = 0;
        for(int i = 0; i < items.size(); i++)
            if(getItem(i).isFlagged())
                result++;

        return result;
    }
}
