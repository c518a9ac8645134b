package com.aspose.slides.internal.encryption;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * The "PowerPoint Document" stream of a binary presentation: its top-level records in stream order
 * (the persist objects, then the persist directory and the user edit atom of the last save). It is
 * the parent of the records read from the stream. The stream itself has no record header: it is
 * written with writeContent, as the bare sequence of its records.
 */
public class DocumentStream extends RecordList {
    private boolean writable;

    /**
     * Whether the stream was made for writing a new document rather than read from a file.
     */
    public final boolean isWritable() {
        return writable;
    }

    public final void setWritable(boolean value) {
        writable = value;
    }

    /**
     * The document container of the stream, or null when it has none.
     */
    public final DocumentContainer getDocumentContainer() {
        for (int i = 0; i < getRecords().size(); i++) {
            if (getRecords().get_Item(i) instanceof DocumentContainer) {
                return (DocumentContainer) getRecords().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The user edit atom of the last save (the last one in the stream), or null.
     */
    public final UserEditAtom getUserEdit() {
        for (int i = getRecords().size() - 1; i >= 0; i--) {
            if (getRecords().get_Item(i) instanceof UserEditAtom) {
                return (UserEditAtom) getRecords().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The persist directory of the last save (the last one in the stream), or null.
     */
    public final PersistDirectory getPersistDirectory() {
        for (int i = getRecords().size() - 1; i >= 0; i--) {
            if (getRecords().get_Item(i) instanceof PersistDirectory) {
                return (PersistDirectory) getRecords().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The highest persist identifier listed in the persist directory; 0 when there is none.
     */
    public final long getOffset() {
        long last = 0;
        PersistDirectory directory = getPersistDirectory();
        if (directory != null) {
            for (int i = 0; i < directory.getEntries().size(); i++) {
                last = Math.max(last, directory.getEntries().get_Item(i).getPersistId());
            }
        }
        return last;
    }

    /**
     * Position of the persist directory in the stream as it is written.
     */
    public final long getFlags() {
        return positionOf(getPersistDirectory());
    }

    /**
     * Position of the user edit atom in the stream as it is written: the offset the current user
     * atom points to.
     */
    public final long getStreamOffset() {
        return positionOf(getUserEdit());
    }

    /**
     * Size in bytes of the written stream: all its records with their headers.
     */
    public final int getSize() {
        return getContentSize();
    }

    /**
     * The top-level record that the persist directory places at the given persist identifier, or
     * null when the identifier is not listed or no record starts at its offset.
     */
    public final Record getRecordById(long persistId) {
        PersistDirectory directory = getPersistDirectory();
        PersistEntry entry = directory == null ? null : directory.findEntry(persistId);
        if (entry == null) {
            return null;
        }
        long position = 0;
        for (int i = 0; i < getRecords().size(); i++) {
            Record child = getRecords().get_Item(i);
            if (position == entry.getOffset()) {
                return child;
            }
            position += 8 + child.getContentSize();
        }
        return null;
    }

    private long positionOf(Record record) {
        long position = 0;
        for (int i = 0; i < getRecords().size(); i++) {
            Record child = getRecords().get_Item(i);
            if (child == record && record != null) {
                return position;
            }
            position += 8 + child.getContentSize();
        }
        throw new InvalidOperationException("The document stream does not hold the record.");
    }
}
