/*
 * Lays out one line from a range of the source text by splitting it at tab characters into
 * segments, measuring each segment and placing each tab at the next tab stop. When the total width
 * exceeds the allowed x, layout cuts the range back to the previous run of spaces, reports the new
 * end through the line callback and tries again. indexRange and lineList are the state these steps
 * share. render draws the segments stored by the last layout attempt, so layout must run first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.hashing.HashCombiner;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.internal.ranges.Range;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class LineLayouter extends Renderer
{
	public final PortionContext textSource;
	public final TextRunStyle textStyle;
	private final BulletParameters layoutSettings;
	private final int startIndex;
	private Range<Integer> indexRange = new Range<>();
	private final FontInfo fontMetrics;
	private final TextRunLayout textMeasurer;
	private final List<LineSegment> lineList;
	public final int lineIndex;
	private final Action<Integer> lineCallback;

	public LineLayouter(BulletParameters layoutSettings, PortionContext source, int lineIndex,
		Range<Integer> indices, TextRunStyle style, TextRunLayout textMeasurer, Action<Integer>
		lineCallback)
	{
		this.layoutSettings = layoutSettings;
		this.textSource = source;
		this.lineIndex = lineIndex;
		this.textStyle = style;
		this.textMeasurer = textMeasurer;
		this.lineCallback = lineCallback;
		this.fontMetrics = this.textStyle.getFont();
		this.startIndex = indices.start;
		indices.copyTo(this.indexRange);
		this.lineList = new List<>();
	}

	@Override
	public void layout(FloatPoint offset, boolean skipSpaces, float layoutX)
	{
		// Starts from the constructor's start rather than indexRange.start, so repeated calls
		// begin at the same place; with skipSpaces, leading spaces are passed, e.g. "  ab" from 0
		// starts at 2.
		int localStartIndex = this.startIndex;
		if (skipSpaces)
		{
			String src = this.textSource.text;
			for (int i = localStartIndex; i < this.indexRange.end; i++)
			{
				if (isSpaceAt(src, i))
				{
					localStartIndex = i + 1;
				}
				else
				{
					break;
				}
			}
			this.indexRange.start = localStartIndex;
		}

		// shorten the range at a space until the line fits
		do
		{
			// Each attempt rebuilds the segments, and the loop repeats only while the width
			// exceeds offset.x and findPreviousBreak could still shorten the range.
			this.lineList.clear();
			// A fresh Range is passed because layoutRange moves its start past each tab.
			Placement extent = this.layoutRange(new Range<>(localStartIndex, this.indexRange.end),
				layoutX, this.lineList);
			super.setPlacement(extent.duplicate());
		}
		while (super.getPlacement().x > offset.x && this.findPreviousBreak());
	}

	@Override
	public void render(GraphicsRenderer graphics)
	{
		FloatPoint origin = getOffset().copy();
		// Each string is drawn at the offset's y plus the placement's y, and at the offset's x
		// plus its own segment's offsetX.
		origin.y += getPlacement().y;
		Iterator iterator = this.lineList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				LineSegment segment = (LineSegment) iterator.next();
				graphics.drawString(segment.text, new RectangleF(origin.x + segment.offsetX,
					origin.y, 0, 0), this.textStyle);
			}
		}
		finally
		{
			if (Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Finds the last space after indexRange.start, then walks back over the spaces before it, so
	 * the new end drops the whole run; e.g. "ab  cd" over 0..6 finds a space at 3, extends to 2
	 * and ends the line at "ab". The index at start itself is never tested, and with no such space
	 * nothing changes and the false result ends the retry loop.
	 */
	private boolean findPreviousBreak()
	{
		String src = this.textSource.text;
		int breakIndex = -1;
		for (int i = this.indexRange.end - 1; i > this.indexRange.start; i--)
		{
			if (isSpaceAt(src, i))
			{
				breakIndex = i;
				break;
			}
		}

		if (breakIndex >= 0)
		{
			int targetIndex = breakIndex;
			for (int i = breakIndex - 1; i > this.indexRange.start; i--)
			{
				if (isSpaceAt(src, i))
				{
					targetIndex = i;
				}
				else
				{
					break;
				}
			}
			this.indexRange.end = targetIndex;
			this.lineCallback.invoke(targetIndex);
			return true;
		}

		return false;
	}

	/**
	 * Each tab closes the segment before it and adds that segment's extent. It then advances by
	 * the distance getNextTabStop gives for the absolute position offsetX plus that segment's
	 * width, while extent.x is the relative position each segment is placed at. Text after the
	 * last tab, or the whole range when there is none, becomes the final segment.
	 */
	private Placement layoutRange(Range<Integer> indices, float offsetX, IGenericList<LineSegment>
		placements)
	{
		String src = this.textSource.text;
		Placement extent = Placement.ZERO.duplicate();
		for (int i = indices.start; i < indices.end; i++)
		{
			char paramChar = src.charAt(i);
			if (paramChar == '\t')
			{
				Placement segment = this.layoutSegment(new Range<>(indices.start, i), extent.x,
					placements).duplicate();
				Placement.add(extent, segment).copyTo(extent);
				float tabOffsetX = offsetX + segment.x;
				// Moves the caller's start past the tab, so the final segment begins there.
				indices.start = i + 1;
				int idx = 0;
				int[] tabIndex = new int[] { 0 };
				float tabAmount = TextRunLayout.getNextTabStop(this.layoutSettings,
						tabOffsetX, tabIndex);
				idx = tabIndex[0];
				extent.x += tabAmount;
				offsetX = tabOffsetX + tabAmount;
			}
		}

		Placement finalSegment = this.layoutSegment(indices.copy(), extent.x, placements);
		Placement.add(extent, finalSegment).copyTo(extent);
		return extent;
	}

	private Placement layoutSegment(Range<Integer> indices, float offsetX, IGenericList<LineSegment>
		placements)
	{
		// Empty ranges, from a leading tab or two adjacent tabs, add no segment and contribute
		// zero extent.
		if (indices.start >= indices.end)
		{
			return Placement.ZERO;
		}

		Placement extent = this.measureSegment(indices.copy()).duplicate();
		LineSegment segment = new LineSegment();
		segment.offsetX = offsetX;
		segment.text = StringExtensions.substring(this.textSource.text, indices.start, indices.end - indices.start);
		placements.addItem(segment.copy());
		return extent;
	}

	private Placement measureSegment(Range<Integer> indices)
	{
		// Measures via cursors at the two indices within this line; the projection gives every
		// character this layouter's single style.
		ParagraphCursor start = new ParagraphCursor(this.layoutSettings, this.lineIndex, indices.start);
		ParagraphCursor end = new ParagraphCursor(this.layoutSettings, this.lineIndex, indices.end);
		LineSpacing tempResult = new LineSpacing();
		LineSpacing[] refResult = new LineSpacing[] { tempResult };
		float advance = this.textMeasurer.layoutLines(this.layoutSettings, start, end,
			this.fontMetrics, this.textStyle, Integer.MIN_VALUE, false,
			new ProjectionFunction() {
			public TextRunStyle getRunStyle(CharacterInfo item)
			{
				return LineLayouter.this.textStyle;
			}
			
			@Override
			public Object invoke(Object ins)
			{
				return getRunStyle((CharacterInfo)ins);
			}
		}, refResult);
		// Folds what layoutLines left in the array slot into tempResult, whose height and descent
		// give y as height minus descent and z as descent.
		refResult[0].addTo(tempResult);
		Placement extent = new Placement();
		extent.x = advance;
		extent.y = tempResult.height - tempResult.descent;
		extent.z = tempResult.descent;
		return extent;
	}

	private static boolean isSpaceAt(String src, int i)
	{
		// Only the space character counts; tabs and other whitespace are not break points.
		return src.charAt(i) == ' ';
	}

	/**
	 * Value-style record of one drawn piece: its x from the line start and its text; equality and
	 * hash use both fields.
	 */
	private static class LineSegment extends
		ValueType
	{
		public float offsetX;
		public String text;

		public void copyTo(LineSegment dest)
		{
			dest.offsetX = this.offsetX;
			dest.text = this.text;
		}

		public LineSegment copy()
		{
			LineSegment newValue = new LineSegment();
			this.copyTo(newValue);
			return newValue;
		}

		public Object clone()
		{
			return this.copy();
		}

		private boolean isEqualTo(LineSegment obj)
		{
			return obj.offsetX == this.offsetX && TypeUtil.areEqual(obj.text, this.text);
		}

		public int hashCode()
		{
			return HashCombiner.combine(this.offsetX, this.text);
		}

		public boolean equals(Object obj)
		{
			if (TypeUtil.referenceEquals(null, obj))
			{
				return false;
			}

			if (TypeUtil.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof LineSegment))
			{
				return false;
			}

			return this.isEqualTo((LineSegment)obj);
		}

		public Object Clone()
		{
			return copy();
		}

		public void CloneTo(Object target)
		{
			copyTo((LineSegment)target);
		}
	}

}
