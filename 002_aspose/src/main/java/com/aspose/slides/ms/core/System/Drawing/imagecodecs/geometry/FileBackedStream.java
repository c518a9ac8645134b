/*
 * Wraps a FileStream in a BlockStream and records the file's path and how it was made.
 * createExplicit creates a new file that may be marked temporary, while openFile opens an existing
 * file that is never explicit or temporary. On release, an explicitly created temporary file is
 * deleted before the base class releases its own resources. saveTo refuses a target FileStream
 * whose normalized path equals this file's path.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

public final class FileBackedStream extends BlockStream {

    private final boolean explicitlyCreated;
    private final String fileLocation;
    /**
     * Cleared after the file is deleted, so a later release does not try to delete it again.
     */
    private boolean temporary;

    private FileBackedStream(FileStream fs, boolean explicitly, boolean tmp, boolean fileAccessReadWrite) {
        super(fs, fileAccessReadWrite);
        explicitlyCreated = explicitly;
        temporary = tmp;
        fileLocation = fs.getPath();
    }


    public boolean isTemporary() {
        checkNotDisposed();
        return temporary;
    }

    /**
     * Only streams made by createExplicit may change this flag; any other stream throws
     * IllegalStateException.
     */
    public void setTemporary(boolean value) {
        checkNotDisposed();
        checkExplicit();
        temporary = value;
    }

    public boolean isExplicitlyCreated() {
        checkNotDisposed();
        return explicitlyCreated;
    }

    public String getFileLocation() {
        checkNotDisposed();
        return fileLocation;
    }

    public static FontSource getBaseStream(FileBackedStream ownerStream) {
        FontSource baseStream = null;
        if (ownerStream != null)
            baseStream = ownerStream.getStream();
        return baseStream;
    }

    /**
     * Unlike getBaseStream, this casts the underlying stream to FileStream; a null owner still
     * gives null.
     */
    public static FileStream getBaseFileStream(FileBackedStream ownerStream) {
        FileStream baseStream = null;
        if (ownerStream != null)
            baseStream = (FileStream)ownerStream.getStream();
        return baseStream;
    }

    /**
     * A null or empty path throws ArgumentNullException before any file is touched.
     */
    static FileBackedStream createExplicit(String fileLocation, boolean temporary) {
        if (StringHelper.isNullOrEmpty(fileLocation))
            throw new ArgumentNullException("fileLocation");
        return new FileBackedStream(FileUtil.create(fileLocation), true, temporary, true);
    }

    static FileBackedStream openFile(String fileLocation) {
        if (StringHelper.isNullOrEmpty(fileLocation))
            throw new ArgumentNullException("fileLocation");
        return new FileBackedStream(FileUtil.open(fileLocation, 3), false, false, true);
    }

    @Override
    protected void releaseResources() {
        if (explicitlyCreated && temporary) {
            FileUtil.delete(fileLocation);
            temporary = false;
        }
        super.releaseResources();
    }

    @Override
    public void saveTo(FontSource stream) {
        // tryCast gives null for targets that are not a FileStream, so those skip the path
        // comparison and go straight to the base save.
        FileStream fs = TypeConverter.tryCast(stream, FileStream.class);
        if (fs != null && StringHelper.areEqual(StringHelper.normalize(fs.getPath()), StringHelper.normalize(this.fileLocation))) {
            throw new ArgumentException("Saving to the same stream is not allowed.");
        }
        super.saveTo(stream);
    }

    private void checkExplicit() {
        if (!explicitlyCreated)
            throw new IllegalStateException("The stream was not created explicitly and cannot be marked as temporal or persistent.");
    }
}
