/*
 * Static helpers that grow a bounds rectangle just enough to take in a point, one axis at a time.
 * The rectangle is passed as element 0 of an array and changed there. The struct has no fields, so
 * duplicates are empty new instances and any two instances compare equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

class PathBoundsAdjuster extends StructBase
{
    public PathBoundsAdjuster()
    {
    }

    /**
     * Only bounds[0] is read or changed. A point already inside leaves it as it is.
     */
    public static void adjustBounds(Bounds[] bounds, Point2 point)
    {
        float x = point.getX();
        adjustHorizontal(bounds, x);
        float y = point.getY();
        adjustVertical(bounds, y);
    }

    public static void adjustHorizontal(Bounds[] bounds, float x)
    {
        // The width is taken from the old right edge before x moves, so the right edge stays put.
        // With x 10 and width 20 (right 30), a point at 5 gives width 25 and x 5. Reversing the
        // two calls would measure from the new x.
        if (x < bounds[0].getX())
        {
            bounds[0].setWidth(bounds[0].getRight() - x);
            bounds[0].setX(x);
        }
        else if (x > bounds[0].getRight())
        {
            bounds[0].setWidth(x - bounds[0].getX());
        }
    }

    public static void adjustVertical(Bounds[] bounds, float y)
    {
        // The same rule applies vertically: the height is computed from the old bottom before y
        // moves.
        if (y < bounds[0].getY())
        {
            bounds[0].setHeight(bounds[0].getBottom() - y);
            bounds[0].setY(y);
        }
        else if (y > bounds[0].getBottom())
        {
            bounds[0].setHeight(y - bounds[0].getY());
        }
    }

    /**
     * There is nothing to copy, as the struct has no fields.
     */
    public void copyFieldsTo(PathBoundsAdjuster target)
    {
    }

    public PathBoundsAdjuster duplicate()
    {
        PathBoundsAdjuster target = new PathBoundsAdjuster();
        copyFieldsTo(target);
        return target;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    /**
     * With no fields there is nothing to compare, so any non-null PathBoundsAdjuster equals this
     * one.
     */
    private boolean isSameAs(PathBoundsAdjuster item)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (TypeUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof PathBoundsAdjuster))
        {
            return false;
        }
        return isSameAs((PathBoundsAdjuster)obj);
    }

    public static boolean isEqual(PathBoundsAdjuster operand1, PathBoundsAdjuster operand2)
    {
        return operand1.equals(operand2);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target)
    {
        copyFieldsTo((PathBoundsAdjuster)target);
    }
}
