package com.aspose.slides.ms.core.io.randomaccess;

import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A file open for random access (over java.io.RandomAccessFile) that reports failures as the
 * runtime's unchecked IO exceptions. It can be limited to reading even when opened "rw", and it
 * knows whether it has been closed.
 */
public class RandomFile {

    private final RandomAccessFile file;
    private final String path;
    private boolean readOnly;
    private boolean closed;

    /**
     * Opens the file at path; mode is "r" or "rw" as for RandomAccessFile.
     */
    public RandomFile(String path, String mode) {
        this(new File(path), mode);
    }

    /**
     * Opens the file; mode is "r" or "rw" as for RandomAccessFile.
     */
    public RandomFile(File file, String mode) {
        this.path = file.getPath();
        try {
            this.file = new RandomAccessFile(file, mode);
        } catch (java.io.FileNotFoundException e) {
            throw new FileNotFoundException("Could not find file '" + path + "'.", path);
        }
        this.readOnly = "r".equals(mode);
    }

    /**
     * Opens the file; the buffer size is a hint that the platform's file access does not need.
     */
    public RandomFile(File file, String mode, int bufferSize) {
        this(file, mode);
    }

    /**
     * Limits the file to reading (true) or lets it be written again (false, only if opened "rw").
     */
    public void setReadOnlyMode(boolean value) {
        readOnly = value;
    }

    /**
     * Whether the file has been closed.
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * Gets the length of the file in bytes.
     */
    public long length() {
        try {
            return file.length();
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Sets the length of the file, cutting it or growing it.
     */
    public void setLength(long value) {
        checkWritable();
        try {
            file.setLength(value);
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Gets the offset of the next read or write.
     */
    public long getFilePointer() {
        try {
            return file.getFilePointer();
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Sets the offset of the next read or write; it may lie past the end.
     */
    public void seek(long position) {
        try {
            file.seek(position);
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Reads up to count bytes into buffer at offset; returns how many were read, or -1 at the end.
     */
    public int read(byte[] buffer, int offset, int count) {
        try {
            return file.read(buffer, offset, count);
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Reads one byte as 0..255, or gives -1 at the end.
     */
    public int readByte() {
        try {
            return file.read();
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Writes count bytes of buffer from offset.
     */
    public void write(byte[] buffer, int offset, int count) {
        checkWritable();
        try {
            file.write(buffer, offset, count);
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Writes one byte (the low 8 bits of value).
     */
    public void write(int value) {
        checkWritable();
        try {
            file.write(value);
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Makes sure what was written reaches the device.
     */
    public void flush() {
        if (readOnly || closed) {
            return;
        }
        try {
            file.getFD().sync();
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Closes the file.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            file.close();
        } catch (java.io.IOException e) {
            throw wrap(e);
        }
    }

    private void checkWritable() {
        if (readOnly) {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    private IOException wrap(java.io.IOException e) {
        return new IOException(e.getMessage() + " (" + path + ")", e);
    }
}
