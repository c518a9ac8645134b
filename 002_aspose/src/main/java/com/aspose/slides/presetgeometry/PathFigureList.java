package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * The figures of one path, each reduced to a polygon, in drawing order.
 */
public class PathFigureList implements Iterable<Constraint> {
    private final List<Constraint> figures = new List<Constraint>();

    public void add(Constraint figure) {
        this.figures.addItem(figure);
    }

    public int getCount() {
        return this.figures.size();
    }

    /**
     * The figures in drawing order, as a new array; the figures themselves are not copied.
     */
    public Constraint[] toArray() {
        return this.figures.toArray(new Constraint[0]);
    }

    @Override
    public Iterator<Constraint> iterator() {
        return this.figures.iterator();
    }
}
