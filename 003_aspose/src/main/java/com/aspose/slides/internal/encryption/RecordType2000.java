package com.aspose.slides.internal.encryption;

/**
 * A DocInfoList record (type 0x07D0) as the record factory creates it; callers read it as
 * {@link DocInfoListContainer}.
 */
public class RecordType2000 extends DocInfoListContainer {
    public RecordType2000() {
    }
}
