package com.aspose.slides.internal.encryption;

/**
 * The linked OLE object container (record type 0x0FCE) as the record factory creates it.
 */
public class LinkRecord extends SlideAtom {
    public LinkRecord(int recInstance) {
        super(0x0FCE, recInstance);
    }

    /**
     * A new container holding its own atom, an object atom and the three empty strings.
     */
    public LinkRecord() {
        super(0x0FCE, new LinkProperties());
    }

    /**
     * The container's own atom (record type 0x0FD1), or null when it is missing.
     */
    public final LinkProperties getPropertiesAtom() {
        return (LinkProperties) findChild(0x0FD1);
    }

    /**
     * The link atom of the container (its own atom, record type 0x0FD1), which gives the linked
     * flag, the target and the update mode of the link; null when it is missing.
     */
    public final LinkProperties getLinkAtom() {
        return getPropertiesAtom();
    }
}
