package com.aspose.slides.vbaproject;

/**
 * Tag 8 record of the project information: the library flags, zero.
 */
class ViewInfoRecord extends FixedValueRecord {
    ViewInfoRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x08;
    }
}
