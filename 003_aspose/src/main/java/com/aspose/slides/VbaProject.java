package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.archive.VbaStorage;

/**
 * The macro (VBA) project of a presentation, over the compound file it is stored in.
 */
public class VbaProject
{
    private final VbaStorage storage;

    /**
     * The project held in the storage.
     */
    public VbaProject(VbaStorage storage)
    {
        if (storage == null)
            throw new ArgumentNullException("storage");
        this.storage = storage;
    }

    /**
     * The stored form of the project: the bytes of its compound file, as a binary presentation
     * keeps them in its VBA project storage record.
     */
    final byte[] getStorage()
    {
        return storage.getData();
    }

    /**
     * The compound file the project is held in.
     */
    final VbaStorage getVbaStorage()
    {
        return storage;
    }

    /**
     * What the project is now: a fingerprint of its stored form, for telling later whether the
     * presentation still holds this project unchanged.
     */
    final VbaProjectSignature getSignatureData()
    {
        return new VbaProjectSignature(storage.getData());
    }
}
