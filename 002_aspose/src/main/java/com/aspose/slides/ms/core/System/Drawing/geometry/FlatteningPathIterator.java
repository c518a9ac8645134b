package com.aspose.slides.ms.core.System.Drawing.geometry;

import java.util.NoSuchElementException;

/**
 * Turns quad and cubic segments into lines by repeated halving. Pending curve pieces sit as a
 * stack at the end of coords. Bit 0x80 on a segment type is a close flag carried alongside it.
 */
public class FlatteningPathIterator implements java.awt.geom.PathIterator
{

	java.awt.geom.PathIterator source;
	double flatnessSq;
	int limit;             // recursion limit
	/**
	 * The stack grows downward from the end of the array. It is enlarged by EXPAND_STEP when it
	 * reaches the front.
	 */
	double[] coords = new double[14];
	double startX;
	double startY;
	double moveX;
	double moveY;
	int segType;
	boolean needsClose; // synthesize close contour?
	/**
	 * Pieces pending between coordIdx and coordsEnd. coordIdx >= coordsEnd means the current
	 * source segment is used up.
	 */
	int coordsEnd;
	int coordIdx;
	/**
	 * Halving count per depth. It has limit + 1 entries because depth can reach limit.
	 */
	int[] subdivCounts;
	int depth;
	boolean done;

	public FlatteningPathIterator(java.awt.geom.PathIterator path, double flatness)
	{
		this(path, flatness, 10);
	}

	public FlatteningPathIterator(java.awt.geom.PathIterator path, double flatness, int limit)
	{
		if (flatness < 0.0)
		{
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("flatness", "flatness must be >= 0");
		}
		if (limit < 0)
		{
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("limit", "limit must be >= 0");
		}
		this.source = path;
		// Kept squared so it compares directly with getFlatnessSq without a square root.
		this.flatnessSq = flatness * flatness;
		this.limit = limit;
		this.subdivCounts = new int[limit + 1];
		// Loads the first segment without calling source.next().
		this.advance(false);
	}

	public double getFlatness()
	{
		return Math.sqrt(flatnessSq);
	}

	public int getLimit()
	{
		return limit;
	}

	public int getWindingRule()
	{
		return source.getWindingRule();
	}

	public boolean isDone()
	{
		// Once done, a pending close puts the pen back at the last moveto and empties the stack.
		if (done)
		{
			// 0x80 is the close flag carried alongside the segment type
			if ((segType & 0x80) == 0x80 ||
					(segType & java.awt.geom.PathIterator.SEG_CLOSE) == java.awt.geom.PathIterator.SEG_CLOSE)

			{
				startX = moveX;
				startY = moveY;
				coordIdx = coordsEnd = 0;
			}
		}
		return done;
	}

	void ensureCapacity(int newSize)
	{
		// Grows only when fewer than newSize slots are free below coordIdx. Live data is moved to
		// the same distance from the new end. Example: length 14 with coordIdx 8 becomes length 38
		// with coordIdx 32.
		if ((coordIdx - newSize) < 0)
		{
			int fullSize = coords.length + EXPAND_STEP;
			double[] newCoords = new double[fullSize];
			System.arraycopy(coords, coordIdx,
					newCoords, coordIdx + EXPAND_STEP,
					coords.length - coordIdx);
			coords = newCoords;
			coordIdx += EXPAND_STEP;
			coordsEnd += EXPAND_STEP;
		}
	}

	public void next()
	{
		advance(true);
	}

	static final int EXPAND_STEP = 24;

	private void advance(boolean forward)
	{
		if (coordIdx >= coordsEnd)
		{
			if (forward)
			{
				source.next();
			}
			if (source.isDone())
			{
				done = true;
				return;
			}
			needsClose = false;
			// Masking to one byte keeps 0x80 as a plain bit even if the source returns a
			// sign-extended byte.
			segType = source.currentSegment(coords) & 0xff;
			// The flag is stripped while subdividing and then put on the last emitted piece only.
			if ((segType & 0x80) == 0x80)
			{
				// remove the close flag
				segType &= ~0x80;
				// make sure the close happens at the end of this iteration.
				needsClose = true;
			}
			depth = 0;
			subdivCounts[0] = 0;
		}

		switch (segType & 7)
		{
			case java.awt.geom.PathIterator.SEG_MOVETO:
				moveX = startX = coords[0];
				moveY = startY = coords[1];

				// reset coords since we don't need this segment if its only a moveto
				// so the next one (if there is one) can reuse the array.
				coordIdx = 0;
				coordsEnd = 0;
				break;
			case java.awt.geom.PathIterator.SEG_LINETO:
				startX = coords[0];
				startY = coords[1];
				coordIdx = 0;
				coordsEnd = 0;
				break;
			case java.awt.geom.PathIterator.SEG_QUADTO:
				if (coordIdx >= coordsEnd)
				{
					// we are starting a subdivision of this quad.

					// original:
					// |       0  1   2  3   4  5
					// input:  |origx origy cx cy newx newy

					// new stack when we are done:
					// |       0  1  2  3  4  5   6  7   8  9
					// output: |splitcx splity newx newy cx cy origx origy
					// input:  |          origx origy cx cy newx newy
					// now add origx,origy to the beginning of the next segment

					coordIdx = coords.length - 6;
					// Reaching this index means the curve's final endpoint has been emitted.
					coordsEnd = coords.length - 2; // there's already a "x,y" in there.

					coords[coordIdx + 0] = startX;
					coords[coordIdx + 1] = startY;
					coords[coordIdx + 2] = coords[0];
					coords[coordIdx + 3] = coords[1];
					startX = coords[2];
					startY = coords[3];
					coords[coordIdx + 4] = startX;
					coords[coordIdx + 5] = startY;
				}

				// now we are dealing with a subdivided set of quads.
				for (; ; )
				{
					int subdivsSoFar = subdivCounts[depth];
					// Stops when the piece is flat enough, or when this branch has already been
					// halved limit times.
					if (subdivsSoFar >= limit ||
							java.awt.geom.QuadCurve2D.getFlatnessSq(coords, coordIdx) < flatnessSq)
					{
						break;
					}
					else
					{
						// subdivide
						ensureCapacity(4);
						java.awt.geom.QuadCurve2D.subdivide(coords, coordIdx,
								coords, coordIdx - 4,
								coords, coordIdx);
						coordIdx -= 4;
						subdivsSoFar++;
						subdivCounts[depth] = subdivsSoFar;
						// The left half inherits the count, so limit bounds the halvings along
						// each branch.
						subdivCounts[++depth] = subdivsSoFar;
					}
				}
				// Points at the end point of the flat piece. currentSegment reports that point as
				// a line.
				coordIdx += 4;
				// The next piece on the stack is the right half, which belongs one level up.
				depth--;
				break;
			case java.awt.geom.PathIterator.SEG_CUBICTO:
				if (coordIdx >= coordsEnd)
				{
					// we are starting a subdivision of this cubic

					// original:
					// |       0  1   2  3   4  5   6  7
					// input:  |origx origy cx1 cy1 cx2 cy2 newx newy

					// new stack when we are done:
					// |       0  1  2  3  4  5   6  7   8  9  10  11
					// output: |splitcx splity newx newy cx cy origx origy
					// input:  |          origx origy cx1 cy1 cx2 cy2 newx newy
					// now add origx,origy to the beginning of the next segment

					coordIdx = coords.length - 8;
					coordsEnd = coords.length - 2; // there's already a "x,y" in there.

					coords[coordIdx + 0] = startX;
					coords[coordIdx + 1] = startY;
					coords[coordIdx + 2] = coords[0];
					coords[coordIdx + 3] = coords[1];
					coords[coordIdx + 4] = coords[2];
					coords[coordIdx + 5] = coords[3];
					startX = coords[4];
					startY = coords[5];
					coords[coordIdx + 6] = startX;
					coords[coordIdx + 7] = startY;
				}

				// now we are dealing with a subdivided set of cubics.
				for (; ; )
				{
					int subdivsSoFar = subdivCounts[depth];
					if (subdivsSoFar >= limit ||
							java.awt.geom.CubicCurve2D.getFlatnessSq(coords, coordIdx) < flatnessSq)
					{
						break;
					}
					else
					{
						// subdivide
						ensureCapacity(6);
						java.awt.geom.CubicCurve2D.subdivide(coords, coordIdx,
								coords, coordIdx - 6,
								coords, coordIdx);
						coordIdx -= 6;
						subdivsSoFar++;
						subdivCounts[depth] = subdivsSoFar;
						subdivCounts[++depth] = subdivsSoFar;
					}
				}
				coordIdx += 6;
				depth--;
				break;
			case java.awt.geom.PathIterator.SEG_CLOSE:
			case 0x80:
				startX = moveX;
				startY = moveY;
				coordIdx = 0;
				coordsEnd = 0;
				break;
		}
		// Adds the close flag only once the stack is empty, so only the final piece carries it.
		if (coordIdx >= coordsEnd && ((segType & 0x80) == 0x80 || needsClose))
		{
			segType |= 0x80;
			needsClose = false;
		}
	}

	public int currentSegment(float[] outOrds)
	{
		if (isDone())
		{
			throw new NoSuchElementException("flattening iterator out of bounds");
		}
		int type = segType;
		// Close segments carry no coordinates. Curve pieces come out as LINETO but keep their
		// close flag.
		if (type != java.awt.geom.PathIterator.SEG_CLOSE && type != 0x80)
		{
			outOrds[0] = (float)coords[coordIdx + 0];
			outOrds[1] = (float)coords[coordIdx + 1];
			if (type != java.awt.geom.PathIterator.SEG_MOVETO)
			{
				type = java.awt.geom.PathIterator.SEG_LINETO;
				if ((this.segType & 0x80) == 0x80)
				{
					type |= 0x80;
				}
			}
		}
		return type;
	}

	public int currentSegment(double[] outOrds)
	{
		if (isDone())
		{
			throw new NoSuchElementException("flattening iterator out of bounds");
		}
		int type = segType;
		if (type != java.awt.geom.PathIterator.SEG_CLOSE && type != 0x80)
		{
			outOrds[0] = coords[coordIdx + 0];
			outOrds[1] = coords[coordIdx + 1];
			if (type != java.awt.geom.PathIterator.SEG_MOVETO)
			{
				type = java.awt.geom.PathIterator.SEG_LINETO;
				if ((this.segType & 0x80) == 0x80)
				{
					type |= 0x80;
				}
			}
		}
		return type;
	}

}
