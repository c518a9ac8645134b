package com.aspose.slides.internal.system.io;

import com.aspose.slides.ms.pbdb106a0.fileio.FileSystemEntry;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The base of a file or directory entry (the runtime's FileSystemInfo), as this part of the code
 * names {@link FileSystemEntry}: it keeps the full path of the entry and the path it was made
 * with. {@link DirectoryInfo} and FileInfo extend it.
 */
public abstract class FileSystemInfo extends FileSystemEntry {

    /** The absolute path of the entry. */
    protected String fullPath;

    /** The path the entry was made with, which toString gives back. */
    protected String originalPath;

    /**
     * Deletes the file or directory.
     */
    public abstract void delete();

    /**
     * Gets the absolute path of the entry.
     */
    @Override
    public String getFullPath() {
        return fullPath;
    }

    /**
     * Nothing is cached: every query reads the file system afresh, so refreshing only marks the
     * entry as refreshed.
     */
    @Override
    public void refresh() {
        reset();
    }

    /**
     * Checks a path given to make an entry: not null, not blank, no illegal character.
     *
     * @exception ArgumentException the path is not of a legal form.
     */
    protected void validatePath(String path) {
        checkPath(path);
        if (path.indexOf('\0') >= 0) {
            throw new ArgumentException("Illegal characters in path.", "path");
        }
    }

    @Override
    public String toString() {
        return originalPath;
    }
}
