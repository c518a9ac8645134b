/*
 * Holds one 2D point plus data for walking a vertex graph: a neighbour array and a visited flag.
 * Each vertex also gets its own empty TriangleList and ElementList.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.Point2;

public final class ShapeVertex {
	private double x;
	private double y;

	private TriangleList textRect;

	private Point2 pointF = new Point2();

	private PathPoint2 point = new PathPoint2();

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public PathPoint2 getPoint() {
		return point;
	}

	public Point2 getPointF() {
		return pointF;
	}

	public TriangleList getTextRect() {
		return textRect;
	}

	public ElementList getLayout() {
		return layout;
	}

	/**
	 * Stores the coordinates three ways; pointF narrows them to float, which can lose precision.
	 */
	public ShapeVertex(double x, double y) {
		this.x = x;
		this.y = y;
		point = new PathPoint2(x, y);
		pointF = new Point2((float)x, (float)y);
		textRect = new TriangleList();
		neighbors = null;
		visited = false;
		layout = new ElementList();
	}

	/**
	 * Copies only the coordinates; neighbours, visited and both lists start fresh.
	 */
	public ShapeVertex(ShapeVertex source) {
		this(source.getX(), source.getY());
	}

	/**
	 * True when the difference on each axis is within the fixed tolerance, inclusive.
	 */
	public boolean isNear(ShapeVertex b) {
		return GeometryUtils.isAbsLessOrEqual(getX() - b.getX(), 9.999999747378752e-06)
				&& GeometryUtils.isAbsLessOrEqual(getY() - b.getY(), 9.999999747378752e-06);
	}

	ShapeVertex[] getNeighbors() {
		return neighbors;
	}

	void setNeighbors(ShapeVertex[] value) {
		neighbors = value;
	}

	private ShapeVertex[] neighbors;

	boolean isVisited() {
		return visited;
	}

	void setVisited(boolean value) {
		visited = value;
	}

	private boolean visited;

	private ElementList layout;
}
