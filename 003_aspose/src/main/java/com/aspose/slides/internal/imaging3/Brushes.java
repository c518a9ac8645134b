package com.aspose.slides.internal.imaging3;


/**
 * Ready-made solid brushes of the standard colors (the runtime's drawing Brushes). Each call
 * gives a new brush, so a caller may change or dispose it.
 */
public final class Brushes {
    private Brushes() {
    }

    public static Brush getBlack() {
        return new SolidBrush(CaseOption.getBlack());
    }

    public static Brush getWhite() {
        return new SolidBrush(CaseOption.getWhite());
    }
}
