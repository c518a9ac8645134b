package com.aspose.slides.internal.drawing;

/**
 * How the inside of a closed path is found (the runtime's FillMode): Alternate fills by the
 * even-odd rule, Winding by the non-zero winding rule.
 */
public enum FillMode {
    Alternate,
    Winding
}
