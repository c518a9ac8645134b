package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B0D (11021) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class AxisGeometry extends RecordNode {
    public AxisGeometry() {
        super(0x2B0D, false);
    }
}
