package com.aspose.slides.drawing.graphics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A path drawn on a page: a list of figures, outlined with the stroke pen and filled with the fill
 * brush; either may be null for none.
 */
public class Directive extends HtmlNode {
    private final List<SubPath> figures = new List<SubPath>();
    private Pen stroke;
    private Brush fill;
    private int fillRule;
    private boolean hidden;

    /**
     * A path with no figures, no stroke and no fill.
     */
    public Directive() {
    }

    /**
     * A path with no figures, outlined with the pen.
     */
    public Directive(Pen stroke) {
        this.stroke = stroke;
    }

    public Pen getStroke() {
        return this.stroke;
    }

    public void setStroke(Pen value) {
        this.stroke = value;
    }

    public Brush getFill() {
        return this.fill;
    }

    public void setFill(Brush value) {
        this.fill = value;
    }

    /**
     * How overlapping figures are filled: 0 even-odd (the default), 1 nonzero winding.
     */
    public int getFillMode() {
        return this.fillRule;
    }

    public void setFillRule(int value) {
        this.fillRule = value;
    }

    /**
     * Appends a figure.
     */
    public void addFigure(SubPath figure) {
        this.figures.addItem(figure);
    }

    /**
     * Makes the figure the only one of the path.
     */
    public void setPath(SubPath figure) {
        this.figures.clear();
        this.figures.addItem(figure);
    }

    /**
     * A path of one closed rectangle.
     */
    public static Directive fromBounds(Bounds bounds) {
        Directive path = new Directive();
        Point2 topLeft = new Point2(bounds.getX(), bounds.getY());
        Point2 topRight = new Point2(bounds.getX() + bounds.getWidth(), bounds.getY());
        Point2 bottomRight = new Point2(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
        Point2 bottomLeft = new Point2(bounds.getX(), bounds.getY() + bounds.getHeight());
        SubPath figure = new SubPath();
        figure.addLine(topLeft, topRight);
        figure.addLine(topRight, bottomRight);
        figure.addLine(bottomRight, bottomLeft);
        figure.setClosed(true);
        path.figures.addItem(figure);
        return path;
    }

    /**
     * A path of one closed rectangle with the two given opposite corners.
     */
    public static Directive fromPoints(Point2 corner1, Point2 corner2) {
        float left = Math.min(corner1.getX(), corner2.getX());
        float top = Math.min(corner1.getY(), corner2.getY());
        return fromBounds(new Bounds(left, top, Math.abs(corner2.getX() - corner1.getX()),
                Math.abs(corner2.getY() - corner1.getY())));
    }

    /**
     * True when the path has figures and every one of them is closed.
     */
    public boolean isClosed() {
        if (this.figures.size() == 0) {
            return false;
        }
        for (int i = 0; i < this.figures.size(); i++) {
            if (!this.figures.get_Item(i).isClosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The handler sees the path start, every figure in order, then the path end.
     */
    public void accept(Handler handler) {
        handler.visitMove(this);
        for (int i = 0; i < this.figures.size(); i++) {
            this.figures.get_Item(i).accept(handler);
        }
        handler.visitEnd(this);
    }

    /**
     * Leaves the path out of the page: the page handlers no longer see it.
     */
    public void hide() {
        this.hidden = true;
    }

    /**
     * The page handlers of the elements package see the path as one element, unless it is hidden.
     */
    @Override
    public void accept(com.aspose.slides.drawing.elements.Handler handler) {
        if (!this.hidden) {
            handler.visitPath(this);
        }
    }
}
