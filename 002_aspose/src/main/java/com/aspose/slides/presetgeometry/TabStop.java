package com.aspose.slides.presetgeometry;

/**
 * One tab stop of a paragraph: its position and its alignment (a TabAlignment value).
 */
public final class TabStop extends CloneableValue {
    private final double position;
    private final int alignment;

    public TabStop(double position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    @Override
    public CloneableValue copy() {
        return new TabStop(this.position, this.alignment);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
