package com.aspose.slides.presetgeometry;

/**
 * Position of the walk along a constraint edge through a mesh: standing on a vertex, or crossing
 * an edge at a vertex made there.
 */
abstract class Walker {
    private final ShapeVertex vertex;

    protected Walker(ShapeVertex vertex) {
        this.vertex = vertex;
    }

    /**
     * The vertex the walk stands on.
     */
    public ShapeVertex getVertex() {
        return this.vertex;
    }
}
