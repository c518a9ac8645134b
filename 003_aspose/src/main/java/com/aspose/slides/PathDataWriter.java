/*
 * Turns a stored geometry path into one new path element: the size and flags are copied first,
 * then each command code becomes its element in order. One cursor walks the shared coordinate
 * array, and each command takes its values from it in order, so the command list and the
 * coordinate array must agree; a command that reads past the array's end throws an index
 * exception. Every value, point or not, is resolved through
 * GeometryShapeConverter.resolveFormulaName against the formula and adjust arrays.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ArcTo;
import com.aspose.slides.internal.odf.CubicBezierTo;
import com.aspose.slides.internal.odf.DrawingMlElement;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.LineToCommand;
import com.aspose.slides.internal.odf.MoveToCommand;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PathList;
import com.aspose.slides.internal.odf.Point2D2;
import com.aspose.slides.internal.odf.QuadBezierCommand;

/**
 * Writes the path data of a geometry as a path element of a custom geometry: the inverse of the
 * PathData constructor that reads a path element. Coordinates are written as the names of the
 * guides and adjust values they refer to, or as numbers.
 */
class PathDataWriter
{
    static void write(PathData pathData, PathList pathList, GeometryFormula[] formulaArray, AdjustValue[] adjList)
    {
        // Each call adds one path element and fills it in place.
        GeomPath path = pathList.addNew();
        // EMU to points, as the path element keeps them.
        path.setWidth(pathData.getWidth() / 12700.0);
        // For example, a height of 914400 EMU is written as 914400 / 12700 = 72.0.
        path.setHeight(pathData.getHeight() / 12700.0);
        path.setFill(pathData.getFillMode());
        path.setStroke(pathData.isStroked());
        path.setExtrusionOk(pathData.isShapeFlag());

        long[] coordinates = pathData.getCoordinates();
        // The position in coordinates of the next command's first value; each case moves it past
        // the values it read.
        int index = 0;
        // Command codes: 0 close, 1 moveTo, 2 lnTo, 3 arcTo, 4 quadBezTo, 5 cubicBezTo, with 0, 2,
        // 2, 4, 4 and 6 coordinates.
        for (byte command : pathData.getCommandTypes())
        {
            switch (command)
            {
                case 0:
                    // A close command takes no coordinates, so index stays where it is.
                    path.addCommand(new NamedElement("close", new DrawingMlElement()));
                    break;
                case 1:
                {
                    MoveToCommand moveTo = new MoveToCommand();
                    // A move reads coordinates[index] and coordinates[index + 1] as x and y.
                    setPoint(moveTo.getPoint(), coordinates, index, formulaArray, adjList);
                    index += 2;
                    path.addCommand(new NamedElement("moveTo", moveTo));
                    break;
                }
                case 2:
                {
                    LineToCommand lineTo = new LineToCommand();
                    setPoint(lineTo.getPoint(), coordinates, index, formulaArray, adjList);
                    index += 2;
                    path.addCommand(new NamedElement("lnTo", lineTo));
                    break;
                }
                case 3:
                {
                    ArcTo arcTo = new ArcTo();
                    // The four values are two radii and two angles, not a point, so they are
                    // resolved one by one instead of through setPoint. After a moveTo has moved
                    // index from 0 to 2, an arcTo reads coordinates[2] through coordinates[5] and
                    // leaves index at 6.
                    arcTo.setWidthRadius(GeometryShapeConverter.resolveFormulaName(coordinates[index], formulaArray, adjList));
                    arcTo.setHeightRadius(GeometryShapeConverter.resolveFormulaName(coordinates[index + 1], formulaArray, adjList));
                    arcTo.setStartAngle(GeometryShapeConverter.resolveFormulaName(coordinates[index + 2], formulaArray, adjList));
                    arcTo.setSwingAngle(GeometryShapeConverter.resolveFormulaName(coordinates[index + 3], formulaArray, adjList));
                    index += 4;
                    path.addCommand(new NamedElement("arcTo", arcTo));
                    break;
                }
                case 4:
                {
                    QuadBezierCommand quadTo = new QuadBezierCommand();
                    setPoint(quadTo.getFirstPoint(), coordinates, index, formulaArray, adjList);
                    // The first point comes from index and index + 1, the second from index + 2
                    // and index + 3.
                    setPoint(quadTo.getSecondPoint(), coordinates, index + 2, formulaArray, adjList);
                    index += 4;
                    path.addCommand(new NamedElement("quadBezTo", quadTo));
                    break;
                }
                case 5:
                {
                    CubicBezierTo cubicTo = new CubicBezierTo();
                    setPoint(cubicTo.getPoint1(), coordinates, index, formulaArray, adjList);
                    setPoint(cubicTo.getPoint2(), coordinates, index + 2, formulaArray, adjList);
                    setPoint(cubicTo.getPoint3(), coordinates, index + 4, formulaArray, adjList);
                    index += 6;
                    path.addCommand(new NamedElement("cubicBezTo", cubicTo));
                    break;
                }
                default:
                    // An unknown code writes nothing and leaves index unchanged.
                    break;
            }
        }
    }

    /**
     * Resolves the pair at index and index + 1 into the point's x and y; the caller moves index
     * forward.
     */
    private static void setPoint(Point2D2 point, long[] coordinates, int index, GeometryFormula[] formulas, AdjustValue[] adjList)
    {
        point.setX(GeometryShapeConverter.resolveFormulaName(coordinates[index], formulas, adjList));
        point.setY(GeometryShapeConverter.resolveFormulaName(coordinates[index + 1], formulas, adjList));
    }
}
