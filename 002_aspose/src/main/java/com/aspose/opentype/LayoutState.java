/*
 * Holds the mutable settings of one layout pass. The constructor fills in the defaults, but all
 * five surface fields stay null until setup is called.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;

class LayoutState
{
    int flags;
    int index = 0;
    int count;
    boolean enabled = false;
    double width;
    double[] matrix;
    ByteBuffer buffer = new ByteBuffer();
    Hashtable table = new Hashtable();
    Transform primaryTransform;
    Transform secondaryTransform;
    Edge leftEdge;
    Edge rightEdge;
    Transform tertiaryTransform;
    double offsetX;
    double offsetY;
    boolean visible;
    int zoom;
    int maxDepth;
    int minDepth;
    int depth;
    Surface surface;

    Surface defaultSurface;
    Surface renderSurface;
    Surface clipSurface;
    Surface paintSurface;

    public LayoutState()
    {
        // The loop sets all four entries to zero, which is already Java's default for a new double
        // array.
        matrix = new double[4];

        for (int i = 0; i < 4; i++)
        {
            matrix[i] = 0;
        }

        primaryTransform = new Transform();
        primaryTransform.translate(1, 0);
        secondaryTransform = new Transform();
        secondaryTransform.translate(1, 0);
        tertiaryTransform = new Transform();
        tertiaryTransform.translate(1, 0);

        leftEdge = new EdgeImpl();
        rightEdge = new EdgeImpl();
        offsetX = 0;
        offsetY = 0;
        visible = true;
        zoom = 1;
        count = 1;
        flags = 1;
    }

    public void setup(GlyphLayout glyphLayout)
    {
        // The glyph source is cast to GlyphOutline, which throws ClassCastException for any other
        // type. All five surface fields then point to this one Surface until one of them is
        // reassigned.
        this.defaultSurface = new Surface((GlyphOutline)glyphLayout.getGlyphSource());
        this.surface = this.defaultSurface;
        this.renderSurface = this.defaultSurface;
        this.clipSurface = this.defaultSurface;
        this.paintSurface = this.defaultSurface;
    }
}
