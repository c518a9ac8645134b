/*
 * Collects the points of one figure, a type code for each point, and a closed flag. addPoint
 * appends to the two parallel lists together, so anchors and types always have the same length.
 * The array getters return them in the forms that PathWriter.writePath takes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Point2;

class PathFigureData {
    private final List<Point2> anchors;
    private final List<Integer> types;
    private boolean closed = false;

    PathFigureData() {
        anchors = new List<Point2>();
        types = new List<Integer>();
    }

    boolean isClosed() {
        return closed;
    }

    void setClosed(boolean value) {
        closed = value;
    }

    int[] getTypesArray() {
        int[] arrTypes = new int[types.size()];
        for (int i = 0; i < types.size(); i++)
            arrTypes[i] = types.get_Item(i);
        return arrTypes;
    }

    Point2[] getAnchorsArray() {
        Point2[] arrAnchors = new Point2[anchors.size()];
        for (int i = 0; i < arrAnchors.length; i++)
            arrAnchors[i] = anchors.get_Item(i);
        return arrAnchors;
    }

    void addPoint(Point2 anchor, int type) {
        // The anchor is copied, so later changes to the caller's point do not reach the figure.
        anchors.addItem(anchor.copy());
        types.addItem(type);
    }
}
