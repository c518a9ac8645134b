package com.aspose.slides.internal.openxml;

/**
 * One entry of a {@link NameTable}: a name and the layout it is stored in (1 or 2).
 */
public class NameRecord {
    private final int type;
    private final String name;

    public NameRecord(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public final int getKind() {
        return type;
    }

    public final String getText() {
        return name;
    }
}
