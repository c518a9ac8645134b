/*
 * Reads and writes an OLE2 compound file as a tree of storages and streams under one root, which
 * is the only state kept between calls. load reads the header, FAT and directory stream through a
 * CompoundFileReader, then walks each storage's sibling tree and fills each stream from either the
 * regular FAT chain or the mini stream. save lists the entries in directory order and packs
 * streams under the cutoff into the mini stream. It then allocates regular sectors from one FAT,
 * builds a sector image, fills in the FAT and DIFAT sectors and writes the header, the DIFAT
 * header bytes and the image in that order.
 */
package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 A compound file (OLE2 structured storage) held in memory as a tree of storages (Storage) and
 streams (ByteStreamBuffer) under a root storage. It reads a whole file, loading the data of every
 stream, and writes the tree as a version 3 file with 512-byte sectors, 64-byte mini sectors and a
 4096-byte mini stream cutoff.
*/
public class CompoundFile
{
	private static final int SECTOR_SIZE = 512;
	private static final int MINI_SECTOR_SIZE = 64;
	private static final int MINI_STREAM_CUTOFF = 4096;
	private static final int ENTRY_SIZE = 128;
	/**
	 * END_OF_CHAIN ends a chain and marks an empty start; FREE_SECTOR pads unused FAT and mini FAT
	 * entries; FAT_SECTOR marks FAT entries of sectors that hold the FAT itself; NO_STREAM marks a
	 * missing sibling or child link.
	 */
	private static final int END_OF_CHAIN = -2;
	private static final int FREE_SECTOR = -1;
	private static final int FAT_SECTOR = -3;
	private static final int NO_STREAM = -1;

	/**
	 Root storage.
	*/
	private Storage root;

	/**
	 Creates an empty compound file with only a root storage.
	*/
	public CompoundFile()
	{
		root = new Storage("Root Entry");
		// Type 5 marks the root; load requires it in the first directory entry.
		root.setObjectType(5);
	}

	/**
	 Reads a compound file from the stream.
	*/
	public CompoundFile(FontSource source)
	{
		this();
		load(source);
	}

	/**
	 Root storage.
	*/
	public Storage getRoot()
	{
		return root;
	}

	/**
	 Replaces the tree with the compound file read from the stream, which must hold the file from
	 offset 0.
	*/
	public void load(FontSource source)
	{
		// The reader expects the header at offset 0, whatever the stream's position was.
		source.setPosition(0);
		CompoundFileReader reader = new CompoundFileReader(source);
		CompoundFileHeader header = reader.getHeader();
		MiniFatTable fat = reader.getFat();

		// The header fields are named by position: getMiniFatStart holds the first directory
		// sector, getDifatCount the first mini FAT sector and getMiniFatCount the mini stream
		// cutoff.
		ByteStreamBuffer directory = new ByteStreamBuffer((int) header.getMiniFatStart(), fat, reader);
		byte[] entries = directory.getData();
		// Integer division drops a trailing partial entry; for example, 1536 directory bytes give
		// 12 entries.
		int entryCount = entries.length / ENTRY_SIZE;
		// Byte 66 of an entry is its object type.
		if (entryCount == 0 || entries[66] != 5)
		{
			throw new CompoundFileException("The compound file has no root entry.");
		}

		Storage newRoot = new Storage();
		readEntry(entries, 0, newRoot);
		// readEntry does not set the type and Storage() sets 1, so the root type is forced back to
		// 5.
		newRoot.setObjectType(5);

		List<SectorBlock> miniSectors = new List<SectorBlock>();
		DirectoryChain miniFat = new DirectoryChain(0);
		long cutoff = header.getMiniFatCount();
		// The root's start sector and size describe the mini stream, which is stored in regular
		// sectors.
		if (newRoot.getStreamSize() > 0 && newRoot.getStartSector() >= 0)
		{
			ByteStreamBuffer miniStream = new ByteStreamBuffer(newRoot.getStartSector(), fat, reader);
			byte[] bytes = miniStream.getData();
			// Only whole 64-byte blocks are kept; for example, 200 bytes give 3 mini sectors and
			// the last 8 bytes are dropped.
			for (int offset = 0; offset + MINI_SECTOR_SIZE <= bytes.length; offset += MINI_SECTOR_SIZE)
			{
				byte[] block = new byte[MINI_SECTOR_SIZE];
				System.arraycopy(bytes, offset, block, 0, MINI_SECTOR_SIZE);
				miniSectors.addItem(new SectorBlock(block));
			}
			// By the same positional naming, getDifatStart gives the mini FAT sector count, so the
			// mini FAT is loaded only when it has a start sector and at least one sector.
			if (header.getDifatCount() >= 0 && header.getDifatStart() > 0)
			{
				miniFat.load(header.getDifatCount(), fat, reader);
			}
		}

		// visited is shared by the whole walk, so an id reached twice or a link back to the root
		// is read only once.
		boolean[] visited = new boolean[entryCount];
		visited[0] = true;
		// Offset 76 holds the child id, the top of the root's sibling tree.
		readChildren(entries, entryCount, readInt(entries, 76), newRoot, visited, fat, reader, miniFat, miniSectors, cutoff);
		// Assigned only after the whole tree is read, so an exception while reading leaves the
		// previous tree in place.
		root = newRoot;
	}

	private static void readChildren(byte[] entries, int entryCount, int firstId, Storage storage, boolean[] visited,
			MiniFatTable fat, SectorSource source, DirectoryChain miniFat, List<SectorBlock> miniSectors, long cutoff)
	{
		List<Integer> pending = new List<Integer>();
		pending.addItem(firstId);
		while (pending.size() > 0)
		{
			// Siblings go through an explicit stack, while child storages recurse.
			int id = pending.get_Item(pending.size() - 1).intValue();
			pending.removeAt(pending.size() - 1);
			// Ids out of range, including NO_STREAM, are skipped.
			if (id < 0 || id >= entryCount || visited[id])
			{
				continue;
			}
			visited[id] = true;
			int offset = id * ENTRY_SIZE;
			// Offsets 68 and 72 are the left and right siblings; because the right one is popped
			// first, children are added in pop order, not name order.
			pending.addItem(readInt(entries, offset + 68));
			pending.addItem(readInt(entries, offset + 72));

			// Entries of other types are still marked visited and their siblings followed, but
			// they are not added.
			int type = entries[offset + 66];
			if (type == 1)
			{
				Storage child = new Storage();
				readEntry(entries, offset, child);
				readChildren(entries, entryCount, readInt(entries, offset + 76), child, visited, fat, source, miniFat, miniSectors, cutoff);
				storage.addEntry(child);
			}
			else if (type == 2)
			{
				ByteStreamBuffer stream = new ByteStreamBuffer(0);
				readEntry(entries, offset, stream);
				int length = stream.getStreamSize();
				// The mask reads the size as unsigned; with a cutoff of 4096, a size of 5000 reads
				// the FAT chain and a size of 100 reads mini sectors.
				if (length > 0 && (length & 0xFFFFFFFFL) >= cutoff)
				{
					stream.fillFromChain(stream.getStartSector(), fat, source);
				}
				else if (length > 0 && miniSectors.size() > 0)
				{
					stream.fillFromBlocks(stream.getStartSector(), miniFat, miniSectors);
				}
				// A chain shorter than the declared size gives only the bytes it holds.
				stream.setStreamSize(Math.max(0, Math.min(length, stream.getData().length)));
				storage.addEntry(stream);
			}
		}
	}

	private static void readEntry(byte[] entries, int offset, DirectoryEntry entry)
	{
		// Bytes 64 and 65 hold the little-endian name length in bytes, counting the two-byte
		// terminator.
		int nameLength = (entries[offset + 64] & 0xFF) | ((entries[offset + 65] & 0xFF) << 8);
		// The length is capped at 64 bytes and the terminator removed; for example, a stored 22
		// decodes 20 bytes, and 0 or 1 decodes none.
		int chars = Math.max(0, Math.min(nameLength, 64) - 2);
		entry.setName(EncodingHolder.getUnicode().getString(entries, offset, chars));
		byte[] classId = new byte[16];
		// The class id sits at offset 80, the start sector at 116 and the size at 120.
		System.arraycopy(entries, offset + 80, classId, 0, 16);
		entry.setClassId(classId);
		entry.setStartSector(readInt(entries, offset + 116));
		entry.setStreamSize(readInt(entries, offset + 120));
	}

	private static int readInt(byte[] bytes, int offset)
	{
		// Little-endian: the byte at offset is the lowest.
		return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8)
				| ((bytes[offset + 2] & 0xFF) << 16) | ((bytes[offset + 3] & 0xFF) << 24);
	}

	private static void writeInt(byte[] bytes, int offset, int value)
	{
		bytes[offset] = (byte) value;
		bytes[offset + 1] = (byte) (value >> 8);
		bytes[offset + 2] = (byte) (value >> 16);
		bytes[offset + 3] = (byte) (value >> 24);
	}

	/**
	 Writes the tree to the stream as a compound file, starting at the stream's position.
	*/
	public void save(FontSource stream)
	{
		// Directory order: the root, then each storage's children followed by their subtrees.
		List<DirectoryEntry> order = new List<DirectoryEntry>();
		// The root is index 0 and children follow in the order collect gives; writeDirectory uses
		// these indexes as entry ids.
		order.addItem(root);
		collect(root, order);
		int entryCount = order.size();

		ByteStreamBuffer miniStream = new ByteStreamBuffer();
		List<Integer> miniFatEntries = new List<Integer>();
		List<ByteStreamBuffer> largeStreams = new List<ByteStreamBuffer>();
		// Index 0, the root, is skipped because its start and size are set for the mini stream
		// below.
		for (int i = 1; i < entryCount; i++)
		{
			DirectoryEntry entry = order.get_Item(i);
			if (!(entry instanceof ByteStreamBuffer))
			{
				// Storages carry no data, so start and size are written as 0.
				entry.setStartSector(0);
				entry.setStreamSize(0);
				continue;
			}
			ByteStreamBuffer s = (ByteStreamBuffer) entry;
			byte[] data = s.toArray();
			if (data.length == 0)
			{
				// An empty stream gets no sectors; its size is left unchanged.
				s.setStartSector(END_OF_CHAIN);
			}
			else if (data.length < MINI_STREAM_CUTOFF)
			{
				// Ceiling division: 100 bytes take 2 mini sectors, the entries chain start+1 then
				// END_OF_CHAIN, and the data is zero-padded to 128 bytes.
				int count = (data.length + MINI_SECTOR_SIZE - 1) / MINI_SECTOR_SIZE;
				// Mini sectors are appended in order, so each small stream's chain is contiguous
				// from start.
				int start = miniFatEntries.size();
				for (int k = 0; k < count; k++)
				{
					miniFatEntries.addItem(k < count - 1 ? start + k + 1 : END_OF_CHAIN);
				}
				byte[] padded = new byte[count * MINI_SECTOR_SIZE];
				System.arraycopy(data, 0, padded, 0, data.length);
				miniStream.appendAll(padded);
				s.setStartSector(start);
			}
			else
			{
				// Streams of 4096 bytes or more get regular sectors.
				largeStreams.addItem(s);
			}
		}

		// Sector allocation: the FAT adds its own sectors as it grows, and DIFAT sectors when the
		// 109 header locations are full.
		MiniFatTable fat = new MiniFatTable(SECTOR_SIZE);
		FatTable difat = new FatTable(SECTOR_SIZE);
		fat.setFat(difat);
		difat.setMiniFat(fat);

		for (int i = 0; i < largeStreams.size(); i++)
		{
			ByteStreamBuffer s = largeStreams.get_Item(i);
			// Allocation order sets the file layout: large streams, then the mini stream, then the
			// mini FAT and the directory last.
			s.setStartSector(fat.allocateChain(s.countBlocks(SECTOR_SIZE)));
		}

		byte[] miniStreamBytes = miniStream.toArray();
		if (miniStreamBytes.length > 0)
		{
			root.setStartSector(fat.allocateChain(miniStream.countBlocks(SECTOR_SIZE)));
			root.setStreamSize(miniStreamBytes.length);
		}
		else
		{
			root.setStartSector(END_OF_CHAIN);
			root.setStreamSize(0);
		}

		int miniFatStart = END_OF_CHAIN;
		int miniFatSectors = 0;
		byte[] miniFatBytes = null;
		if (miniFatEntries.size() > 0)
		{
			// Each mini FAT entry takes 4 bytes; for example, 200 entries fill 800 bytes, giving 2
			// sectors with the last 56 entries FREE_SECTOR.
			miniFatSectors = (miniFatEntries.size() * 4 + SECTOR_SIZE - 1) / SECTOR_SIZE;
			miniFatBytes = new byte[miniFatSectors * SECTOR_SIZE];
			for (int i = 0; i < miniFatBytes.length / 4; i++)
			{
				writeInt(miniFatBytes, i * 4, i < miniFatEntries.size() ? miniFatEntries.get_Item(i).intValue() : FREE_SECTOR);
			}
			miniFatStart = fat.allocateChain(miniFatSectors);
		}

		// For example, 5 entries take 640 bytes, which is 2 sectors or 8 slots; writeDirectory
		// fills the 3 spare slots with empty links.
		int directorySectors = (entryCount * ENTRY_SIZE + SECTOR_SIZE - 1) / SECTOR_SIZE;
		int directoryStart = fat.allocateChain(directorySectors);
		// Called after all allocation so every entry, the root included, carries its final start
		// sector.
		byte[] directory = writeDirectory(order, directorySectors * SECTOR_SIZE);

		// The FAT is read only after the last allocation, which may have added FAT or DIFAT
		// sectors.
		int[] fatEntries = fat.getSectors();
		// The image ends at the last non-free sector; trailing free sectors are not written.
		int lastUsed = -1;
		List<Integer> fatSectorIds = new List<Integer>();
		for (int i = 0; i < fatEntries.length; i++)
		{
			if (fatEntries[i] != FREE_SECTOR)
			{
				lastUsed = i;
			}
			if (fatEntries[i] == FAT_SECTOR)
			{
				fatSectorIds.addItem(i);
			}
		}
		int[] difatSectorIds = fat.getMarkedSectors();

		// Sector i of the image starts at i*512.
		byte[] image = new byte[(lastUsed + 1) * SECTOR_SIZE];
		for (int i = 0; i < largeStreams.size(); i++)
		{
			ByteStreamBuffer s = largeStreams.get_Item(i);
			// writeChain follows the FAT chain, so the last sector of a chain keeps zeros past the
			// data.
			writeChain(image, fat, s.getStartSector(), s.toArray());
		}
		if (miniStreamBytes.length > 0)
		{
			writeChain(image, fat, root.getStartSector(), miniStreamBytes);
		}
		if (miniFatBytes != null)
		{
			writeChain(image, fat, miniFatStart, miniFatBytes);
		}
		writeChain(image, fat, directoryStart, directory);

		// FAT blocks go into the FAT_SECTOR sectors in ascending id order; any extra blocks or ids
		// are ignored.
		List<SectorBlock> fatBlocks = fat.toBlocks(SECTOR_SIZE);
		for (int i = 0; i < fatSectorIds.size() && i < fatBlocks.size(); i++)
		{
			writeSector(image, fatSectorIds.get_Item(i).intValue(), fatBlocks.get_Item(i).getData());
		}
		List<SectorBlock> difatBlocks = difat.toBlocks(SECTOR_SIZE);
		for (int i = 0; i < difatSectorIds.length && i < difatBlocks.size(); i++)
		{
			byte[] data = difatBlocks.get_Item(i).getData();
			// Only the last DIFAT sector's final 4 bytes are set here.
			if (i == difatSectorIds.length - 1)
			{
				// The last DIFAT sector ends the chain.
				writeInt(data, SECTOR_SIZE - 4, END_OF_CHAIN);
			}
			writeSector(image, difatSectorIds[i], data);
		}

		// The header setters are named by position, like its getters: setDirectoryStart takes the
		// FAT sector count, setMiniFatStart the first directory sector, setMiniFatCount the mini
		// stream cutoff, setDifatCount the first mini FAT sector, setDifatStart the mini FAT
		// sector count, setTransactionSignature the first DIFAT sector and setMiniStreamCutoff the
		// DIFAT sector count.
		CompoundFileHeader header = new CompoundFileHeader();
		header.setDirectoryStart(fatSectorIds.size());
		header.setMiniFatStart(directoryStart);
		header.setMiniFatCount(MINI_STREAM_CUTOFF);
		header.setDifatCount(miniFatStart);
		header.setDifatStart(miniFatSectors);
		// With no DIFAT sectors the first DIFAT sector is END_OF_CHAIN.
		header.setTransactionSignature(difatSectorIds.length > 0 ? difat.getFirstMiniSector() : END_OF_CHAIN);
		header.setMiniStreamCutoff(difatSectorIds.length);
		// The header comes first, then the DIFAT header bytes, then the sector image.
		header.writeHeader(stream);
		byte[] difatHeader = difat.toHeaderBytes();
		stream.write(difatHeader, 0, difatHeader.length);
		stream.write(image, 0, image.length);
	}

	private static void collect(Storage storage, List<DirectoryEntry> order)
	{
		// Each storage lists all its children before any of their subtrees.
		List<DirectoryEntry> children = storage.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			order.addItem(children.get_Item(i));
		}
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof Storage)
			{
				collect((Storage) children.get_Item(i), order);
			}
		}
	}

	private static byte[] writeDirectory(List<DirectoryEntry> order, int length)
	{
		int count = order.size();
		// These arrays are indexed by position in order and hold left, right and child ids.
		int[] left = new int[count];
		int[] right = new int[count];
		int[] child = new int[count];
		java.util.Arrays.fill(left, NO_STREAM);
		java.util.Arrays.fill(right, NO_STREAM);
		java.util.Arrays.fill(child, NO_STREAM);

		// Each storage's children get a balanced search tree in directory order.
		for (int i = 0; i < count; i++)
		{
			if (order.get_Item(i) instanceof Storage)
			{
				List<DirectoryEntry> children = ((Storage) order.get_Item(i)).getChildren();
				Integer[] ids = new Integer[children.size()];
				for (int k = 0; k < ids.length; k++)
				{
					// Children are found by reference with a linear search.
					ids[k] = indexOf(order, children.get_Item(k));
				}
				// Sorted by compareTo, shorter names first, then by upper-case characters.
				java.util.Arrays.sort(ids, (a, b) -> order.get_Item(a).compareTo(order.get_Item(b)));
				// The middle of each sorted range becomes the parent; for ids sorted as [4, 2, 7],
				// 2 is the child link, 4 its left and 7 its right. A storage with no children gets
				// NO_STREAM.
				child[i] = linkSiblings(ids, 0, ids.length - 1, left, right);
			}
		}

		byte[] bytes = new byte[length];
		for (int i = 0; i < count; i++)
		{
			DirectoryEntry entry = order.get_Item(i);
			int offset = i * ENTRY_SIZE;
			String name = entry.getName();
			// 31 characters plus the terminator fill the 64-byte name field.
			if (name.length() > 31)
			{
				name = name.substring(0, 31);
			}
			byte[] nameBytes = EncodingHolder.getUnicode().getBytes(name);
			System.arraycopy(nameBytes, 0, bytes, offset, nameBytes.length);
			// The stored length counts the two-byte terminator, whose bytes are already zero.
			bytes[offset + 64] = (byte) (nameBytes.length + 2);
			bytes[offset + 66] = (byte) entry.getObjectType();
			// Every node black: the sibling tree is a plain binary search tree.
			bytes[offset + 67] = 1;
			writeInt(bytes, offset + 68, left[i]);
			writeInt(bytes, offset + 72, right[i]);
			writeInt(bytes, offset + 76, child[i]);
			if (entry.getClassId() != null)
			{
				// At most 16 bytes are copied; a null class id leaves zeros.
				System.arraycopy(entry.getClassId(), 0, bytes, offset + 80, Math.min(16, entry.getClassId().length));
			}
			writeInt(bytes, offset + 116, entry.getStartSector());
			writeInt(bytes, offset + 120, entry.getStreamSize());
		}
		// Unused entries link to no sibling or child.
		for (int offset = count * ENTRY_SIZE; offset < length; offset += ENTRY_SIZE)
		{
			writeInt(bytes, offset + 68, NO_STREAM);
			writeInt(bytes, offset + 72, NO_STREAM);
			writeInt(bytes, offset + 76, NO_STREAM);
		}
		return bytes;
	}

	private static int indexOf(List<DirectoryEntry> order, DirectoryEntry entry)
	{
		for (int i = 0; i < order.size(); i++)
		{
			if (order.get_Item(i) == entry)
			{
				return i;
			}
		}
		// NO_STREAM when the entry is not in the order.
		return NO_STREAM;
	}

	private static int linkSiblings(Integer[] ids, int low, int high, int[] left, int[] right)
	{
		if (low > high)
		{
			return NO_STREAM;
		}
		// The unsigned shift keeps the midpoint from overflowing.
		int middle = (low + high) >>> 1;
		left[ids[middle]] = linkSiblings(ids, low, middle - 1, left, right);
		right[ids[middle]] = linkSiblings(ids, middle + 1, high, left, right);
		return ids[middle];
	}

	private static void writeChain(byte[] image, SectorTable fat, int start, byte[] data)
	{
		int[] chain = fat.getChain(start);
		// Copying stops at the end of the chain or of the data, whichever comes first.
		for (int i = 0; i < chain.length && i * SECTOR_SIZE < data.length; i++)
		{
			int length = Math.min(SECTOR_SIZE, data.length - i * SECTOR_SIZE);
			System.arraycopy(data, i * SECTOR_SIZE, image, chain[i] * SECTOR_SIZE, length);
		}
	}

	private static void writeSector(byte[] image, int sectorId, byte[] data)
	{
		// At most one sector is copied, so a longer block is cut to 512 bytes.
		System.arraycopy(data, 0, image, sectorId * SECTOR_SIZE, Math.min(data.length, SECTOR_SIZE));
	}
}
