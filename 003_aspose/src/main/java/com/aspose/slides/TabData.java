package com.aspose.slides;

/**
 * The values of one tab stop: its position in points, its alignment and the tab collection that
 * holds it.
 */
final class TabData {
    private double position;
    private int alignment;
    private TabCollection owner;

    TabData(double position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    final double getPosition() {
        return position;
    }

    final void setPosition(double value) {
        position = value;
    }

    final int getAlignment() {
        return alignment;
    }

    final void setAlignment(int value) {
        alignment = value;
    }

    /**
     * Records the collection the tab has been added to.
     */
    final void setOwner(TabCollection value) {
        owner = value;
    }
}
