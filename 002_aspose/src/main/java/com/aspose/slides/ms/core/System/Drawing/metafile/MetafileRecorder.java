/*
 * Collects drawing calls as metafile records and turns them into a WmfMetafile with build. Each
 * drawing method appends records to the records list, except insertRecord, which places a slot
 * record at a given position. Fills, region fills and clipping register a temporary object, emit
 * the records that use it, then delete it, relying on the object table and selection fields kept
 * by RecorderBase. Shapes are given through setShape and then flattened into integer polygons,
 * polylines or a grid of rectangles. finish appends the end record and sets the header's object
 * count; build copies whatever the list holds at that moment.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.TreeSet;

class MetafileRecorder extends RecorderBase {

    static final int defaultLimit = 10;

    /**
     * Records in output order; build copies them into the metafile's array.
     */
    private java.util.ArrayList records = new java.util.ArrayList();

    /**
     * Holds the output bounds and units per inch; applyTransform uses the bounds as the viewport.
     */
    private PlaceableHeader state = new PlaceableHeader();

    /**
     * Its object count is filled in only by finish.
     */
    private MetaHeader header = new MetaHeader();

    /**
     * Set by setShape and read by fillShape, strokeShape and selectClipShape, which act on
     * whatever shape was set last.
     */
    private Shape shape;

    private int pendingIndex = 0;

    private int selectedFontIndex = 0;

    /**
     * Encoding used for every text run recorded by drawString and drawStrings.
     */
    Charset charset;


    MetafileRecorder(Rectangle bounds, Charset charset, short unitsPerInch) {
        this.state.bounds = bounds;
        this.state.unitsPerInch = unitsPerInch;
        // A null charset falls back to ISO-8859-1.
        this.charset = charset != null ? charset : Charset.forName("ISO-8859-1");
        // Every recording starts with these three fixed setting records, before any drawing call.
        this.addRecord(new MapModeRecord((short) 8));
        this.addRecord(new PolyFillModeRecord((short) 1));
        this.addRecord(new TextAlignRecord((short) 24));
    }


    @Override
    public void setOffset(int x, int y) {
    }

    @Override
    void setShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    void moveTo(int x, int y) {
        this.addRecord(new MoveToRecord(x, y));
    }

    @Override
    void lineTo(int x, int y) {
        this.addRecord(new LineToRecord(x, y));
    }

    @Override
    void quadTo(int x, int y) {
        this.addRecord(new QuadToRecord(x, y));
    }

    @Override
    void cubicTo(int x, int y) {
        this.addRecord(new CubicToRecord(x, y));
    }

    @Override
    void closeFigure(int x, int y) {
        this.addRecord(new CloseFigureRecord(x, y));
    }

    @Override
    void arcTo(int x, int y) {
        this.addRecord(new ArcToRecord(x, y));
    }

    @Override
    void polyBezierFromCurrent(Point[] points) {
        // The current position is placed before the given points, so n points become n + 1
        // vertices, stored as a polygon record as given.
        Point[] allPoints = new Point[points.length + 1];
        System.arraycopy(points, 0, allPoints, 1, points.length);
        allPoints[0] = new Point(this.currentX(), this.currentY());
        this.addRecord(new PolygonRecord(allPoints));
    }

    @Override
    void polyline(Point[] points) {
        this.addRecord(new PolylineRecord(points));
    }

    @Override
    void polyPolyline(Point[][] polylines) {
        this.addRecord(new PolyPolylineRecord(polylines));
    }

    @Override
    void polygon(Point[] points) {
        this.addRecord(new PolygonRecord(points));
    }

    @Override
    void polyPolygon(Point[][] polygons) {
        // One polygon record per sub-polygon; an empty array emits nothing.
        for (int index = 0; index < polygons.length; ++index)
            this.addRecord(new PolygonRecord(polygons[index]));
    }

    @Override
    void polyBezier(Point[] points) {
        Point[] allPoints = new Point[points.length + 1];
        System.arraycopy(points, 0, allPoints, 1, points.length);
        allPoints[0] = new Point(this.currentX(), this.currentY());
        this.addRecord(new PolygonRecord(allPoints));
    }

    @Override
    void fillShape() {
        // A temporary empty source object is selected while the flattened polygons are written;
        // the previous source is reselected before the temporary one is deleted, so the deleted
        // index is not left selected.
        int objectIndex = this.addObject(RecordSource.EMPTY);
        this.addRecord(new SelectObjectRecord(objectIndex));
        this.polyPolygon(flattenShapePaths(this.shape));
        this.addRecord(new SelectObjectRecord(this.selectedSourceIndex));
        this.deleteObject(objectIndex);
    }

    @Override
    void fillRegion(ShapeGeometry region, int brushIndex) {
        // The region lives only for this record: it is registered, referenced by index in
        // FillRegionRecord, then deleted.
        int objectIndex = this.addObject(region);
        this.addRecord(new FillRegionRecord(objectIndex, brushIndex));
        this.deleteObject(objectIndex);
    }

    @Override
    void strokeShape() {
        // Outlines are flattened with tolerance 4, coarser than the tolerance 1 that fillShape
        // uses.
        this.polyPolyline(this.flattenShapeLines(this.shape));
    }

    @Override
    void drawObject(Object object, int index) {
        // Regions are written as CreateRegionRecord; any other object type is left to
        // RecorderBase.
        if (object instanceof ShapeGeometry)
            this.addRecord(new CreateRegionRecord((ShapeGeometry) object));
        else
            super.drawObject(object, index);
    }

    @Override
    void drawRectangleWithFlag(Rectangle rect, int objectIndex) {
        // Selects the caller's object, draws the rectangle with a temporary empty source, then
        // restores the previous source and brush; the caller's objectIndex is deleted at the end,
        // so it must not be used afterwards.
        this.addRecord(new SelectObjectRecord(objectIndex));
        int sourceIndex = this.addObject(RecordSource.EMPTY);
        this.addRecord(new SelectObjectRecord(sourceIndex));
        this.addRecord(new RectangleRecord(rect));
        // An index of 0 counts as nothing selected, so no reselect record is emitted.
        if (this.selectedSourceIndex > 0) {
            this.addRecord(new SelectObjectRecord(this.selectedSourceIndex));
        }
        this.deleteObject(sourceIndex);
        if (this.selectedBrushIndex > 0)
            this.addRecord(new SelectObjectRecord(this.selectedBrushIndex));
        this.deleteObject(objectIndex);
    }

    @Override
    void fillRectangle(Rectangle rect) {
        // Same pattern with a temporary empty brush selected while the rectangle is drawn; the
        // prior brush is reselected, if its index is above 0, before the temporary one is deleted.
        int brushIndex = this.addObject(BrushDescriptor.EMPTY);
        this.addRecord(new SelectObjectRecord(brushIndex));
        this.addRecord(new RectangleRecord(rect));
        if (this.selectedBrushIndex > 0) {
            this.addRecord(new SelectObjectRecord(this.selectedBrushIndex));
        }
        this.deleteObject(brushIndex);
    }

    @Override
    void addRectangle(Rectangle rect) {
        this.addRecord(new RectangleRecord(rect));
    }

    @Override
    void drawStrings(String[] texts, Point[] positions, FontRenderContext context) {
        // texts and positions are parallel arrays; positions needs at least texts.length entries.
        for (int index = 0; index < texts.length; ++index) {
            this.addRecord(new TextOutRecord(new TextRun(texts[index], this.charset, positions[index])));
        }
    }

    @Override
    void drawString(String text, Point position, FontRenderContext context) {
        this.addRecord(new TextOutRecord(new TextRun(text, this.charset, position)));
    }

    @Override
    void drawImage(BufferedImage image, Rectangle source, Rectangle target) {
        // If converting the image to a DibBitmap throws MetafileException, no record is added.
        try {
            int[] output = new int[1];
            new DibBitmap(image, false, output);
            this.addRecord(new ImageRecord());
        } catch (MetafileException e) {
            return;
        }
    }

    @Override
    void drawGouraudTriangles(Point[] points, Color[] colors, int[] indices) {
    }

    @Override
    void selectRegion(ShapeGeometry region) {
        // The clip region is registered only long enough for SelectClipRegionRecord to reference
        // it.
        int objectIndex = this.addObject(region);
        this.addRecord(new SelectClipRegionRecord(objectIndex));
        this.deleteObject(objectIndex);
    }

    @Override
    void resetRegion() {
        this.addRecord(new SelectClipRegionRecord(0));
    }

    @Override
    void selectClipShape() {
        // The clip shape is first approximated by rectangles through shapeToRegion.
        this.selectRegion(shapeToRegion(this.shape));
    }

    @Override
    void selectObject(int index) {
        RecorderBase.ObjectEntry entry = this.getObject(index);
        // The stored object's class decides which selection field is updated; a SelectObjectRecord
        // is emitted in every case.
        if (entry.object instanceof BrushDescriptor)
            this.selectedBrushIndex = index;
        else if (entry.object instanceof FontDescriptor)
            this.selectedFontIndex = index;
        else if (entry.object instanceof RecordSource)
            this.selectedSourceIndex = index;
        else if (entry.object instanceof FontData)
            this.selectedFontDataIndex = index;
        this.addRecord(new SelectObjectRecord(index));
    }

    @Override
    void setStretchMode(int mode) {
    }

    @Override
    void setBackgroundMode(int mode) {
        this.addRecord(new BackgroundModeRecord((short) mode));
    }

    @Override
    void applyTransform(AffineTransform transform) {
        Rectangle deviceBounds;
        Rectangle window;
        // Only the scale and translation entries are read. Bounds (0,0,200,100) with scale 2 and
        // translation (10,20) give the window (-5,-10,100,50) and a viewport equal to the bounds.
        if (transform == null || transform.isIdentity()) {
            deviceBounds = this.state.bounds;
            window = deviceBounds;
        } else {
            deviceBounds = this.state.bounds;
            window = new Rectangle((int) Math.round(-transform.getTranslateX() / transform.getScaleX()), (int) Math.round(-transform.getTranslateY() / transform.getScaleY()), (int) Math.round(deviceBounds.width / transform.getScaleX()), (int) Math.round(deviceBounds.height / transform.getScaleY()));
        }
        this.setWindow(window);
        this.setViewport(deviceBounds);
    }

    @Override
    void selectBrushObject(BrushDescriptor brush, int index) {
        this.addRecord(new CreateBrushRecord(brush));
    }

    @Override
    void selectFontObject(FontDescriptor font, int index) {
        this.addRecord(new CreateFontRecord(font));
    }

    @Override
    void selectPenObject(RecordSource pen, int index) {
        this.addRecord(new CreatePenRecord(pen));
    }

    @Override
    void selectPaletteObject(FontData palette, int index) {
        this.addRecord(new CreatePaletteRecord(palette));
    }

    @Override
    int getRecordCount() {
        return this.records.size();
    }

    @Override
    void remapIndices(int[] mapping) {
        // Every record receives the same mapping, so object indices stay consistent across the
        // list.
        int[] map = mapping;
        for (int index = 0; index < this.records.size(); ++index)
            ((MetaRecordEntry) this.records.get(index)).remapIndices(map);
    }

    @Override
    void insertRecord(int position, int objectIndex) {
        // Later records shift back by one; position must lie between 0 and the current record
        // count.
        this.records.add(position, new ObjectSlotRecord(objectIndex));
    }

    private void addRecord(MetaRecordEntry record) {
        this.records.add(record);
    }

    @Override
    void setIndex(int index) {
        this.addRecord(new IndexRecord((short) index));
    }

    @Override
    void setColor(Color color) {
        this.addRecord(new ColorRecord(color));
    }

    @Override
    void finish() {
        // The object count is the table size plus one, truncated to short.
        this.addRecord(new EndRecord());
        this.header.objectCount = (short) (this.objects.size() + 1);
        super.finish();
    }

    WmfMetafile build() {
        return new WmfMetafile(this.state, this.header, (MetaRecordEntry[]) ((MetaRecordEntry[]) this.records.toArray(new MetaRecordEntry[this.records.size()])));
    }

    private Point[] flattenBezier(int startX, int startY, int offset, Point[] points) {
        // Consumes points in groups of three (two controls, then an end) from offset onward, each
        // curve starting where the previous one ended; points.length - offset must be a multiple
        // of three.
        int index = offset;
        int x = startX;
        int y = startY;
        ArrayList result = new ArrayList();
        while (index < points.length) {
            Point control1 = points[index++];
            Point control2 = points[index++];
            Point end = points[index++];
            this.subdivideBezier(result, x, y, control1.x, control1.y, control2.x, control2.y, end.x, end.y);
            x = end.x;
            y = end.y;
        }

        return (Point[]) ((Point[]) result.toArray(new Point[result.size()]));
    }

    // Splits the curve in halves until its bounding box is smaller than 4 units, then adds the end point.
    private void subdivideBezier(ArrayList list, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        // Midpoint split with integer halving: (0,0),(0,8),(8,8),(8,0) is 8 wide, so it splits at
        // (4,6) into (0,0),(0,4),(2,6),(4,6) and (4,6),(6,6),(8,4),(8,0).
        int minX = Math.min(Math.min(x1, x2), Math.min(x3, x4));
        int minY = Math.min(Math.min(y1, y2), Math.min(y3, y4));
        int maxX = Math.max(Math.max(x1, x2), Math.max(x3, x4));
        int maxY = Math.max(Math.max(y1, y2), Math.max(y3, y4));
        if (maxX - minX >= 4 || maxY - minY >= 4) {
            int midX23 = (x2 + x3) / 2;
            int midY23 = (y2 + y3) / 2;
            int midX12 = (x1 + x2) / 2;
            int midY12 = (y1 + y2) / 2;
            int midX34 = (x4 + x3) / 2;
            int midY34 = (y4 + y3) / 2;
            int leftX = (midX12 + midX23) / 2;
            int leftY = (midY12 + midY23) / 2;
            int rightX = (midX34 + midX23) / 2;
            int rightY = (midY34 + midY23) / 2;
            int splitX = (leftX + rightX) / 2;
            int splitY = (leftY + rightY) / 2;
            this.subdivideBezier(list, x1, y1, midX12, midY12, leftX, leftY, splitX, splitY);
            this.subdivideBezier(list, splitX, splitY, rightX, rightY, midX34, midY34, x4, y4);
        } else if (minX < maxX || minY < maxY) {
            list.add(new Point(x4, y4));
        }

    }

    private static Point[][] flattenShapePaths(Shape shape) {
        ArrayList paths = new ArrayList();
        ArrayList current = new ArrayList();
        // With a flatness of 1 the iterator yields only moveto (0), lineto (1) and close (4)
        // segments.
        PathIterator iterator = shape.getPathIterator((AffineTransform) null, 1.0D);
        while (!iterator.isDone()) {
            float[] coords = new float[6];
            switch (iterator.currentSegment(coords)) {
                case 0:
                    // A moveto keeps the previous subpath only if it has more than two points and
                    // ends on its start, dropping the repeated last point; it then falls through
                    // to add its own point as a lineto does.
                    if (current.size() > 2 && ((Point) current.get(0)).equals(current.get(current.size() - 1))) {
                        current.remove(current.size() - 1);
                        paths.add(current.toArray(new Point[current.size()]));
                    }

                    current.clear();
                case 1:
                    current.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case 4:
                    // An explicit close keeps the subpath as it stands.
                    paths.add(current.toArray(new Point[current.size()]));
                    current.clear();
            }

            iterator.next();
        }

        // The last subpath gets the same check as at a moveto.
        if (current.size() > 2 && ((Point) current.get(0)).equals(current.get(current.size() - 1))) {
            current.remove(current.size() - 1);
            paths.add(current.toArray(new Point[current.size()]));
        }

        return (Point[][]) ((Point[][]) paths.toArray(new Point[paths.size()][]));
    }

    private Point[][] flattenShapeLines(Shape shape) {
        ArrayList lines = new ArrayList();
        ArrayList current = new ArrayList();
        PathIterator iterator = shape.getPathIterator((AffineTransform) null, 4.0D);
        while (!iterator.isDone()) {
            float[] coords = new float[6];
            switch (iterator.currentSegment(coords)) {
                case 0:
                    // A moveto flushes the current polyline when it has at least two points, then
                    // falls through to add its point.
                    if (current.size() > 1) {
                        lines.add(current.toArray(new Point[current.size()]));
                        current.clear();
                    }
                case 1:
                    current.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case 4:
                    // Close appends the first point unless it is already repeated, so the polyline
                    // returns to its start; the line is flushed at the next moveto or after the
                    // loop.
                    if (current.size() > 1 && !((Point) current.get(0)).equals(current.get(current.size() - 1))) {
                        current.add(current.get(0));
                    }
            }

            iterator.next();
        }

        if (current.size() > 1) {
            lines.add(current.toArray(new Point[current.size()]));
        }

        return (Point[][]) ((Point[][]) lines.toArray(new Point[lines.size()][]));
    }

    // Approximates the shape by horizontal runs of cells on a grid of at most 256 x 256 cells.
    private static ShapeGeometry shapeToRegion(Shape shape) {
        ArrayList rects = new ArrayList();
        new TreeSet();
        new TreeSet();
        Rectangle bounds = shape.getBounds();
        // A bounds side under 256 gives one cell per unit; a side of 0 yields a single empty
        // rectangle.
        int columns = Math.min(256, bounds.width);
        int rows = Math.min(256, bounds.height);
        if (columns != 0 && rows != 0) {
            int rowTop = bounds.y;
            int previousRowStart = 0;
            int rowStart = 0;
            for (int row = 1; row <= rows; ++row) {
                // Row edges use long arithmetic so that height times row cannot overflow; with a
                // height of 1000 and 256 rows, the first row ends at y + 3.
                int rowBottom = (int) ((long) bounds.y + (long) bounds.height * (long) row / (long) rows);
                int cellLeft = bounds.x;
                int runStart = Integer.MIN_VALUE;
                float centerY = ((float) rowTop + (float) rowBottom) / 2.0F;
                for (int column = 1; column <= columns; ++column) {
                    int cellRight = (int) ((long) bounds.x + (long) bounds.width * (long) column / (long) columns);
                    float centerX = ((float) cellLeft + (float) cellRight) / 2.0F;
                    // Each cell is tested at its center; consecutive inside cells join into one
                    // rectangle spanning the row's height.
                    if (shape.contains((double) centerX, (double) centerY)) {
                        if (runStart == Integer.MIN_VALUE) {
                            runStart = cellLeft;
                        }
                    } else if (runStart != Integer.MIN_VALUE) {
                        rects.add(new Rectangle(runStart, rowTop, cellRight - runStart, rowBottom - rowTop));
                        runStart = Integer.MIN_VALUE;
                    }

                    cellLeft = cellRight;
                }

                if (runStart != Integer.MIN_VALUE) {
                    // A run still open at the end of the row extends to the right edge of the
                    // bounds.
                    rects.add(new Rectangle(runStart, rowTop, bounds.x + bounds.width - runStart, rowBottom - rowTop));
                }

                if (previousRowStart < rowStart && rowStart - previousRowStart == rects.size() - rowStart) {
                    int count = rowStart - previousRowStart;
                    boolean differs = false;
                    for (int index = 0; index < count; ++index) {
                        Rectangle previous = (Rectangle) rects.get(previousRowStart + index);
                        Rectangle next = (Rectangle) rects.get(rowStart + index);
                        if (previous.x != next.x || previous.width != next.width) {
                            differs = true;
                            break;
                        }
                    }

                    if (!differs) {
                        while (rowStart < rects.size()) {
                            rects.remove(rects.size() - 1);
                        }

                        for (int index = previousRowStart; index < rowStart; ++index) {
                            Rectangle rect = (Rectangle) rects.get(index);
                            rect.height = rowBottom - rect.y;
                        }
                    }
                }

                rowTop = rowBottom;
            }

            return new ShapeGeometry((Rectangle[]) ((Rectangle[]) rects.toArray(new Rectangle[rects.size()])));
        } else {
            return new ShapeGeometry(new Rectangle(0, 0, 0, 0));
        }
    }

}
