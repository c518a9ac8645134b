package com.aspose.slides.internal.encryption;

/**
 * One tab stop of a text ruler: its position in master units and its alignment (0 left, 1 centre,
 * 2 right, 3 decimal).
 */
public class TabStop {
    private final short position;
    private final short alignment;

    TabStop(short position, short alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    public final short getPosition() {
        return position;
    }

    public final short getAlignment() {
        return alignment;
    }
}
