package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;

/**
 * Operations on whole files (the runtime's File) under the name some font and validation code
 * uses: every member of {@link FileUtil}, with Exists and Delete under the callers' names.
 */
public class StreamFactory extends FileUtil {

    protected StreamFactory() {
    }

    /** File.Exists: whether a file (not a directory) exists at the path. */
    public static boolean fileExists(String path) {
        return exists(path);
    }

}
