package com.aspose.slides.vbaproject;

/**
 * Tag 2 record of the project information: the project's locale id, 0x0409.
 */
class SheetInfoRecord extends FixedValueRecord {
    SheetInfoRecord() {
        super(0x0409);
    }

    @Override
    public int getTag() {
        return 0x02;
    }
}
