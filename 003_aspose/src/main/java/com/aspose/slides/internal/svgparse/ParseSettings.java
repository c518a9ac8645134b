package com.aspose.slides.internal.svgparse;

/**
 * Process-wide settings of the SVG reader. When suppressErrors is set, malformed markup, lengths
 * and transforms fall back to defaults instead of throwing; it is off by default.
 */
public final class ParseSettings {
    public static boolean suppressErrors;

    private ParseSettings() {
    }
}
