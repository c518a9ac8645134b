/*
 * Holds the mutable state for one preset shape: a guide list, an output list of path records, a
 * drawing context, a ready flag, an integer mode and a scale. The getters return the live lists
 * and context rather than copies, so callers change this state directly. publishPath is the one
 * method that adds entries to the output list.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.DrawingContext;

/**
 * Represents preset shape state.
 *
 */
final class ShapeState {
    private NodeList2 guides;
    private PointList output;
    /**
     * Created with the object; copyContextTo passes it to the argument's copyFrom, so the target
     * receives this context and this field is never reassigned.
     */
    private DrawingContext drawingContext = new DrawingContext();
    private boolean ready;
    private int mode;
    /**
     * The constructor does not set scale, so it stays 0.0 until setScale is called.
     */
    private double scale;

    public ShapeState() {
        guides = new NodeList2();
        output = new PointList();
        ready = false;
        mode = 0;
    }

    NodeList2 getGuides() {
        return this.guides;
    }

    PointList getOutput() {
        return this.output;
    }

    DrawingContext getDrawingContext() {
        return this.drawingContext;
    }

    void copyContextTo(DrawingContext drawingContext) {
        drawingContext.copyFrom(this.drawingContext);
    }

    boolean isReady() {
        return this.ready;
    }

    void setReady(boolean value) {
        this.ready = value;
    }

    int getMode() {
        return this.mode;
    }

    void setMode(int value) {
        this.mode = value;
    }

    double getScale() {
        return this.scale;
    }

    void setScale(double value) {
        this.scale = value;
    }

    /**
     * Each call wraps the vertex in a new PathRecord and passes it to output's add.
     */
    void publishPath(Vertex vertex) {
        PathRecord pathRecord = new PathRecord();
        pathRecord.vertex = vertex;
        getOutput().add(pathRecord);
    }
}
