package com.aspose.slides;

/**
 * Fonts a presentation may use besides the installed ones: folders to search for font files and
 * font files held in memory. Given with the load options, they are used for that presentation
 * only.
 */
public class FontSources {
    private String[] fontFolders;
    private byte[][] memoryFonts;

    /**
     * The folders searched for font files, or null.
     */
    public final String[] getFontFolders() {
        return fontFolders;
    }

    public final void setFontFolders(String[] value) {
        fontFolders = value;
    }

    /**
     * The font files held in memory, or null.
     */
    public final byte[][] getMemoryFonts() {
        return memoryFonts;
    }

    public final void setMemoryFonts(byte[][] value) {
        memoryFonts = value;
    }
}
