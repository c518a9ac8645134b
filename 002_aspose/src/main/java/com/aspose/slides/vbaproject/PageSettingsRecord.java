package com.aspose.slides.vbaproject;

/**
 * Tag 7 record of the project information: the help topic of the project.
 */
class PageSettingsRecord extends FixedValueRecord {
    PageSettingsRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x07;
    }
}
