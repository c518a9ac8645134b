package com.aspose.layout.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.colors.ColorConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * The edges of one kind that belong to a region (or gathered from a group of nodes), in the order
 * they were added.
 */
public class EdgeList {
    private final List<Edge> edges = new List<Edge>();
    private final Region owner;

    /**
     * A list that belongs to no region.
     */
    public EdgeList() {
        this(null);
    }

    public EdgeList(Region owner) {
        this.owner = owner;
    }

    public void append(Edge edge) {
        edges.addItem(edge);
    }

    public Edge get(int index) {
        return edges.get_Item(index);
    }

    public int size() {
        return edges.size();
    }

    /**
     * Fills each edge, widened by its thickness on every side, moved by the shift, in the colour
     * of the owning region; black when the list has no region or the region has no colour.
     */
    public void render(Graphics gc, Point2 shift) {
        CaseOption color = owner == null || owner.style.isEmpty()
                ? CaseOption.getBlack()
                : ColorConverter.convert(owner.style.copy());
        SolidBrush brush = new SolidBrush(color);
        for (int i = 0; i < edges.size(); i++) {
            Edge edge = edges.get_Item(i);
            float t = edge.getThickness();
            gc.fillRectangle(brush, edge.getLeftNode().getX() - t + shift.getX(),
                    edge.getTopNode().getY() - t + shift.getY(),
                    edge.getRightNode().getX() - edge.getLeftNode().getX() + 2 * t,
                    edge.getBottomNode().getY() - edge.getTopNode().getY() + 2 * t);
        }
    }

    /**
     * Lets each edge of this list record the edges of the other list that cross it. The flag
     * tells whether this list holds end edges (which record start edges) or start edges (which
     * record end edges).
     */
    public void link(boolean isEnd, EdgeList others) {
        for (int i = 0; i < edges.size(); i++) {
            Edge edge = edges.get_Item(i);
            for (int j = 0; j < others.size(); j++) {
                if (edge.crosses(others.get(j))) {
                    edge.addCrossing(others.get(j), isEnd);
                }
            }
        }
    }

    /**
     * Forgets the crossings that link recorded with the same flag.
     */
    public void unlink(boolean isEnd) {
        for (int i = 0; i < edges.size(); i++) {
            edges.get_Item(i).clearCrossings(isEnd);
        }
    }
}
