package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * A polyline as a chain of linked lines, one from each point to the next and, when closed, one
 * from the last point back to the first. In a closed chain the last line is followed by the
 * first.
 */
final class LineChain implements Iterable<Line> {
    private final List<Line> lines = new List<Line>();
    private final boolean closed;

    LineChain(PathPoint2[] points, boolean closed) {
        this.closed = closed;
        for (int i = 1; i < points.length; i++) {
            this.lines.addItem(new Line(points[i - 1], points[i], this));
        }
        if (closed && points.length > 2) {
            this.lines.addItem(new Line(points[points.length - 1], points[0], this));
        }
    }

    /**
     * The line after the given one, or null at the end of an open chain.
     */
    Line nextOf(Line line) {
        int index = this.lines.indexOf(line);
        if (index < 0) {
            return null;
        }
        if (index + 1 < this.lines.size()) {
            return this.lines.get_Item(index + 1);
        }
        return this.closed ? this.lines.get_Item(0) : null;
    }

    /**
     * The line before the given one, or null at the start of an open chain.
     */
    Line previousOf(Line line) {
        int index = this.lines.indexOf(line);
        if (index < 0) {
            return null;
        }
        if (index > 0) {
            return this.lines.get_Item(index - 1);
        }
        return this.closed ? this.lines.get_Item(this.lines.size() - 1) : null;
    }

    @Override
    public Iterator<Line> iterator() {
        return this.lines.iterator();
    }
}
