package com.aspose.slides.internal.emfstructures;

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
}
