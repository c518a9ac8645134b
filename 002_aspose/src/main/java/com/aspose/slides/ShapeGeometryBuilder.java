/*
 * Turns ODF path and polygon elements into the custom geometry of an AutoShape. Both public
 * methods reject null shapes and null element data, then clear the shape's existing geometry
 * through resetShape. Each then reads the element's view box into four integers through
 * single-element arrays that act as out parameters, and installs a list holding at most one
 * GeometryPathCommands. Each path gets a width of the x end minus x start and a height of y start
 * minus y end, both divided by 8 in integer arithmetic before conversion to float.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;

class ShapeGeometryBuilder
{
    public static void applyPathElement(AutoShape autoShape, com.aspose.slides.odf.PathElement pathElementData, OdpSlideContext slideContext)
    {
        if (autoShape == null)
        {
            throw new ArgumentNullException("autoShape");
        }

        if (pathElementData == null)
        {
            throw new ArgumentNullException("pathElementData");
        }

        // The reset must come first: it nulls the path list, and the final setPathList call below
        // replaces it, so swapping the order would leave the shape without paths.
        resetShape(autoShape);
        String pathData = pathElementData.getPathData();
        int xShapeCoordinatesStart, yShapeCoordinatesStart, xShapeCoordinatesEnd, yShapeCoordinatesEnd;
        int tempVar = 0;
        xShapeCoordinatesStart = tempVar;
        int tempVar2 = 0;
        yShapeCoordinatesStart = tempVar2;
        int tempVar3 = 0;
        xShapeCoordinatesEnd = tempVar3;
        int tempVar4 = 0;
        yShapeCoordinatesEnd = tempVar4;
        // Java has no out parameters, so each coordinate is wrapped in a one-element array that
        // parseViewBox fills and the next lines unwrap.
        int[] tempRef_xShapeCoordinatesStart = new int[]
            {
                xShapeCoordinatesStart
            };
        int[] tempRef_yShapeCoordinatesStart = new int[]
            {
                yShapeCoordinatesStart
            };
        int[] tempRef_xShapeCoordinatesEnd = new int[]
            {
                xShapeCoordinatesEnd
            };
        int[] tempRef_yShapeCoordinatesEnd = new int[]
            {
                yShapeCoordinatesEnd
            };
        OdpHelpers.parseViewBox(pathElementData.getViewBox(), tempRef_xShapeCoordinatesStart, tempRef_yShapeCoordinatesStart, tempRef_xShapeCoordinatesEnd, tempRef_yShapeCoordinatesEnd);
        xShapeCoordinatesStart = tempRef_xShapeCoordinatesStart[0];
        yShapeCoordinatesStart = tempRef_yShapeCoordinatesStart[0];
        xShapeCoordinatesEnd = tempRef_xShapeCoordinatesEnd[0];
        yShapeCoordinatesEnd = tempRef_yShapeCoordinatesEnd[0];
        com.aspose.slides.Collections.Generic.List<GeometryPathCommands> paths = new com.aspose.slides.Collections.Generic.List<GeometryPathCommands>();
        // An empty path string still installs a path list, but as an empty array rather than null.
        if (pathData.length() > 0)
        {
            // The division is integer, so the remainder is dropped before conversion: an x span of
            // 21603 gives a width of 2700.0, exactly as 21600 does.
            paths.addItem(new GeometryPathCommands(com.aspose.slides.ms.System.StringExtensions.normalizePath(pathData), MathHelper.toFloat((xShapeCoordinatesEnd - xShapeCoordinatesStart) / 8), MathHelper.toFloat((yShapeCoordinatesStart - yShapeCoordinatesEnd) / 8)));
        }

        autoShape.getGeometry().setPathList(paths.toArray(new GeometryPathCommands[0]));
    }

    public static void applyPolygonElement(AutoShape autoShape, com.aspose.slides.odf.OdfPolyShape polygonElementData, OdpSlideContext slideContext)
    {
        if (autoShape == null)
        {
            throw new ArgumentNullException("autoShape");
        }

        if (polygonElementData == null)
        {
            throw new ArgumentNullException("polygonElementData");
        }

        resetShape(autoShape);
        com.aspose.slides.Collections.Generic.List<GeometryPathCommands> paths = new com.aspose.slides.Collections.Generic.List<GeometryPathCommands>();
        int xShapeCoordinatesStart, yShapeCoordinatesStart, xShapeCoordinatesEnd, yShapeCoordinatesEnd;
        int tempVar = 0;
        xShapeCoordinatesStart = tempVar;
        int tempVar2 = 0;
        yShapeCoordinatesStart = tempVar2;
        int tempVar3 = 0;
        xShapeCoordinatesEnd = tempVar3;
        int tempVar4 = 0;
        yShapeCoordinatesEnd = tempVar4;
        int[] tempRef_xShapeCoordinatesStart = new int[]
            {
                xShapeCoordinatesStart
            };
        int[] tempRef_yShapeCoordinatesStart = new int[]
            {
                yShapeCoordinatesStart
            };
        int[] tempRef_xShapeCoordinatesEnd = new int[]
            {
                xShapeCoordinatesEnd
            };
        int[] tempRef_yShapeCoordinatesEnd = new int[]
            {
                yShapeCoordinatesEnd
            };
        OdpHelpers.parseViewBox(polygonElementData.getViewBox(), tempRef_xShapeCoordinatesStart, tempRef_yShapeCoordinatesStart, tempRef_xShapeCoordinatesEnd, tempRef_yShapeCoordinatesEnd);
        xShapeCoordinatesStart = tempRef_xShapeCoordinatesStart[0];
        yShapeCoordinatesStart = tempRef_yShapeCoordinatesStart[0];
        xShapeCoordinatesEnd = tempRef_xShapeCoordinatesEnd[0];
        yShapeCoordinatesEnd = tempRef_yShapeCoordinatesEnd[0];
        // Unlike the path case, exactly one polygon path is added every time; the extra toFloat
        // around the width leaves the value unchanged.
        paths.addItem(new GeometryPathCommands(OdpHelpers.parsePoints(polygonElementData.getPoints()), MathHelper.toFloat(MathHelper.toFloat((xShapeCoordinatesEnd - xShapeCoordinatesStart) / 8)), MathHelper.toFloat((yShapeCoordinatesStart - yShapeCoordinatesEnd) / 8)));
        autoShape.getGeometry().setPathList(paths.toArray(new GeometryPathCommands[0]));
    }

    /** 
     Re-initializes shape geometry. Used for odp geometry.
     
     @param autoShape Auto shape.
    */
    private static void resetShape(AutoShape autoShape)
    {
        // Adjustments and guides become empty arrays, while the path list, handles and connection
        // sites become null. Code reading the geometry after a reset must therefore allow for
        // nulls until an apply method sets the path list.
        autoShape.getGeometry().setAdjustmentCount(0);
        autoShape.getGeometry().setAdjustValues(new ShapeAdjustValue[0]);
        autoShape.getGeometry().setGeometryName(null);
        autoShape.getGeometry().setSpecialType(FormulaConstants.DEFAULT_VALUE);
        autoShape.getGeometry().setGuides(new ShapeGuide[0]);
        autoShape.getGeometry().setPathList(null);
        autoShape.getGeometry().setHandles(null);
        autoShape.getGeometry().setConnectionSites(null);
    }
}
