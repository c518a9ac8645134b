/*
 * Holds a directory that maps persist ids to byte offsets of records, and converts it to and from
 * its stored form. readFrom parses runs of consecutive ids into the entries list. rebuildOffsets
 * recomputes the entries from a list of sibling records, and writeTo groups the entries back into
 * runs. getSize must report exactly the number of bytes writeTo emits, so the two methods must
 * split runs by the same rule. findEntry and removeEntry search the same list one entry at a time.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class PersistDirectoryAtom extends EscherRecord {
    public static final int RECORD_TYPE = 6002;

    /**
     * One entry per persist id, kept in the order read or rebuilt; writeTo relies on this order to
     * detect runs of consecutive ids.
     */
    private final List<PersistDirectoryEntry> entries = new List<PersistDirectoryEntry>();

    public PersistDirectoryAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(RECORD_TYPE, 9));
    }

    @Override
    protected void readFrom(BinaryReader reader) {
        // Counts the body bytes consumed, so parsing stops at the header length even if a run
        // claims more entries than remain.
        int count = 0;
        while (count < getHeader().getLength()) {
            // Each run header packs the entry count (upper 12 bits) and the first persist id (lower 20 bits)
            long header = TypeConverter.toLong(reader.readUInt32(), 10);
            // Example: a run header of 0x00300005 gives startId 5 and entriesCount 3, so the next
            // three values become entries for ids 5, 6 and 7.
            long startId = TypeConverter.castToLong(header & 0xFFFFF, 11);
            int entriesCount = TypeConverter.toInt(header >> 20, 11);

            count += 4;
            // The length check ends a run early when the body is used up; the outer loop then ends
            // as well.
            for (int i = 0; i < entriesCount && count < getHeader().getLength(); i++) {
                long offset = reader.readUInt32();
                entries.addItem(new PersistDirectoryEntry(startId, offset));
                count += 4;
                startId++;
            }
        }
    }

    /**
     * Clears the entries and creates one for each child except the persist directory itself (type
     * 6002) and type 4085 records; every other child is cast to IdentifiedRecord. Each offset is
     * the running total of getSize() plus 8 over the counted children before it. Example: children
     * with ids 1 and 2 and sizes 92 and 40 give entries (1, 0) and (2, 100). Returns the persist
     * id of the last counted child, or 0 if no child was counted.
     */
    public long rebuildOffsets(List<EscherRecord> children) {
        long startId = 0;
        long offset = 0;
        entries.clear();
        for (int i = 0; i < children.size(); i++) {
            if (TypeConverter.castToInt(Integer.valueOf(children.get_Item(i).getRecordType()), 8) != RECORD_TYPE &&
                TypeConverter.castToInt(Integer.valueOf(children.get_Item(i).getRecordType()), 8) != 4085) {
                startId = ((IdentifiedRecord) children.get_Item(i)).getPersistId();
                entries.addItem(new PersistDirectoryEntry(startId, offset));
                offset = TypeConverter.castToLong(TypeConverter.castToLong(offset, 10)
                    + TypeConverter.castToLong(TypeConverter.castToLong(children.get_Item(i).getSize() + 8, 9), 10), 10);
            }
        }
        return startId;
    }

    public List<PersistDirectoryEntry> getEntries() {
        return entries;
    }

    /**
     * Returns the first entry with the given persist id, or null if none matches; the finally
     * block disposes the iterator when it supports IDisposable.
     */
    public PersistDirectoryEntry findEntry(long persistId) {
        Iterator<PersistDirectoryEntry> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                PersistDirectoryEntry directoryEntry = iterator.next();
                if (TypeConverter.castToLong(Long.valueOf(directoryEntry.getPersistId()), 10) == TypeConverter.castToLong(
                    Long.valueOf(persistId), 10)) {
                    return directoryEntry;
                }
            }
        } finally {
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return null;
    }

    /**
     * Removes only the first entry with that id; if nothing matches, the list is left unchanged.
     */
    public void removeEntry(long persistId) {
        for (int i = 0; i < entries.size(); i++) {
            PersistDirectoryEntry directoryEntry = entries.get_Item(i);
            if (TypeConverter.castToLong(Long.valueOf(directoryEntry.getPersistId()), 10) ==
                TypeConverter.castToLong(Long.valueOf(persistId), 10)) {
                entries.removeAt(i);
                break;
            }
        }
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        // With no entries nothing is written, which matches getSize returning 0.
        if (entries.size() > 0) {
            // Starting one below the first id keeps the first entry from being treated as a gap.
            long prevId = TypeConverter.castToLong(TypeConverter
                .castToLong(entries.get_Item(0).getPersistId(), 10) - 1, 10);
            long startId = 0;

            List<Long> offsets = new List<Long>();
            Iterator<PersistDirectoryEntry> iterator = entries.iterator();
            try {
                while (iterator.hasNext()) {
                    PersistDirectoryEntry directoryEntry = iterator.next();
                    long persistId = directoryEntry.getPersistId();
                    // A new run starts only when an id jumps past prevId + 1; an equal or smaller
                    // id stays in the current run.
                    if (TypeConverter.castToLong(persistId, 10) > TypeConverter.castToLong(
                        TypeConverter.castToLong(prevId, 10) + 1, 10)) {
                        if (offsets.size() > 0) {
                            // The run header packs the count into the upper bits and the run's
                            // first id, prevId - count + 1, into the lower 20 bits. Example: ids
                            // 3, 4 then 7 flush a run with count 2 and first id 3, written as
                            // 0x00200003.
                            writer.writeUInt32(TypeConverter.castToLong(TypeConverter.castToLong(
                                TypeConverter.castToLong(offsets.size() << 20, 9), 10) |
                                TypeConverter.castToLong(
                                    TypeConverter
                                        .castToLong(TypeConverter.toLong(prevId, 10) - offsets.size(),
                                            11) + 1, 11),
                                10));

                            for (int i = 0; i < offsets.size(); i++) {
                                writer.writeUInt32(offsets.get_Item(i));
                            }

                            offsets.clear();
                        }
                    }

                    offsets.addItem(directoryEntry.getOffset());
                    prevId = persistId;
                }
            } finally {
                if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Flushes the last run, which the loop never closes; in the example above this writes
            // 0x00100007 followed by the offset for id 7.
            if (offsets.size() > 0) {
                writer.writeUInt32(TypeConverter.castToLong(TypeConverter.castToLong(
                    TypeConverter.castToLong(offsets.size() << 20, 9), 10) | TypeConverter.castToLong(
                    TypeConverter.castToLong(TypeConverter.toLong(prevId, 10) - offsets.size(),
                        11) + 1, 11), 10));

                Iterator<Long> iterator2 = offsets.iterator();
                try {
                    while (iterator2.hasNext()) {
                        long offset = TypeConverter.castTo(iterator2.next(), long.class).longValue();
                        writer.writeUInt32(offset);
                    }
                } finally {
                    if (TypeConverter.isInstanceOf(iterator2, IDisposable.class)) {
                        ((IDisposable) iterator2).dispose();
                    }
                }
            }
        }
    }

    @Override
    public int getSize() {
        int size = 0;
        if (entries.size() > 0) {
            long prevId = TypeConverter.castToLong(TypeConverter
                .castToLong(entries.get_Item(0).getPersistId(), 10) - 1, 10);
            int byts = 0;
            Iterator<PersistDirectoryEntry> iterator = entries.iterator();
            try {
                while (iterator.hasNext()) {
                    PersistDirectoryEntry directoryEntry = iterator.next();
                    long persistId = directoryEntry.getPersistId();
                    // Uses the same gap test as writeTo, so both methods split the entries into
                    // the same runs.
                    if (TypeConverter.castToLong(persistId, 10) > TypeConverter.castToLong(
                        TypeConverter.castToLong(prevId, 10) + 1, 10) && byts > 0) {
                        // Each run costs a 4-byte header plus 4 bytes per entry. Example: ids 3, 4
                        // and 7 give (2 + 1) * 4 + (1 + 1) * 4 = 20 bytes.
                        size += (byts + 1)
                            * 4;
                        byts = 0;
                    }

                    byts++;
                    prevId = persistId;
                }
            } finally {
                if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (byts > 0) {
                size += (byts + 1)
                    * 4;
            }
        }

        return size;
    }
}
