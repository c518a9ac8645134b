/*
 * Prepares a Triangulation for ear clipping by writing an enclosing rectangle, and the input
 * boundary when one is given, into the owner's lists. Each constructor computes the bounding box
 * of its input and adds a rectangle 50 units larger on every side as four vertices and four edges.
 * It stores these as the owner's holes and marks them visited. The path and sub-path constructors
 * then append the input points to the owner's vertices and collect the edges between them as the
 * owner's constraints. In those two forms the rectangle corners lead the vertex list, and because
 * they are visited, EarClipper starts its first fan from the first input vertex.
 */
package com.aspose.slides.presetgeometry;

/**
 Creates 2D triangulation outline from a path.
 */
final class OutlineBuilder2 {
    /**
     * points and edges hold the lists returned by the owner's getVertices and getEdges, and every
     * addition below goes to them.
     */
    private Triangulation owner;
    private PointList2 points;
    private ElementList edges;
    /**
     * Constraint edges collected from the input; they are not added to edges.
     */
    private ElementList boundaryEdges;
    /**
     * Enclosing rectangle, handed to the owner as its holes.
     */
    private Holes outline;

    /**
     Creates a new instance of this class.
     */
    public OutlineBuilder2(Triangulation aOwner, PathData2 a_path, int a_vboxInfo[])
    {
        // The rectangle is built before the path points so its corners come first in the vertex
        // list; boundaryEdges and outline are passed to the owner only after the builders have set
        // them.
        owner = aOwner;
        points = owner.getVertices();
        edges = owner.getEdges();
        this.initFromPath(a_path);
        this.addPathOutline(a_path, a_vboxInfo);
        owner.setConstraints(boundaryEdges);
        owner.setHoles(outline);
    }

    public OutlineBuilder2(Triangulation aOwner, Constraint a_subPaths[])
    {
        owner = aOwner;
        points = owner.getVertices();
        edges = owner.getEdges();
        this.initFromSubPaths(a_subPaths);
        this.buildFromSubPaths(a_subPaths);
        owner.setConstraints(boundaryEdges);
        owner.setHoles(outline);
    }

    /**
     * Uses the vertices already in the owner, so that list must hold at least one point; no
     * constraints are set here.
     */
    public OutlineBuilder2(Triangulation aOwner)
    {
        owner = aOwner;
        points = owner.getVertices();
        edges = owner.getEdges();
        this.initFromShape();
        owner.setHoles(outline);
    }

    /**
     Adds path outline to the shape.
     */
    private void addPathOutline(PathData2 a_path, int a_vboxInfo[])
    {
        // VC is the last vertex kept in the current sub path and M is its start; a point that
        // isNear VC is dropped, so no zero-length edge is made. Example: points A, B, C with flags
        // 0x81, 0x80, 0 keep A as the start, add B with edge A-B, and at the closing entry add C
        // with edge B-C and then C-A, three edges in all.
        ShapeVertex VC = null;
        ShapeVertex M = null;
        ShapeVertex N = null;
        int pointCount = a_path.getPointCount();
        boundaryEdges = new ElementList(pointCount);
        for (int i = 0; i < pointCount; i++)
        {
            N = (new ShapeVertex(a_path.getPoint(i).getX(), a_path.getPoint(i).getY()));
            // bit 1 starts a new sub path
            if ((a_vboxInfo[i] & 1) == 1)
            {
                points.add(N);
                M = N;
                VC = M;
            }
            // An entry without bit 0x80 closes the current sub path. Its point is kept only if it
            // differs from the start M and the last kept vertex, and then an edge runs back to M.
            if ((a_vboxInfo[i] & 0x80) != 0x80)
            {
                if (!N.isNear(M) && !N.isNear(VC))
                {
                    points.add(N);
                    boundaryEdges.add(new Edge(VC, N));
                    VC = N;
                }
                if (!VC.isNear(M))
                {
                    boundaryEdges.add(new Edge(VC, M));
                    VC = M;
                }
                continue;
            }
            // Start entries were already added above without an edge, so they are excluded here.
            if ((a_vboxInfo[i] & 1) != 1 && !N.isNear(VC))
            {
                points.add(N);
                boundaryEdges.add(new Edge(VC, N));
                VC = N;
            }
        }
    }

    private void buildFromSubPaths(Constraint a_subPaths[])
    {
        // Follows the same walk as addPathOutline, but by position: the first point of each sub
        // path starts it and the last closes it, with MC as the last kept vertex and M as the
        // start. A one-point sub path adds only its vertex; a two-point one yields the edges M-N
        // and N-M.
        boundaryEdges = new ElementList();
        int count = a_subPaths.length;
        for (int i = 0; i < count; i++)
        {
            ShapeVertex MC = null;
            ShapeVertex M = null;
            ShapeVertex N = null;
            int pointCount = a_subPaths[i].pointCount();
            for (int j = 0; j < pointCount; j++)
            {
                N = (new ShapeVertex(a_subPaths[i].getPoint(j).getX(), a_subPaths[i].getPoint(j).getY()));
                if (M == null)
                {
                    points.add(N);
                    M = N;
                    MC = M;
                    continue;
                }
                if (j == pointCount - 1)
                {
                    if (!N.isNear(MC) && !N.isNear(M))
                    {
                        points.add(N);
                        boundaryEdges.add(new Edge(MC, N));
                        MC = N;
                    }
                    if (!MC.isNear(M))
                        boundaryEdges.add(new Edge(MC, M));
                    break;
                }
                if (!N.isNear(MC))
                {
                    points.add(N);
                    boundaryEdges.add(new Edge(MC, N));
                    MC = N;
                }
            }
        }
    }

    /**
     Checks whether the outline has a horizontal edge.
     @return true if outline has an edge with zero delta Y. Otherwise returns false.
     */
    private boolean hasEdgeOnXAxis()
    {
        for (int i = 0; i < boundaryEdges.getSize(); i++)
        {
            if (boundaryEdges.getElement(i).getDeltaY() == 0D)
                return true;
        }
        return false;
    }

    /**
     Initializes from sub paths.
     */
    private void initFromSubPaths(Constraint a_subPaths[])
    {
        buildRectangleOutline(computeBoundsOfSubPaths(a_subPaths).copy().copy());
    }

    /**
     Initializes triangulation outline from path.
     */
    private void initFromPath(PathData2 a_path)
    {
        buildRectangleOutline(computeBoundsOfPath(a_path).copy().copy());
    }

    /**
     Initializes triangulation outline from shape.
     */
    private void initFromShape()
    {
        buildRectangleOutline(computeShapeBounds().copy().copy());
    }

    /**
     Returns bounds of sub path array.
     */
    private Rectangle2 computeBoundsOfSubPaths(Constraint a_subPaths[])
    {
        // Seeds all four bounds from the first point of the first sub path, so the array and that
        // sub path must be non-empty; the loop then checks every point, including that first one
        // again.
        double left = 0D;
        double right = 0D;
        double top = 0D;
        double bottom = 0D;
        left = a_subPaths[0].getPoint(0).getX();
        right = a_subPaths[0].getPoint(0).getX();
        top = a_subPaths[0].getPoint(0).getY();
        bottom = a_subPaths[0].getPoint(0).getY();
        for (Constraint subPath : a_subPaths) {
            int pointCount = subPath.pointCount();
            for (int j = 0; j < pointCount; j++) {
                if (subPath.getPoint(j).getX() < left)
                    left = subPath.getPoint(j).getX();
                if (subPath.getPoint(j).getX() > right)
                    right = subPath.getPoint(j).getX();
                if (subPath.getPoint(j).getY() < top)
                    top = subPath.getPoint(j).getY();
                if (subPath.getPoint(j).getY() > bottom)
                    bottom = subPath.getPoint(j).getY();
            }
        }
        return (new Rectangle2(left, top, right, bottom));
    }

    /**
     Returns bounds of path.
     */
    private Rectangle2 computeBoundsOfPath(PathData2 a_path)
    {
        // The path must hold at least one point, since point 0 seeds all four bounds and the loop
        // starts at 1.
        double left = a_path.getPoint(0).getX();
        double right = a_path.getPoint(0).getX();
        double top = a_path.getPoint(0).getY();
        double bottom = a_path.getPoint(0).getY();
        int pointCount = a_path.getPointCount();
        for(int i = 1; i < pointCount; i++)
        {
            if(a_path.getPoint(i).getX() < left)
                left = a_path.getPoint(i).getX();
            if(a_path.getPoint(i).getX() > right)
                right = a_path.getPoint(i).getX();
            if(a_path.getPoint(i).getY() < top)
                top = a_path.getPoint(i).getY();
            if(a_path.getPoint(i).getY() > bottom)
                bottom = a_path.getPoint(i).getY();
        }
        return (new Rectangle2(left, top, right, bottom));
    }

    /**
     Returns bounds of shape.
     */
    private Rectangle2 computeShapeBounds()
    {
        double left = 0D;
        double right = 0D;
        double top = 0D;
        double bottom = 0D;
        // Reads the owner's current vertices, which the shape constructor requires to be filled
        // already.
        left = points.getElement(0).getX();
        right = points.getElement(0).getX();
        top = points.getElement(0).getY();
        bottom = points.getElement(0).getY();
        int count = points.getSize();
        for (int i = 1; i < count; i++)
        {
            if (points.getElement(i).getX() < left)
                left = points.getElement(i).getX();
            if (points.getElement(i).getX() > right)
                right = points.getElement(i).getX();
            if (points.getElement(i).getY() < top)
                top = points.getElement(i).getY();
            if (points.getElement(i).getY() > bottom)
                bottom = points.getElement(i).getY();
        }

        return (new Rectangle2(left, top, right, bottom));
    }

    /**
     Creates rectangle outline.
     */
    private void buildRectangleOutline(Rectangle2 a_bounds)
    {
        // The 50-unit margin keeps every input point strictly inside the outline. For bounds from
        // (0, 0) to (100, 40), the corners are (-50, -50), (150, -50), (150, 90) and (-50, 90).
        double left = a_bounds.getLeft() - 50D;
        double right = a_bounds.getRight() + 50D;
        double top = a_bounds.getTop() - 50D;
        double bottom = a_bounds.getBottom() + 50D;
        ShapeVertex topLeft;
        points.add(topLeft = new ShapeVertex(left, top));
        ShapeVertex topRight;
        points.add(topRight = new ShapeVertex(right, top));
        ShapeVertex bottomRight;
        points.add(bottomRight = new ShapeVertex(right, bottom));
        ShapeVertex bottomLeft;
        points.add(bottomLeft = new ShapeVertex(left, bottom));
        Edge topEdge;
        edges.add(topEdge = new Edge(topLeft, topRight));
        Edge rightEdge;
        edges.add(rightEdge = new Edge(topRight, bottomRight));
        Edge bottomEdge;
        edges.add(bottomEdge = new Edge(bottomRight, bottomLeft));
        Edge leftEdge;
        edges.add(leftEdge = new Edge(bottomLeft, topLeft));
        // Vertices and edges are stored in the same order: edge k runs from vertex k to vertex
        // k+1, and the last edge runs back to vertex 0. addFanTriangles in EarClipper relies on
        // this pairing when it fans to this outline.
        outline = new Holes();
        outline.getVertices().add(topLeft);
        outline.getVertices().add(topRight);
        outline.getVertices().add(bottomRight);
        outline.getVertices().add(bottomLeft);
        outline.getEdges().add(topEdge);
        outline.getEdges().add(rightEdge);
        outline.getEdges().add(bottomEdge);
        outline.getEdges().add(leftEdge);
        markAllVisited();
    }

    /** 
     Marks all outline vertices as visited (required for triangulation process)
     */
    private void markAllVisited()
    {
        // Only the four rectangle corners are marked, so the input points stay unvisited and
        // EarClipper inserts them.
        int count = outline.getVertices().getSize();
        for (int i = 0; i < count; i++)
            outline.getVertices().getElement(i).setVisited(true);

    }
}
