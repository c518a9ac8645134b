package com.aspose.slides.internal.encryption;

/**
 * The environment container (record type 0x03F2) as the record factory creates it.
 */
public class RecordType1010 extends EnvironmentContainer {
    public RecordType1010() {
    }
}
