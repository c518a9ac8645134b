package com.aspose.slides.internal.encryption;

/**
 * The sub-effect container (record type 0xF145): a time node that runs alongside its parent
 * effect, such as the sound or colour change that comes with it.
 */
public class TimeNodeGroup extends TimeNodeRecords {
    public TimeNodeGroup() {
        super(0xF145);
    }
}
