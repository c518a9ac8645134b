package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0424 (1060) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class Chart3DHelper extends RecordNode {
    public Chart3DHelper() {
        super(0x0424, false);
    }
}
