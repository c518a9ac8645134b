package com.aspose.slides.internal.encryption;

/**
 * A TxMasterStyleAtom record (type 0x0FA3) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class TextRenderer extends RecordNode {
    public TextRenderer() {
        super(0x0FA3, false);
    }
}
