package com.aspose.slides.internal.fonttables;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.ObjectHandle;
import com.aspose.slides.ms.core.handles.HandleTable;

/**
 * Holds font data fixed in memory while a font collection reads its tables from it (as a pinned
 * handle does): the data is reached through a pointer to its start until the reader is closed.
 */
public final class FontTableReader {
    private ObjectHandle handle;

    private FontTableReader(byte[] data) {
        handle = HandleTable.alloc(data);
    }

    /**
     * Holds the data until close.
     */
    public static FontTableReader fromBytes(byte[] data) {
        if (data == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("data");
        }
        return new FontTableReader(data);
    }

    /**
     * A pointer to the start of the data.
     */
    public FontDataSource getTables() {
        if (handle == null) {
            throw new InvalidOperationException("The handle is not allocated.");
        }
        return new FontDataSource(handle);
    }

    /**
     * Releases the data; the reader gives no pointer afterwards.
     */
    public void close() {
        handle = null;
    }
}
