/*
 * A list of ICloneable handlers that ObservableList notifies after each remove.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class HookList extends ArrayList<ICloneable>
{
    public boolean addHook (final ICloneable item)
    {
        return super.add (item);
    }

    public void removeHook (final ICloneable item)
    {
        super.remove (item);
    }
}
