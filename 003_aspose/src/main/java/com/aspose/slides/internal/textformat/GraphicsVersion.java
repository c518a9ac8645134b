package com.aspose.slides.internal.textformat;

/**
 * The EMF+ GraphicsVersion object ([MS-EMFPLUS] 2.2.2.19): a 32-bit value whose high 20 bits are
 * the metafile signature 0xDBC01 and whose low 12 bits are the version of the graphics that made
 * the metafile (1 for version 1.0, 2 for version 1.1).
 */
public class GraphicsVersion {
    /**
     * The metafile signature of EMF+ metafiles.
     */
    public static final int SIGNATURE = 0xDBC01;

    private final int data;

    /**
     * The version of graphics 1.1 with the EMF+ signature.
     */
    public GraphicsVersion() {
        this(SIGNATURE << 12 | 2);
    }

    /**
     * The version as stored: signature and graphics version in one 32-bit value.
     */
    public GraphicsVersion(int data) {
        this.data = data;
    }

    /**
     * The metafile signature, the high 20 bits (0xDBC01 in a valid header).
     */
    public final int getValue() {
        return data >>> 12;
    }

    /**
     * The graphics version, the low 12 bits.
     */
    public final int getGraphicsVersion() {
        return data & 0xFFF;
    }

    /**
     * The 32-bit value as stored in a record.
     */
    public final int toInt32() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GraphicsVersion && ((GraphicsVersion) obj).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return String.format("Signature: 0x%05X, GraphicsVersion: %d", getValue(), getGraphicsVersion());
    }
}
