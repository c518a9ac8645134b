package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 Storage directory entry.
*/
public class StorageEntry extends DirectoryEntry
{
	/** 
	 Storage children.
	*/
	private final com.aspose.slides.Collections.Generic.List<DirectoryEntry> children;

	/** 
	 Initializes a new instance of the StorageEntry class.
	*/
	public StorageEntry()
	{
		children = new List<DirectoryEntry>();
		this.color = com.aspose.slides.internal.conversion.ValueConverter.toShort((byte)1,6);
	}

	/** 
	 Initializes a new instance of the StorageEntry class.
	 
	 @param name Directory name.
	*/
	public StorageEntry(String name)
	{
		children = new List<DirectoryEntry>();
		this.color = com.aspose.slides.internal.conversion.ValueConverter.toShort((byte)1,6);
		setName(name);
	}

	/** 
	 Adds a child.
	 
	 @param entry Entry to add.
	*/
	public boolean addChild(DirectoryEntry entry)
	{
		children.addItem (entry);
		return true;
	}

	/** 
	 Determines whether a specified name is a child.
	 
	 @param childName Child name.
	 @return A value indicating whether this instance has the entry.
	*/
	public boolean hasChild(String childName)
	{
		if (childName != null)
		{
			for (int i = 0; i < children.size(); i++)
			{
				DirectoryEntry child = children.get_Item(i);

				if (StringExtensions.isEqual(child.getName(), childName))
				{
					return true;
				}
			}

			return false;
		}

		return false;
	}

	/** 
	 Removes the child.
	 
	 @param entry Entry to remove.
	*/
	public boolean removeChild(DirectoryEntry entry)
	{
		children.removeItem (entry);
		return true;
	}

	/** 
	 Removes the child.
	 
	 @param childName Child name.
	*/
	public boolean removeChildNamed(String childName)
	{
		children.removeItem (findChild(childName));
		return true;
	}

	/** 
	 Finds a child.
	 
	 @param childName Child name.
	 @return Matching child, or null.
	*/
	public DirectoryEntry findChild(String childName)
	{
		if (childName != null)
		{
			for (int i = 0; i < children.size(); i++)
			{
				DirectoryEntry child = children.get_Item(i);

				if (StringExtensions.isEqual(child.getName(), childName))
				{
					return child;
				}
			}

			return null;
		}

		return null;
	}

	/** 
	 Gets the children.
	*/
	public List<DirectoryEntry> getChildren()
	{
		return children;
	}
}
