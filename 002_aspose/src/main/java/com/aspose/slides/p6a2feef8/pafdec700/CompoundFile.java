/*
 * Reads and writes a compound file (structured storage) as a tree of Storage objects whose leaves
 * are byte streams. Loading reads the header and FAT, collects the fixed-size directory entries,
 * loads the mini stream and mini FAT held by the root entry, then walks each storage's sibling
 * tree with a Reader. Saving appends sector chains to an in-memory buffer behind a reserved header
 * sector: stream data first, then the mini stream, the mini FAT and the directory, and last the
 * FAT. The header is then written over the reserved space and the buffer is copied out.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * A compound file (structured storage) read into or written from a Storage tree: each stream is
 * held as a ByteStream and each storage as a nested Storage. Reading follows the header, the FAT
 * (through the DIFAT), the directory, the mini FAT and the mini stream; writing lays out the
 * stream data, the mini stream, the mini FAT and the directory, then the FAT and the DIFAT.
 */
public class CompoundFile {
    /**
     * Sector numbers from MAX_REGULAR_SECTOR upward are markers, not places: END_OF_CHAIN ends a
     * chain and FREE_SECTOR pads unused mini FAT entries, and every chain walk here stops on such
     * a value.
     */
    private static final long END_OF_CHAIN = 0xFFFFFFFEL;
    private static final long FREE_SECTOR = 0xFFFFFFFFL;
    private static final long MAX_REGULAR_SECTOR = 0xFFFFFFFAL;

    private final Storage rootStorage;

    /**
     * Wraps a storage tree so that it can be saved.
     */
    public CompoundFile(Storage rootStorage) {
        this.rootStorage = rootStorage;
    }

    /**
     * Reads a compound file from the stream, which must hold the file from offset 0.
     */
    public CompoundFile(SeekableStream stream) {
        FontSource source = stream instanceof FontSource ? (FontSource) stream : FontSource.of(stream);
        source.setPosition(0);
        CompoundFileHeader header = new CompoundFileHeader(new BinaryReader(source, EncodingHolder.getEncoding()));
        // Only a shift of 9 (1 << 9 = 512-byte sectors) is read; any other shift, such as 12,
        // throws before any chain is followed.
        if (header.sectorShift != 9) {
            throw new ImageOutputException("This structured storage sector size is not supported.");
        }

        ChainStream fat = new ChainStream(source, header);
        // The FAT must be complete here, since every readChain call below walks it.
        fat.readSectors();

        // Size -1 reads the directory chain to its end without cutting it.
        byte[] directory = readChain(source, fat, header.firstDirectorySector, -1);
        DirectoryTree tree = new DirectoryTree();
        BinaryReader reader = new BinaryReader(new ByteStream(directory), EncodingHolder.getEncoding());
        // Entry ids are positions in this order, which is what child and sibling links refer to;
        // trailing bytes too few for a whole entry are ignored.
        for (int offset = 0; offset + DirectoryEntry.ENTRY_SIZE <= directory.length; offset += DirectoryEntry.ENTRY_SIZE) {
            reader.getBaseStream().setPosition(offset);
            tree.addEntry(new DirectoryEntry(reader));
        }
        if (tree.getEntryCount() == 0 || tree.getEntry(0).type != ObjectType.ROOT) {
            throw new ImageOutputException("The structured storage has no root entry.");
        }

        DirectoryEntry root = tree.getEntry(0);
        byte[] miniStream = new byte[0];
        SectorChain miniFat = new SectorChain();
        // The mini stream is the root entry's data; without it the mini FAT stays empty, so any
        // small stream later fails in readStream as a broken chain.
        if (root.streamSize > 0 && root.startSector < MAX_REGULAR_SECTOR) {
            miniStream = readChain(source, fat, root.startSector, root.streamSize);
            if (header.miniFatSectorCount > 0 && header.firstMiniFatSector < MAX_REGULAR_SECTOR) {
                miniFat = new SectorChain(new ByteStream(readChain(source, fat, header.firstMiniFatSector, -1)));
            }
        }

        this.rootStorage = new Storage(root.clsid);
        Reader context = new Reader(source, header, fat, tree, miniStream, miniFat);
        // Reader marks the root as visited, so only its child tree is walked.
        context.readChildren(this.rootStorage, root);
    }

    /**
     * The root storage of the file.
     */
    public Storage getRootStorage() {
        return this.rootStorage;
    }

    /**
     * Writes the storage tree to the stream as a version 3 compound file with 512-byte sectors.
     */
    public void save(SeekableStream stream) {
        ByteStream out = new ByteStream();
        CompoundFileHeader header = new CompoundFileHeader();
        // The header is written last, once the chains are placed.
        out.write(new byte[Sectors.SECTOR_SIZE], 0, Sectors.SECTOR_SIZE);

        // Every chain below is appended to out and recorded in this FAT; the placeholder sector
        // written above keeps the data clear of the header bytes.
        ChainStream fat = new ChainStream(out, header);
        ByteStream miniStream = new ByteStream();
        SectorChain miniFat = new SectorChain();
        DirectoryTree tree = new DirectoryTree();
        DirectoryEntry root = new DirectoryEntry("Root Entry", true, this.rootStorage.getLocale());
        tree.addEntry(root);

        // Writing the children first places every stream's data, so each entry has its start
        // sector before the directory is serialised.
        writeChildren(this.rootStorage, root, tree, out, fat, miniStream, miniFat, header);

        if (miniStream.getLength() > 0) {
            // The mini stream is stored as an ordinary FAT chain whose start and length live in
            // the root entry.
            root.startSector = writeChain(out, fat, miniStream.toArray());
            root.streamSize = miniStream.getLength();
        } else {
            root.startSector = END_OF_CHAIN;
            root.streamSize = 0;
        }

        if (miniFat.getSectorCount() > 0) {
            // Free entries pad the mini FAT to whole sectors so the division below is exact; one
            // entry more than a full sector pads to two sectors' worth and gives a count of 2.
            while (miniFat.getSectorCount() % Sectors.ENTRIES_PER_SECTOR != 0) {
                miniFat.addSector(FREE_SECTOR);
            }
            header.firstMiniFatSector = writeChain(out, fat, miniFat.toStream().toArray());
            header.miniFatSectorCount = miniFat.getSectorCount() / Sectors.ENTRIES_PER_SECTOR;
        } else {
            header.firstMiniFatSector = END_OF_CHAIN;
            header.miniFatSectorCount = 0;
        }

        // The directory is the last chain because root.startSector and every stream's start sector
        // must be set before tree.toStream runs.
        header.firstDirectorySector = writeChain(out, fat, tree.toStream().toArray());

        // The FAT and the DIFAT follow everything else and fill in their header fields.
        fat.writeSectors();

        // The header goes over the reserved first sector only after fat.writeSectors has filled
        // its FAT and DIFAT fields.
        out.setPosition(0);
        header.writeTo(new CipherOutputStream(out, EncodingHolder.getEncoding()));

        stream.write(out.getBuffer(), 0, (int) out.getLength());
    }

    /**
     * Adds a storage's children to the directory as one block of consecutive ids, places each
     * stream's data as it goes, links the block into a balanced sibling tree under parent, then
     * recurses into child storages.
     */
    private static void writeChildren(Storage storage, DirectoryEntry parent, DirectoryTree tree, ByteStream out,
                                      ChainStream fat, ByteStream miniStream, SectorChain miniFat,
                                      CompoundFileHeader header) {
        int count = storage.size();
        if (count == 0) {
            return;
        }

        // The storage keeps its children in directory order, so a balanced tree is built from
        // the middle outwards.
        long firstId = tree.getEntryCount();
        // Entry i gets id firstId + i, because this loop adds entries to the tree in index order.
        DirectoryEntry[] entries = new DirectoryEntry[count];
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            String name = (String) storage.getKey(i);
            Object value = storage.getByIndex(i);
            values[i] = value;
            if (value instanceof Storage) {
                entries[i] = new DirectoryEntry(name, false, ((Storage) value).getLocale());
            } else if (value instanceof MemoryStream) {
                byte[] data = ((MemoryStream) value).toArray();
                // values[i] holds the byte copy, so the recursion loop below sees a non-Storage
                // value and skips it.
                values[i] = data;
                entries[i] = new DirectoryEntry(name, ObjectType.STREAM, data.length);
                entries[i].startSector = placeStream(data, out, fat, miniStream, miniFat, header);
            } else {
                throw new ImageOutputException("A storage item is neither a stream nor a storage.");
            }
            tree.addEntry(entries[i]);
        }
        parent.child = linkSiblings(entries, firstId, 0, count - 1);

        // Recursion waits until all siblings are added; recursing inside the first loop would put
        // grandchildren ids inside this block and break the firstId + i numbering.
        for (int i = 0; i < count; i++) {
            if (values[i] instanceof Storage) {
                writeChildren((Storage) values[i], entries[i], tree, out, fat, miniStream, miniFat, header);
            }
        }
    }

    /**
     * Returns the id of the middle entry of entries[low..high], with the two halves linked as its
     * left and right subtrees; an empty range gives NO_STREAM. For five entries, index 2 is the
     * root, index 0 its left child with 1 on its right, and index 3 its right child with 4 on its
     * right.
     */
    private static long linkSiblings(DirectoryEntry[] entries, long firstId, int low, int high) {
        if (low > high) {
            return DirectoryEntry.NO_STREAM;
        }
        // The unsigned shift keeps the midpoint right even if low + high overflows.
        int middle = (low + high) >>> 1;
        entries[middle].leftSibling = linkSiblings(entries, firstId, low, middle - 1);
        entries[middle].rightSibling = linkSiblings(entries, firstId, middle + 1, high);
        return firstId + middle;
    }

    /**
     * Returns END_OF_CHAIN for no data, a FAT chain when isStandardSize accepts the length,
     * otherwise the first of a run of mini sectors.
     */
    private static long placeStream(byte[] data, ByteStream out, ChainStream fat, ByteStream miniStream,
                                    SectorChain miniFat, CompoundFileHeader header) {
        if (data.length == 0) {
            return END_OF_CHAIN;
        }
        if (header.isStandardSize(data.length)) {
            return writeChain(out, fat, data);
        }

        // Small streams go into the mini stream, in 64-byte mini sectors.
        long first = miniFat.getSectorCount();
        // For 100 bytes and 64-byte mini sectors, count is 2 and the padding below is 28; if the
        // mini FAT already holds 3 entries, entry 3 points to 4, entry 4 is END_OF_CHAIN and 3 is
        // returned.
        int count = (data.length + Sectors.MINI_SECTOR_SIZE - 1) / Sectors.MINI_SECTOR_SIZE;
        for (int i = 0; i < count; i++) {
            miniFat.addSector(i < count - 1 ? first + i + 1 : END_OF_CHAIN);
        }
        miniStream.setPosition(miniStream.getLength());
        miniStream.write(data, 0, data.length);
        // Padding keeps the mini stream a whole number of mini sectors, so the next small stream
        // starts at the mini sector its entries name.
        int padding = count * Sectors.MINI_SECTOR_SIZE - data.length;
        miniStream.write(new byte[padding], 0, padding);
        return first;
    }

    /**
     * Writes the bytes at the end of the file as one chain of whole sectors and returns its first
     * sector.
     */
    private static long writeChain(ByteStream out, ChainStream fat, byte[] data) {
        out.setPosition(out.getLength());
        long first = Sectors.fromFileOffset(out.getPosition(), true);
        // At least one sector is used even for empty data; 1000 bytes take two 512-byte sectors
        // with 24 bytes of padding.
        int count = Math.max(1, (data.length + Sectors.SECTOR_SIZE - 1) / Sectors.SECTOR_SIZE);
        out.write(data, 0, data.length);
        int padding = count * Sectors.SECTOR_SIZE - data.length;
        out.write(new byte[padding], 0, padding);
        for (int i = 0; i < count; i++) {
            // The sectors are contiguous, so each entry points at the next number and the last
            // ends the chain.
            fat.addSector(i < count - 1 ? first + i + 1 : END_OF_CHAIN);
        }
        return first;
    }

    /**
     * Follows a FAT chain and returns its bytes, cut to size when size is not negative.
     */
    private static byte[] readChain(FontSource source, SectorChain fat, long start, long size) {
        ByteStream data = new ByteStream();
        byte[] sector = new byte[Sectors.SECTOR_SIZE];
        long current = start;
        int steps = 0;
        // The walk stops at any marker or at a number past the FAT; the size check after the loop
        // catches a chain that ended early.
        while (current < MAX_REGULAR_SECTOR && current < fat.getSectorCount()) {
            // A chain longer than the FAT loops back on itself.
            if (steps++ > fat.getSectorCount()) {
                throw new ImageOutputException("The structured storage has a looping sector chain.");
            }
            source.setPosition(Sectors.toFileOffset(current, true));
            int read = source.read(sector, 0, Sectors.SECTOR_SIZE);
            // A short read at the end of the file is zero-filled so a whole sector is still
            // appended.
            if (read < Sectors.SECTOR_SIZE) {
                java.util.Arrays.fill(sector, Math.max(read, 0), Sectors.SECTOR_SIZE, (byte) 0);
            }
            data.write(sector, 0, Sectors.SECTOR_SIZE);
            // Reading stops once size bytes are gathered; size 1000 stops after two sectors, and
            // the 1024 bytes are cut to 1000 below.
            if (size >= 0 && data.getLength() >= size) {
                break;
            }
            current = fat.getSector(current);
        }
        // With size -1 neither check applies and the whole chain is returned.
        if (size >= 0 && data.getLength() < size) {
            throw new ImageOutputException("A structured storage stream is shorter than its size.");
        }
        byte[] bytes = data.toArray();
        if (size >= 0 && bytes.length > size) {
            bytes = java.util.Arrays.copyOf(bytes, (int) size);
        }
        return bytes;
    }

    /**
     * The state of one read: walks the sibling trees and loads each stream's data.
     */
    private static final class Reader {
        private final FontSource source;
        private final CompoundFileHeader header;
        private final SectorChain fat;
        private final DirectoryTree tree;
        private final byte[] miniStream;
        private final SectorChain miniFat;
        /**
         * visited is indexed by entry id; marking entry 0 keeps a link back to the root from being
         * read as a child.
         */
        private final boolean[] visited;

        Reader(FontSource source, CompoundFileHeader header, SectorChain fat, DirectoryTree tree,
               byte[] miniStream, SectorChain miniFat) {
            this.source = source;
            this.header = header;
            this.fat = fat;
            this.tree = tree;
            this.miniStream = miniStream;
            this.miniFat = miniFat;
            this.visited = new boolean[tree.getEntryCount()];
            this.visited[0] = true;
        }

        /**
         * Walks the sibling tree under parent.child with an explicit stack; visited lets each
         * entry load at most once, so looping or shared links cannot repeat work or recurse
         * forever.
         */
        void readChildren(Storage storage, DirectoryEntry parent) {
            List<Long> pending = new List<Long>();
            pending.addItem(parent.child);
            while (pending.size() > 0) {
                long id = pending.get_Item(pending.size() - 1).longValue();
                pending.removeAt(pending.size() - 1);
                // NO_STREAM and out-of-range ids are dropped rather than failing the read.
                if (id == DirectoryEntry.NO_STREAM || id < 0 || id >= tree.getEntryCount() || visited[(int) id]) {
                    continue;
                }
                visited[(int) id] = true;
                DirectoryEntry entry = tree.getEntry(id);
                pending.addItem(entry.leftSibling);
                pending.addItem(entry.rightSibling);
                // Siblings are queued before this check, so an unnamed or duplicate entry still
                // leads on to its siblings; of entries sharing a name only the first reached is
                // kept.
                if (entry.name == null || storage.containsKey(entry.name)) {
                    continue;
                }
                // Entries of any other type are ignored.
                if (entry.type == ObjectType.STREAM) {
                    storage.addStream(entry.name, new ByteStream(readStream(entry)));
                } else if (entry.type == ObjectType.STORAGE) {
                    Storage child = new Storage(entry.clsid);
                    readChildren(child, entry);
                    storage.addStorage(entry.name, child);
                }
            }
        }

        private byte[] readStream(DirectoryEntry entry) {
            if (entry.streamSize == 0) {
                return new byte[0];
            }
            if (header.isStandardSize(entry.streamSize)) {
                return readChain(source, fat, entry.startSector, entry.streamSize);
            }

            // A small stream is copied one mini sector at a time; 100 bytes take 64 from the first
            // mini sector and 36 from the next.
            byte[] data = new byte[(int) entry.streamSize];
            int copied = 0;
            long current = entry.startSector;
            int steps = 0;
            while (copied < data.length) {
                // Each step is checked first, so a bad or looping mini FAT chain throws instead of
                // reading past the data.
                if (current >= MAX_REGULAR_SECTOR || current >= miniFat.getSectorCount() || steps++ > miniFat.getSectorCount()) {
                    throw new ImageOutputException("A structured storage mini stream chain is broken.");
                }
                // With false this is an offset into the miniStream array, not into the file.
                int offset = (int) Sectors.toFileOffset(current, false);
                int length = Math.min(Sectors.MINI_SECTOR_SIZE, data.length - copied);
                if (offset + length > miniStream.length) {
                    throw new ImageOutputException("A structured storage mini stream chain is broken.");
                }
                System.arraycopy(miniStream, offset, data, copied, length);
                copied += length;
                current = miniFat.getSector(current);
            }
            return data;
        }
    }
}
