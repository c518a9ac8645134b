/*
 * Keeps directory entries in a list where each entry's position is its stream id, and resolves the
 * sibling ids stored in entries against that list. findEntry starts from the root entry at id 0,
 * takes its child, and searches that entry's left and right sibling links recursively by name.
 * toStream serializes all entries in id order and pads the result to whole sectors.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class DirectoryTree {
    private final List<DirectoryEntry> entries = new List<DirectoryEntry>();

    /**
     * Ids are treated as unsigned 32-bit values and narrowed to int for the list index.
     */
    public DirectoryEntry getEntry(long streamId) {
        return this.entries.get_Item((int) (streamId & 0xFFFFFFFFL));
    }

    public void setEntry(long streamId, DirectoryEntry entry) {
        this.entries.set_Item((int) (streamId & 0xFFFFFFFFL), entry);
    }

    public int getEntryCount() {
        return this.entries.size();
    }
    public void addEntry(DirectoryEntry entry) {
        this.entries.addItem(entry);
    }

    public DirectoryEntry findEntry(String entryName) {
        // Requires at least one entry. Only entries reachable through sibling links from the
        // root's child are searched; nothing nested under a child storage is visited.
        DirectoryEntry start = getSiblingEntry(this.getEntry(0), this.getEntry(0).child);
        return start == null ? null : this.findEntryFrom(start, entryName);
    }

    private DirectoryEntry findEntryFrom(DirectoryEntry entry, String entryName) {
        // The current entry is checked first, then the left links, then the right, and the first
        // name match wins.
        if (StringHelper.areEqual(entry.name, entryName))
            return entry;

        DirectoryEntry next = getSiblingEntry(entry, entry.leftSibling);
        if (next != null) {
            DirectoryEntry found = findEntryFrom(next, entryName);
            if (found != null)
                return found;
        }

        next = getSiblingEntry(entry, entry.rightSibling);
        if (next != null) {
            DirectoryEntry found = findEntryFrom(next, entryName);
            if (found != null)
                return found;
        }

        return null;
    }

    public DirectoryEntry getSiblingEntry(DirectoryEntry entry, long streamId) {
        // Returns null for NO_STREAM, for ids past the end of the list, and for a link back to the
        // same entry. That last case would otherwise make findEntryFrom recurse forever.
        if (streamId == DirectoryEntry.NO_STREAM || (streamId & 0xFFFFFFFFL) < 0 || (streamId & 0xFFFFFFFFL) >= this.entries.size() || entry == this.getEntry(streamId))
            return null;

        return this.getEntry(streamId);
    }

    /**
     * Return the directory tree as a stream.
     */
    public ByteStream toStream() {
        ByteStream str = new ByteStream();
        {
            CipherOutputStream wrt = new CipherOutputStream(str, EncodingHolder.getEncoding());
            for (long i = 0; (i & 0xFFFFFFFFL) < this.entries.size(); i++)
                this.getEntry(i).writeTo(wrt);

            // Pad the directory stream with empty entries to a whole number of sectors.
            DirectoryEntry free = new DirectoryEntry();
            // Four 128-byte entries fill a sector. Five entries (640 bytes) get three blank
            // entries to reach 1024.
            while (str.getLength() % Sectors.SECTOR_SIZE != 0)
                free.writeTo(wrt);
        }

        return str;
    }

}
