package com.aspose.slides.vbaproject;

/**
 * Tag 30 record of a module: the help topic of the module.
 */
class PaddingRecord extends FixedValueRecord {
    PaddingRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x1e;
    }
}
