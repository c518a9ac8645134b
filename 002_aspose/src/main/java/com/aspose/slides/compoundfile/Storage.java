package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;

/**
 A storage entry of a compound file: a named directory entry holding streams and storages.
*/
public class Storage extends DirectoryEntry
{
	/**
	 Child entries, in the order they were added.
	*/
	private final List<DirectoryEntry> children = new List<DirectoryEntry>();

	/**
	 Creates an unnamed storage.
	*/
	public Storage()
	{
		elementSize = 1;
	}

	/**
	 Creates a storage with the given name.
	*/
	public Storage(String name)
	{
		elementSize = 1;
		setName(name);
	}

	/**
	 Child entries, in the order they were added.
	*/
	public List<DirectoryEntry> getChildren()
	{
		return children;
	}

	/**
	 Returns the child with the given name, or null.
	*/
	public DirectoryEntry getEntry(String name)
	{
		for (int i = 0; i < children.size(); i++)
		{
			DirectoryEntry child = children.get_Item(i);
			if (child.getName().equals(name))
			{
				return child;
			}
		}
		return null;
	}

	/**
	 Checks whether a child with the given name exists.
	*/
	public boolean contains(String name)
	{
		return getEntry(name) != null;
	}

	/**
	 Adds a child; returns false, adding nothing, when a child of that name exists.
	*/
	public boolean addEntry(DirectoryEntry entry)
	{
		if (entry == null || contains(entry.getName()))
		{
			return false;
		}
		children.addItem(entry);
		return true;
	}

	/**
	 Removes the child with the given name; returns false when there is none.
	*/
	public boolean remove(String name)
	{
		DirectoryEntry entry = getEntry(name);
		return entry != null && children.removeItem(entry);
	}
}
