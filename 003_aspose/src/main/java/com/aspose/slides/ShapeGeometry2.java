package com.aspose.slides;

/**
 * Geometry table of a shape: adjust values, guide formulas, connection sites, adjust handles,
 * paths and the text rectangle, all with encoded values that FunctionTable evaluates. This is the
 * form the shape and its preset tables use; its formulas are always held as GeometryFormula and
 * its parent template as ShapeGeometry2.
 */
class ShapeGeometry2 extends FunctionTable
{
    public ShapeGeometry2()
    {
    }

    public ShapeGeometry2(AdjustValue[] adjustValues, GeometryFormula[] formulas, GeometryConnectionSite[] connectionSites,
                          ArcPathDefinition[] handles, PathData[] paths, GeometryPoint textLeftTop, GeometryPoint textRightBottom)
    {
        super(adjustValues, formulas, connectionSites, handles, paths, textLeftTop, textRightBottom);
    }

    /**
     * A table over the same arrays as the given one; changes to array elements are seen by both.
     */
    public ShapeGeometry2(FunctionTable source)
    {
        setGuides(source.getGuides());
        setAdjustables(source.getAdjustables());
        setPaths(source.getPaths());
        setHandles(source.getHandles());
        setConnectionSites(source.getConnectionSites());
        setRectLeftTops(source.getRectLeftTops());
        setRectRightBottoms(source.getRectRightBottoms());
        setGeometryType(source.getGeometryType());
        setParent(source.getParent());
    }

    @Override
    public GeometryFormula[] getAdjustables()
    {
        return (GeometryFormula[]) super.getAdjustables();
    }

    /**
     * Formulas that are not GeometryFormula objects are copied into new ones, so the stored array
     * is always a GeometryFormula array.
     */
    @Override
    public void setAdjustables(FunctionEntry[] value)
    {
        if (value == null || value instanceof GeometryFormula[])
        {
            super.setAdjustables(value);
            return;
        }
        GeometryFormula[] formulas = new GeometryFormula[value.length];
        for (int i = 0; i < value.length; i++)
        {
            FunctionEntry entry = value[i];
            formulas[i] = entry == null || entry instanceof GeometryFormula ? (GeometryFormula) entry : new GeometryFormula(entry);
        }
        super.setAdjustables(formulas);
    }

    @Override
    public ShapeGeometry2 getParent()
    {
        return (ShapeGeometry2) super.getParent();
    }

    /**
     * A parent that is a plain FunctionTable is wrapped in a ShapeGeometry2 over the same arrays.
     */
    @Override
    public void setParent(FunctionTable value)
    {
        super.setParent(value == null || value instanceof ShapeGeometry2 ? value : new ShapeGeometry2(value));
    }
}
