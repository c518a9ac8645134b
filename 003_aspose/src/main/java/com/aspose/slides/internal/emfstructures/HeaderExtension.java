package com.aspose.slides.internal.emfstructures;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The extensions of the EMR_HEADER record of enhanced metafiles: HeaderExtension1 (the size and
 * offset of a pixel format descriptor and whether OpenGL records are present) and
 * HeaderExtension2 (the size of the reference device in micrometres).
 */
public class HeaderExtension {
    private long pixelFormatSize;
    private long pixelFormatOffset;
    private long openGl;
    private long micrometersX;
    private long micrometersY;

    public final void setPixelFormatSize(long value) {
        pixelFormatSize = value;
    }

    public final void setPixelFormatOffset(long value) {
        pixelFormatOffset = value;
    }

    /**
     * Sets the OpenGL flag: 1 when the metafile has OpenGL records.
     */
    public final void setOpenGl(long value) {
        openGl = value;
    }

    public final void setMicrometersX(long value) {
        micrometersX = value;
    }

    public final void setMicrometersY(long value) {
        micrometersY = value;
    }

    /**
     * Writes the extension fields that fit in length bytes: the pixel format size and offset and
     * the OpenGL flag (12 bytes, the first extension), then the size in micrometres (8 more
     * bytes, the second extension).
     */
    public final void write(ByteBufferWriter writer, int length) {
        if (length >= 12) {
            writer.writeUInt32(pixelFormatSize);
            writer.writeUInt32(pixelFormatOffset);
            writer.writeUInt32(openGl);
        }
        if (length >= 20) {
            writer.writeUInt32(micrometersX);
            writer.writeUInt32(micrometersY);
        }
    }
}
