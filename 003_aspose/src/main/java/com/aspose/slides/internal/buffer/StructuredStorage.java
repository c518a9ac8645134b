package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * A compound file (OLE2 structured storage) held in memory as a tree of storages (StorageEntry)
 * and streams (ByteBuffer) under a root storage. It reads a whole file from a stream, loading the
 * data of every stream, and writes the tree as a version 3 file with 512-byte sectors, 64-byte
 * mini sectors and a 4096-byte mini stream cutoff.
 */
public class StructuredStorage
{
	private static final int SECTOR_SIZE = 512;
	private static final int MINI_SECTOR_SIZE = 64;
	private static final int MINI_STREAM_CUTOFF = 4096;
	private static final int ENTRY_SIZE = 128;
	private static final long END_OF_CHAIN = 0xFFFFFFFEL;
	private static final long FREE_SECTOR = 0xFFFFFFFFL;
	private static final long FAT_SECTOR = 0xFFFFFFFDL;
	private static final long DIFAT_SECTOR = 0xFFFFFFFCL;

	private final StorageEntry root;

	/**
	 Initializes an empty storage with only a root entry.
	*/
	public StructuredStorage()
	{
		root = new StorageEntry("Root Entry");
		root.setObjectType((short) 5);
	}

	/**
	 Reads a compound file from the stream.

	 @param stream Compound file stream.
	 @throws UnsupportedStorageException The stream does not hold a compound file.
	*/
	public StructuredStorage(SeekableStream stream)
	{
		CompoundFileSource source = new CompoundFileSource(stream);
		CompoundFileReader reader = new CompoundFileReader();
		reader.load(source);
		root = reader.getRootEntry();
		root.setObjectType((short) 5);

		CompoundFileHeader header = source.getHeader();
		FreeListAllocator fat = source.getAllocator();

		// The mini stream is the root entry's data; mini streams are cut from it.
		List<Sector> miniSectors = null;
		ChainTable miniFat = null;
		if (root.getStreamSize() > 0 && root.getStartSector() < 0xFFFFFFFAL)
		{
			ByteBuffer miniStream = new ByteBuffer(0);
			miniStream.setStreamSize(root.getStreamSize());
			miniStream.loadFromTable(root.getStartSector(), fat, source);
			miniSectors = miniStream.split(header.getMiniSectorSize());

			if (header.getMiniFatSectorCount() > 0 && header.getMiniFatStart() < 0xFFFFFFFAL)
			{
				ByteBuffer miniFatBytes = new ByteBuffer(0);
				miniFatBytes.loadFromTable(header.getMiniFatStart(), fat, source);
				miniFat = new ChainTable(miniFatBytes.getBuffer());
			}
		}

		loadStreams(root, source, fat, header.getMiniStreamCutoff(), miniFat, miniSectors);
	}

	private static void loadStreams(StorageEntry storage, CompoundFileSource source, FreeListAllocator fat,
			long cutoff, ChainTable miniFat, List<Sector> miniSectors)
	{
		List<DirectoryEntry> children = storage.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			DirectoryEntry entry = children.get_Item(i);
			if (entry instanceof StorageEntry)
			{
				loadStreams((StorageEntry) entry, source, fat, cutoff, miniFat, miniSectors);
			}
			else if (entry instanceof ByteBuffer)
			{
				ByteBuffer stream = (ByteBuffer) entry;
				if (stream.getStreamSize() == 0)
				{
					continue;
				}
				if (stream.getStreamSize() < cutoff)
				{
					// Without a mini stream and mini FAT the data cannot be found; the stream
					// stays empty.
					if (miniFat != null && miniSectors != null && miniSectors.size() > 0)
					{
						stream.loadFromEntries(stream.getStartSector(), miniFat, miniSectors);
					}
				}
				else
				{
					stream.loadFromTable(stream.getStartSector(), fat, source);
				}
			}
		}
	}

	/**
	 Gets the root storage.
	*/
	public StorageEntry getRoot()
	{
		return root;
	}

	/**
	 Writes the whole tree to the stream as a compound file, starting at the stream's position.

	 @param stream Output stream.
	*/
	public void save(SeekableStream stream)
	{
		List<ByteBuffer> streams = new List<ByteBuffer>();
		List<StorageEntry> storages = new List<StorageEntry>();
		collect(root, streams, storages);
		int entryCount = 1 + streams.size() + storages.size();

		for (int i = 0; i < storages.size(); i++)
		{
			storages.get_Item(i).setStartSector(0);
			storages.get_Item(i).setStreamSize(0);
		}

		// Small streams go into the mini stream, one chain of 64-byte mini sectors each.
		ByteBuffer miniStream = new ByteBuffer();
		List<Long> miniFatEntries = new List<Long>();
		List<ByteBuffer> largeStreams = new List<ByteBuffer>();
		for (int i = 0; i < streams.size(); i++)
		{
			ByteBuffer s = streams.get_Item(i);
			byte[] data = s.toByteArray();
			if (data.length == 0)
			{
				s.setStartSector(END_OF_CHAIN);
			}
			else if (data.length < MINI_STREAM_CUTOFF)
			{
				int count = (data.length + MINI_SECTOR_SIZE - 1) / MINI_SECTOR_SIZE;
				int start = miniFatEntries.size();
				for (int k = 0; k < count; k++)
				{
					miniFatEntries.addItem(k < count - 1 ? (long) (start + k + 1) : END_OF_CHAIN);
				}
				byte[] padded = new byte[count * MINI_SECTOR_SIZE];
				System.arraycopy(data, 0, padded, 0, data.length);
				miniStream.append(padded);
				s.setStartSector(start);
			}
			else
			{
				largeStreams.addItem(s);
			}
		}

		// Allocate the sector chains; the FAT adds its own sectors, and DIFAT sectors when the
		// header's 109 FAT locations are full.
		FreeListAllocator fat = new FreeListAllocator(SECTOR_SIZE);
		FileAllocationTable difat = new FileAllocationTable(SECTOR_SIZE);
		fat.setOwner(difat);
		difat.setSectorSource(fat);

		for (int i = 0; i < largeStreams.size(); i++)
		{
			ByteBuffer s = largeStreams.get_Item(i);
			s.setStartSector(fat.allocateChains(s.getChunkCount(SECTOR_SIZE)));
		}

		byte[] miniStreamBytes = miniStream.toByteArray();
		if (miniStreamBytes.length > 0)
		{
			root.setStartSector(fat.allocateChains(miniStream.getChunkCount(SECTOR_SIZE)));
			root.setStreamSize(miniStreamBytes.length);
		}
		else
		{
			root.setStartSector(END_OF_CHAIN);
			root.setStreamSize(0);
		}

		CompoundFileHeader header = new CompoundFileHeader();
		ChainTable miniFat = null;
		if (miniFatEntries.size() > 0)
		{
			miniFat = new ChainTable(miniFatEntries, SECTOR_SIZE / 4);
			int miniFatSectors = miniFat.getEntryCount() / (SECTOR_SIZE / 4);
			header.setMiniFatStart(fat.allocateChains(miniFatSectors));
			header.setMiniFatSectorCount(miniFatSectors);
		}

		int directorySectors = (entryCount * ENTRY_SIZE + SECTOR_SIZE - 1) / SECTOR_SIZE;
		header.setDirectoryStart(fat.allocateChains(directorySectors));

		// The start sectors are known now, so the directory can be written.
		CompoundFileReader directoryWriter = new CompoundFileReader();
		directoryWriter.setRootEntry(root);
		ByteBuffer directory = directoryWriter.writeDirectory();
		int freeEntries = directorySectors * (SECTOR_SIZE / ENTRY_SIZE) - entryCount;
		for (int i = 0; i < freeEntries; i++)
		{
			directory.append(createFreeEntry());
		}

		long[] fatEntries = fat.getEntries();
		int lastUsed = -1;
		List<Long> fatSectorIds = new List<Long>();
		for (int i = 0; i < fatEntries.length; i++)
		{
			if (fatEntries[i] != FREE_SECTOR)
			{
				lastUsed = i;
			}
			if (fatEntries[i] == FAT_SECTOR)
			{
				fatSectorIds.addItem((long) i);
			}
		}
		long[] difatSectorIds = fat.getFreeIndices();

		byte[] image = new byte[(lastUsed + 1) * SECTOR_SIZE];
		for (int i = 0; i < largeStreams.size(); i++)
		{
			ByteBuffer s = largeStreams.get_Item(i);
			writeChain(image, fat, s.getStartSector(), s.split(SECTOR_SIZE));
		}
		if (miniStreamBytes.length > 0)
		{
			writeChain(image, fat, root.getStartSector(), miniStream.split(SECTOR_SIZE));
		}
		if (miniFat != null)
		{
			writeChain(image, fat, header.getMiniFatStart(), miniFat.toSectors(SECTOR_SIZE));
		}
		writeChain(image, fat, header.getDirectoryStart(), directory.split(SECTOR_SIZE));

		List<Sector> fatSectors = fat.toSectors(SECTOR_SIZE);
		for (int i = 0; i < fatSectorIds.size() && i < fatSectors.size(); i++)
		{
			writeSector(image, fatSectorIds.get_Item(i), fatSectors.get_Item(i));
		}

		List<Sector> difatSectors = difat.toSectors(SECTOR_SIZE);
		for (int i = 0; i < difatSectorIds.length && i < difatSectors.size(); i++)
		{
			byte[] data = difatSectors.get_Item(i).getData();
			if (i == difatSectorIds.length - 1)
			{
				// The last DIFAT sector ends the chain.
				data[SECTOR_SIZE - 4] = (byte) 0xFE;
				data[SECTOR_SIZE - 3] = (byte) 0xFF;
				data[SECTOR_SIZE - 2] = (byte) 0xFF;
				data[SECTOR_SIZE - 1] = (byte) 0xFF;
			}
			writeSector(image, difatSectorIds[i], difatSectors.get_Item(i));
		}

		header.setSectorCount(fatSectorIds.size());
		header.setDifatSectorCount(difatSectorIds.length);
		header.setDifatStart(difatSectorIds.length > 0 ? difat.getChainSector() : END_OF_CHAIN);

		byte[] headerBytes = header.toBytes(difat.toHeaderBytes());
		stream.write(headerBytes, 0, headerBytes.length);
		stream.write(image, 0, image.length);
	}

	private static void collect(StorageEntry storage, List<ByteBuffer> streams, List<StorageEntry> storages)
	{
		List<DirectoryEntry> children = storage.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			DirectoryEntry entry = children.get_Item(i);
			if (entry instanceof StorageEntry)
			{
				storages.addItem((StorageEntry) entry);
				collect((StorageEntry) entry, streams, storages);
			}
			else if (entry instanceof ByteBuffer)
			{
				streams.addItem((ByteBuffer) entry);
			}
		}
	}

	private static byte[] createFreeEntry()
	{
		byte[] entry = new byte[ENTRY_SIZE];
		// An unused entry links to no sibling or child.
		for (int i = 68; i < 80; i++)
		{
			entry[i] = (byte) 0xFF;
		}
		return entry;
	}

	private static void writeChain(byte[] image, SectorTable fat, long start, List<Sector> data)
	{
		long[] chain = fat.getChain(start);
		for (int i = 0; i < chain.length && i < data.size(); i++)
		{
			writeSector(image, chain[i], data.get_Item(i));
		}
	}

	private static void writeSector(byte[] image, long sectorId, Sector sector)
	{
		byte[] data = sector.getData();
		System.arraycopy(data, 0, image, (int) sectorId * SECTOR_SIZE, Math.min(data.length, SECTOR_SIZE));
	}

	/**
	 * A sector chain table held in memory: the mini FAT of a file being read or written.
	 */
	private static final class ChainTable extends SectorTable
	{
		ChainTable(byte[] data)
		{
			entries = new long[data.length / 4];
			loadEntries(new Sector(data), entries.length * 4);
		}

		ChainTable(List<Long> values, int entriesPerSector)
		{
			int count = (values.size() + entriesPerSector - 1) / entriesPerSector * entriesPerSector;
			entries = new long[count];
			for (int i = 0; i < count; i++)
			{
				entries[i] = i < values.size() ? values.get_Item(i).longValue() : FREE_SECTOR;
			}
		}
	}
}
