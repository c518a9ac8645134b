package com.aspose.opentype;

/// <summary>
/// Represents move-to segment in a path.
/// </summary>
public class MoveToSegment implements Segment
{
    private double x;
    private double y;
    private ElementList elements;

    /// <summary>
    /// The X-coordinate of the target.
    /// </summary>
    public double getX()
    {
        return x;
    }
    public void setX(double value)
    {
        x = value;
    }

    /// <summary>
    /// The Y-coordinate of the target.
    /// </summary>
    public double getY()
    {
        return y;
    }
    public void setY(double value)
    {
        y = value;
    }

    /**
     * Not carried over by copy() or deepClone(); their results start with null elements.
     */
    ElementList getElements()
    {
        return elements;
    }
    void setElements(ElementList value)
    {
        elements = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MoveToSegment" /> class with the specified X-coordinate and Y-coordinate.
    /// </summary>
    /// <param name="x">The X-coordinate of the target.</param>
    /// <param name="y">The Y-coordinate of the target.</param>
    public MoveToSegment(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /// <summary>
    /// Creates a copy of this segment.
    /// </summary>
    /// <returns>A copy of this segment.</returns>
    @Override
    public Segment copy()
    {
        // Only the coordinates are copied.
        return new MoveToSegment(x, y);
    }

    /// <summary>
    /// Translates the segment by specified dx and dy values
    /// </summary>
    /// <param name="dx">The distance to translate in X direction.</param>
    /// <param name="dy">The distance to translate in Y direction.</param>
    @Override
    public void translate(double dx, double dy)
    {
        x += dx;
        y += dy;
    }

    /// <summary>
    /// Applies transform to the segment
    /// </summary>
    /// <param name="matrix">The matrix containing necessary transformation data.</param>
    @Override
    public void transform(AffineMatrix matrix)
    {
        // Single-element arrays serve as output slots for matrix.transform. The inputs are the old
        // this.x and this.y.
        double[] x = new double[] { this.x };
        double[] y = new double[] { this.y };
        matrix.transform(this.x, this.y, x, y);
        // Fields are written only after the call, so y is computed from the untransformed x rather
        // than an updated one.
        this.x = x[0];
        this.y = y[0];
    }

    @Override
    public Object deepClone()
    {
        return new MoveToSegment(this.x, this.y);
    }
}
