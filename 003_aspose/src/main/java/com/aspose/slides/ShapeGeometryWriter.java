package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.PathElement;
import com.aspose.slides.internal.odf.PolygonElement;

/**
 * Gives a shape the custom geometry of an ODF draw:path (svg:d) or draw:polygon (draw:points)
 * element; the coordinates are in the units of the element's svg:viewBox, whose size becomes the
 * path size and whose origin is moved to 0,0.
 */
class ShapeGeometryWriter
{
    /**
     * Sets the shape's geometry to the element's svg:d path; a path that cannot be read leaves the
     * geometry as it is and adds a warning.
     */
    static void addPathElement(AutoShape shape, PathElement element, SlideStyleCache pageStyle)
    {
        if (!CssValues.hasText(element.getPointsData()))
            return;
        long[] box = parseViewBox(element.getViewBox());
        PathData path;
        try
        {
            // The path reader splits the numbers at spaces only.
            path = new PathData(element.getPointsData().replace(',', ' '), box[2], box[3]);
        }
        catch (RuntimeException e)
        {
            pageStyle.getHost().addWarning("Geometry path parse failed", 1);
            return;
        }
        moveOrigin(path, box[0], box[1]);
        setCustomGeometry(shape, path);
    }

    /**
     * Sets the shape's geometry to the closed polygon through the element's draw:points
     * ("x,y x,y ..."); points that cannot be read leave the geometry as it is and add a warning.
     */
    static void addPolygonElement(AutoShape shape, PolygonElement element, SlideStyleCache pageStyle)
    {
        if (!CssValues.hasText(element.getPointsData()))
            return;
        long[] box = parseViewBox(element.getViewBox());
        List<Byte> commands = new List<Byte>();
        List<Long> coordinates = new List<Long>();
        try
        {
            for (String point : element.getPointsData().trim().split("\\s+"))
            {
                String[] xy = point.split(",");
                commands.addItem(commands.size() == 0 ? (byte) 1 : (byte) 2);
                coordinates.addItem(Math.round(Double.parseDouble(xy[0])) - box[0]);
                coordinates.addItem(Math.round(Double.parseDouble(xy[1])) - box[1]);
            }
        }
        catch (RuntimeException e)
        {
            pageStyle.getHost().addWarning("Geometry path parse failed", 1);
            return;
        }
        commands.addItem((byte) 0);
        PathData path = new PathData(commands, coordinates);
        path.setWidth(box[2]);
        path.setHeight(box[3]);
        setCustomGeometry(shape, path);
    }

    /**
     * The svg:viewBox "minX minY width height" as {minX, minY, width, height}; a missing or
     * unreadable box gives zeros.
     */
    private static long[] parseViewBox(String viewBox)
    {
        long[] box = new long[4];
        if (!CssValues.hasText(viewBox))
            return box;
        String[] parts = viewBox.trim().split("[\\s,]+");
        if (parts.length != 4)
            return box;
        try
        {
            for (int i = 0; i < 4; i++)
                box[i] = Math.round(Double.parseDouble(parts[i]));
        }
        catch (NumberFormatException e)
        {
            return new long[4];
        }
        return box;
    }

    /**
     * Moves every point of the path by -dx, -dy; the arc sizes and angles of an arcTo are not
     * points and stay.
     */
    private static void moveOrigin(PathData path, long dx, long dy)
    {
        if (dx == 0 && dy == 0)
            return;
        long[] coordinates = path.getCoordinates();
        int index = 0;
        for (byte command : path.getCommandTypes())
        {
            int pairs;
            switch (command)
            {
                case 1:
                case 2:
                    pairs = 1;
                    break;
                case 3:
                    index += 4;
                    continue;
                case 4:
                    pairs = 2;
                    break;
                case 5:
                    pairs = 3;
                    break;
                default:
                    continue;
            }
            for (int i = 0; i < pairs && index + 1 < coordinates.length; i++)
            {
                coordinates[index++] -= dx;
                coordinates[index++] -= dy;
            }
        }
    }

    /**
     * Switches the shape to its own custom geometry made of the one path.
     */
    private static void setCustomGeometry(AutoShape shape, PathData path)
    {
        shape.getGeometry().setShapeType(0);
        shape.getGeometry().setPaths(new PathData[] { path });
    }
}
