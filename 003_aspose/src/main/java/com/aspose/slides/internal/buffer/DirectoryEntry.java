package com.aspose.slides.internal.buffer;

import com.aspose.slides.p6a2feef8.pafdec700.NameComparer;

/**
 * One entry of a compound file directory: the common part of a storage (StorageEntry) and a
 * stream (ByteBuffer). It holds the name, object type, colour, class id, start sector and stream
 * size, and the id and sibling/child links that the directory writer assigns.
 */
public class DirectoryEntry implements Comparable<DirectoryEntry>
{
	private static final NameComparer NAMES = new NameComparer();

	/**
	 Entry name; an entry without a name has the empty string.
	*/
	protected String name = "";

	/**
	 Object type: 1 storage, 2 stream, 5 root storage. A new entry is a storage until a subclass
	 sets otherwise.
	*/
	protected short mode = 1;

	/**
	 Node colour in the sibling tree: 0 red, 1 black.
	*/
	protected short color;

	/**
	 Stream size in bytes (for a stream, the used length of its data).
	*/
	protected int size;

	private long startSector = 0xFFFFFFFEL;
	private byte[] classId;
	private int id;
	private DirectoryEntry left;
	private DirectoryEntry right;
	private DirectoryEntry child;

	/**
	 Gets the entry name.
	*/
	public String getName()
	{
		return name;
	}

	/**
	 Sets the entry name; null is kept as the empty string.
	*/
	public void setName(String value)
	{
		name = value == null ? "" : value;
	}

	/**
	 Appends text to the entry name.
	*/
	protected void appendString(String value)
	{
		if (value != null)
		{
			name = name + value;
		}
	}

	/**
	 Gets the object type (1 storage, 2 stream, 5 root storage).
	*/
	public short getObjectType()
	{
		return mode;
	}

	/**
	 Sets the object type.
	*/
	public void setObjectType(short value)
	{
		mode = value;
	}

	/**
	 Gets the stream size in bytes, as an unsigned 32-bit value.
	*/
	public long getStreamSize()
	{
		return size & 0xFFFFFFFFL;
	}

	/**
	 Sets the stream size in bytes.
	*/
	public void setStreamSize(long value)
	{
		size = (int) value;
	}

	/**
	 Gets the declared size of the data, in bytes.
	*/
	public int getCapacity()
	{
		return size;
	}

	/**
	 Gets the first sector of the entry's data, as an unsigned 32-bit value.
	*/
	public long getStartSector()
	{
		return startSector;
	}

	/**
	 Sets the first sector of the entry's data.
	*/
	public void setStartSector(long value)
	{
		startSector = value & 0xFFFFFFFFL;
	}

	/**
	 Gets the 16-byte class id, or null when none is set.
	*/
	public byte[] getClassId()
	{
		return classId;
	}

	/**
	 Sets the 16-byte class id.
	*/
	public void setClassId(byte[] value)
	{
		classId = value;
	}

	/**
	 Gets the index of the entry in the written directory.
	*/
	public int getId()
	{
		return id;
	}

	/**
	 Sets the index of the entry in the written directory.
	*/
	public void setId(int value)
	{
		id = value;
	}

	/**
	 Gets the left sibling in the sibling tree.
	*/
	public DirectoryEntry getLeft()
	{
		return left;
	}

	/**
	 Sets the left sibling in the sibling tree.
	*/
	public void setLeft(DirectoryEntry value)
	{
		left = value;
	}

	/**
	 Gets the right sibling in the sibling tree.
	*/
	public DirectoryEntry getRight()
	{
		return right;
	}

	/**
	 Sets the right sibling in the sibling tree.
	*/
	public void setRight(DirectoryEntry value)
	{
		right = value;
	}

	/**
	 Gets the root of the children's sibling tree.
	*/
	public DirectoryEntry getChild()
	{
		return child;
	}

	/**
	 Sets the root of the children's sibling tree.
	*/
	public void setChild(DirectoryEntry value)
	{
		child = value;
	}

	/**
	 Compares names in directory order: a shorter name comes first, and names of the same length
	 compare by their upper-case characters.
	*/
	@Override
	public int compareTo(DirectoryEntry other)
	{
		return NAMES.compare(getName(), other.getName());
	}
}
