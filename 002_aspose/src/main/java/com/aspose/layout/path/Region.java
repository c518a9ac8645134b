/*
 * Gathers edges into one region, sorting each into one of three lists by kind and growing the
 * region's bounds to enclose it, padded by the edge's thickness. Composer asks coversEdge which
 * region takes a new edge, and merges regions whose bounds intersect through absorb. linkEdges and
 * unlinkEdges pair end edges with start edges in a fixed order.
 */
package com.aspose.layout.path;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Point2;

public class Region extends Node2 {
    public ColorValue style = ColorValue.EMPTY.copy();

    private Bounds bounds = new Bounds();

    private final EdgeList startEdges;
    private final EdgeList endEdges;
    private final EdgeList sideEdges;

    /**
     * Creates an empty region.
     */
    public Region() {
        // The empty bounds are copied in rather than shared, and each edge list is created with
        // this region as its owner.
        Bounds.EMPTY.copyTo(bounds);
        startEdges = new EdgeList(this);
        endEdges = new EdgeList(this);
        sideEdges = new EdgeList(this);
    }

    @Override
    public void render(Graphics gc, Point2 shift) {
        getStartEdges().render(gc, shift.copy());
        getEndEdges().render(gc, shift.copy());
        getSideEdges().render(gc, shift.copy());
    }

    /**
     * Absorbs all edges of the other region.
     */
    public void absorb(Region other) {
        // Each edge goes through addEdge again, so it is re-sorted and enlarges this region's
        // bounds; other is only read.
        addEdges(other.getEndEdges());
        addEdges(other.getStartEdges());
        addEdges(other.getSideEdges());
    }

    public void addEdges(EdgeList edges) {
        for (int i = 0; i < edges.size(); i++) {
            addEdge(edges.get(i));
        }
    }

    /**
     * Determines if this region contains given edge.
     */
    public boolean coversEdge(Edge other) {
        // A region of zero width and height has no extent yet and accepts any edge, so in Composer
        // such a region claims every edge offered to it.
        if (getBounds().getWidth() == 0 && getBounds().getHeight() == 0) {
            return true;
        }

        return other.covers(getBounds().copy());
    }

    /**
     * Adds specified edge to the region.
     */
    public void addEdge(Edge edge) {
        if (edge.isEnd()) {
            getEndEdges().append(edge);
        } else if (edge.isStart()) {
            getStartEdges().append(edge);
        } else {
            getSideEdges().append(edge);
        }
        updateBounds(edge);
    }

    public void updateBounds(Edge newEdge) {
        Bounds boundsOfNewEdge = new Bounds();
        if (newEdge.isEnd()) {
            // An end edge gets a box of height thickness above its top node; for left x 10, right
            // x 30, top y 5 and thickness 2 this is x 8, y 3, width 22, height 2.
            boundsOfNewEdge = new Bounds(newEdge.getLeftNode().getX() - newEdge.getThickness(),
                    newEdge.getTopNode().getY() - newEdge.getThickness(),
                    newEdge.getRightNode().getX() - newEdge.getLeftNode().getX() + newEdge.getThickness(),
                    newEdge.getThickness());
        } else if (newEdge.isStart()) {
            // A start edge gets a box of width thickness left of its left node, running from
            // thickness above the top node down to the bottom node.
            boundsOfNewEdge = new Bounds(newEdge.getLeftNode().getX() - newEdge.getThickness(),
                    newEdge.getTopNode().getY() - newEdge.getThickness(),
                    newEdge.getThickness(),
                    newEdge.getBottomNode().getY() - newEdge.getTopNode().getY() + newEdge.getThickness());
        } else {
            // Any other edge gets its node box grown by the thickness on all four sides.
            Bounds.fromLTRB(newEdge.getLeftNode().getX() - newEdge.getThickness(),
                    newEdge.getTopNode().getY() - newEdge.getThickness(),
                    newEdge.getRightNode().getX() + newEdge.getThickness(),
                    newEdge.getBottomNode().getY() + newEdge.getThickness()).copyTo(boundsOfNewEdge);
        }

        // Bounds of zero width and height are replaced instead of united, so the position of the
        // empty starting box cannot stretch the result.
        bounds = (bounds.getWidth() == 0 && bounds.getHeight() == 0) ? boundsOfNewEdge : Bounds.union(bounds.copy(), boundsOfNewEdge.copy());
    }

    /**
     * Links start and end edges.
     */
    public void linkEdges() {
        // End edges are linked with the true flag before start edges with false; unlinkEdges
        // clears them in the same order.
        endEdges.link(true, startEdges);
        startEdges.link(false, endEdges);
    }

    /**
     * Unlinks start and end edges.
     */
    public void unlinkEdges() {
        endEdges.unlink(true);
        startEdges.unlink(false);
    }

    public EdgeList getStartEdges() {
        return startEdges;
    }

    public EdgeList getEndEdges() {
        return endEdges;
    }

    public EdgeList getSideEdges() {
        return sideEdges;
    }

    /**
     * Returns bounds of this region.
     */
    public Bounds getBounds() {
        return bounds;
    }
}
