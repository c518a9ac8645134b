package com.aspose.slides;

/**
 * Point of a geometry table under the name its preset tables use; see GeometryPoint.
 */
class ResultInfo extends GeometryPoint
{
    public ResultInfo(long x, long y)
    {
        super(x, y);
    }
}
