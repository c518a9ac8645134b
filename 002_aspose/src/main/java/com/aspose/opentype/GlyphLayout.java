/*
 * Holds a glyph path, a ContextHolder of PathItem entries, together with layout values such as
 * offsets, mode, angle and render state. Glyphs come from the holder created in the constructor
 * or, once a glyph source is set, from that source, fetched once and cached until the source
 * changes. Bounds are computed lazily from the glyph points and published through a volatile
 * field, and getMinX and getMaxY cache single coordinates taken from those bounds. translate and
 * transform edit the glyph items in place, and neither one resets the stored bounds or the cached
 * coordinates.
 */
package com.aspose.opentype;

import static com.aspose.slides.ms.lang.TypeConverter.tryCast;

public class GlyphLayout {
    ContextHolder glyphs;
    /**
     * -Double.MAX_VALUE marks the value as not yet read from the bounds; cachedMaxY uses the same
     * marker.
     */
    private double cachedMinX = -Double.MAX_VALUE;
    private double cachedMaxY = -Double.MAX_VALUE;
    private double offsetX;
    private double offsetY;
    private int mode;
    /**
     * Volatile, so a thread that sees a non-null value also sees the fields filled in before
     * getBounds published it.
     */
    private volatile GlyphBounds bounds;
    private Object boundsLock = new Object();
    private Object minXLock = new Object();
    private Object maxYLock = new Object();
    private SequenceList metrics;

    private RenderState renderState = RenderState.DEFAULT;

    /**
     * When this is non-null, getGlyphs replaces glyphs with this source's glyphs on first use.
     */
    GraphicsObject glyphSource;

    /**
     * False until glyphs have been fetched from glyphSource; setGlyphSource clears it.
     */
    private boolean glyphsCached = false;
    private Object glyphsLock = new Object();
    private int angle;

    public GlyphLayout() {
        setAngle(0);
        metrics = new SequenceList();
        glyphs = new ContextHolder();
    }

    GraphicsObject getGlyphSource() {
        return glyphSource;

    }

    void setGlyphSource(GraphicsObject value) {
        // Clearing the flag makes the next getGlyphs call fetch from the new source; bounds that
        // were already computed are not cleared.
        glyphSource = value;
        glyphsCached = false;
    }

    RenderState getRenderState() {
        return renderState;
    }

    void setRenderState(RenderState value) {
        renderState = value;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isEmpty() {
        // Goes through getGlyphs, so this call may trigger the one-time fetch from the glyph
        // source.
        return getGlyphs().getContext().size() == 0;
    }

    public ContextHolder getGlyphs() {
        // Double-checked under glyphsLock so that the source is asked only once per
        // setGlyphSource; with no source set, the constructor's holder is returned.
        if (getGlyphSource() != null && !glyphsCached) {
            synchronized (glyphsLock) {
                if (!glyphsCached) {
                    glyphs = getGlyphSource().getGlyphs();
                    glyphsCached = true;
                }
            }
        }

        return glyphs;
    }

    public double getMinX() {
        // The first read pulls xMin from getBounds, computing the bounds if needed; setMinX with
        // any other value overrides this, and setting it to -Double.MAX_VALUE sends the next read
        // back to the bounds.
        if (cachedMinX == -Double.MAX_VALUE) {
            synchronized (minXLock) {
                if (cachedMinX == -Double.MAX_VALUE) {
                    cachedMinX = getBounds().xMin;
                }
            }
        }
        return cachedMinX;
    }

    public void setMinX(double value) {
        cachedMinX = value;
    }

    public double getMaxY() {
        // Same lazy pattern as getMinX, but using yMax from the bounds.
        if (cachedMaxY == -Double.MAX_VALUE) {
            synchronized (maxYLock) {
                if (cachedMaxY == -Double.MAX_VALUE) {
                    cachedMaxY = getBounds().yMax;
                }
            }
        }

        return cachedMaxY;
    }

    public void setMaxY(double value) {
        cachedMaxY = value;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double value) {
        offsetX = value;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double value) {
        offsetY = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public GlyphBounds getBounds() {
        // Bounds are filled into a local object and published only afterwards, so other threads
        // never see a half-computed result; setBounds(null) makes the next call recompute them.
        if (bounds == null) {
            synchronized (boundsLock) {
                if (bounds == null) {
                    GlyphBounds computed = new GlyphBounds();
                    computeBounds(computed);
                    bounds = computed;
                }
            }
        }

        return bounds;
    }

    public void setBounds(GlyphBounds value) {
        bounds = value;
    }

    SequenceList getMetrics() {
        return metrics;
    }

    void computeBounds(GlyphBounds bounds) {
        double minX;
        double minY;
        double maxX;
        double maxY;

        if (bounds == null) {
            return;
        }

        // With no items, all four bounds are 0.
        if (getGlyphs().getContext().size() == 0) {
            minX = 0;
            maxX = minX;
            minY = 0;
            maxY = minY;
        } else {
            // The extremes start inverted so that the first point sets every bound; if no item
            // supplies a point, they stay inverted, with xMin = Double.MAX_VALUE and xMax =
            // -Double.MAX_VALUE.
            maxX = -Double.MAX_VALUE;
            maxY = -Double.MAX_VALUE;
            minX = Double.MAX_VALUE;
            minY = Double.MAX_VALUE;
            for (PathItem glyph : getGlyphs().getContext()) {
                // -Integer.MAX_VALUE - 1 is evaluated as an int, giving Integer.MIN_VALUE
                // (-2147483648), and it marks items that yield no point; DoublePoint and other
                // types keep this value and are skipped.
                double x = -Integer.MAX_VALUE - 1;
                double y = x;

                MoveToSegment moveTo;
                if ((moveTo = tryCast(glyph, MoveToSegment.class)) != null) {
                    x = moveTo.getX();
                    y = moveTo.getY();
                } else {
                    LineToSegment lineTo;
                    if ((lineTo = tryCast(glyph, LineToSegment.class)) != null) {
                        x = lineTo.getX();
                        y = lineTo.getY();
                    } else {
                        Matrix m;
                        // For a Matrix, only its translation counts as the point.
                        if ((m = tryCast(glyph, Matrix.class)) != null) {
                            x = m.getTranslateX();
                            y = m.getTranslateY();
                        }
                    }
                }

                // Example: MoveTo(2, 5) and LineTo(8, -1) give xMin 2, xMax 8, yMin -1 and yMax 5.
                if ((x != -Integer.MAX_VALUE - 1) && (y != -Integer.MAX_VALUE - 1)) {
                    if (x < minX) {
                        minX = x;
                    }

                    if (x > maxX) {
                        maxX = x;
                    }

                    if (y < minY) {
                        minY = y;
                    }

                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }

        bounds.xMin = minX;
        bounds.xMax = maxX;
        bounds.yMin = minY;
        bounds.yMax = maxY;
    }

    public void translate(double x, double y) {
        // Adds x and y to the coordinates of each MoveTo, LineTo and DoublePoint held in the glyph
        // list, so every later read of those items sees the shift.
        for (PathItem glyph : getGlyphs().getContext())
        {
            MoveToSegment moveTo;

            if ((moveTo = tryCast(glyph, MoveToSegment.class)) != null)
            {
                moveTo.setX(moveTo.getX() + x);
                moveTo.setY(moveTo.getY() + y);
            }
            else
            {
                LineToSegment lineTo;
                if ((lineTo = tryCast(glyph, LineToSegment.class)) != null)
                {
                    lineTo.setX(lineTo.getX() + x);
                    lineTo.setY(lineTo.getY() + y);
                }
                else
                {
                    Matrix m;
                    if ((m = tryCast(glyph, Matrix.class)) != null)
                    {
                        m.setScaleX(m.getScaleX() + x);
                        m.setShearY(m.getShearY() + y);
                        m.setShearX(m.getShearX() + x);
                        m.setScaleY(m.getScaleY() + y);
                        m.setTranslateX(m.getTranslateX() + x);
                        m.setTranslateY(m.getTranslateY() + y);
                    }
                    else
                    {
                        DoublePoint point;

                        if ((point = tryCast(glyph, DoublePoint.class)) != null)
                        {
                            point.setX(point.getX() + x);
                            point.setY(point.getY() + y);
                        }
                    }
                }
            }
        }
    }

    public void transform(AffineMatrix matrix) {
        double[] xp;                    
        double[] yp;

        // Each point is mapped through transformPoint in place; xp and yp are one-element arrays
        // used as output parameters, so their starting values never matter.
        for (PathItem glyph : getGlyphs().getContext()) {
            double testX = 0.0f;
            double testY = 0.0f;

            MoveToSegment moveTo;
            if ((moveTo = tryCast(glyph, MoveToSegment.class)) != null) {
                xp = new double[]{testX};
                yp = new double[]{testY};
                transformPoint(moveTo.getX(), moveTo.getY(), matrix, xp, yp);
                double x = xp[0];
                double y = yp[0];
                moveTo.setX(x);
                moveTo.setY(y);
            } else {
                LineToSegment lineTo;
                if ((lineTo = tryCast(glyph, LineToSegment.class)) != null) {
                    xp = new double[]{testX};
                    yp = new double[]{testY};
                    transformPoint(lineTo.getX(), lineTo.getY(), matrix, xp, yp);
                    double x = xp[0];
                    double y = yp[0];
                    lineTo.setX(x);
                    lineTo.setY(y);
                } else {
                    Matrix m;
                    // A Matrix is mapped as three pairs, (scaleX, shearY), (shearX, scaleY) and
                    // (translateX, translateY), each through the same linear part.
                    if ((m = tryCast(glyph, Matrix.class)) != null) {
                        xp = new double[]{testX};
                        yp = new double[]{testY};
                        transformPoint(m.getScaleX(), m.getShearY(), matrix, xp, yp);
                        double x = xp[0];
                        double y = yp[0];
                        m.setScaleX(x);
                        m.setShearY(y);

                        xp[0] = x;
                        yp[0] = y;
                        transformPoint(m.getShearX(), m.getScaleY(), matrix, xp, yp);
                        x = xp[0];
                        y = yp[0];
                        m.setShearX(x);
                        m.setScaleY(y);


                        xp[0] = x;
                        yp[0] = y;
                        transformPoint(m.getTranslateX(), m.getTranslateY(), matrix, xp, yp);
                        x = xp[0];
                        y = yp[0];
                        m.setTranslateX(x);
                        m.setTranslateY(y);
                    } else {
                        DoublePoint point;

                        if ((point = tryCast(glyph, DoublePoint.class)) != null) {
                            xp = new double[]{testX};
                            yp = new double[]{testY};
                            transformPoint(point.getX(), point.getY(), matrix, xp, yp);
                            double x = xp[0];
                            double y = yp[0];
                            point.setX(x);
                            point.setY(y);
                        }
                    }
                }
            }
        }
    }


    /**
     * Applies only A, B, C and D, with no translation term: x' = x*A + y*B and y' = x*C + y*D.
     * With A = 2, B = 0, C = 0 and D = 3, the point (1, 4) maps to (2, 12).
     */
    private void transformPoint(double x, double y, AffineMatrix a, double[] xt, double[] yt) {

        xt[0] = x * a.getA() + y * a.getB();
        yt[0] = x * a.getC() + y * a.getD();
    }


    /**
     * Holds a font node, an encoding value and a byte array, all set only in the constructor.
     */
    static class RenderState {
        private byte[] bytes;
        private ContextNode font;
        private ValueBase encoding;
        /**
         * Default state that new layouts start with: no font, IntValue.ZERO as the encoding, and
         * no bytes.
         */
        public static RenderState DEFAULT = new RenderState(null, IntValue.ZERO, null);

        public RenderState(ContextNode font, ValueBase encoding, byte[] bytes) {
            this.bytes = bytes;
            this.font = font;
            this.encoding = encoding;
        }

        public ContextNode getFont() {
            return font;
        }

        public ValueBase getEncoding() {
            return encoding;
        }

        public byte[] getBytes() {
            return bytes;
        }

    }
}
