package com.aspose.slides.internal.geometry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One triangulated region: its vertices and its triangles. A triangle names its corners by the
 * points' numbers in the whole polygon set; {@link Vertices#remapIndex} turns such a number into
 * a position in this mesh's vertex list.
 */
public final class ByteSource {
    private final Vertices vertices = new Vertices();
    private final Triangles triangles = new Triangles();

    public Vertices getVertices() {
        return vertices;
    }

    public Triangles getTriangles() {
        return triangles;
    }

    /** The vertices of a mesh, in the order of their rings. */
    public static final class Vertices {
        private final List<Point> items = new ArrayList<Point>();
        private final Map<Integer, Integer> positions = new HashMap<Integer, Integer>();

        void add(Point point) {
            positions.put(point.getIndex(), items.size());
            items.add(point);
        }

        public int getCount() {
            return items.size();
        }

        public Point getVertex(int index) {
            return items.get(index);
        }

        /** The position in this list of the point with the given number, or -1 when it is not here. */
        public int remapIndex(int pointIndex) {
            Integer position = positions.get(pointIndex);
            return position == null ? -1 : position;
        }
    }

    /** The triangles of a mesh. */
    public static final class Triangles {
        private final List<Face> items = new ArrayList<Face>();

        void add(Face face) {
            items.add(face);
        }

        public int getCount() {
            return items.size();
        }

        public Face getTriangle(int index) {
            return items.get(index);
        }
    }

    /** One triangle: the numbers of its three corner points, counter-clockwise. */
    public static final class Face {
        private final int[] indices;

        Face(int a, int b, int c) {
            indices = new int[]{a, b, c};
        }

        public int[] getIndices() {
            return indices;
        }
    }
}
