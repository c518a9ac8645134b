/*
 * An ArrayList of NamedValue whose getItem, setItem and addItem pass straight to get, set and add,
 * so it has the same bounds errors as ArrayList.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class NamedValueList extends ArrayList<NamedValue>
{
    public NamedValueList()
    {
    }

    public NamedValue getItem(int index)
    {
        return super.get(index);
    }

    public void setItem(int index, NamedValue value)
    {
        super.set(index, value);
    }

    public boolean addItem(NamedValue value)
    {
        return super.add(value);
    }
}
