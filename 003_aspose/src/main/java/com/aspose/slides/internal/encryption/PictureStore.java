package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The "Pictures" stream of a binary presentation: the picture (blip) records one after another.
 * The blip store entries of the drawing group refer to them by their offsets in the stream.
 */
public class PictureStore {
    private final List<Record> items = new List<Record>();
    private final List<Long> offsets = new List<Long>();

    /**
     * An empty store, for a new document.
     */
    public PictureStore() {
    }

    /**
     * Reads the records of the "Pictures" stream of the storage; a storage without that stream
     * gives an empty store.
     */
    public PictureStore(StructuredStorage storage) {
        Object entry = storage.getRoot().findChild("Pictures");
        if (!(entry instanceof ByteBuffer)) {
            return;
        }
        MemoryStream stream = new MemoryStream(((ByteBuffer) entry).getBuffer());
        try {
            BinaryReader reader = new BinaryReader(stream);
            while (stream.getPosition() + 8 <= stream.getLength()) {
                long offset = stream.getPosition();
                items.addItem(RecordFactory.readRecord(reader));
                offsets.addItem(offset);
            }
        } finally {
            stream.dispose();
        }
    }

    /**
     * Appends a picture record at the end of the stream, at the offset the records before it
     * reach.
     */
    public final void addBlip(Record blip) {
        offsets.addItem((long) getSize());
        items.addItem(blip);
    }

    public final List<Record> getItems() {
        return items;
    }

    public final Record getItem(int index) {
        return items.get_Item(index);
    }

    public final boolean hasPictures() {
        return items.size() > 0;
    }

    /**
     * The record that starts at the offset in the stream, or null.
     */
    public final Record getBlipAt(long offset) {
        for (int i = 0; i < offsets.size(); i++) {
            if (offsets.get_Item(i) == offset) {
                return items.get_Item(i);
            }
        }
        return null;
    }

    /**
     * The number of bytes the records take when written: each an 8-byte header and its content.
     */
    public final int getSize() {
        int size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += 8 + items.get_Item(i).getContentSize();
        }
        return size;
    }
}
