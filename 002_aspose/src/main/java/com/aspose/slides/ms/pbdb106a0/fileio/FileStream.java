package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.io.randomaccess.RandomFile;

import java.io.File;

/**
 * File-backed FontSource over RandomFile. It is always seekable until disposed. Read and write
 * support follow the access chosen at construction.
 */
public class FileStream extends FontSource {

    private boolean readable;
    private boolean writable;
    private boolean seekable;
    private RandomFile randomAccessFile;
    private final String path;

    private boolean closed = false; // for detect closed file.

    /**
     * Initializes a new instance of the FileStream class with the specified path and creation mode.
     *
     * @param path      A relative or absolute path for the file that the current FileStream object will encapsulate.
     * @param overwrite If "true", the file is opened for reading and writing; otherwise, for reading only.
     * @param create    If "true" together with overwrite, an existing file is deleted first.
     * @exception FileNotFoundException2 overwrite is "false", create is "false" and the file doesn't exist.
     */
    public FileStream(String path, boolean overwrite, boolean create) {


        this.path = path;

        // With overwrite and create both set, any existing file is deleted before it is reopened.
        if (overwrite && create) {//It must an new Stream!
            File f = new File(path);
            if (f.exists())//If an target file already exist then we need to delete it!
            {
                f.delete();
            }

        } else if (!overwrite && !create) {
            // With neither overwrite nor create, the file must already exist. Other combinations
            // skip this existence check.
            if (!new File(path).exists()) {
                throw new FileNotFoundException2("Can't find read-only file: " + path);
            }

        }

        // The file is opened "rw" only when overwrite is true. readable is true either way.
        this.randomAccessFile = new RandomFile(path, overwrite ? "rw" : "r");

        this.writable = overwrite;
        this.readable = true;
        this.seekable = true;

    }

    /**
     * Initializes a new instance of the FileStream class with the specified path and creation mode.
     *
     * @param path A relative or absolute path for the file that the current FileStream object will encapsulate.
     * @param mode The file mode.
     * @exception FileNotFoundException2 mode requires an existing file and the file doesn't exist.
     */
    public FileStream(String path, int mode) {
        // Mode 6 accepts only access 2 (write-only). Every other mode gets access 3, read and
        // write.
        this(path, mode, (mode == 6)
                ? 2
                : 3);
    }

    private FileStream(int bufferSize, String path, int mode, int access) {
        // -2 means no explicit buffer size. Any other value must be positive.
        if (bufferSize != -2 && bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize",//$NON-NLS-1$
                    "Positive number required.");//$NON-NLS-1$
        }
        boolean hasBuffer = bufferSize > 0;
        this.path = path;
        String raMode = "r";
        if (path == null) {
            throw new ArgumentNullException("path", "Path cannot be null.");//$NON-NLS-1$//$NON-NLS-2$
        }

        /*
         * Check if the path is effectively empty (just whitespace chars)
         */
        if (StringHelper.trim(path).length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");//$NON-NLS-1$
        }

        // mode must be 1..6 and access 1..3. Both are checked before any file is touched.
        if (mode < 1 || mode > 6) {
            throw new ArgumentOutOfRangeException("mode",// $NON-NLS-1$
                    "Enum value was out of legal range.");    //$NON-NLS-1$
        }

        if (access < 1 || access > 3) {
            throw new ArgumentOutOfRangeException("access",// $NON-NLS-1$
                    "Enum value was out of legal range.");//$NON-NLS-1$
        }

        // Access 1 is read-only ("r"), 2 is write-only, 3 is read/write. Access 2 and 3 both open
        // "rw", so write-only is enforced through readable, not the file mode.
        if (access == 1) {
            this.writable = false;
            this.readable = true;
            raMode = "r";
        } else if (access == 2) {
            this.writable = true;
            this.readable = false;
            raMode = "rw";
        } else {
            this.writable = true;
            this.readable = true;
            raMode = "rw";
        }

        File file = new File(path);

        // Mode 6 requires write-only access. Modes 1, 2 and 5 may change the file, so read-only
        // access is rejected for them.
        if (mode == 6) {
            if (access == 3) {
                throw new ArgumentException(
                        "Append access can be requested only in write-only mode.");//$NON-NLS-1$
            }
            if (access == 1) {
                throw new ArgumentException(StringHelper.format(
                        "Combining FileMode: {0} with FileAccess: {1} is invalid.", //$NON-NLS-1$
                        EnumBase.getName(FileMode.class, mode),
                        EnumBase.getName(FileAccess.class, access)));
            }
        } else if ((mode == 1 || mode == 2 || mode == 5) && access == 1) {
            throw new ArgumentException(StringHelper.format(
                    "Combining FileMode: {0} with FileAccess: {1} is invalid.", //$NON-NLS-1$
                    EnumBase.getName(FileMode.class, mode),
                    EnumBase.getName(FileAccess.class, access)));
        }

        // Existing file: mode 1 fails, modes 2 and 5 delete it before reopening, and the other
        // modes open it as is.
        if (file.exists()) {
            if (mode == 1) {
                throw new IOException2("Can't create new file. File '"
                        + path + "' already exist.");
            } else if (mode == 2 || mode == 5) {
                file.delete();
            }
            if (hasBuffer) {
                this.randomAccessFile = new RandomFile(file, raMode, bufferSize);
            } else {
                this.randomAccessFile = new RandomFile(file, raMode);
            }

            // Mode 6 starts at the end of the existing file.
            if (mode == 6) {
                this.randomAccessFile
                        .seek(this.randomAccessFile.length());
            }
        } else {
            // Missing file: modes 3 and 5 require an existing file. The other modes go on to open
            // it.
            if (mode == 3 || mode == 5) {
                throw new FileNotFoundException2("Can't find file: " + path
                        + ".", path);
            }
            if (hasBuffer) {
                this.randomAccessFile = new RandomFile(file, raMode, bufferSize);
            } else {
                // In mode 4 with read-only access and no buffer size, the file is opened "rw" and
                // then limited with setReadOnlyMode(true).
                if (raMode.equals("r") && mode == 4) {
                    this.randomAccessFile = new RandomFile(file, "rw");
                    this.randomAccessFile.setReadOnlyMode(true);
                } else {
                    this.randomAccessFile = new RandomFile(file, raMode);
                }
            }
        }
        // readable and writable were already set from access above.
        seekable = true;
    }

    /**
     * Initializes a new instance of the FileStream class with the specified path and creation mode.
     *
     * @param path   A relative or absolute path for the file that the current FileStream object will encapsulate.
     * @param mode   The file mode.
     * @param access The file access.
     * @exception FileNotFoundException2 mode requires an existing file and the file doesn't exist.
     */
    public FileStream(String path, int mode, int access) {
        // Passes the -2 sentinel, so no buffer size is given to RandomFile.
        this(-2, path, mode, access);
    }


    /**
     * Initializes a new instance of the FileStream class with the specified path, creation mode,
     * read/write permission and sharing permission.
     */
    public FileStream(String path, int mode, int access, int share) {
        this(path, mode, access);
    }

    /**
     * Initializes a new instance of the FileStream class with the specified path, creation mode,
     * read/write permission, sharing permission, and buffer size.
     */
    public FileStream(String path, int mode, int access, int share,
                      int bufferSize) {
        // bufferSize is validated by the private constructor. Any value other than -2 must be
        // positive.
        this(bufferSize, path, mode, access);
    }

    /**
     * Gets a value indicating whether the current stream supports reading.
     *
     * @return "true" if the stream supports reading; otherwise, "false".
     */
    @Override
    public boolean canRead() {
        return readable;
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     *
     * @return "true" if the stream supports seeking; otherwise, "false".
     */
    @Override
    public boolean canSeek() {
        return seekable;
    }

    /**
     * Gets a value indicating whether the current stream supports writing.
     *
     * @return "true" if the stream supports writing; otherwise, "false".
     */
    @Override
    public boolean canWrite() {
        return writable;
    }

    /**
     * Gets the length in bytes of the stream.
     *
     * @return A long value representing the length of the stream in bytes.
     * @exception RasterNotSupportedException CanSeek is "false".
     */
    @Override
    public long getLength() {
        // The closed state is checked before seek support, so a disposed stream always reports
        // ObjectDisposedException.
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new RasterNotSupportedException(
                    "Stream does not support seeking.");
        }

        return this.randomAccessFile.length();
    }

    /**
     * Gets or sets the position within the current stream.
     *
     * @return The current position within the stream.
     * @exception RasterNotSupportedException The stream does not support seeking.
     * @exception ObjectDisposedException     The stream is closed.
     */
    @Override
    public long getPosition() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new RasterNotSupportedException(
                    "Stream does not support seeking.");
        }
        return this.randomAccessFile.getFilePointer();
    }

    @Override
    public void setPosition(long value) {
        // The argument check comes first, so a negative value throws even on a closed stream.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value",
                    "Non-negative number required.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new RasterNotSupportedException(
                    "Stream does not support seeking.");
        }
        this.randomAccessFile.seek(value);
    }

    /**
     * Clears buffers for this stream and causes any buffered data to be written to the file.
     *
     * @exception ObjectDisposedException The stream is closed.
     */
    @Override
    public void flush() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        this.randomAccessFile.flush();
    }

    /**
     * Sets the position in the current stream to the specified value.
     *
     * @param offset A byte offset relative to the origin parameter.
     * @param origin A value of type SeekOrigin indicating the reference point used to obtain the new
     *               position.
     * @return The new position within the current stream.
     * @exception ArgumentException           The seek origin is invalid.
     * @exception RasterNotSupportedException The stream does not support seeking.
     * @exception ObjectDisposedException     The stream is closed.
     */
    @Override
    public long seek(long offset, int origin) {
        // Origin 0 is the start, 1 the current position, and 2 the end of the file.
        if (origin < 0 || origin > 2) {
            throw new ArgumentException("Invalid seek origin.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new RasterNotSupportedException(
                    "Stream does not support seeking.");
        }

        switch (origin) {
            case 0:
                this.randomAccessFile.seek(offset);
                break;
            case 1:
                this.randomAccessFile.seek(this.randomAccessFile
                        .getFilePointer()
                        + offset);
                break;
            case 2:
                this.randomAccessFile.seek(this.randomAccessFile.length()
                        + offset);
                break;
        }
        // Returns the position actually reached, read back from the file.
        return this.randomAccessFile.getFilePointer();
    }

    /**
     * Releases the resources used by stream.
     *
     * @param disposing true to release both managed and unmanaged resources; false to release only unmanaged
     *                  resources.
     */
    @Override
    protected void dispose(boolean disposing) {
        // The isClosed check avoids closing the file twice when dispose runs more than once.
        try {
            if (this.randomAccessFile != null&&!this.randomAccessFile.isClosed()) {
                this.randomAccessFile.close();
            }
        } finally {
            // In finally, so the flags are cleared and closed is set even if closing the file
            // throws.
            this.readable = false;
            this.writable = false;
            this.seekable = false;
            super.dispose(disposing);
            closed = true;
        }
    }

    /**
     * Sets the length of the current stream.
     *
     * @param value2 The desired length of the current stream in bytes.
     * @exception ArgumentOutOfRangeException The length is negative or too big.
     * @exception RasterNotSupportedException The stream does not support both writing and seeking.
     * @exception ObjectDisposedException     The stream is closed.
     */
    @Override
    public void setLength(long value2) {
        long value = value2;
        if (value < 0) {
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        }
        // Long.MAX_VALUE is rejected as a length.
        if (value == Long.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length",
                    "file length too big");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new RasterNotSupportedException(
                    "Stream does not support seeking.");
        }
        // Resizing needs write access. A read-only stream throws here instead of in RandomFile.
        if (!this.writable) {
            throw new RasterNotSupportedException(
                    "Stream does not support writing.");
        }
        this.randomAccessFile.setLength(value);
    }


    /**
     * Reads a block of bytes from the stream and writes the data in a given buffer.
     *
     * @param array The buffer to write the data into.
     * @param offset The byte offset in array at which to begin writing data from the stream.
     * @param count The maximum number of bytes to read.
     * @return The total number of bytes read into the buffer. This might be less than the number of bytes
     * requested if that number of bytes are not currently available, or zero if the end of the
     * stream is reached.
     * @exception ObjectDisposedException     The stream is closed.
     * @exception RasterNotSupportedException The stream does not support reading.
     * @exception ArgumentException           offset and count are out of bounds for the array.
     * @exception ArgumentNullException       Buffer is null.
     * @exception ArgumentOutOfRangeException offset or count is negative.
     */
    @Override
    public int read(byte[] array, int offset, int count) {
        if (array == null) {
            throw new ArgumentNullException("array", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count",
                    "Non-negative number required.");
        }
        if (array.length - offset < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number "
                            + "of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (this.readable) {
            int res = this.randomAccessFile.read(array, offset, count);
            // End of file (-1) becomes 0. BinaryReader treats a zero-length read as end of stream.
            return (res == -1) ? 0 : res;
        }
        throw new RasterNotSupportedException(
                "Stream does not support reading.");
    }


    /**
     * Reads a byte from the stream and advances the position within the stream by one byte, or returns -1 if at the end of the stream.
     *
     * @return The unsigned byte cast to an Int32, or -1 if at the end of the stream.
     */
    @Override
    public int readByte() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (this.readable) {
            return this.randomAccessFile.readByte();
        }
        throw new RasterNotSupportedException(
                "Stream does not support reading.");
    }


    /**
     * Writes a block of bytes to the file stream.
     *
     * @param array  The buffer containing data to write to the stream.
     * @param offset The zero-based byte offset in array from which to begin copying bytes to the stream.
     * @param count  The maximum number of bytes to written.
     * @exception RasterNotSupportedException The stream does not support writing.
     * @exception ArgumentException           offset and count are out of bounds for the array.
     * @exception ArgumentNullException       array is null.
     * @exception ArgumentOutOfRangeException offset or count is negative.
     * @exception ObjectDisposedException     Stream is closed.
     */
    @Override
    public void write(byte[] array, int offset, int count) {
        if (array == null) {
            throw new ArgumentNullException("array", "Buffer cannot be null.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count",
                    "Non-negative number required.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }
        if (array.length - offset < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number "
                            + "of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (this.writable) {
            this.randomAccessFile.write(array, offset, count);
            return;
        }
        throw new RasterNotSupportedException(
                "Stream does not support writing.");
    }


    /**
     * Writes a byte to the current position in the stream and advances the position within the stream by one byte.
     *
     * @param value The byte to write to the stream.
     * @exception RasterNotSupportedException The stream does not support writing.
     * @exception ObjectDisposedException     Stream is closed.
     */

    @Override
    public void writeByte(byte value) {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (this.writable) {
            this.randomAccessFile.write(value);
            return;
        }
        throw new RasterNotSupportedException(
                "Stream does not support writing.");
    }

    /**
     * Gets the name of the FileStream that was passed to the constructor.
     *
     * @return The name of the FileStream that was passed to the constructor.
     */
    public String getPath() {
        return this.path;
    }

    @Override
    public AsyncResult beginRead(byte[] buffer, int offset, int numBytes, StreamContext callback, Object state) {
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0)
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        if (numBytes < 0)
            throw new ArgumentOutOfRangeException("numBytes",
                    "Non-negative number required.");
        if (buffer.length - offset < numBytes)
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number "
                            + "of elements from index to the end of the source collection.");
        if (closed)
            throw new ObjectDisposedException("Cannot access a closed file.");

        // Arguments and the closed state are checked here before the base class runs the read.
        return super.beginRead(buffer, offset, numBytes, callback, state);
    }

    @Override
    public int endRead(AsyncResult asyncResult) {
        if (asyncResult == null)
            throw new ArgumentNullException("asyncResult");

        return super.endRead(asyncResult);
    }

    @Override
    public AsyncResult beginWrite(byte[] buffer, int offset, int numBytes, StreamContext callback, Object state) {
        if (buffer == null)
            throw new ArgumentNullException("array");
        if (offset < 0)
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        if (numBytes < 0)
            throw new ArgumentOutOfRangeException("numBytes",
                    "Non-negative number required.");
        if (buffer.length - offset < numBytes)
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number "
                            + "of elements from index to the end of the source collection.");
        if (closed)
            throw new ObjectDisposedException("Cannot access a closed file.");

        // Arguments and the closed state are checked here before the base class runs the write.
        return super.beginWrite(buffer, offset, numBytes, callback, state);
    }

    @Override
    public void endWrite(AsyncResult asyncResult) {
        if (asyncResult == null)
            throw new ArgumentNullException("asyncResult");

        super.endWrite(asyncResult);

    }
}
