package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.archive.VbaStorage;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.vbaproject.Packager;
import com.aspose.slides.vbaproject.VbaProject2;
import com.aspose.slides.vbaproject.VbaProject3;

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
     * The project as the given modules make it now: their "VBA" storage in a new compound file.
     */
    public VbaProject(VbaProject3 project)
    {
        if (project == null)
            throw new ArgumentNullException("project");
        CompoundFile file = new CompoundFile();
        Storage vba = new Storage("VBA");
        project.save(vba);
        file.getRoot().addEntry(vba);
        this.storage = new VbaProject2(file);
    }

    /**
     * The modules of the project by name, read from its "VBA" storage.
     */
    public Dictionary<String, Packager> getModules()
    {
        CompoundFile file = new CompoundFile(FontSource.fromJava(new java.io.ByteArrayInputStream(storage.getData())));
        return new VbaProject3((Storage) file.getRoot().getEntry("VBA")).getModules();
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
