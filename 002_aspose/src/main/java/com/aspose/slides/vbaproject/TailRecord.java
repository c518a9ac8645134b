package com.aspose.slides.vbaproject;

/**
 * Tag 49 record of a module: where the compressed source starts in the module stream, after the
 * cached compiled code. A new module has no cache, so the offset is 0.
 */
class TailRecord extends FixedValueRecord {
    TailRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x31;
    }

    long getOffset() {
        return getValue();
    }
}
