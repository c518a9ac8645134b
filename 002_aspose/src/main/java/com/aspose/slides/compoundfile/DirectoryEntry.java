package com.aspose.slides.compoundfile;

import com.aspose.slides.p6a2feef8.pafdec700.NameComparer;

/**
 One entry of a compound file directory: the common part of a storage (Storage) and a stream
 (ByteStreamBuffer). It holds the name, object type, class id, start sector and size.
*/
public class DirectoryEntry implements Comparable<DirectoryEntry>
{
	private static final NameComparer NAMES = new NameComparer();

	/**
	 Object type: 1 storage, 2 stream, 5 root storage.
	*/
	protected int elementSize = 1;

	/**
	 Stream size in bytes (for a stream, the used length of its data).
	*/
	protected int size = 0;

	private String name = "";
	private byte[] classId = null;
	private int startSector = -2;

	/**
	 Entry name; an entry without a name has the empty string.
	*/
	public String getName()
	{
		return name;
	}

	/**
	 Entry name; null is kept as the empty string.
	*/
	public void setName(String value)
	{
		name = value == null ? "" : value;
	}

	/**
	 Object type: 1 storage, 2 stream, 5 root storage.
	*/
	public int getObjectType()
	{
		return elementSize;
	}

	/**
	 Object type: 1 storage, 2 stream, 5 root storage.
	*/
	public void setObjectType(int value)
	{
		elementSize = value;
	}

	/**
	 Stream size in bytes.
	*/
	public int getStreamSize()
	{
		return size;
	}

	/**
	 Stream size in bytes.
	*/
	public void setStreamSize(int value)
	{
		size = value;
	}

	/**
	 First sector of the entry's data.
	*/
	public int getStartSector()
	{
		return startSector;
	}

	/**
	 First sector of the entry's data.
	*/
	public void setStartSector(int value)
	{
		startSector = value;
	}

	/**
	 16-byte class id, or null when none is set.
	*/
	public byte[] getClassId()
	{
		return classId;
	}

	/**
	 16-byte class id.
	*/
	public void setClassId(byte[] value)
	{
		classId = value;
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
