package com.aspose.slides.drawing.model;

import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.geometry.MatrixAdapter;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.model.visitors.BoundsCollector;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Works out the area a group of page elements covers on the page: the smallest rectangle holding
 * every image, text run and path of the group and of the groups nested in it, each mapped through
 * the matrices of the groups it sits in. A group with nothing in it gives the empty rectangle.
 */
public class BoundsCalculator {
    private boolean hasBounds;
    private Bounds result = new Bounds();

    public BoundsCalculator() {
    }

    /**
     * The covered area of the group in the coordinates of the group's container; a new value each
     * call.
     */
    public Bounds calculate(Link group) {
        this.hasBounds = false;
        this.result = Bounds.EMPTY.copy();
        includeGroup(group, new PathBuilder());
        return this.result.copy();
    }

    /**
     * Adds the children of a container; a Link child maps its own children with its matrix first,
     * then with the matrices outside it.
     */
    private void includeGroup(Connection container, PathBuilder outer) {
        PathBuilder matrix = outer;
        if (container instanceof Link && ((Link) container).getMatrix() != null) {
            PathBuilder own = ((Link) container).getMatrix();
            matrix = new PathBuilder(own.getA(), own.getB(), own.getC(), own.getD(), own.getDx(), own.getDy());
            matrix.multiply(outer, PathBuilder.APPEND);
        }
        for (int i = 0; i < container.getCount(); i++) {
            HtmlNode child = container.getChild(i);
            if (child instanceof Connection) {
                includeGroup((Connection) child, matrix);
            } else if (child instanceof ImageElement) {
                ImageElement image = (ImageElement) child;
                include(rectangle(image.getLocation().getX(), image.getLocation().getY(),
                        image.getSize().getWidth(), image.getSize().getHeight()), matrix);
            } else if (child instanceof HtmlElement) {
                HtmlElement text = (HtmlElement) child;
                include(rectangle(text.getPosition().getX(), text.getPosition().getY(),
                        text.getSize().getWidth(), text.getSize().getHeight()), matrix);
            } else if (child instanceof Directive) {
                BoundsCollector collector = new BoundsCollector();
                ((Directive) child).accept(collector);
                include(collector.getResult(), matrix);
            }
        }
    }

    /**
     * A negative width or height (a flipped image) still covers the area between the two edges.
     */
    private static Bounds rectangle(float x, float y, float width, float height) {
        return Bounds.fromLTRB(Math.min(x, x + width), Math.min(y, y + height), Math.max(x, x + width),
                Math.max(y, y + height));
    }

    private void include(Bounds bounds, PathBuilder matrix) {
        Bounds mapped = bounds.transform(MatrixAdapter.fromMatrix(matrix));
        if (!this.hasBounds) {
            this.result = mapped;
            this.hasBounds = true;
        } else {
            this.result = Bounds.union(this.result, mapped);
        }
    }
}
