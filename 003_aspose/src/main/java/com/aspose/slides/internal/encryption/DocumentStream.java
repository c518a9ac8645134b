package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * The "PowerPoint Document" stream of a binary presentation: its top-level records in stream order
 * (the persist objects, then the persist directory and the user edit atom of the last save). It is
 * the parent of the records read from the stream. The stream itself has no record header: it is
 * written with writeContent, as the bare sequence of its records.
 */
public class DocumentStream extends RecordList {
    private boolean writable;
    private final List<ShapeKey> store = new List<ShapeKey>();

    /**
     * Marks the stream as made for writing; an empty stream then gets the document container of a
     * new document as its first persist object (identifier 1): the document atom, the environment,
     * the drawing group (with its empty blip store, which the pictures of the document join) and
     * the headers and footers of the slides and of the notes pages.
     */
    public final void setWritable(boolean value) {
        writable = value;
        if (value && getDocumentContainer() == null) {
            DocumentRecord document = new DocumentRecord();
            document.addRecord(new DocumentAtom());
            document.addRecord(new EnvironmentContainer());
            PptDrawingGroup drawingGroup = new PptDrawingGroup();
            DrawingGroupContainer drawingGroupContainer = new DrawingGroupContainer();
            drawingGroupContainer.addRecord(new DrawingGroupAtom());
            drawingGroupContainer.addRecord(new BlipStore());
            drawingGroup.addRecord(drawingGroupContainer);
            document.addRecord(drawingGroup);
            HeadersFootersContainer slideHeadersFooters = new HeadersFootersContainer();
            slideHeadersFooters.getHeader().setInstance((short) 3);
            document.addRecord(slideHeadersFooters);
            HeadersFootersContainer notesHeadersFooters = new HeadersFootersContainer();
            notesHeadersFooters.getHeader().setInstance((short) 4);
            document.addRecord(notesHeadersFooters);
            addPersistObject(document);
        }
    }

    /**
     * The document container of the stream, or null when it has none.
     */
    public final DocumentRecord getDocumentContainer() {
        for (int i = 0; i < getRecords().size(); i++) {
            if (getRecords().get_Item(i) instanceof DocumentRecord) {
                return (DocumentRecord) getRecords().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The document-wide settings (slide show, print, grid, view and program tag settings) read
     * from the records of the document container.
     */
    public final PresentationOptionsRecord getPresentationOptions() {
        return new PresentationOptionsRecord(getDocumentContainer());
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

    /**
     * The persist objects of the document being written: each entry pairs a persist identifier
     * with the top-level record listed under it. buildPersistDirectory turns them into the entries
     * of the persist directory.
     */
    public final List<ShapeKey> getStore() {
        return store;
    }

    /**
     * Adds a record to the stream as a new persist object, ahead of the persist directory and
     * user edit atom when they are already there, and returns the persist identifier given to it
     * (one above the highest identifier in use). A storage record also takes the identifier.
     */
    public final long addPersistObject(Record record) {
        long persistId = getLastPersistId() + 1;
        ShapeKey entry = new ShapeKey(record);
        entry.setId(persistId);
        store.addItem(entry);
        if (record instanceof ExternalStorage) {
            ((ExternalStorage) record).setPersistId(persistId);
        }
        int position = getRecords().size();
        while (position > 0 && (getRecords().get_Item(position - 1) instanceof PersistDirectory
                || getRecords().get_Item(position - 1) instanceof UserEditAtom)) {
            position--;
        }
        record.setParent(this);
        getRecords().insertItem(position, record);
        return persistId;
    }

    /**
     * The highest persist identifier in use: of the persist objects, the document container named
     * by the user edit atom, the encryption session record and the persist directory; 0 when
     * there is none.
     */
    public final long getLastPersistId() {
        long last = getOffset();
        for (int i = 0; i < store.size(); i++) {
            last = Math.max(last, store.get_Item(i).getId());
        }
        UserEditAtom userEdit = getUserEdit();
        if (userEdit != null) {
            last = Math.max(last, userEdit.getPersistId());
        }
        for (int i = 0; i < getRecords().size(); i++) {
            if (getRecords().get_Item(i) instanceof EncryptionRecord) {
                last = Math.max(last, ((EncryptionRecord) getRecords().get_Item(i)).getPersistId());
            }
        }
        return last;
    }

    /**
     * Fills the persist directory (the last one in the stream) with one entry per persist object
     * of the stream, in identifier order: the stored persist objects, the document container
     * under the user edit atom's identifier and the encryption session record, each with the
     * offset of its record in the stream as it is written.
     */
    public final void buildPersistDirectory() {
        PersistDirectory directory = getPersistDirectory();
        if (directory == null) {
            throw new InvalidOperationException("The document stream has no persist directory.");
        }
        UserEditAtom userEdit = getUserEdit();
        List<PersistEntry> entries = new List<PersistEntry>();
        long position = 0;
        for (int i = 0; i < getRecords().size(); i++) {
            Record child = getRecords().get_Item(i);
            long persistId = findPersistId(child, userEdit);
            if (persistId != 0) {
                PersistEntry entry = new PersistEntry(persistId, position);
                if (child instanceof ExternalStorage) {
                    entry.setStorage((ExternalStorage) child);
                }
                int index = 0;
                while (index < entries.size() && entries.get_Item(index).getPersistId() < persistId) {
                    index++;
                }
                entries.insertItem(index, entry);
            }
            position += 8 + child.getContentSize();
        }
        directory.getEntries().clear();
        for (int i = 0; i < entries.size(); i++) {
            directory.getEntries().addItem(entries.get_Item(i));
        }
    }

    /**
     * Writes the records of the stream. A stream made for writing first fills its persist
     * directory again, so that the directory gives the offsets of the records as they are written
     * (the records grow after the directory is first built).
     */
    @Override
    public void writeContent(com.aspose.slides.internal.io.ByteBufferWriter writer) {
        if (store.size() > 0 && getPersistDirectory() != null) {
            buildPersistDirectory();
        }
        super.writeContent(writer);
    }

    private long findPersistId(Record record, UserEditAtom userEdit) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get_Item(i).getBody() == record) {
                return store.get_Item(i).getId();
            }
        }
        if (record instanceof DocumentRecord && userEdit != null) {
            return userEdit.getPersistId();
        }
        if (record instanceof EncryptionRecord) {
            return ((EncryptionRecord) record).getPersistId();
        }
        return 0;
    }

    /**
     * The storage record (embedded object, control or macro project storage) listed in the persist
     * directory under the given persist identifier, or null when there is none.
     */
    public final ExternalStorage findStorageById(long persistId) {
        PersistDirectory directory = getPersistDirectory();
        PersistEntry entry = directory == null ? null : directory.findEntry(persistId);
        return entry == null ? null : entry.getStorage();
    }

    /**
     * The main master containers among the top-level records, in stream order.
     */
    public final List<MasterContainer> getMasterContainers() {
        List<MasterContainer> masters = new List<MasterContainer>();
        for (int i = 0; i < getRecords().size(); i++) {
            if (getRecords().get_Item(i) instanceof MasterContainer) {
                masters.addItem((MasterContainer) getRecords().get_Item(i));
            }
        }
        return masters;
    }

    /**
     * The text styles of the document as its master containers give them, or null when the
     * stream holds no master.
     */
    public final com.aspose.slides.internal.records.PptDocumentStyle getDocumentStyle() {
        List<MasterContainer> masters = getMasterContainers();
        return masters.size() == 0 ? null : new com.aspose.slides.internal.records.PptDocumentStyle(masters);
    }

    /**
     * Size in bytes of the stream as it is written; the byte count of the document summary.
     */
    public final int getByteCount() {
        return getSize();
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
