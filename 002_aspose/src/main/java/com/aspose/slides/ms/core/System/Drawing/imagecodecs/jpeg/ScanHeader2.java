package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ComponentInfo;

/**
 * The frame header (SOF) of a JPEG image: the components of the frame, in frame order. Scan
 * headers refer to these components and record their Huffman table choices in them.
 */
public class ScanHeader2 {
    private final ComponentInfo[] components;

    public ScanHeader2(ComponentInfo[] components) {
        this.components = components;
    }

    /**
     * The components in frame order; the array itself, not a copy.
     */
    public ComponentInfo[] getComponents() {
        return components;
    }
}
