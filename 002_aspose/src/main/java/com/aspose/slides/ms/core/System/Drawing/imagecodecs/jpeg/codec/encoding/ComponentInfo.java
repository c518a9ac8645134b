package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding;

/**
 * One component of a JPEG frame: its identifier and the Huffman tables chosen for it by the
 * current scan, the DC table in the high nibble of the selector byte and the AC table in the low
 * nibble.
 */
public class ComponentInfo {
    private final byte id;
    private int tableSelectors;

    public ComponentInfo(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * Sets the selector byte; 0x21 selects DC table 2 and AC table 1.
     */
    public void setTableSelectors(int value) {
        tableSelectors = value & 0xFF;
    }

    public byte getDcTable() {
        return (byte) (tableSelectors >> 4);
    }

    public byte getAcTable() {
        return (byte) (tableSelectors & 0x0F);
    }
}
