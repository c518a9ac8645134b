/*
 * Holds one glyph outline as a list of path items plus cached metrics; the path is held directly
 * or built on first read from an owner. Width and height are read from the bounds, and the bounds
 * come from the path end points, each computed on first use under its own lock. translate and
 * applyTransform edit the path items in place and leave cached bounds, width and height as they
 * are, so metrics read before an edit describe the old outline. A FontBinding links the geometry
 * to a font source, a glyph key and raw bytes.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;

public class PathGeometry
{
	PathData pathData;

	/**
	 * -Double.MAX_VALUE means "not computed yet"; setting this value back through setWidth or
	 * setHeight makes the next read compute it from the bounds again.
	 */
	private double width = -Double.MAX_VALUE;
	private double height = -Double.MAX_VALUE;

	private double offsetX;
	private double offsetY;

	private int flags;

	/**
	 * Volatile so a thread that sees a non-null value also sees the fields that computeBounds
	 * filled in before publishing.
	 */
	private volatile FontInfo bounds;

	/**
	 * Separate locks let bounds, width and height be computed on different threads without waiting
	 * on each other; getWidth holds widthLock while taking boundsLock inside getBounds.
	 */
	private Object boundsLock = new Object();
	private Object widthLock = new Object();
	private Object heightLock = new Object();

	private AffineTransform2 transform;

	private FontBinding binding = FontBinding.DEFAULT;

	PathOwner owner;

	public PathGeometry()
	{
		setDepth(0);
		transform = new AffineTransform2();
		pathData = new PathData();
	}

	PathOwner getOwner()
	{
		return owner;
	}

	void setOwner(PathOwner value)
	{
		owner = value;
		// Clearing the flag makes the next getPathData rebuild the path from the new owner; a null
		// owner keeps the path already held.
		pathLoaded = false;
	}

	/**
	 * Gets the outline the path of this geometry is built from (its owner), or null when the
	 * path is held directly.
	 */
	final PathOwner getOutline()
	{
		return getOwner();
	}

	/**
	 * Sets the outline the path of this geometry is built from; the path is rebuilt from it on
	 * the next read.
	 */
	final void setOutline(PathOwner value)
	{
		setOwner(value);
	}

	final FontBinding getBinding()
	{
		return binding;
	}

	final void setBinding(FontBinding value)
	{
		binding = value;
	}

	private int depth;

	/// <summary>
	/// Gets or sets the depth of geometry.
	/// </summary>
	public final int getDepth()
	{
		return depth;
	}

	public final void setDepth(int value)
	{
		depth = value;
	}

	private boolean pathLoaded = false;
	private Object pathLock = new Object();

	/// <summary>
	/// Gets path of geometry.
	/// </summary>
	public PathData getPathData()
	{
		// Double-checked: only the first caller under the lock builds the path from the owner, and
		// later calls return the stored path without locking.
		if (getOwner() != null && !pathLoaded)
		{
			synchronized (pathLock)
			{
				if (!pathLoaded)
				{
					pathData = owner.createPathData();
					pathLoaded = true;
				}
			}
		}
		return pathData;
	}

	/// <summary>
	/// Gets or sets the width of character.
	/// </summary>
	public final double getWidth()
	{
		// Example: with no width set and bounds of xMin 2 and xMax 10, the first read stores the
		// width the bounds report and later reads return it without locking.
		if (width == -Double.MAX_VALUE)
		{
			synchronized (widthLock)
			{
				if (width == -Double.MAX_VALUE)
				{
					width = getBounds().getWidth();
				}
			}
		}

		return width;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	/// <summary>
	/// Gets or sets the height of character.
	/// </summary>
	public final double getHeight()
	{
		if (height == -Double.MAX_VALUE)
		{
			synchronized (heightLock)
			{
				if (height == -Double.MAX_VALUE)
				{
					height = getBounds().getHeight();
				}
			}
		}
		return height;
	}

	public final void setHeight(double value)
	{
		height = value;
	}

	/// <summary>
	/// Gets or sets offset by X axis.
	/// </summary>
	public final double getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(double value)
	{
		offsetX = value;
	}

	/// <summary>
	/// Gets or sets offset by Y axis.
	/// </summary>
	public final double getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(double value)
	{
		offsetY = value;
	}

	/// <summary>
	/// Gets or sets the flags of geometry.
	/// </summary>
	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

	/// <summary>
	/// Gets or sets the bounds of character.
	/// </summary>
	public final FontInfo getBounds()
	{
		// The bounds are filled into a local object and only then assigned, so other threads never
		// read a half-filled FontInfo.
		if (bounds == null)
		{
			synchronized (boundsLock)
			{
				if (bounds == null)
				{
					FontInfo computed = new FontInfo();
					computeBounds(computed);
					bounds = computed;
				}
			}
		}

		return bounds;
	}

	public final void setBounds(FontInfo value)
	{
		bounds = value;
	}

	/// <summary>
	/// Gets the transform of glyph.
	/// </summary>
	final AffineTransform2 getTransform()
	{
		return transform;
	}

	/**
	 * Only end points count: the x and y of LineTo and CubicTo and the third point of CurveItem;
	 * MoveTo points and curve control points are not included.
	 */
	final void computeBounds(FontInfo bounds)
	{
		if (bounds != null)
		{
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;

			double x1;
			double y1;

			// An empty path gives bounds of all zeros rather than the infinite start values.
			if (getPathData().getItems().size() == 0)
			{
				minX = 0;
				minY = 0;
				maxX = 0;
				maxY = 0;
			}
			else
			{
				// If the path has items but none of these three types, the minimums stay
				// Double.MAX_VALUE and the maximums -Double.MAX_VALUE.
				for (PathItem item : getPathData().getItems())
				{
					// Integer.MIN_VALUE marks items that contribute no end point
					x1 = Integer.MIN_VALUE;
					y1 = Integer.MIN_VALUE;

					LineTo line;
					CubicTo cubic;
					CurveItem curve;

					// The casts are tried in this order and the first match wins, so each item
					// adds at most one point.
					if ((line = ValueConverter.castTo(item, LineTo.class)) != null)
					{
						x1 = line.getX();
						y1 = line.getY();
					}
					else if ((cubic = ValueConverter.castTo(item, CubicTo.class)) != null)
					{
						x1 = cubic.getX();
						y1 = cubic.getY();
					}
					else if ((curve = ValueConverter.castTo(item, CurveItem.class)) != null)
					{
						x1 = curve.getX3();
						y1 = curve.getY3();
					}

					// Example: a LineTo at (10, 5) and a CurveItem ending at (2, 8) give xMin 2,
					// xMax 10, yMin 5 and yMax 8.
					if (x1 != Integer.MIN_VALUE && y1 != Integer.MIN_VALUE)
					{
						if (x1 < minX)
						{
							minX = x1;
						}

						if (x1 > maxX)
						{
							maxX = x1;
						}

						if (y1 < minY)
						{
							minY = y1;
						}

						if (y1 > maxY)
						{
							maxY = y1;
						}
					}

				}
			}

			bounds.setXMin(minX);
			bounds.setXMax(maxX);
			bounds.setYMin(minY);
			bounds.setYMax(maxY);
		}
	}

	/// <summary>
	/// Translates path geometry.
	/// </summary>
	public final void translate(double x, double y)
	{
		LineTo line;
		CubicTo cubic;
		CurveItem curve;
		MoveTo move;

		// Every point is shifted, all three CurveItem points and the MoveTo start included, but a
		// CubicTo only has its x and y moved.
		for (PathItem item : getPathData().getItems())
		{
			if ((line = ValueConverter.castTo(item, LineTo.class)) != null)
			{
				line.setX(line.getX() + x);
				line.setY(line.getY() + y);
			}
			else if ((cubic = ValueConverter.castTo(item, CubicTo.class)) != null)
			{
				cubic.setX(cubic.getX() + x);
				cubic.setY(cubic.getY() + y);
			}
			else if ((curve = ValueConverter.castTo(item, CurveItem.class)) != null)
			{
				curve.setX1(curve.getX1() + x);
				curve.setY1(curve.getY1() + y);

				curve.setX2(curve.getX2() + x);
				curve.setY2(curve.getY2() + y);

				curve.setX3(curve.getX3() + x);
				curve.setY3(curve.getY3() + y);
			}
			else if ((move = ValueConverter.castTo(item, MoveTo.class)) != null)
			{
				move.setX(move.getX() + x);
				move.setY(move.getY() + y);
			}
		}
	}

	/// <summary>
	/// Applies transform to path geometry.
	/// </summary>
	public final void applyTransform(Matrix2D matrix)
	{
		LineTo line;
		CubicTo cubic;
		CurveItem curve;
		MoveTo move;

		// Each point goes through transformPoint; for a CurveItem the same output arrays are
		// reused for all three points, which is fine because each result is read before the next
		// call.
		for (PathItem item : getPathData().getItems())
		{
			double x, y;
			x = y = 0;

			if ((line = ValueConverter.castTo(item, LineTo.class)) != null)
			{
				double[] xOut = new double[1];
				double[] yOut = new double[1];

				x = line.getX();
				y = line.getY();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				line.setX(x);
				line.setY(y);
			}
			else if ((cubic = ValueConverter.castTo(item, CubicTo.class)) != null)
			{
				double[] xOut = new double[1];
				double[] yOut = new double[1];

				x = cubic.getX();
				y = cubic.getY();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				cubic.setX(x);
				cubic.setY(y);
			}
			else if ((curve = ValueConverter.castTo(item, CurveItem.class)) != null)
			{
				double[] xOut = new double[1];
				double[] yOut = new double[1];

				x = curve.getX1();
				y = curve.getY1();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				curve.setX1(x);
				curve.setY1(y);

				x = curve.getX2();
				y = curve.getY2();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				curve.setX2(x);
				curve.setY2(y);

				x = curve.getX3();
				y = curve.getY3();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				curve.setX3(x);
				curve.setY3(y);
			}
			else if ((move = ValueConverter.castTo(item, MoveTo.class)) != null)
			{
				double[] xOut = new double[1];
				double[] yOut = new double[1];

				x = move.getX();
				y = move.getY();

				transformPoint(x, y, matrix, xOut, yOut);

				x = xOut[0];
				y = yOut[0];

				move.setX(x);
				move.setY(y);
			}
		}
	}

	/**
	 * Applies only the linear part of the matrix, with no translation: x' = x*A + y*B and y' = x*C
	 * + y*D. Example: A=2, B=0, C=0, D=3 maps (1, 1) to (2, 3).
	 */
	private static void transformPoint(double x, double y, Matrix2D m,
		double[] xOut, double[] yOut)
	{
		xOut[0] = x * m.getA() + y * m.getB();
		yOut[0] = x * m.getC() + y * m.getD();
	}

	/// <summary>
	/// Represents the font binding.
	/// </summary>
	static class FontBinding
	{
		private FontFile2 source;
		private GlyphKey format;
		private byte[] data;

		/**
		 * Shared default with no source or data and the glyph key GlyphIndex.ZERO; every new
		 * geometry starts with it.
		 */
		public static final FontBinding DEFAULT = new FontBinding(null, GlyphIndex.ZERO, null);

		public FontBinding(FontFile2 source, GlyphKey format, byte[] data)
		{
			this.data = data;
			this.source = source;
			this.format = format;
		}

		public final FontFile2 getSource()
		{
			return source;
		}

		public final GlyphKey getFormat()
		{
			return format;
		}

		public final byte[] getData()
		{
			return data;
		}
	}
}
