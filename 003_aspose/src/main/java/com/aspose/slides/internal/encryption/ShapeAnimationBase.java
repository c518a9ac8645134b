package com.aspose.slides.internal.encryption;

/**
 * An InteractiveInfo record (type 0x0FF2) as the record factory creates it; a new one is a
 * container of child records.
 */
public class ShapeAnimationBase extends RecordNode {
    public ShapeAnimationBase(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FF2);
    }
}
