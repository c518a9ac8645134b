package com.aspose.slides.presetgeometry;

/// <summary>
/// A node of a path: its position, a copy of its point, links to other
/// nodes, a weight and state flags.
/// </summary>
final class PathNode {
    double getPosX() {
        return posX;
    }

    private double posX;
    double getPosY() {
        return posY;
    }

    private double posY;
    /**
     * Filled once by the constructor. Changing it later does not move posX and posY, which have no
     * setters.
     */
    PathPoint2 entry;
    PathNode parent;
    /// <summary>
    /// The next node.
    /// </summary>
    PathNode next;
    /// <summary>
    /// The previous node.
    /// </summary>
    PathNode prev;
    /// <summary>
    /// Whether this node has been visited.
    /// </summary>
    boolean visited;
    /// <summary>
    /// Whether this node is flagged.
    /// </summary>
    /// <remarks>Default is <c>false</c>.</remarks>
    boolean flagged;
    /// <summary>
    /// Whether this node is done.
    /// </summary>
    /// <remarks>Default is <c>false</c>.</remarks>
    boolean done;
    double weight;

    /// <summary>
    /// Takes the position of the given point and copies the point into <c>entry</c>.
    /// Links are null, flags false and the weight zero.
    /// </summary>
    /// <param name="p">The <see cref="PathPoint2"/> that contains the coordinates for the node's position.</param>
    PathNode(PathPoint2 p) {
        // entry must exist before copyTo writes into it; p must not be null, since its coordinates
        // are read.
        this.entry = new PathPoint2();
        this.posX = p.getX();
        this.posY = p.getY();
        p.copyTo(this.entry);
        this.next = null;
        this.prev = null;
        this.visited = false;
        this.flagged = false;
        this.parent = null;
        this.weight = 0;
        this.done = false;
    }

    /// <summary>
    /// Builds the node from a copy of the given point and sets its parent.
    /// </summary>
    /// <param name="p">The <see cref="PathPoint2"/> that contains the coordinates for the node's position.</param>
    /// <param name="parent">The parent <see cref="PathNode"/> of this node.</param>
    PathNode(PathPoint2 p, PathNode parent) {
        // The chained constructor must run first and sets parent to null, so parent is assigned
        // after it.
        this(p.copy());
        this.parent = parent;
    }
}
