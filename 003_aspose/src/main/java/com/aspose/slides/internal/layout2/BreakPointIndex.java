/*
 * Keeps an ordered list of break candidates, each an offset with a cost value and a list of runs,
 * and tracks the indexes of the lowest offset, the highest offset, the lowest value and the
 * current best candidate. Points are gathered with addPoint. commit then moves them to a pending
 * list, and rebalance merges them back in offset order, choosing the best either by lowest value
 * or by a target offset fixed at commit. Runs are attached per candidate and read from the best
 * one, and advance moves the best candidate across neighbouring offsets.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.ComplexScriptRun;

public class BreakPointIndex
{
	private List<Candidate> points;
	private List<Candidate> pendingPoints;
	private int minOffsetIndex;
	private int minValueIndex;
	private int maxOffsetIndex;
	private int bestIndex;
	private int targetValue;

	public BreakPointIndex()
	{
		points = new List<Candidate>();
		pendingPoints = new List<Candidate>();
		// Only minValueIndex starts at -1; the first addPoint sets all four indexes to 0, so the
		// offset getters need at least one point.
		minValueIndex = -1;
	}

	public final void addPoint(int offset, double value)
	{
		points.addItem(new BreakPointIndex.Candidate(offset, value));
		if (points.size() == 1)
			minOffsetIndex = minValueIndex = maxOffsetIndex = bestIndex = 0;
		else
		{
			if (value < points.get_Item(minValueIndex).getValue())
				minValueIndex = bestIndex = points.size() - 1;
			if (offset < points.get_Item(minOffsetIndex).getOffset())
				minOffsetIndex = points.size() - 1;
			if (offset > points.get_Item(maxOffsetIndex).getOffset())
				maxOffsetIndex = points.size() - 1;
		}
	}

	public final void commit(boolean bounded)
	{
		// A minimum-value offset of 0 gives targetValue 0, which rebalance handles the same way as
		// an unbounded commit.
		if (bounded)
			targetValue = getMinValueOffset();
		else
			targetValue = 0;
		pendingPoints = points;
		points = new List<Candidate>();
		// The indexes go to -1 so that rebalance can start from the empty list: the first point it
		// merges lands at the front and each -1 index becomes 0.
		minOffsetIndex = minValueIndex = maxOffsetIndex = bestIndex = -1;
	}

	public final void rebalance()
	{
		int optimalsGap = 0;

		while (pendingPoints.size() > 0)
		{
			Candidate p = pendingPoints.get_Item(0);
			pendingPoints.removeAt(0);

			if (points.size() == 0 || p.getOffset() < getMinOffset())
			{
				points.insertItem(0, p);
				minOffsetIndex = 0;
				minValueIndex += 1;
				maxOffsetIndex += 1;
				bestIndex += 1;
				optimalsGap = 0;
			}
			else if (p.getOffset() > getMaxOffset())
			{
				points.insertItem(points.size(), p);
				maxOffsetIndex = points.size() - 1;
				optimalsGap = maxOffsetIndex;
			}
			else
			{
				while (optimalsGap < maxOffsetIndex && offsetAt(optimalsGap) < p.getOffset())
					optimalsGap++;

				// A point inside the current offset range that matches no existing candidate ends
				// the merge, and it and any later points stay pending.
				if (offsetAt(optimalsGap) != p.getOffset())
				{
					return;
				}
				else
					points.set_Item(optimalsGap, p);
			}

			if ((targetValue == 0 && valueAt(minValueIndex) > p.getValue())
					|| (targetValue != 0 && p.getOffset() == targetValue))
			{
				minValueIndex = optimalsGap;
				bestIndex = minValueIndex;
			}
		}
	}

	public final void addElement(ComplexScriptRun r, int offset)
	{
		// Here offset is a candidate index. Runs are inserted at the front, so each candidate
		// holds them in reverse order of adding.
		points.get_Item(offset).insertElement(r);
	}

	public final int getMinOffset()
	{
		return offsetAt(minOffsetIndex);
	}

	public final int getMinValueOffset()
	{
		return offsetAt(minValueIndex);
	}

	public final int getMaxOffset()
	{
		return offsetAt(maxOffsetIndex);
	}

	public final int getBestOffset()
	{
		return offsetAt(bestIndex);
	}

	public final int offsetAt(int index)
	{
		return points.get_Item(index).getOffset();
	}

	public final double valueAt(int index)
	{
		return points.get_Item(index).getValue();
	}

	public final ComplexScriptRun elementAt(int index)
	{
		return points.get_Item(bestIndex).getElement(index);
	}

	public final int advance(int offset)
	{
		// The move happens only if offsets step one per index. With offsets 3,4,5 and best at
		// index 0, advance(2) passes because offsetAt(2) is 5, which equals 3+2, so it sets
		// bestIndex to 2 and returns 2. With offsets 3,5, advance(1) returns 0 because 5 is not 4.
		if (offset >= getMinOffset() - getBestOffset() && offset <= getMaxOffset() - getBestOffset()
				&& bestIndex + offset >= 0 && bestIndex + offset < points.size()
				&& offsetAt(bestIndex + offset) == getBestOffset() + offset)
		{
			bestIndex += offset;
			return offset;
		}
		return 0;
	}

	private static class Candidate
	{
		private int offset;
		private double value;
		private List<ComplexScriptRun> elements;

		public Candidate(int offset, double value)
		{
			this.offset = offset;
			this.value = value;
			elements = new List<ComplexScriptRun>(offset);
		}

		public final int getOffset()
		{
			return offset;
		}

		public final double getValue()
		{
			return value;
		}

		public final void insertElement(ComplexScriptRun element)
		{
			elements.insertItem(0, element);
		}

		public final ComplexScriptRun getElement(int index)
		{
			return elements.get_Item(index);
		}
	}
}
