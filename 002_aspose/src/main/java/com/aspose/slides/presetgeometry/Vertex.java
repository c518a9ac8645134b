/*
 * Represents a point where edge lines meet. It holds a fixed position, the edge lines gathered
 * there, and a flag set to true on creation. VertexComparator sorts vertices by X and then by Y,
 * so vertices at equal positions end up adjacent.
 */
package com.aspose.slides.presetgeometry;

import java.util.Comparator;

final class Vertex{
    /// <summary>
    /// Closed flag; set to true when the vertex is created.
    /// </summary>
    boolean closed;
    /// <summary>
    /// The edge lines that meet at this Vertex.
    /// </summary>
    CellGrid edges;

    private double posX;
    private double posY;

    double getPosX()
    {
        return this.posX;
    }
    double getPosY()
    {
        return this.posY;
    }

    Vertex(double x, double y){
        this.posX = x;
        this.posY = y;
        this.closed = true;
        this.edges = new CellGrid();
    }

    static public class VertexComparator implements Comparator
    {
        public int compareVertices( Vertex vt1,  Vertex vt2)
        {
            // Compares the doubles exactly. NaN coordinates are neither lower nor higher and so
            // count as equal. compare casts its arguments, so anything other than a Vertex throws
            // ClassCastException.
            if (vt1.posX < vt2.posX)
                return -1;
            else if (vt1.posX > vt2.posX)
                return 1;
            else
                if (vt1.posY < vt2.posY)
                    return -1;
                else if (vt1.posY > vt2.posY)
                    return 1;
                else
                    return 0;
        }

        public int compare(Object vt1, Object vt2) { return this.compareVertices((Vertex) vt1, (Vertex) vt2); }
    }
}
