package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * The runtime's Path under the name some files of this part give it (font folders, test tool
 * paths, image references); the behaviour is in {@link PathUtil}.
 */
public final class DocumentPasswordInfo extends PathUtil {

    /** The platform's directory separator, the same as DIRECTORY_SEPARATOR. */
    public static final char DIR_SEPARATOR = DIRECTORY_SEPARATOR;

    private DocumentPasswordInfo() {
    }

    /**
     * Joins two paths; the same as combine.
     */
    public static String combinePath(String path1, String path2) {
        return combine(path1, path2);
    }

}
