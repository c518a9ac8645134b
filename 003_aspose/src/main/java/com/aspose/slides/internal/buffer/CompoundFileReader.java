package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.StringExtensions;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

class CompoundFileReader
{
	private StorageEntry rootEntry = null;
	private CompoundFileSource source = null;
	private final Set<Integer> visitedEntryIds = new HashSet<Integer>();

	/** 
	 Loads the directory tree from the specified source.
	 
	 @param source Compound file source.
	*/
	public final void load(CompoundFileSource source)
	{
		this.source = source;
		CompoundFileHeader header = source.getHeader();
		FreeListAllocator allocator = source.getAllocator();

        ByteBuffer directoryStream = new ByteBuffer(header.getDirectoryStart() & 0xFFFFFFFFL, allocator, source);
        visitedEntryIds.clear();
        visitedEntryIds.add(0);
        byte[] rootBytes = readSector(0, directoryStream);
        rootEntry = (StorageEntry)readEntryTree(rootBytes, directoryStream);
		source = null;
		allocator = null;
	}

	private DirectoryEntry readEntryTree(byte[] entryBytes, ByteBuffer directoryStream)
	{
		StorageEntry storage = readStorageEntry(entryBytes);

		int childId = readChildId(entryBytes);

		List<byte[]> childEntryBytes;
		childEntryBytes = readSectorChain(childId, directoryStream);
		
		for (int i = 0; i < childEntryBytes.size(); i++)
		{
		    byte[] entry = ValueConverter.convertValue(childEntryBytes.get_Item(i), byte[].class);
			byte objectType = readObjectType(entry);

			if(objectType == 1 || objectType == 5)
			{
				storage.addChild(readEntryTree(entry, directoryStream));
			}
			else if ((objectType & 0xFF) != 0)
			{
				storage.addChild(readStreamEntry(entry));
			}
		}

		return storage;
	}

	private StorageEntry readStorageEntry(byte[] entryBytes)
	{
		StorageEntry storage = new StorageEntry();
		storage.setName(readName(entryBytes));
		storage.setStreamSize(readStreamSize(entryBytes));
		storage.setStartSector(readStartSector(entryBytes));
		storage.setClassId(readClassId(entryBytes));

		return storage;
	}

	private ByteBuffer readStreamEntry(byte[] entryBytes)
	{
		CompoundFileHeader header = source.getHeader();

        ByteBuffer subStream = new ByteBuffer(0);
        subStream.setStreamSize(readStreamSize(entryBytes));
		subStream.setName(readName(entryBytes));
		subStream.setStartSector(readStartSector(entryBytes));
		subStream.setClassId(readClassId(entryBytes));

		return subStream;
	}

	/** 
	 Builds an ID tree for siblings.
	 
	 @param entryBytes Sibling entries.
	 @return ID tree.
	*/
	private DirectoryEntry buildSiblingTree(List<DirectoryEntry> entryBytes)
	{
		if (entryBytes.size() == 0)
		{
			return null;
		}

		for (int i = 0; i < entryBytes.size(); i++)
		{
			DirectoryEntry entry = entryBytes.get_Item(i);
			entry.setChild(null);
			entry.setLeft(null);
			entry.setRight(null);
		}

		DirectoryEntry root = entryBytes.get_Item(0);

		for (int i = 1; i < entryBytes.size(); i++)
		{
			DirectoryEntry current = entryBytes.get_Item(i);

			insertEntry(root, current);
		}

		return root;
	}

	/** 
	 Gets the entries.
	 
	 @return Directory entries.
	*/
	public final List<DirectoryEntry> getEntries()
	{
		return flattenEntries(rootEntry);
	}

	/** 
	 Writes the directory.
	 
	 @return Bytes.
	*/
	public final ByteBuffer writeDirectory()
	{
		rootEntry.setObjectType ((short)5);
		List<DirectoryEntry> flatEntries = flattenEntries(rootEntry);
		for (int index = 0; index < flatEntries.size(); index++)
		{
			flatEntries.get_Item(index).setId (index);
		}
		ByteBuffer result = new ByteBuffer();
		for (int index = 0; index < flatEntries.size(); index++)
		{
			result.append(serializeEntry(flatEntries.get_Item(index)));
		}

		return result;
	}

	private byte[] serializeEntry(DirectoryEntry entry)
	{
		byte[] entryBytes = new byte[128];

		String entryName;
		if (entry.getName().length() > 31)
			entryName = StringExtensions.substring(entry.getName(), 0, 31);
		else
			entryName = entry.getName();

		byte[] encoded = Encodings.getUnicode().getBytes(entryName);
		System.arraycopy(encoded, 0, entryBytes, 0, encoded.length);
		entryBytes[64] = (byte)(encoded.length + 2);
		entryBytes[65] = 0;
		entryBytes[66] = (byte)entry.getObjectType();
		entryBytes[67] = 1; // every node black: the sibling tree is a plain binary search tree

		if (entry.getLeft() != null)
		{
			entryBytes[68] = (byte)((entry.getLeft().getId()) & 0xFF);
			entryBytes[68 + 1] = (byte)((entry.getLeft().getId() >> 8) & 0xFF);
			entryBytes[68 + 2] = (byte)((entry.getLeft().getId() >> 16) & 0xFF);
			entryBytes[68 + 3] = (byte)((entry.getLeft().getId() >> 24) & 0xFF);
		}
		else
		{
			entryBytes[68] = (byte)(0xFF);
			entryBytes[68 + 1] = (byte)(0xFF);
			entryBytes[68 + 2] = (byte)(0xFF);
			entryBytes[68 + 3] = (byte)(0xFF);
		}

		if (entry.getRight() != null)
		{
			entryBytes[72] = (byte)((entry.getRight().getId()) & 0xFF);
			entryBytes[72 + 1] = (byte)((entry.getRight().getId() >> 8) & 0xFF);
			entryBytes[72 + 2] = (byte)((entry.getRight().getId() >> 16) & 0xFF);
			entryBytes[72 + 3] = (byte)((entry.getRight().getId() >> 24) & 0xFF);
		}
		else
		{
			entryBytes[72] = (byte)(0xFF);
			entryBytes[72 + 1] = (byte)(0xFF);
			entryBytes[72 + 2] = (byte)(0xFF);
			entryBytes[72 + 3] = (byte)(0xFF);
		}

		if (entry.getChild() != null)
		{
			entryBytes[76] = (byte)((entry.getChild().getId()) & 0xFF);
			entryBytes[76 + 1] = (byte)((entry.getChild().getId() >> 8) & 0xFF);
			entryBytes[76 + 2] = (byte)((entry.getChild().getId() >> 16) & 0xFF);
			entryBytes[76 + 3] = (byte)((entry.getChild().getId() >> 24) & 0xFF);
		}
		else
		{
			entryBytes[76] = (byte)(0xFF);
			entryBytes[76 + 1] = (byte)(0xFF);
			entryBytes[76 + 2] = (byte)(0xFF);
			entryBytes[76 + 3] = (byte)(0xFF);
		}

		byte[] classId = entry.getClassId();

		if (classId != null)
		{
			for (int i = 0; i < 16; i++)
			{
				entryBytes[80 + i] = classId[i];
			}
		}

		//flags = 0

		//created time = 0

		//modified time = 0

		entryBytes[120] = (byte)(entry.getStreamSize() & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
		entryBytes[120 + 1] = (byte)((entry.getStreamSize() & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
		entryBytes[120 + 2] = (byte)((entry.getStreamSize() & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
		entryBytes[120 + 3] = (byte)((entry.getStreamSize() & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);

		entryBytes[116] = (byte)((entry.getStartSector()) & 0xFF);
		entryBytes[116 + 1] = (byte)((entry.getStartSector() >> 8) & 0xFF);
		entryBytes[116 + 2] = (byte)((entry.getStartSector() >> 16) & 0xFF);
		entryBytes[116 + 3] = (byte)((entry.getStartSector() >> 24) & 0xFF);

		return entryBytes;
	}

	private List<DirectoryEntry> flattenEntries(StorageEntry entry)
	{
		List<DirectoryEntry> flatEntries = new List<DirectoryEntry>();
		List<DirectoryEntry> children = entry.getChildren();

		entry.setChild (buildSiblingTree(children));
		flatEntries.addItem(entry);

		for (int i = 0; i < children.size(); i++)
		{
			DirectoryEntry child = children.get_Item(i);
			if (ValueConverter.isInstanceOf(child, StorageEntry.class))
			{
				flatEntries.addRange(flattenEntries((StorageEntry)child));
			}
			else
			{
				flatEntries.addItem(child);
			}
		}

		return flatEntries;
	}

	private List<byte[]> readSectorChain(int streamId, ByteBuffer directoryStream)
	{
		List<byte[]> subTree = new List<byte[]>(1);

		if (streamId < 0)
		{
			return subTree;
		}

		ArrayDeque<Integer> pending = new ArrayDeque<Integer>();
		pending.push(streamId);

		while (!pending.isEmpty())
		{
			int id = pending.pop();

			if (id < 0 || !visitedEntryIds.add(id))
			{
				continue;
			}

			byte[] entryBytes = readSector(id, directoryStream);

			subTree.addItem(entryBytes);

			if (readObjectType(entryBytes) == 0)
			{
				continue;
			}

			int leftSibling = readLeftSibling(entryBytes);
			int rightSibling = readRightSibling(entryBytes);

			if (rightSibling > -1)
			{
				pending.push(rightSibling);
			}

			if (leftSibling > -1)
			{
				pending.push(leftSibling);
			}
		}

		return subTree;
	}

	public final long getRootStreamSize(CompoundFileSource source)
	{
		source.getHeader();
		FreeListAllocator allocator = source.getAllocator();
		CompoundFileHeader header = source.getHeader();

        ByteBuffer stream = new ByteBuffer(header.getDirectoryStart() & 0xFFFFFFFFL, allocator, source);

		return readStorageEntry(readSector(0, stream)).getStreamSize();
	}

	/** 
	 Inserts an entry.

	 @param current Current entry.
	 @param newEntry Entry to insert.
	*/
	private void insertEntry(DirectoryEntry current, DirectoryEntry newEntry)
	{
		//if current entry is 'greater' than new entry go left, otherwise go right
		if (current.compareTo(newEntry) > 0)
		{
			//choose left
			if (current.getLeft() != null)
			{
				insertEntry(current.getLeft(), newEntry);
			}
			else
			{
				current.setLeft (newEntry);
			}
		}
		else
		{
			//choose right
			if (current.getRight() != null)
			{
				insertEntry(current.getRight(), newEntry);
			}
			else
			{
				current.setRight (newEntry);
			}
		}
	}

	/** 
	 Reads the object type.

	 @param sectorBytes Sector to read from.
	 @return Object type.
	*/
	private byte readObjectType(byte[] sectorBytes)
	{
		return sectorBytes[66]; //only 1 byte
	}

	/** 
	 Reads left sibling ID.
	 
	 @param sectorBytes Sector to read from.
	 @return Sibling ID.
	*/
	private int readLeftSibling(byte[] sectorBytes)
	{
		return BinaryConverter.readInt32 (sectorBytes, 68);
	}

	/** 
	 Reads right sibling ID.
	 
	 @param sectorBytes Sector to read from.
	 @return Sibling ID.
	*/
	private int readRightSibling(byte[] sectorBytes)
	{
		return BinaryConverter.readInt32 (sectorBytes, 72);
	}

	/** 
	 Reads child ID.
	 
	 @param sectorBytes Sector to read from.
	 @return Child ID.
	*/
	private int readChildId(byte[] sectorBytes)
	{
		return BinaryConverter.readInt32 (sectorBytes, 76);
	}

	/** 
	 Reads class ID.
	 
	 @param sectorBytes Sector bytes to read from.
	 @return Class ID.
	*/
	private byte[] readClassId(byte[] sectorBytes)
	{
		byte[] classIdBytes = new byte[16];

		for (int i = 0; i < 16; i++)
		{
			classIdBytes[i] = sectorBytes[80 + i];
		}

		return classIdBytes;
	}

	/** 
	 Reads stream size.
	 
	 @param sectorBytes Sector to read from.
	 @return Stream size.
	*/
	private long readStreamSize(byte[] sectorBytes)
	{
		return BinaryConverter.readUInt32 (sectorBytes, 120) & 0xFFFFFFFFL;
	}

	/** 
	 Reads start sector.
	 
	 @param sectorBytes Sector to read from.
	 @return Start sector.
	*/
	private int readStartSector(byte[] sectorBytes)
	{
		return BinaryConverter.readInt32 (sectorBytes, 116);
	}

	/** 
	 Reads the name.
	 
	 @param sectorBytes Sector to read from.
	 @return Name string.
	*/
	private String readName(byte[] sectorBytes)
	{
		int nameLength = sectorBytes[64] & 0xFF;
		return Encodings.getUnicode().getString(sectorBytes, 0, nameLength - 2);
	}

	/** 
	 Gets the root entry.
	*/
	public final StorageEntry getRootEntry()
	{
		return rootEntry;
	}

	/** 
	 Sets the root entry.
	*/
	public final void setRootEntry(StorageEntry storageEntry)
	{
		rootEntry = storageEntry;
	}

	/** 
	 Reads a sector from the specified stream.
	 
	 @param sectorId Sector ID.
	 @param file Stream to read sector from.
	 @return Sector.
	*/
	private byte[] readSector(int sectorId, ByteBuffer file)
	{
		byte[] sector = new byte[128];
		System.arraycopy(file.getBuffer(), sectorId * 128,sector,0, 128);
		return sector;
	}
}
