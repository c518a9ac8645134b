package com.aspose.slides.internal.encryption;

/**
 * A time variant record of kind 0 (boolean): one value byte, nonzero for true. The value is
 * decoded from the content bytes on first access and then cached.
 */
public class RecordType61762A extends LazyValueBase {
    private Boolean cachedValue;

    public RecordType61762A() {
        setLength(0);
    }

    public RecordType61762A(boolean value) {
        setLength(0);
        setContent(new byte[] { (byte) (value ? 1 : 0) });
    }

    public final boolean getValue() {
        if (cachedValue == null) {
            computeValue();
        }
        return cachedValue;
    }

    @Override
    protected void computeValue() {
        cachedValue = getContent().length > 0 && getContent()[0] != 0;
    }
}
