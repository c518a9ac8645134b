package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B03 (11011) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class XmlSource extends RecordNode {
    public XmlSource() {
        super(0x2B03, false);
    }
}
