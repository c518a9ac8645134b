package com.aspose.opentype;

/**
 * MutablePoint — точка контура, которую можно сдвигать и трансформировать.
 */
public interface MutablePoint extends com.aspose.slides.ms.convert.IDeepCloneable, Transformable {
    /**
     * translate and transform change the point in place, so copy one before altering it if it is
     * shared.
     */
    public MutablePoint copy();
    void translate(double dx, double dy);
    void transform(com.aspose.opentype.AffineMatrix matrix);
}
