/*
 * Exposes a metrics record: an emptiness flag, a bounds object and a transform, a settable long
 * size, settable position, width and height with read-only maximum coordinates, distance, measure
 * and bounds calculations over ValueBase blocks, and five helpers that each map one double to
 * another.
 */
package com.aspose.opentype;

public interface MetricsAccessor {
    boolean isEmpty();
    com.aspose.opentype.GlyphBounds getBounds();
    com.aspose.opentype.AffineMatrix getTransform();
    long getSize();

    void setSize(long value);

    double getX();
    void setX(double value);

    double getY();
    void setY(double value);

    double getWidth();
    void setWidth(double value);

    double getHeight();
    void setHeight(double value);

    double getMaxX();
    double getMaxY();

    double distance(ValueBase a, ValueBase b);
    double measure(ValueBase block);
    com.aspose.opentype.GlyphBounds computeBounds(ValueBase block);

    double scale(double factor);
    double offset(double delta);
    double multiply(double coeff);
    double add(double delta);
    double clamp(double fallback);
}
