package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.nodes.Connection;

/**
 * A group of page elements drawn together; groups nest. A group may map its children with a
 * matrix of its own (null for none) and clip them to a path (null for none).
 */
public class Link extends Connection {
    private PathBuilder matrix;
    private Directive clip;

    public Link() {
    }

    public PathBuilder getMatrix() {
        return this.matrix;
    }

    public void setMatrix(PathBuilder value) {
        this.matrix = value;
    }

    /**
     * The path the children are clipped to, in the group's coordinates, or null.
     */
    public Directive getClip() {
        return this.clip;
    }

    public void setClip(Directive value) {
        this.clip = value;
    }

    /**
     * The handler sees the group start, every child in order, then the group end.
     */
    @Override
    public void accept(Handler handler) {
        handler.enterCanvas(this);
        acceptChildren(handler);
        handler.exitCanvas(this);
    }
}
