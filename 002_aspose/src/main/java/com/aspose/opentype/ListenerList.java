/*
 * A list of IStateful handlers that ObservableList calls with onCleared after each clear.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class ListenerList extends ArrayList<IStateful>
{
    public boolean addListener (final IStateful item)
    {
        return super.add (item);
    }

    public void removeListener (final IStateful item)
    {
        super.remove (item);
    }
}
