/*
 * Walks a ShapePath one segment at a time as an AWT PathIterator, and can pass each segment's
 * points through an affine transform. Two cursors move together: typeIdx indexes the point-type
 * array and coordIdx the flat coordinate array. Both start at 0 and next adds n/2 and n, so
 * coordIdx always stays twice typeIdx. currentSegment reads at the cursors, and next moves them
 * past the segment just read.
 */
package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.ArrayUtil;

public class ShapePathIterator implements java.awt.geom.PathIterator
{
	public ShapePathIterator(ShapePath path)
	{
		this(path, null);
	}

	public ShapePathIterator(ShapePath path, java.awt.geom.AffineTransform
			transform)
	{
		this.path = path;
		this.transform = transform;
	}

	private final ShapePath path;
	private int typeIdx = 0;
	private int coordIdx = 0;
	private final java.awt.geom.AffineTransform transform;

	public int getWindingRule()
	{
		return path.getWindingRule();
	}

	public boolean isDone()
	{
		return typeIdx >= path.getPointCount();
	}

	public void next()
	{
		// A segment spans coordCountByType[type]/2 points; a cubic (type 3) moves typeIdx by 3 and
		// coordIdx by 6, and a close still takes one point slot.
		final int type = path.getPointTypes()[typeIdx] & 7;
		typeIdx += coordCountByType[type] / 2;
		coordIdx += coordCountByType[type];
	}

	public int currentSegment(float[] coords)
	{
		// Works through a double buffer, then writes the results back into the caller's float
		// array.
		final double[] dcoords = com.aspose.slides.ms.core.System.Drawing.ArrayConversion.toDoubles(coords, null);
		int segment = currentSegment(dcoords);
		com.aspose.slides.ms.core.System.Drawing.ArrayConversion.toFloats(dcoords, coords);
		return segment;
	}

	/**
	 * Coordinates per segment, indexed by type & 7 in PathIterator order: move, line, quad, cubic,
	 * close.
	 */
	private static int[] coordCountByType = new int[]{2, 2, 4, 6, 2};

	public int currentSegment(double[] coords)
	{
		final byte[] types = path.getPointTypes();
		final int type = types[typeIdx] & 7;
		int numCoords = coordCountByType[type];
		// With a transform, the segment's points go straight from the path's float coords into the
		// caller's double array.
		if (numCoords > 0 && transform != null)
		{
			transform.transform(path.getCoords(), coordIdx,
					coords, 0, numCoords / 2);
		}
		else
		{
			// This check only logs diagnostics; the copy below still runs.
			if (coordIdx + numCoords > path.getCoordCount())
			{
				com.aspose.slides.ms.diagnostics.Debug.write("ATTENTION: pointIdx=" + coordIdx +
						", numCoords=" + numCoords + ", coords.length=" + coords.length);
				com.aspose.slides.ms.diagnostics.Debug.write("getCoordsCount()=" + path.getCoordCount() +
						", getPointCount()=" + path.getPointPairCount() + ", getTypesCount()=" + path.getPointCount());
				com.aspose.slides.ms.diagnostics.Debug.write("types:");
				ArrayUtil.dump(types, 0, types.length);
			}
			final float[] floatCoords = path.getCoords();
			for (int i = 0; i < numCoords; i++) coords[i] = floatCoords[coordIdx + i];
		}
		// The type is read from the segment's last point with its flag bits (0x80, 0x20) masked off.
		return types[typeIdx + numCoords / 2 - 1] & 7;
	}

}
