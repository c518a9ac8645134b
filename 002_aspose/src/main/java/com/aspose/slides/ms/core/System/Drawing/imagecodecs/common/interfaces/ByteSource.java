package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.interfaces;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ReadResult;

/**
 * A source of a whole block of bytes, such as compressed image data, handed over in one result.
 */
public interface ByteSource {
    /**
     * Gives all the bytes of the source, or the error that kept them from being read.
     */
    ReadResult open();
}
