/*
 * Composite glyph layout whose outline is merged from parts, each a glyph layout with an affine
 * transform. getGlyphSource builds the merged outline once under a lock, copying every part
 * through its transform into consecutive slots, then caches it.
 */
package com.aspose.opentype;

/// <summary>
/// Glyph layout whose outline is merged from several transformed glyph layouts.
/// </summary>
public class CompositeGlyphLayout extends GlyphLayout {
    private ItemList items;
    private boolean built = false;
    private Object lock = new Object();

    public CompositeGlyphLayout() {
        items = new ItemList();
    }

    /**
     * Entries are added by reference, not cloned, so the copy and this layout share the same
     * Transformable objects.
     */
    public GlyphLayout copy() {
        GlyphLayout writer = new GlyphLayout();

        // Copy entries.
        for (Transformable entry : this.getGlyphs().getEntries()) {
            writer.getGlyphs().getEntries().add(entry);
        }

        writer.setMinX(this.getMinX());
        writer.setMaxY(this.getMaxY());
        writer.setBounds(this.getBounds());

        // Copy values.
        writer.setMode(getMode());
        writer.setOffsetX(getOffsetX());
        writer.setOffsetY(getOffsetY());
        return writer;
    }

    public ItemList getItems() {
        return items;
    }

    @Override
    GraphicsObject getGlyphSource() {
        // The flag is checked again inside the lock so only one thread builds; later calls return
        // the cached outline without locking, and parts added to items after the first build are
        // not merged.
        if (!built) {
            synchronized (lock) {
                if (!built) {
                    int totalPoints = 0;
                    int totalContours = 0;
                    for (PathTransform item : getItems()) {
                        totalPoints += ((GlyphOutline) item.getPath().getGlyphSource()).contourCount;
                        totalContours += ((GlyphOutline) item.getPath().getGlyphSource()).pointCount;
                    }
                    GlyphOutline source = GlyphOutline.create();
                    source.xCoords = new double[totalPoints];
                    source.yCoords = new double[totalPoints];
                    source.flags = new byte[totalPoints];
                    source.onCurve = new boolean[totalPoints];
                    source.endsContour = new boolean[totalPoints];
                    source.contourEnds = new int[totalContours];
                    for (PathTransform item : getItems()) {
                        AffineMatrix trans = item.getTransform();
                        GlyphOutline glyph = (GlyphOutline) item.getPath().getGlyphSource();
                        // source.contourCount grows by each part's contourCount, so it serves as
                        // the write offset where this part's transformed entries begin.
                        for (int i = 0; i < glyph.contourCount; i++) {
                            double[] numX = { 0 };
                            double[] numY = { 0 };

                            trans.transform(glyph.xCoords[i], glyph.yCoords[i], numX, numY);
                            double x = numX[0];
                            double y = numY[0];

                            source.xCoords[i + source.contourCount] = x;
                            source.yCoords[i + source.contourCount] = y;
                            source.flags[i + source.contourCount] = glyph.flags[i];
                            source.onCurve[i + source.contourCount] = glyph.onCurve[i];
                            source.endsContour[i + source.contourCount] = glyph.endsContour[i];
                        }
                        for (int i = 0; i < glyph.contourEnds.length; i++) {
                            // Ends are read as unsigned 16-bit, stored after the ends already
                            // copied (offset pointCount) and shifted by contourCount, so an end of
                            // 2 in a part copied after 4 entries becomes 6.
                            source.contourEnds[i + source.pointCount] = source.contourCount + (glyph.contourEnds[i] & 0xFFFF);
                        }
                        // Counts advance only after both copy loops, because the loops use them as
                        // offsets.
                        source.contourCount += glyph.contourCount;
                        source.pointCount += glyph.pointCount;
                    }
                    glyphSource = source;
                    built = true;
                }
            }
        }
        return glyphSource;
    }

    /**
     * Replaces the cached outline without setting built, so if no build has happened yet a later
     * getGlyphSource call rebuilds and overwrites it.
     */
    @Override
    void setGlyphSource(GraphicsObject val) {
        glyphSource = val;
    }
}
