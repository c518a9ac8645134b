/*
 * Holds a bullet numbering scheme and its start number. It reads and writes them as two 16-bit
 * values, four bytes in all as getSize reports. Two instances are compared field by field, and
 * toString prints the scheme by its BulletScheme name.
 */
package com.aspose.slides.records;

public class BulletNumbering implements ColorProvider {
    public BulletNumbering() {
    }

    // scheme
    public BulletNumbering(int scheme, short startNum) {
        this();
        this.scheme = scheme;

        // A start number of zero or below is ignored, so startNum keeps its default of 1.
        if (startNum > 0) {
            this.startNum = startNum;
        }
    }

    public BulletNumbering(byte scheme, short startNum) {
        this();
        // A scheme byte of -1 leaves scheme at its default of 0, so no cast of -1 is stored.
        if (scheme != -1) {
            this.scheme = (int) scheme;
        }

        if (startNum > 0) {
            this.startNum = startNum;
        }
    }

    // scheme
    public int getScheme() {
        return scheme;
    }

    private int scheme = 0;
    // start with
    private short startNum = 1;

    public short getStartNum() {
        return startNum;
    }

    void readData(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {
        // The scheme is read as a signed 16-bit value. writeData narrows it back with a (short)
        // cast, so only its low 16 bits round-trip.
        scheme = reader.readInt16();
        startNum = reader.readInt16();
    }

    void writeData(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream output) {
        output.writeInt16((short) scheme);
        output.writeInt16(startNum);
    }

    int getSize() {
        return 4;
    }

    /**
     * Compares only scheme and startNum. value must be non-null because its fields are read
     * directly.
     */
    boolean equalsBullet(BulletNumbering value) {
        if (this.scheme != value.scheme) {
            return false;
        }

        if (this.startNum != value.startNum) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.convert.StringHelper.format("[ Scheme: {0} " + '/' +
                " StartNum: {1} ]", com.aspose.slides.ms.convert.EnumBase.getName(BulletScheme.class, scheme), startNum);
    }
}
