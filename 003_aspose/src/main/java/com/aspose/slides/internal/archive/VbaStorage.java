package com.aspose.slides.internal.archive;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The macro (VBA) project of a presentation as the compound file it is stored in: the
 * vbaProject.bin part of the XML format, or the VBA storage embedded in a binary file.
 */
public class VbaStorage
{
    private final StructuredStorage storage;

    /**
     * Wraps a compound file already opened.
     */
    public VbaStorage(StructuredStorage storage)
    {
        if (storage == null)
            throw new ArgumentNullException("storage");
        this.storage = storage;
    }

    /**
     * Opens the compound file held in the bytes.
     */
    public VbaStorage(byte[] data)
    {
        if (data == null)
            throw new ArgumentNullException("data");
        this.storage = new StructuredStorage(new MemoryStream(data));
    }

    /**
     * The compound file written out as bytes.
     */
    public byte[] getData()
    {
        MemoryStream stream = new MemoryStream();
        storage.save(stream);
        return stream.toArray();
    }
}
