package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;

/**
 * Backed by a Hashtable whose keys and values are both the stored int.
 */
class IntSet implements IEnumerable
{
	public IntSet()
	{
	}

	public void add(int value)
	{
		entries.addItem(value, value);
	}

	public void remove(int value)
	{
		entries.removeItem(value);
	}

	public boolean contains(int value)
	{
		return entries.containsKey(value);
	}

	public int getCount()
	{
		return entries.getKeys().size();
	}

	public void clear()
	{
		entries.clear();
	}

	/**
	 * Starts false and changes only through enable() and disable(). No set operation here checks
	 * it.
	 */
	private boolean enabled;
	public boolean getEnabled()
	{
		return enabled;
	}
		
	void disable()
	{
		this.enabled = false;
	}

	void enable()
	{
		this.enabled = true;
	}

	
	private Hashtable entries = new Hashtable();

	/**
	 Returns an enumerator that iterates through the keys of the entries collection.
	 <returns>An enumerator that iterates through the keys of the entries collection.</returns>
	*/
	@Override
	public IEnumerator iterator()
	{
		return entries.getKeys().iterator();
	}
}
