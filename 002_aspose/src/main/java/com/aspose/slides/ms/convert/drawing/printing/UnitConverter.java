/*
 * Converts printer measurements between four unit codes using fixed factors. It applies the
 * conversion, rounded to int, to margins, sizes, rectangles and points. Every composite method
 * sends each component separately through convertUnitsInt, so each component is rounded on its
 * own.
 */
package com.aspose.slides.ms.convert.drawing.printing;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.internal.imaging3.IntSize;

public final class UnitConverter{
	private UnitConverter() { }

	// Converts between the printer unit codes 0 to 3; other codes are unsupported.
	public static double convertUnits(double value, int from, int to)
	{
		// One unit of code 0 equals 10 of code 1, 25.4 of code 2 and 2.54 of code 3. For example,
		// 100 in code 0 becomes 1000, 2540 and 254, and the reverse cases divide by the same
		// factors. Every inner case returns or throws, so no outer case falls through to the next.
		switch (from)
		{
			case 0:
				switch (to)
				{
					case 0:
						return value;
					case 1:
						return value * 10.0;
					case 2:
						return value * 25.4;
					case 3:
						return value * 2.54;
					default:
						throw new UnsupportedOperation();
				}

			case 1:
				switch (to)
				{
					case 0:
						return value / 10.0;
					case 1:
						return value;
					case 2:
						return value * 2.54;
					case 3:
						return value * 0.254;
					default:
						throw new UnsupportedOperation();
				}

			case 2:
				switch (to)
				{
					case 0:
						return value / 25.4;
					case 1:
						return value / 2.54;
					case 2:
						return  value;
					case 3:
						return value / 10.0;
					default:
						throw new UnsupportedOperation();
				}


			case 3:
				switch (to)
				{
					case 0:
						return value / 2.54;
					case 1:
						return value / 0.254;
					case 2:
						return value * 10.0;
					case 3:
						return value;
					default:
						throw new UnsupportedOperation();
				}
			default:
				throw new UnsupportedOperation();
		}		
	}
	/**
	 * Converts in double, then rounds through MathHelper.round and casts to int. For example, 1
	 * from code 3 to code 1 is 3.937, which rounds to 4.
	 */
	public static int convertUnitsInt(int value, int from, int to)
	{
		return (int)com.aspose.slides.ms.convert.MathHelper.round(convertUnits(value, from, to));
	}

	public static Margins convertMargins(Margins margins, int from, int to)
	{
		// Components are passed to the Margins constructor in left, right, top, bottom order, the
		// same order in which they are read.
		return new Margins(
			convertUnitsInt(margins.getLeft(),from, to),
			convertUnitsInt(margins.getRight(),from, to),
			convertUnitsInt(margins.getTop(),from, to),
			convertUnitsInt(margins.getBottom(),from, to)
		);		
	}

	public static IntSize convertSize(IntSize size, int from, int to)
	{
		return new IntSize(
			convertUnitsInt(size.getWidth(), from, to),
			convertUnitsInt(size.getHeight(), from, to)
		);
	}

	/**
	 * Position and size are rounded separately, so the far edge can differ from converting it
	 * directly. For example, X=1 and width=1 from code 0 to code 2 give 25 and 25, an edge of 50,
	 * while converting 2 directly gives 51.
	 */
	public static RectI convertRectangle(RectI rectangle, int from, int to)
	{
		return new RectI(
			convertUnitsInt(rectangle.getX(), from, to),
			convertUnitsInt(rectangle.getY(), from, to),
			convertUnitsInt(rectangle.getWidth(), from, to),
			convertUnitsInt(rectangle.getHeight(), from, to)
		);
	}

	public static Point convertPoints(Point point, int from, int to)
	{
		return new Point(
			convertUnitsInt(point.getX(), from, to),
			convertUnitsInt(point.getY(), from, to)
		);
	}
}
