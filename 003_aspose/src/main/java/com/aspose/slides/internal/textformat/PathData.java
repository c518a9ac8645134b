/*
 * Holds a stored path record (point count, flags, points, per-point type entries, padding and a
 * reserved value) and turns it into a drawing path. toPath reads the type entries as single-byte
 * values and the points into a new point array, then sets the fill mode from the flags. getSize
 * computes the record's byte length from the element kinds found in the arrays. As a side effect
 * it rebuilds the padding array so the total is a multiple of four. Equality and hashing cover
 * every field plus the base record.
 */
package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.arrays.ArrayComparer;
import com.aspose.slides.internal.bits.RenderFlags;
import com.aspose.slides.internal.enums.PathPointFlags;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.convert.ShortConverter;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

public final class PathData extends BaseRecord
{
	/**
	 * Stored count, read as unsigned; getSize checks that it is nonzero but sizes the record from
	 * the array length.
	 */
	private long pathPointCount;
	private short pathPointFlags;
	private PathPoint[] pathPoints;
	private PathPoint[] pathPointTypes;
	/**
	 * Filler bytes that getSize replaces whenever the computed size is not a multiple of four.
	 */
	private byte[] alignmentPadding;
	private short reserved;

	public final long getPathPointCount()
	{
		return pathPointCount;
	}

	public final void setPathPointCount(long value)
	{
		pathPointCount = value;
	}

	public final short getPathPointFlags()
	{
		return pathPointFlags;
	}

	public final void setPathPointFlags(short value)
	{
		pathPointFlags = value;
	}

	public final PathPoint[] getPathPoints()
	{
		return pathPoints;
	}

	public final void setPathPoints(PathPoint[] value)
	{
		pathPoints = value;
	}

	public final short getReserved()
	{
		return reserved;
	}

	public final void setReserved(short value)
	{
		reserved = value;
	}

	public final PathPoint[] getPathPointTypes()
	{
		return pathPointTypes;
	}

	public final void setPathPointTypes(PathPoint[] value)
	{
		pathPointTypes = value;
	}

	public final byte[] getAlignmentPadding()
	{
		return alignmentPadding;
	}

	public final void setAlignmentPadding(byte[] value)
	{
		alignmentPadding = value;
	}

	@Override
	public String toString()
	{
		StringAccumulator builder = new StringAccumulator();
		// Each entry is followed by a comma, so a non-empty list ends with one.
		if (getPathPoints() != null)
		{
			for (PathPoint pathPoint : getPathPoints())
			{
				builder.append("{0},", pathPoint);
			}
		}

		StringAccumulator typeBuilder = new StringAccumulator();
		if (pathPointTypes != null)
		{
			for (PathPoint pathPointType : getPathPointTypes())
			{
				typeBuilder.append("{0},", pathPointType.toString());
			}
		}

		return StringExtensions.format("{0}, PathPointCount: {1}, PathPointFlags: {2}, PathPoints: [{3}], PathPointTypes: [{4}], AlignmentPadding: {5}, Reserved: {6}", super.toString(), pathPointCount, EnumHelper.getName(PathPointFlags.class, pathPointFlags), builder, typeBuilder, alignmentPadding, reserved);
	}

	private boolean equalsPathData(PathData other)
	{
		// Arrays are compared through ArrayComparer, and the base record's fields must match as
		// well.
		return super.equalsBase(other) && pathPointCount == other.pathPointCount && pathPointFlags == other.pathPointFlags && ArrayComparer.arrayEquals(pathPoints, other.pathPoints) && ArrayComparer.arrayEquals(pathPointTypes, other.pathPointTypes) && ArrayComparer.byteArrayEquals(alignmentPadding, other.alignmentPadding) && reserved == other.reserved;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}

		return ValueConverter.isInstanceOf(obj, PathData.class) && equalsPathData((PathData) obj);
	}

	@Override
	public int hashCode()
	{
		// Starts from the base record's hash and folds in each field with the 397 multiplier, in
		// the same order as equalsPathData compares them.
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (int) pathPointCount;
		hashCode = (hashCode * 397) ^ pathPointFlags;
		hashCode = (hashCode * 397) ^ (pathPoints != null ? com.aspose.slides.ms.System.ArrayBase.wrap(pathPoints).hashCode() : 0);
		hashCode = (hashCode * 397) ^ (pathPointTypes != null ? com.aspose.slides.ms.System.ArrayBase.wrap(pathPointTypes).hashCode() : 0);
		hashCode = (hashCode * 397) ^ (alignmentPadding != null ? com.aspose.slides.ms.System.ArrayBase.wrap(alignmentPadding).hashCode() : 0);
		hashCode = (hashCode * 397) ^ ShortConverter.getHashCode(reserved);
		return hashCode;
	}

	public final com.aspose.slides.internal.drawing2d.PathData toPath()
	{
		// Both arrays must be set; the type array is sized from the type entries and the point
		// array from the points, each on its own.
		byte[] types = new byte[getPathPointTypes().length];
		PointF[] points = (PointF[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), getPathPoints().length));

		for (int i = 0; i < getPathPointTypes().length; i++)
		{
			// Every type entry must be an Int8Point, since it is cast without a check; its value
			// is narrowed to one byte.
			types[i] = (byte) ((Int8Point)getPathPointTypes()[i]).getValue();
		}

		// each record point writes its coordinates into the matching array slot
		for (int i = 0; i < getPathPoints().length; i++)
		{
			getPathPoints()[i].getPoint().setPoint(points[i]);
		}

		com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData(points, types);
		// Fill mode is 1 when RenderFlags.hasFlag reports 13 on the point flags, otherwise 0.
		path.setFillMode(RenderFlags.hasFlag(getPathPointFlags(), 13) ? 1 : 0);
		return path;
	}

	@Override
	public int getSize()
	{
		// Twelve bytes for the fixed fields, before any points or types are counted.
		int pathDataSize = 12;
		// Points are counted only when the stored count is nonzero, and the array must then be
		// non-null. The first element's class sets the width for all of them: 4 bytes each when it
		// is an Int32Point, 8 bytes otherwise.
		if ((pathPointCount & 0xffffffffL) > 0 && pathPoints.length > 0)
		{
			if (ValueConverter.isInstanceOf(pathPoints[0], Int32Point.class))
			{
				pathDataSize += 4 * pathPoints.length;
			}
			else
			{
				pathDataSize += 8 * pathPoints.length;
			}
		}

		// Type entries add 1 byte each when the first is an Int8Point, 2 when it is an Int16Point,
		// and nothing for any other kind.
		if (pathPointTypes != null && pathPointTypes.length > 0)
		{
			if (ValueConverter.isInstanceOf(pathPointTypes[0], Int8Point.class))
			{
				pathDataSize += pathPointTypes.length;
			}
			else
			{
				if (ValueConverter.isInstanceOf(pathPointTypes[0], Int16Point.class))
				{
					pathDataSize += 2 * pathPointTypes.length;
				}
			}
		}

		// pad the record to a multiple of four bytes
		if (pathDataSize % 4 != 0)
		{
			// Example: three Int32Point points and three Int8Point types give 12 + 12 + 3 = 27, so
			// the padding is 1 byte and the size becomes 28. An already aligned size leaves the
			// existing padding array untouched.
			byte padding = (byte)(4 - pathDataSize % 4);
			alignmentPadding = new byte[padding];
			if (alignmentPadding != null)
			{
				pathDataSize += alignmentPadding.length;
			}
		}

		return pathDataSize;
	}
}
