package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.StringHelper;

import java.io.File;
import java.util.Date;

/**
 * Provides the base class for file system entries.
 */
@Internal
public abstract class FileSystemEntry {

    /**
     * Default last-write time for entries with no path or no regular file. getLastWriteTime copies
     * it so callers never share this static instance.
     */
    private static DateTime FILE_TIME_EPOCH = new DateTime(1601,
            1, 1);
    /**
     * Indicates the full path to the entry.
     */
    protected String path;
    /**
     * Indicates the name of the entry.
     */
    protected String name;

    boolean refreshed = false;

    /**
     * Gets the name of the file system entry.
     */
    public abstract String getName();

    /**
     * Gets the fully qualified path of the file system entry.
     */
    public String getFullPath() {
        return this.path;
    }

    /**
     * Returns the normalized name of the file system entry.
     *
     * @return normalized name
     */
    public String getNormalizedName() {
        return PathUtil.normalize(getName());
    }

    /**
     * Checks if File system Entry exists.
     */
    public abstract boolean exists2();

    /**
     * Refreshes the information for the file system entry.
     */
    public abstract void refresh();

    /**
     * Marks the file system entry as refreshed.
     */
    public void reset() {
        setRefreshed(true);
    }

    /**
     * Initializes a new instance of the FileSystemEntry class.
     */
    protected FileSystemEntry() {
        this.path = null;
    }

    void setRefreshed(boolean refreshed2) {
        // Once refreshed is true it stays true; after any call it is true.
        if (refreshed && !refreshed2)
            return;

        refreshed = true;
    }

    /**
     * Check path for null
     */
    protected void checkPath(String path2) {
        // A null path and a whitespace-only path are both rejected.
        if (path2 == null) {
            throw new ArgumentNullException("path");
        }
        // Check for white space
        if (StringHelper.trim(path2).length() == 0) {
            throw new ArgumentException("An empty file name is not valid.");
        }

    }


    /**
     * Gets the time and date that the current file was last written to.
     *
     * @return the last modification time of the file, or the default time if the path is not a file.
     */
    public DateTime getLastWriteTime() {
        DateTime time = FILE_TIME_EPOCH.copy();
        if (this.path != null) {
            File file = new File(this.path);
            // Directories and missing files fail this test and get the default time.
            if (file.isFile()) {
                long time2 = file.lastModified();
                // lastModified gives milliseconds since the Unix epoch, which Date takes directly.
                time = DateTime.fromDate((new Date(time2)));
            }
        }
        return time;
    }
}
