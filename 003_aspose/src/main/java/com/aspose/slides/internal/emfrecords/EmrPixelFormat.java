package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_PIXELFORMAT record (type 104) of enhanced metafiles: the pixel format of the playback
 * surface (a 40-byte PixelFormatDescriptor).
 */
public class EmrPixelFormat extends EmfRecord {
    /** The size of the descriptor. */
    private int descriptorSize;
    /** The descriptor version. */
    private int version;
    /** The pixel buffer flags. */
    private long flags;
    /** The remaining 32 bytes of the descriptor: pixel type, color bits and buffer depths. */
    private byte[] descriptor;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrPixelFormat(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the size of the descriptor.
     */
    public final void setDescriptorSize(int value) {
        descriptorSize = value;
    }

    /**
     * Sets the descriptor version.
     */
    public final void setVersion(int value) {
        version = value;
    }

    /**
     * Sets the pixel buffer flags.
     */
    public final void setFlags(long value) {
        flags = value;
    }

    /**
     * Sets the remaining 32 bytes of the descriptor: pixel type, color bits and buffer depths.
     */
    public final void setDescriptor(byte[] value) {
        descriptor = value;
    }
}
