package com.aspose.slides.internal.encryption;

/**
 * A PPDrawingGroup record (type 0x040B) as the record factory creates it; callers read it as
 * {@link PptDrawingGroup}.
 */
public class RecordType1035 extends PptDrawingGroup {
    public RecordType1035() {
    }
}
