/*
 * A string set stored as a Hashtable whose key and value are the same string. Enumeration goes
 * over the keys. A frozen flag can be set and cleared, but add, remove and clear do not check it.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;

class StringSet implements IEnumerable
{
    private Hashtable entries;

    private boolean frozen;

    
    public StringSet ()
    {
        this.entries = new Hashtable ();
    }

    public void add (final String str)
    {
        // The string is used as both key and value, so contains and iteration only need the keys.
        this.entries.addItem (str, str);
    }

    public void remove (final String str)
    {
        this.entries.removeItem (str);
    }

    public boolean contains (final String str)
    {
        return this.entries.containsKey (str);
    }

    public int count ()
    {
        // The count is taken from the key collection's size.
        return this.entries.getKeys ().size ();
    }

    public void clear ()
    {
        this.entries.clear ();
    }

    public boolean isFrozen ()
    {
        return this.frozen;
    }

    void unfreeze ()
    {
        this.frozen = false;
    }

    void freeze ()
    {
        this.frozen = true;
    }

    @Override
    public IEnumerator iterator ()
    {
        return this.entries.getKeys ().iterator ();
    }
}
