package com.aspose.slides.presetgeometry;

/**
 * A triangle still to be built while a constraint edge is inserted into a mesh: its three
 * vertices and the edges from A to B, B to C and C to A.
 */
final class Flip {
    final ShapeVertex vertexA;
    final ShapeVertex vertexB;
    final ShapeVertex vertexC;
    final Edge edgeAB;
    final Edge edgeBC;
    final Edge edgeCA;

    Flip(ShapeVertex vertexA, ShapeVertex vertexB, ShapeVertex vertexC, Edge edgeAB, Edge edgeBC, Edge edgeCA) {
        this.vertexA = vertexA;
        this.vertexB = vertexB;
        this.vertexC = vertexC;
        this.edgeAB = edgeAB;
        this.edgeBC = edgeBC;
        this.edgeCA = edgeCA;
    }
}
