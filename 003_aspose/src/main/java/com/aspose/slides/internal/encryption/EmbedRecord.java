package com.aspose.slides.internal.encryption;

/**
 * The embedded OLE object container (record type 0x0FCC) as the record factory creates it.
 */
public class EmbedRecord extends SlideAtom {
    public EmbedRecord(int recInstance) {
        super(0x0FCC, recInstance);
    }

    /**
     * A new container holding its own atom, an object atom and the three empty strings.
     */
    public EmbedRecord() {
        super(0x0FCC, new OleEmbedProperties());
    }

    /**
     * The container's own atom (record type 0x0FCD), or null when it is missing.
     */
    public final OleEmbedProperties getPropertiesAtom() {
        return (OleEmbedProperties) findChild(0x0FCD);
    }
}
