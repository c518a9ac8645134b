package com.aspose.slides.internal.encryption;

/**
 * The visual element atom inside a client visual element container: either the visual page
 * atom (type 0x2B01, the whole slide) or a visual shape atom (type 0x2AFB, a shape, its text,
 * a chart element or a sound). The header type tells the two apart.
 */
public abstract class BehaviorElement extends RecordNode {
    protected BehaviorElement(int recordType) {
        super(recordType, false);
    }
}
