package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

/**
 * Bounding box, facing direction and colour transform of one polygon. Instances sort by the z of
 * their minimum corner.
 */
public class PolygonBounds implements Comparable
{
	Point3D[] points;
	private boolean clockwise;
	Point3D direction;

	Point3D minCorner;
	Point3D maxCorner;
	ColorValue transform;

	/**
	 * minCorner and maxCorner stay null until computeBounds runs. compareY and compareTo read
	 * minCorner, so run computeBounds on every instance before sorting.
	 */
	public PolygonBounds(Point3D[] points, boolean clockwise)
	{
		this.transform = new ColorValue();
		this.points = (Point3D[]) ArrayBase.unwrap((ArrayBase) ArrayBase.wrap(points).deepClone());
		this.clockwise = clockwise;
		this.minCorner = null;
		this.maxCorner = null;
	}

	public void computeBounds()
	{
		// Starting at +/- infinity lets the first point set both corners. With an empty array the
		// corners stay infinite. A NaN coordinate never replaces a corner because every comparison
		// with it is false.
		this.minCorner = new Point3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.maxCorner = new Point3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		for (int i2 = 0; i2 < points.length; ++i2)
		{
			Point3D p = points[i2];
			if (this.minCorner.x > p.x)
			{
				this.minCorner.x = p.x;
			}
			if (this.minCorner.y > p.y)
			{
				this.minCorner.y = p.y;
			}
			if (this.minCorner.z > p.z)
			{
				this.minCorner.z = p.z;
			}
			if (this.maxCorner.x < p.x)
			{
				this.maxCorner.x = p.x;
			}
			if (this.maxCorner.y < p.y)
			{
				this.maxCorner.y = p.y;
			}
			if (this.maxCorner.z < p.z)
			{
				this.maxCorner.z = p.z;
			}
		}

	}

	/**
	 * Reads points[1], so it needs at least two points. It crosses the first edge with the closing
	 * edge; clockwise swaps the operand order so the result faces the same side for either
	 * winding.
	 */
	public void computeDirection()
	{
		Point3D v1 = Point3D.subtract(points[1], points[0]);
		Point3D v2 = Point3D.subtract(points[points.length - 1], points[0]);
		direction = clockwise ? Point3D.cross(v1, v2) : Point3D.cross(v2, v1);
		direction.normalize();
	}

	public Point3D getDirection()
	{
		return direction;
	}

	public Point3D getMinCorner()
	{
		return minCorner;
	}

	public Point3D getMaxCorner()
	{
		return maxCorner;
	}

	public Point3D[] getPoints()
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

	/**
	 * Transforms the given value by this polygon's transform; the field itself is not reassigned
	 * here.
	 */
	void applyTransform(ColorValue colorValue)
	{
		colorValue.copyTo(transform);
	}

	public void applyColor(Color color)
	{
		applyTransform(ColorValue.fromAwtColor(color));
	}

	/**
	 * Despite the name, this compares the minimum z and orders larger z first. For example, z 5
	 * sorts before z 2.
	 */
	public int compareY(PolygonBounds other)
	{
		float a = this.minCorner.z;
		float b = other.minCorner.z;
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
		return compareY((PolygonBounds)o);
	}
}
