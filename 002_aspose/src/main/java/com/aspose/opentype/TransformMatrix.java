package com.aspose.opentype;

/**
 * A font matrix: the six numbers [a b c d e f] of a PostScript transformation, mapping a point
 * (x, y) to (a*x + c*y + e, b*x + d*y + f).
 */
public class TransformMatrix
{
    private double a;
    private double b;
    private double c;
    private double d;
    private double e;
    private double f;

    /**
     * @param values The six numbers a, b, c, d, e, f.
     */
    public TransformMatrix(double[] values)
    {
        setValues(values);
    }

    public TransformMatrix(double a, double b, double c, double d, double e, double f)
    {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Sets the six numbers a, b, c, d, e, f.
     */
    public void setValues(double[] values)
    {
        if (values == null || values.length < 6)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("A font matrix has six values.");
        }
        a = values[0];
        b = values[1];
        c = values[2];
        d = values[3];
        e = values[4];
        f = values[5];
    }

    public double getA()
    {
        return a;
    }

    public double getB()
    {
        return b;
    }

    public double getC()
    {
        return c;
    }

    public double getD()
    {
        return d;
    }

    public double getE()
    {
        return e;
    }

    public double getF()
    {
        return f;
    }

    /**
     * Gives the matrix that applies this one first and then other.
     */
    public TransformMatrix multiply(TransformMatrix other)
    {
        return new TransformMatrix(
            a * other.a + b * other.c,
            a * other.b + b * other.d,
            c * other.a + d * other.c,
            c * other.b + d * other.d,
            e * other.a + f * other.c + other.e,
            e * other.b + f * other.d + other.f);
    }

    /**
     * Gives the matrix that applies this one first and then other, as an AffineMatrix.
     */
    public AffineMatrix multiply(AffineMatrix other)
    {
        AffineMatrix result = new AffineMatrix();
        result.setA(a * other.getA() + b * other.getC());
        result.setB(a * other.getB() + b * other.getD());
        result.setC(c * other.getA() + d * other.getC());
        result.setD(c * other.getB() + d * other.getD());
        result.setE(e * other.getA() + f * other.getC() + other.getE());
        result.setF(e * other.getB() + f * other.getD() + other.getF());
        return result;
    }
}
