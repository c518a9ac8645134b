package com.aspose.slides.internal.encryption;

/**
 * An ExControlAtom record (type 0x0FFB) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class AxisFormatter extends RecordNode {
    public AxisFormatter() {
        super(0x0FFB, false);
    }
}
