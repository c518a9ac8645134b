package com.aspose.slides.internal.imaging3;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

/**
 * Font settings of the drawing layer, shared by all players: the font used in place of a face
 * that cannot be drawn (such as a symbol font in a metafile).
 */
public final class FontSettings {
    private static final FontSettings INSTANCE = new FontSettings();

    private final String defaultFontName;

    private FontSettings() {
        String[] installed = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        defaultFontName = Arrays.asList(installed).contains("Arial") ? "Arial" : Font.SANS_SERIF;
    }

    public static FontSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Arial when it is installed, otherwise the logical sans-serif font.
     */
    public String getDefaultFontName() {
        return defaultFontName;
    }
}
