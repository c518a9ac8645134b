package com.aspose.slides;

/**
 * Connection site of a geometry table (position and angle, both encoded) under the name its
 * preset tables use; see GeometryConnectionSite.
 */
class OperatorEntry extends GeometryConnectionSite
{
    public OperatorEntry(long x, long y, long angle)
    {
        super(x, y, angle);
    }
}
