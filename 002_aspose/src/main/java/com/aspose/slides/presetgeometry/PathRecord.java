package com.aspose.slides.presetgeometry;

/**
 * One published entry of a preset shape's output: the vertex it was made for.
 */
final class PathRecord {
    Vertex vertex;
}
