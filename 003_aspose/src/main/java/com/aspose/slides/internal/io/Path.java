package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * The runtime's Path under its own name, as some files of this part call it; all behaviour is in
 * {@link PathUtil}.
 */
public final class Path extends PathUtil {

    private Path() {
    }
}
