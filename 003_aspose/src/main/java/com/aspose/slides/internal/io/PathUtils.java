package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * The runtime's Path under the name this part of the code gives it; all behaviour is in
 * {@link PathUtil}.
 */
public final class PathUtils extends PathUtil {

    private PathUtils() {
    }
}
