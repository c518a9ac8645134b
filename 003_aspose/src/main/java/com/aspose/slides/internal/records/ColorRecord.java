package com.aspose.slides.internal.records;

/**
 * One colour of a slide's colour scheme as the slide's style references keep it: the packed
 * 32-bit colour value of the scheme entry.
 */
public final class ColorRecord {
    private final long value;

    public ColorRecord(long value) {
        this.value = value & 0xFFFFFFFFL;
    }
}
