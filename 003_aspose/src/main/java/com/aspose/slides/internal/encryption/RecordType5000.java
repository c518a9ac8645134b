package com.aspose.slides.internal.encryption;

/**
 * A ProgTags record (type 0x1388) as the record factory creates it; callers read it as
 * {@link TagsContainer}.
 */
public class RecordType5000 extends TagsContainer {
    public RecordType5000() {
    }
}
