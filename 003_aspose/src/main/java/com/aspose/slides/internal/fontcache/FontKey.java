package com.aspose.slides.internal.fontcache;

import com.aspose.slides.internal.fontdata.LogFont;

import java.util.Objects;

/**
 * The key a font made from a logical font is cached under: two logical fonts with the same face
 * name (compared without case), height, width, weight, style bytes and charset give equal keys.
 */
public final class FontKey {
    private final String faceName;
    private final short height;
    private final short width;
    private final short weight;
    private final byte italic;
    private final byte underline;
    private final byte strikeOut;
    private final short charset;

    public FontKey(LogFont.Data data) {
        faceName = data.faceName == null ? "" : data.faceName.toLowerCase(java.util.Locale.ROOT);
        height = data.height;
        width = data.width;
        weight = data.weight;
        italic = data.italic;
        underline = data.underline;
        strikeOut = data.strikeOut;
        charset = data.charset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FontKey)) {
            return false;
        }
        FontKey other = (FontKey) obj;
        return faceName.equals(other.faceName) && height == other.height && width == other.width
                && weight == other.weight && italic == other.italic && underline == other.underline
                && strikeOut == other.strikeOut && charset == other.charset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(faceName, height, width, weight, italic, underline, strikeOut, charset);
    }
}
