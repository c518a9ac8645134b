/*
 * Writes a codec object's data to streams and files. A BlockStream given to setBaseStream is the
 * default target: save rewinds it and writes there, saveTo writes to any FontSource, and saveAs
 * chooses between the base stream and a named file by comparing full paths. Subclasses supply
 * writeData, isDirty and flushData. Disposing the object also disposes its base stream.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileInfo;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class StreamContext extends CodecContext {
    private BlockStream baseStream;

    public BlockStream getBaseStream() {
        return baseStream;
    }    

    protected void onStreamChanged(BlockStream value) {

    }

    public void setBaseStream(BlockStream value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The hook sees the new stream before the field changes, and finally stores the stream
        // even if the hook throws.
        try {
            onStreamChanged(value);
        }
        finally {
            baseStream = value;
        }
    }

    public abstract boolean isDirty();

    public abstract void flushData();

    public void save() {
        checkNotDisposed();
        if (baseStream == null) {
            throw new IllegalStateException("Cannot perform save operation when underlying stream is not defined.");
        }

        baseStream.reset();
        saveTo(baseStream.getStream());
    }

    public void saveTo(FontSource stream) {
        checkNotDisposed();

        // When writing back into the base stream with no pending changes, flushData runs first and
        // the position is then restored, so writeData still starts at the caller's offset.
        if (baseStream != null && stream == baseStream.getStream() && !isDirty()) {
            long offset = stream.getPosition();
            flushData();
            stream.setPosition(offset);
        }

        writeData(stream);
    }

    protected abstract void writeData(FontSource target);

    public void saveAs(String filename) {
        checkNotDisposed();

        // For the same file, the base stream is written in place from its current position,
        // without rewinding.
        if (isSameFile(filename)) {
            saveTo(baseStream.getStream());
        }
        else {
            FileStream targetStream = FileUtil.create(filename);
            try {
                saveTo(targetStream);
            }
            finally {
                if (targetStream != null) {
                    targetStream.dispose();
                }
            }
        }
    }

    public void saveAs(String filename, boolean overwrite) {
        checkNotDisposed();

        // With overwrite the base stream is rewound. Without it, writing continues after the
        // stream's end.
        if (isSameFile(filename)) {
            if (overwrite) {
                baseStream.reset();
            }
            else {
                // origin 2: seek relative to the end of the stream
                baseStream.seek(0L, 2);
            }

            saveTo(baseStream.getStream());
        }
        else if (overwrite || !FileUtil.exists(filename)) {
            FileStream targetStream = FileUtil.create(filename);
            try {
                saveTo(targetStream);
            }
            finally {
                if (targetStream != null) {
                    targetStream.dispose();
                }
            }
        }
        else {
            FileStream targetStream = FileUtil.openOrCreate(filename);
            try {
                saveTo(targetStream);
            }
            finally {
                if (targetStream != null) {
                    targetStream.dispose();
                }
            }
        }
    }

    @Override
    protected void releaseManaged() {
        // The base stream is owned by this object, so disposal releases it and clears the
        // reference.
        if (baseStream != null) {
            baseStream.dispose();
            baseStream = null;
        }

        super.releaseManaged();
    }

    // Checks whether the base stream is backed by the file at the given path.
    private boolean isSameFile(String filename) {
        boolean result = false;

        // Only a file-backed base stream can match. Any other stream, or none, yields false, so
        // saveAs writes to the named file instead.
        if ((baseStream) instanceof FileBackedStream) {
            FileBackedStream fbs = TypeConverter.castTo((baseStream), FileBackedStream.class);
            FileInfo f1 = new FileInfo(fbs.getFileLocation());
            FileInfo f2 = new FileInfo(filename);
            result = StringHelper.areEqual(f1.getFullPath(), f2.getFullPath());
        }

        return result;
    }
}
