package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;

import java.io.File;
import java.nio.file.Files;

/**
 * Operations on whole files (the runtime's File): whether one exists, opening it as a stream,
 * reading and writing all its bytes, deleting it.
 */
public class FileUtil {

    protected FileUtil() {
    }

    /**
     * Whether a file (not a directory) exists at path; false for null or "".
     */
    public static boolean exists(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.isFile();
    }

    /**
     * Opens the file with the given mode (see FileMode) for reading and writing.
     */
    public static FileStream open(String path, int mode) {
        return new FileStream(path, mode, mode == FileMode.Append ? FileAccess.Write : FileAccess.ReadWrite);
    }

    /**
     * Opens the file for reading and writing, making it when there is none; an existing file keeps
     * its content and is opened at its start.
     */
    public static FileStream openOrCreate(String path) {
        return new FileStream(path, FileMode.OpenOrCreate, FileAccess.ReadWrite);
    }

    /**
     * Opens an existing file for reading.
     */
    public static FileStream openRead(String path) {
        return new FileStream(path, FileMode.Open, FileAccess.Read);
    }

    /**
     * Makes the file, replacing one that exists, and opens it for reading and writing.
     */
    public static FileStream create(String path) {
        return new FileStream(path, FileMode.Create, FileAccess.ReadWrite);
    }

    /**
     * Opens the file for writing text at its end, making it if needed; the text is UTF-8.
     */
    public static StreamWriter appendText(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        return new StreamWriter(path, true);
    }

    /**
     * Deletes the file; nothing happens if there is none.
     */
    public static void delete(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        try {
            Files.deleteIfExists(new File(path).toPath());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Reads the whole file.
     */
    public static byte[] readAllBytes(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException("Could not find file '" + path + "'.", path);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Writes the bytes as the whole content of the file, making or replacing it.
     */
    public static void writeAllBytes(String path, byte[] bytes) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        try {
            Files.write(new File(path).toPath(), bytes);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
