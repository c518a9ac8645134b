/*
 * Holds a 2D affine transform as six named coefficients and applies an AffineMatrix to them pair
 * by pair. transform passes (scaleX, shearY), (shearX, scaleY) and (translateX, translateY)
 * through m in turn, treating each coefficient pair as a point. copy and deepClone both return a
 * new Matrix with the same six coefficients, and the owning ElementList is set separately.
 */
package com.aspose.opentype;

public class Matrix implements Transformable
{
    private double scaleX;
    private double shearX;
    private double translateX;
    private double shearY;
    private double scaleY;
    private double translateY;
    /**
     * The owning list is set only through setOwner and is not carried over by copy or deepClone.
     */
    private ElementList owner;

    /**
     * Arguments come in column order: scaleX and shearY, then shearX and scaleY, then the
     * translation. copy and deepClone pass their values in this same order.
     */
    public Matrix(double scaleX, double shearY, double shearX, double scaleY, double translateX, double translateY)
    {
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.shearX = shearX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public double getScaleX()
    {
        return scaleX;
    }

    public void setScaleX(double scaleX)
    {
        this.scaleX = scaleX;
    }

    public double getShearY()
    {
        return shearY;
    }

    public void setShearY(double shearY)
    {
        this.shearY = shearY;
    }

    public double getShearX()
    {
        return shearX;
    }

    public void setShearX(double shearX)
    {
        this.shearX = shearX;
    }

    public double getScaleY()
    {
        return scaleY;
    }

    public void setScaleY(double scaleY)
    {
        this.scaleY = scaleY;
    }

    public double getTranslateX()
    {
        return translateX;
    }

    public void setTranslateX(double translateX)
    {
        this.translateX = translateX;
    }

    public double getTranslateY()
    {
        return translateY;
    }

    public void setTranslateY(double translateY)
    {
        this.translateY = translateY;
    }

    @Override
    public Transformable copy()
    {
        return new Matrix(this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY);
    }

    @Override
    public void translate(double x, double y)
    {
        this.scaleX += x;
        this.shearY += y;
        this.shearX += x;
        this.scaleY += y;
        this.translateX += x;
        this.translateY += y;
    }

    @Override
    public void transform(AffineMatrix m)
    {
        // The single-element arrays serve as output slots, and the transformed pair is read back
        // from a[0] and b[0].
        double[] a = { this.scaleX };
        double[] b = { this.shearY };
        m.transform(this.scaleX, this.shearY, a, b);
        this.scaleX = a[0];
        this.shearY = b[0];
        // The same arrays are refilled with the second pair before the call and read back after
        // it.
        a[0] = this.shearX;
        b[0] = this.scaleY;
        m.transform(this.shearX, this.scaleY, a, b);
        this.shearX = a[0];
        this.scaleY = b[0];
        // The translation pair goes through the same transform call as the other two pairs.
        a[0] = this.translateX;
        b[0] = this.translateY;
        m.transform(this.translateX, this.translateY, a, b);
        this.translateX = a[0];
        this.translateY = b[0];
    }

    ElementList getOwner()
    {
        return owner;
    }

    void setOwner(ElementList owner)
    {
        this.owner = owner;
    }

    @Override
    public Object deepClone()
    {
        return new Matrix(this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY);
    }
}
