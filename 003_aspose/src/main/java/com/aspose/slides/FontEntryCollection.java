/*
 * Keeps FontEntry objects in a SortedList keyed by font name. Entries are added with addEntry and
 * found with getEntry, and iteration, iteratorJava and copyTo all yield the values in the
 * SortedList's order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.Collections.ICollection;

final class FontEntryCollection implements IGenericCollection<FontEntry>
{
    private SortedList<String, FontEntry> entries = new SortedList<String, FontEntry>();

    @Override
    public final int size()
    {
        return entries.size();
    }

    public final FontEntry getEntry(String name)
    {
        // Returns null rather than failing when no entry has this name.
        if (entries.containsKey(name))
        {
        	return entries.get_Item(name);
        }

        return null;
    }

    public final void addEntry(String name, byte[] data, String path, String type, com.aspose.slides.internal.packaging2.RelationshipCollection key)
    {
        // A name that is already present is ignored, so the first entry added under a name is kept
        // and later data for that name is dropped.
        if (entries.containsKey(name))
        {
            return;
        }

        entries.addItem(name, new FontEntry(name, data, path, type, key));
    }

    @Override
    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int arrayIndex)
    {
        ((ICollection)entries.getValues()).copyTo(array, arrayIndex);
    }

    @Override
    public final boolean isSynchronized()
    {
        return false;
    }

    @Override
    public final Object getSyncRoot()
    {
        // The collection itself serves as the lock object, and isSynchronized reports false.
        return this;
    }

    @Override
    public final IGenericEnumerator<FontEntry> iterator()
    {
        return entries.getValues().iterator();
    }

	@Override
	public final IGenericEnumerator<FontEntry> iteratorJava() {
		return entries.iteratorJavaValues();
	}
}
