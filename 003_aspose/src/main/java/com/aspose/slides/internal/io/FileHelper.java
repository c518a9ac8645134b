package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;

/**
 * The runtime's File under the name this part of the code gives it; all behaviour is in
 * {@link FileUtil}.
 */
public final class FileHelper extends FileUtil {

    private FileHelper() {
    }
}
