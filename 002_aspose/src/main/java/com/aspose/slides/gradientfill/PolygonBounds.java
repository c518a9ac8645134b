/*
 * Keeps a polygon's 3D points, a winding flag and a colour, and derives a bounding box and a unit
 * normal from the points. computeBounds must run before the corner getters or any comparison, and
 * computeDirection must run before getDirection. Sorting puts the highest minimum Z first.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

public class PolygonBounds implements Comparable
{
	Vector3[] points;
	private boolean clockwise;
	Vector3 direction;

	Vector3 minCorner;
	Vector3 maxCorner;
	ColorValue transform;

	public PolygonBounds(Vector3[] points, boolean clockwise)
	{
		// Created up front so applyTransform always has a target to copy into.
		this.transform = new ColorValue();
		this.points = (Vector3[]) ArrayBase.unwrap((ArrayBase) ArrayBase.wrap(points).deepClone());
		this.clockwise = clockwise;
		this.minCorner = null;
		this.maxCorner = null;
	}

	public void computeBounds()
	{
		// Infinite starting values let the first point set every component; an empty array leaves
		// min above max.
		this.minCorner = new Vector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.maxCorner = new Vector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		for (int i2 = 0; i2 < points.length; ++i2)
		{
			Vector3 p = points[i2];
			if (this.minCorner.getX() > p.getX())
			{
				this.minCorner.setX(p.getX());
			}
			if (this.minCorner.getY() > p.getY())
			{
				this.minCorner.setY(p.getY());
			}
			if (this.minCorner.getZ() > p.getZ())
			{
				this.minCorner.setZ(p.getZ());
			}
			if (this.maxCorner.getX() < p.getX())
			{
				this.maxCorner.setX(p.getX());
			}
			if (this.maxCorner.getY() < p.getY())
			{
				this.maxCorner.setY(p.getY());
			}
			if (this.maxCorner.getZ() < p.getZ())
			{
				this.maxCorner.setZ(p.getZ());
			}
		}

	}

	public void computeDirection()
	{
		// Needs at least two points. For (0,0,0), (1,0,0), (0,1,0), clockwise gives (0,0,1) and
		// counter-clockwise gives (0,0,-1).
		Vector3 v1 = Vector3.subtract(points[1], points[0]);
		Vector3 v2 = Vector3.subtract(points[points.length - 1], points[0]);
		direction = clockwise ? Vector3.cross(v1, v2) : Vector3.cross(v2, v1);
		direction = direction.normalized();
	}

	public Vector3 getDirection()
	{
		return direction;
	}

	public Vector3 getMinCorner()
	{
		return minCorner;
	}

	public Vector3 getMaxCorner()
	{
		return maxCorner;
	}

	public Vector3[] getPoints()
	{
		return points;
	}

	ColorValue getTransform()
	{
		return transform;
	}

	public Color toColor()
	{
		return ColorValue.toAwtColor(getTransform());
	}

	void applyTransform(ColorValue colorValue)
	{
		colorValue.copyTo(transform);
	}

	public void applyColor(Color color)
	{
		applyTransform(ColorValue.fromAwtColor(color));
	}

	public int compareY(PolygonBounds other)
	{
		// Uses minimum Z and returns 1 when this one is lower: a = 1, b = 3 gives 1, so this sorts
		// after other.
		float a = this.minCorner.getZ();
		float b = other.minCorner.getZ();
		if (a < b)
		{
			return 1;
		}
		if (a > b)
		{
			return -1;
		}
		return 0;
	}

	@Override
	public int compareTo(Object o)
	{
		// An argument that is not a PolygonBounds throws ClassCastException.
		return compareY((PolygonBounds)o);
	}
}
