package com.aspose.slides.internal.encryption;

/**
 * Base of the OLE object containers (embedded 0x0FCC, linked 0x0FCE, control 0x0FEE): the
 * object's atom followed by its other parts.
 */
public class SlideAtom extends RecordList {
    protected SlideAtom(int recordType, int recInstance) {
        super(recordType);
        getHeader().setRecInstance(recInstance);
    }

    /**
     * The object's atom, with its identifier and storage reference, or null when it is missing.
     */
    public final RecordType4035 getReference() {
        return (RecordType4035) findChild(0x0FC3);
    }
}
