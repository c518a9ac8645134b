package com.aspose.slides.presetgeometry;

/**
 * The walk along a constraint edge stands on a mesh vertex.
 */
final class VertexLocation extends Walker {
    VertexLocation(ShapeVertex vertex) {
        super(vertex);
    }
}
