package com.aspose.slides.internal.encryption;

/**
 * A TimeModifier record (type 0xF129) as the record factory creates it; the time node container
 * reads it as {@link TimeEventCondition}.
 */
public class RecordType61737 extends TimeEventCondition {
    public RecordType61737() {
    }
}
