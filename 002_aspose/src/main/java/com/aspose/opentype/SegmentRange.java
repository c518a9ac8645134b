/*
 * A one-dimensional segment that keeps both its starting start and size and current, changeable
 * ones. isInside tests against the starting values widened by the global limit. adjust shifts a
 * value by the offset and keeps it just inside the current segment. The size can be negative,
 * which puts the segment below start.
 */
package com.aspose.opentype;

class SegmentRange implements BoundsCheck
{
    private double initialStart;

    private double start;

    private double size;

    private double offset;

    private double initialSize;

    public SegmentRange (final double start, final double size)
    {
        this.initialStart = start;
        this.initialSize = size;
        this.start = start;
        this.size = size;
    }

    public double getInitialStart ()
    {
        return this.initialStart;
    }

    public double getInitialSize ()
    {
        return this.initialSize;
    }

    public double getStart ()
    {
        return this.start;
    }

    public void setStart (final double value)
    {
        this.start = value;
    }

    public double getOffset ()
    {
        return this.offset;
    }

    public void setOffset (final double value)
    {
        this.offset = value;
    }

    public double getSize ()
    {
        return this.size;
    }

    public void setSize (final double value)
    {
        this.size = value;
    }

    @Override
    public boolean isInside (final double value)
    {
        // For either sign of size, the test covers the starting segment widened by the limit on
        // both sides. For example, start 10, size 5 and limit 1 give [9, 16], while size -5 gives
        // [4, 11].
        return (value >= this.initialStart - RenderSettings.getInstance ().getLimit () && value <= this.initialStart + this.initialSize + RenderSettings.getInstance ().getLimit ()) || (value <= this.initialStart + RenderSettings.getInstance ().getLimit () && value >= this.initialStart + this.initialSize - RenderSettings.getInstance ().getLimit ());
    }

    @Override
    public double adjust (final double a)
    {
        // The offset is added first, then the result is clamped using the current start and size,
        // not the starting ones.
        double b = a + this.offset;
        if (this.size > 0.0)
        {
            // A value outside is moved to epsilon inside the nearer end. For example, start 0,
            // size 10, offset 2 and input 9 give 11, which becomes 10 - epsilon.
            if (b > this.start + this.size)
            {
                b = this.start + this.size - RenderSettings.getInstance ().getEpsilon ();
            }
            else if (b < this.start)
            {
                b = this.start + RenderSettings.getInstance ().getEpsilon ();
            }
        }
        else
        {
            // With a negative size the segment is [start + size, start], so the checks are
            // mirrored. A size of exactly 0 also takes this branch.
            if (b < this.start + this.size)
            {
                b = this.start + this.size + RenderSettings.getInstance ().getEpsilon ();
            }
            if (b > this.start)
            {
                b = this.start - RenderSettings.getInstance ().getEpsilon ();
            }
        }
        return b;
    }
}
