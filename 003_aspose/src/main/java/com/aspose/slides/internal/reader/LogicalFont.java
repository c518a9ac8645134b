package com.aspose.slides.internal.reader;

/**
 * A logical font created by a metafile record: height in logical units (negative for the em
 * height, positive for the cell height), escapement in tenths of a degree, weight, italic flag,
 * charset and face name.
 */
public class LogicalFont {
    private final int height;
    private final int escapement;
    private final int weight;
    private final boolean italic;
    private final int charset;
    private final String faceName;

    public LogicalFont(int height, int escapement, int weight, boolean italic, int charset, String faceName) {
        this.height = height;
        this.escapement = escapement;
        this.weight = weight;
        this.italic = italic;
        this.charset = charset;
        this.faceName = faceName;
    }

    public final int getHeight() {
        return height;
    }

    public final int getEscapement() {
        return escapement;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final int getCharset() {
        return charset;
    }

    public final String getFaceName() {
        return faceName;
    }
}
