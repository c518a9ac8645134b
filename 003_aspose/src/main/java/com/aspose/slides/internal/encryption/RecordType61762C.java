package com.aspose.slides.internal.encryption;

import java.nio.charset.StandardCharsets;

/**
 * A time variant record of kind 3 (string): UTF-16LE characters, ended by a zero character when
 * one is present. The value is decoded from the content bytes on first access and then cached.
 */
public class RecordType61762C extends LazyValueBase {
    private String cachedValue;

    public RecordType61762C() {
        setLength(3);
    }

    /**
     * Stored as UTF-16LE characters followed by a zero character; a null value is stored as an
     * empty string.
     */
    public RecordType61762C(String value) {
        setLength(3);
        byte[] chars = (value == null ? "" : value).getBytes(StandardCharsets.UTF_16LE);
        byte[] content = new byte[chars.length + 2];
        System.arraycopy(chars, 0, content, 0, chars.length);
        setContent(content);
    }

    public final String getValue() {
        if (cachedValue == null) {
            computeValue();
        }
        return cachedValue;
    }

    @Override
    protected void computeValue() {
        String text = new String(getContent(), 0, getContent().length & ~1, StandardCharsets.UTF_16LE);
        int end = text.indexOf('\0');
        cachedValue = end >= 0 ? text.substring(0, end) : text;
    }
}
