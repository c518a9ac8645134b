package com.aspose.opentype;

/// <summary>
/// A glyph layout together with the transform applied to it.
/// </summary>
public class PathTransform {
    private GlyphLayout path;
    private AffineMatrix transform;

    public PathTransform(GlyphLayout val, AffineMatrix trans) {
        path = val;
        transform = trans;
    }

    public GlyphLayout getPath() {
        return path;
    }

    public AffineMatrix getTransform() {
        return transform;
    }
}
