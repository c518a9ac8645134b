package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;

/// <summary>
/// Represents an index of names.
/// </summary>
public class NameIndex
{
    private Hashtable indices;

    NameIndex()
    {
        indices = new Hashtable();
    }

    /// <summary>
    /// Get the index of the name in the name index.
    /// </summary>
    /// <param name="fontName">Name to get the index of.</param>
    /// <returns>The index of the name in the name index.</returns>
    public int getIndex(String fontName)
    {
        // The name must be present; check containsName first, because a missing entry has no int
        // value to return.
        return (Integer)indices.get_Item(fontName);
    }

    /// <summary>
    /// Set the index of the name in the name index.
    /// </summary>
    /// <param name="fontName">Name to set the index of.</param>
    /// <param name="index">The index of the name.</param>
    public void setIndex(String fontName, int index)
    {
        // Uses set_Item, while addIndex uses addItem; use this method when the name may already be
        // present.
        indices.set_Item(fontName, index);
    }

    /// <summary>
    /// Gets the number of names in the index.
    /// </summary>
    /// <returns>The number of names in the index.</returns>
    public int size()
    {
        return indices.size();
    }

    /// <summary>
    /// Enumerates names in the index.
    /// </summary>
    public ICollection getNames()
    {
        // Keys only, in the table's enumeration order; use getIndex for the values.
        return indices.getKeys();
    }

    public void addIndex(String name, int index)
    {
        indices.addItem(name, index);
    }

    /// <summary>
    /// Checks if the index contains specified name.
    /// </summary>
    /// <param name="name">The name to check.</param>
    /// <returns><code>true</code> if found, <code>false</code> otherwise.</returns>
    public boolean containsName(String name)
    {
        return indices.containsKey(name);
    }
}
