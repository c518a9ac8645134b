package com.aspose.slides.vbaproject;

/**
 * Tag 1 record of the project information: the platform the project was saved for (1 for 32-bit
 * Windows).
 */
class BeginRecord extends FixedValueRecord {
    BeginRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x01;
    }

    void setSize(long value) {
        setValue(value);
    }
}
