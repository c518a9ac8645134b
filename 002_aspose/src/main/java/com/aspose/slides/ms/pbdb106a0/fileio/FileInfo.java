package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.system.io.FileSystemInfo;

import java.io.File;
import java.nio.file.Files;

/**
 * A file on disk (the runtime's FileInfo): its full path, name and length, and deleting it. The
 * path is resolved when the object is made; the file need not exist.
 */
public class FileInfo extends FileSystemInfo {

    /**
     * Makes the entry for the file at the given path.
     *
     * @exception com.aspose.slides.runtime.system.ArgumentException the path is null, blank or
     *            holds an illegal character.
     */
    public FileInfo(String fileName) {
        validatePath(fileName);
        originalPath = fileName;
        fullPath = PathUtil.getFullPath(fileName);
        path = fullPath;
        name = PathUtil.getFileName(fullPath);
    }

    /**
     * Gets the file name with its extension.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Whether a file (not a directory) is at the path.
     */
    @Override
    public boolean exists2() {
        return new File(fullPath).isFile();
    }

    /**
     * Gets the size of the file in bytes.
     *
     * @exception FileNotFoundException there is no file at the path.
     */
    public long getLength() {
        File file = new File(fullPath);
        if (!file.isFile()) {
            throw new FileNotFoundException("Could not find file '" + fullPath + "'.", fullPath);
        }
        return file.length();
    }

    /**
     * Deletes the file; nothing happens if there is none.
     */
    @Override
    public void delete() {
        try {
            Files.deleteIfExists(new File(fullPath).toPath());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
