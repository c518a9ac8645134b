package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ComponentInfo;

/**
 * The frame header (SOF) of a JPEG image: the components of the frame, in frame order. Scan
 * headers refer to these components and record their Huffman table choices in them.
 */
public class ScanHeader2 {
    private final ComponentInfo[] components;
    private int width;
    private int height;
    private byte[] quantTables;

    public ScanHeader2(ComponentInfo[] components) {
        this.components = components;
    }

    /**
     * A baseline frame of the given size; quantTables holds the quantization table of each
     * component, in frame order.
     */
    public ScanHeader2(ComponentInfo[] components, int width, int height, byte[] quantTables) {
        this.components = components;
        this.width = width;
        this.height = height;
        this.quantTables = quantTables;
    }

    /**
     * The components in frame order; the array itself, not a copy.
     */
    public ComponentInfo[] getComponents() {
        return components;
    }

    /**
     * Writes the frame as a baseline SOF0 segment: 8-bit samples and no subsampling (factors 1x1).
     */
    public static void write(JpegOutputStream output, ScanHeader2 frame) {
        output.writeByte((byte) 0xFF);
        output.writeByte((byte) 0xC0);
        // 2 length bytes + precision + height + width + count, then 3 bytes per component.
        output.writeUInt16(8 + 3 * frame.components.length);
        output.writeByte((byte) 8);
        output.writeUInt16(frame.height & 0xFFFF);
        output.writeUInt16(frame.width & 0xFFFF);
        output.writeByte((byte) frame.components.length);
        for (int i = 0; i < frame.components.length; i++) {
            output.writeByte(frame.components[i].getId());
            output.writeByte((byte) 0x11);
            output.writeByte(frame.quantTables[i]);
        }
    }
}
