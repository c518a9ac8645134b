package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A point of a shape geometry table, such as a corner of the text rectangle or the position of a
 * connection site or adjust handle. Each coordinate is an encoded value as FunctionTable reads it:
 * a literal, a reference to an adjust value, or a reference to a built-in or formula guide.
 */
class GeometryPoint
{
    private long x;
    private long y;

    /**
     * Takes coordinates that are already encoded.
     */
    public GeometryPoint(long x, long y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Parses both coordinate expressions against the guide names and the formula list; formulas
     * that the expressions need are added to the list.
     */
    public GeometryPoint(String xExpr, String yExpr, Dictionary<String, Integer> guideIndexes, List<? super GeometryFormula> formulas)
    {
        this.x = ShapeGeometry2.parseFormula(xExpr, guideIndexes, formulas);
        this.y = ShapeGeometry2.parseFormula(yExpr, guideIndexes, formulas);
    }

    /**
     * Encoded x coordinate.
     */
    public long getX()
    {
        return x;
    }

    public void setX(long value)
    {
        x = value;
    }

    /**
     * Encoded y coordinate.
     */
    public long getY()
    {
        return y;
    }

    public void setY(long value)
    {
        y = value;
    }
}
