package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The persist directory atom (record type 0x1772): runs of consecutive persist identifiers, each
 * run a 32-bit word (identifier in the low 20 bits, count in the high 12) followed by one 32-bit
 * stream offset per identifier.
 */
public class PersistDirectory extends Record {
    private final List<PersistEntry> entries = new List<PersistEntry>();

    public PersistDirectory() {
        super(0x1772, (byte) 0);
    }

    public final List<PersistEntry> getEntries() {
        return entries;
    }

    /**
     * The entry with the given persist identifier, or null.
     */
    public final PersistEntry findEntry(long persistId) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get_Item(i).getPersistId() == persistId) {
                return entries.get_Item(i);
            }
        }
        return null;
    }

    /**
     * Removes the entry with the given persist identifier; does nothing when there is none. A
     * decrypted document drops the entry of its encryption session record this way.
     */
    public final void removeEntry(long persistId) {
        PersistEntry entry = findEntry(persistId);
        if (entry != null) {
            entries.removeItem(entry);
        }
    }

    @Override
    protected void readContent(BinaryReader reader) {
        entries.clear();
        long left = getHeader().getLength() & 0xFFFFFFFFL;
        while (left >= 4) {
            long word = reader.readUInt32();
            left -= 4;
            long persistId = word & 0xFFFFF;
            int count = (int) (word >>> 20);
            for (int i = 0; i < count && left >= 4; i++) {
                entries.addItem(new PersistEntry(persistId + i, reader.readUInt32()));
                left -= 4;
            }
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        int start = 0;
        while (start < entries.size()) {
            int end = runEnd(start);
            long word = (entries.get_Item(start).getPersistId() & 0xFFFFF) | ((long) (end - start) << 20);
            writer.writeUInt32(word);
            for (int i = start; i < end; i++) {
                writer.writeUInt32(entries.get_Item(i).getOffset());
            }
            start = end;
        }
    }

    @Override
    public int getContentSize() {
        int size = 0;
        int start = 0;
        while (start < entries.size()) {
            int end = runEnd(start);
            size += 4 + 4 * (end - start);
            start = end;
        }
        return size;
    }

    /**
     * The index after the run that starts at start: identifiers follow one another, at most 4095
     * in a run.
     */
    private int runEnd(int start) {
        int end = start + 1;
        while (end < entries.size() && end - start < 0xFFF
                && entries.get_Item(end).getPersistId() == entries.get_Item(end - 1).getPersistId() + 1) {
            end++;
        }
        return end;
    }
}
