/*
 * A pair of 32-bit integers, defaulting to 0 and 1, that is read and written in the order first,
 * second and always occupies 8 bytes.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class VersionPair implements ColorProvider{
    private int first = 0;

    public int getFirst() {
        return first;
    }

    public void setFirst(int value) {
        first = value;
    }

    private int second = 1;

    public int getSecond() {
        return second;
    }

    public void setSecond(int value) {
        second = value;
    }

    public VersionPair() {
    }

    public VersionPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    void read(BinaryReader reader) {
        // The read order must match write, first then second, or the two values swap on a round
        // trip.
        first = reader.readInt32();
        second = reader.readInt32();
    }

    void write(CipherOutputStream writer) {
        writer.writeInt32(first);
        writer.writeInt32(second);
    }

    int recordSize() {
        // Eight bytes cover the two Int32 values written by write, so this must change if the
        // fields change.
        return 8;
    }
}
