/*
 * Supplies java.util.Comparator objects that order LinePosition entries by a float property of the
 * Element2 each one holds, chosen by an integer code. getComparer maps codes 0 to 12 to one
 * comparer each. getReverseComparer maps only 2, 4, 8, 9, 10, 11 and 12 to comparers with the
 * opposite order, and any other code throws ImageOutputException. Each comparer converts both
 * arguments to LinePosition and throws ArgumentException if either conversion gives null. It
 * returns 0 when either item is an EmptyNode, then compares a key with ShapeComparer.approxEquals,
 * so near values count as ties. The comparers have no fields, and a new instance is built on every
 * call.
 */
package com.aspose.layout.text;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Creates comparers for LinePositions.
 */

public class ComparerFactory
{
	/**
	 * Builds a new comparer for sortBy, which must be in 0..12. Codes 0 to 10 and 12 put the
	 * smaller key first. Code 11 puts the larger width/height ratio first, so its reverse in
	 * getReverseComparer is the ascending one.
	 */
	public static java.util.Comparator getComparer(int sortBy)
	{
		java.util.Comparator comparer;
		switch (sortBy)
		{
			case 0
				:
				comparer = new PositionComparer();
				break;

			case 1
				:
				comparer = new CharAscendingComparer();
				break;

			case 2
				:
				comparer = new BoxIndexAscendingComparer();
				break;

			case 3
				:
				comparer = new BoxIdAscendingComparer();
				break;

			case 4
				:
				comparer = new ByteAscendingComparer();
				break;

			case 5
				:
				comparer = new ExtentAscendingComparer();
				break;

			case 6
				:
				comparer = new ElementYAscendingComparer();
				break;

			case 7
				:
				comparer = new ElementXAscendingComparer();
				break;

			case 8
				:
				comparer = new HeightAscendingComparer();
				break;

			case 9
				:
				comparer = new WidthAscendingComparer();
				break;

			case 10
				:
				comparer = new AreaAscendingComparer();
				break;

			case 11
				:
				comparer = new AspectDescendingComparer();
				break;

			case 12
				:
				comparer = new IndexAscendingComparer();
				break;

			// Any code outside 0..12, such as -1 or 13, throws here instead of leaving comparer
			// unset, so a return from this method is never null.
			default
				:
				{
					throw new ImageOutputException
							("Please report exception. Comparer not implemented.");
				}

		}

		return comparer;
	}

	/**
	 * Returns the opposite-order comparer for a code. Codes 0, 1, 3, 5, 6 and 7 are accepted by
	 * getComparer but reach the default branch here, so asking to reverse one of those orders
	 * fails at this call.
	 */
	public static java.util.Comparator getReverseComparer(int sortBy)
	{
		java.util.Comparator comparer;
		switch (sortBy)
		{
			case 2
				:
				comparer = new BoxIndexDescendingComparer();
				break;

			case 4
				:
				comparer = new ByteDescendingComparer();
				break;

			case 8
				:
				comparer = new HeightDescendingComparer();
				break;

			case 9
				:
				comparer = new WidthDescendingComparer();
				break;

			case 10
				:
				comparer = new AreaDescendingComparer();
				break;

			case 11
				:
				comparer = new AspectAscendingComparer();
				break;

			case 12
				:
				comparer = new IndexDescendingComparer();
				break;

			// Reached for every code without a reverse comparer, including codes that getComparer
			// accepts.
			default
				:
				{
					throw new ImageOutputException
							("Please report exception. Reverse order comparer not implemented.");
				}

		}

		return comparer;
	}

	/**
	 * Code 0 orders by the item's size: X first, then Y only when the X values are approximately
	 * equal.
	 */
	private static class PositionComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			// A null from either conversion stops the sort with ArgumentException rather than
			// placing the entry anywhere.
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			// An EmptyNode on either side is reported as equal before any size or transform of the
			// item is read. Every comparer below repeats this check.
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			// Example: sizes (3, 5) and (3, 2) tie on X. Then 5 - 2 is positive, so the result is
			// 1 and the second entry sorts first.
			if (ShapeComparer.approxEquals(el1.getSize().getX(), el2.getSize().getX()))
			{
				return ShapeComparer.approxEquals(el1.getSize().getY(), el2.getSize().getY())
						? 0
						: (el1.getSize().getY() - el2.getSize().getY() < 0) ? -1 : 1;
			}

			// Reached only when X differs beyond approxEquals. The sign of the float difference
			// decides, so sizes (2, 9) and (4, 1) give -1 without looking at Y.
			return (el1.getSize().getX() - el2.getSize().getX() < 0) ? -1 : 1;
		}
	}

	/**
	 * Code 11 orders by transform width divided by height, with the largest ratio first.
	 */
	private static class AspectDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			// Both transforms are checked before any ratio is formed. An empty one on either side
			// throws instead of producing a key.
			if (el1.getTransform().isEmpty() || el2.getTransform().isEmpty())
			{
				throw new ArgumentException
						("Please report exception. Empty bounding box found for PageElement instance.");
			}

			// Example: a 200 by 100 box gives 2.0 and a 100 by 200 box gives 0.5.
			float width1 = el1.getTransform().getWidth() / el1.getTransform().getHeight();
			float width2 = el2.getTransform().getWidth() / el2.getTransform().getHeight();
			if (ShapeComparer.approxEquals(width1, width2))
			{
				return 0;
			}

			// The signs are swapped: for 2.0 against 0.5, width1 is not smaller, so -1 is returned
			// and the higher ratio sorts first.
			return (width1 < width2) ? 1 : -1;
		}
	}

	/**
	 * Code 2 orders by the transform's bottom value, with the smallest first.
	 */
	private static class BoxIndexAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			// Bottoms within approxEquals count as a tie, so the relative order of such entries is
			// left to the sort that uses this comparer.
			if (ShapeComparer.approxEquals(el1.getTransform().getBottom(),
					el2.getTransform().getBottom()))
			{
				return 0;
			}

			// Example: bottoms 10 and 30 give -1, so the entry with bottom 10 comes first.
			return (el1.getTransform().getBottom() < el2.getTransform().getBottom()) ? -1 : 1;
		}
	}

	/**
	 * Reverse of code 2: same key as BoxIndexAscendingComparer with the non-zero results swapped.
	 */
	private static class BoxIndexDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getBottom(),
					el2.getTransform().getBottom()))
			{
				return 0;
			}

			// Bottoms 10 against 30 now give 1, so the larger bottom sorts first. Near-equal
			// bottoms still return 0.
			return (el1.getTransform().getBottom() < el2.getTransform().getBottom()) ? 1 : -1;
		}
	}

	/**
	 * Code 4 orders by the transform's right value, with the smallest first.
	 */
	private static class ByteAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getRight(),
					el2.getTransform().getRight()))
			{
				return 0;
			}

			// Example: right values 50 and 80 give -1, and 80 against 50 gives 1.
			return (el1.getTransform().getRight() < el2.getTransform().getRight()) ? -1 : 1;
		}
	}

	/**
	 * Reverse of code 4: the same right-value key, with the larger value placed first.
	 */
	private static class ByteDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getRight(),
					el2.getTransform().getRight()))
			{
				return 0;
			}

			// Right values 50 against 80 give 1 here, the opposite of ByteAscendingComparer.
			return (el1.getTransform().getRight() < el2.getTransform().getRight()) ? 1 : -1;
		}
	}

	/**
	 * Code 1 orders by the transform's top value, with the smallest first. It has no reverse
	 * comparer.
	 */
	private static class CharAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getTop(),
					el2.getTransform().getTop()))
			{
				return 0;
			}

			return (el1.getTransform().getTop() < el2.getTransform().getTop()) ? -1 : 1;
		}
	}

	/**
	 * Code 3 orders by the transform's left value, with the smallest first. It has no reverse
	 * comparer.
	 */
	private static class BoxIdAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getLeft(),
					el2.getTransform().getLeft()))
			{
				return 0;
			}

			// Example: left values 5 and 12 give -1. Values close enough for approxEquals return 0
			// earlier.
			return (el1.getTransform().getLeft() < el2.getTransform().getLeft()) ? -1 : 1;
		}
	}

	/**
	 * Code 6 orders by the Y coordinate of getCenterPoint(), with the smallest first.
	 */
	private static class ElementYAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getCenterPoint().getY(), el2.getCenterPoint().getY()))
			{
				return 0;
			}

			// The center point is read again for each comparison rather than cached, so the key
			// reflects the item's state when the sort runs.
			return (el1.getCenterPoint().getY() < el2.getCenterPoint().getY()) ? -1 : 1;
		}
	}

	/**
	 * Code 7 orders by the X coordinate of getCenterPoint(), with the smallest first.
	 */
	private static class ElementXAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getCenterPoint().getX(), el2.getCenterPoint().getX()))
			{
				return 0;
			}

			return (el1.getCenterPoint().getX() < el2.getCenterPoint().getX()) ? -1 : 1;
		}
	}

	/**
	 * Code 5 also orders by a Y coordinate, but reads it from getCenter() instead of
	 * getCenterPoint() as code 6 does. The two orders agree only where those methods give the same
	 * Y.
	 */
	private static class ExtentAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getCenter().getY(), el2.getCenter().getY()))
			{
				return 0;
			}

			return (el1.getCenter().getY() < el2.getCenter().getY()) ? -1 : 1;
		}
	}

	/**
	 * Code 8 orders by transform height, with the smallest first.
	 */
	private static class HeightAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getHeight(),
					el2.getTransform().getHeight()))
			{
				return 0;
			}

			// Example: heights 12 and 20 give -1, so the shorter box comes first.
			return (el1.getTransform().getHeight() < el2.getTransform().getHeight()) ? -1 : 1;
		}
	}

	/**
	 * Code 9 orders by transform width, with the smallest first.
	 */
	private static class WidthAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getWidth(),
					el2.getTransform().getWidth()))
			{
				return 0;
			}

			// Example: widths 40 and 25 give 1, so the narrower second entry comes first.
			return (el1.getTransform().getWidth() < el2.getTransform().getWidth()) ? -1 : 1;
		}
	}

	/**
	 * Code 10 orders by transform width times height, with the smallest area first.
	 */
	private static class AreaAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			// Example: 10 by 20 gives 200 and 15 by 15 gives 225. The values are not near, so the
			// next line returns -1. Despite its name, width1 holds an area.
			float width1 = el1.getTransform().getWidth() * el1.getTransform().getHeight();
			float width2 = el2.getTransform().getWidth() * el2.getTransform().getHeight();
			if (ShapeComparer.approxEquals(width1, width2))
			{
				return 0;
			}

			return (width1 < width2) ? -1 : 1;
		}
	}

	/**
	 * Reverse of code 8: the same height key, with the taller box first.
	 */
	private static class HeightDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getHeight(),
					el2.getTransform().getHeight()))
			{
				return 0;
			}

			// Heights 12 against 20 give 1 here, so the 20-high box sorts first.
			return (el1.getTransform().getHeight() < el2.getTransform().getHeight()) ? 1 : -1;
		}
	}

	/**
	 * Reverse of code 9: the same width key, with the wider box first.
	 */
	private static class WidthDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getTransform().getWidth(),
					el2.getTransform().getWidth()))
			{
				return 0;
			}

			// Widths 40 against 25 give -1 here, so the 40-wide box sorts first.
			return (el1.getTransform().getWidth() < el2.getTransform().getWidth()) ? 1 : -1;
		}
	}

	/**
	 * Reverse of code 10: the same area key, with the larger area first.
	 */
	private static class AreaDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			float width1 = el1.getTransform().getWidth() * el1.getTransform().getHeight();
			float width2 = el2.getTransform().getWidth() * el2.getTransform().getHeight();
			if (ShapeComparer.approxEquals(width1, width2))
			{
				return 0;
			}

			// With the 200 and 225 areas from above, width1 is smaller, so 1 is returned and the
			// 225 area sorts first.
			return (width1 < width2) ? 1 : -1;
		}
	}

	/**
	 * Reverse of code 11: the width/height ratio with the smallest ratio first. Empty transforms
	 * are rejected the same way as in AspectDescendingComparer.
	 */
	private static class AspectAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (el1.getTransform().isEmpty() || el2.getTransform().isEmpty())
			{
				throw new ArgumentException
						("Please report exception. Empty bounding box found for PageElement instance.");
			}

			// Division happens only after the emptiness check above. A 100 by 200 box gives 0.5.
			float width1 = el1.getTransform().getWidth() / el1.getTransform().getHeight();
			float width2 = el2.getTransform().getWidth() / el2.getTransform().getHeight();
			if (ShapeComparer.approxEquals(width1, width2))
			{
				return 0;
			}

			// For 0.5 against 2.0, width1 is smaller, so -1 is returned and the taller-than-wide
			// box sorts first.
			return (width1 < width2) ? -1 : 1;
		}
	}

	/**
	 * Code 12 orders by the item's getOpacity() value, with the smallest first. No transform data
	 * is read.
	 */
	private static class IndexAscendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getOpacity(), el2.getOpacity()))
			{
				return 0;
			}

			// Example: opacities 0.25 and 0.75 give -1. Values within approxEquals return 0 above.
			return (el1.getOpacity() < el2.getOpacity()) ? -1 : 1;
		}
	}

	/**
	 * Reverse of code 12: the same getOpacity() key, with the larger value first.
	 */
	private static class IndexDescendingComparer implements java.util.Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			LinePosition p1 = TypeConverter.as(x, LinePosition.class), p2 = TypeConverter.as(y, LinePosition.class);
			if (p1 == null || p2 == null)
			{
				throw new ArgumentException
						("Please report exception. Could not sort PlanePointerCollection.");
			}

			Element2 el1 = p1.getItem();
			Element2 el2 = p2.getItem();
			if (TypeConverter.is(el1, EmptyNode.class) || TypeConverter.is(el2, EmptyNode.class))
			{
				return 0;
			}

			if (ShapeComparer.approxEquals(el1.getOpacity(), el2.getOpacity()))
			{
				return 0;
			}

			// Opacities 0.25 against 0.75 give 1 here, so 0.75 sorts ahead of 0.25.
			return (el1.getOpacity() < el2.getOpacity()) ? 1 : -1;
		}
	}
}
