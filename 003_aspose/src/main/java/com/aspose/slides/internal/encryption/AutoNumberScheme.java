package com.aspose.slides.internal.encryption;

/**
 * The numbering of a numbered bullet: the numbering scheme and the number of the first paragraph.
 */
public class AutoNumberScheme {
    private final int scheme;
    private final short startAt;

    public AutoNumberScheme(int scheme, short startAt) {
        this.scheme = scheme;
        this.startAt = startAt;
    }

    public final int getScheme() {
        return scheme;
    }

    public final short getStartAt() {
        return startAt;
    }
}
