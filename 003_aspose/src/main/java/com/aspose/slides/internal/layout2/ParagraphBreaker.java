/*
 * Drives line breaking for one paragraph through the LayoutEngine hooks, recording each break
 * candidate in the owner's BreakPointIndex and turning each placed node into a Segment filed under
 * a candidate. Candidate offsets double as segment counts: placeNode fills the current candidate
 * until its offset is reached and then moves on, and reset restarts that walk. createSegment
 * measures ascent and descent over the runs of a node's range to size each Segment. scanBack can
 * halt layout by throwing StopLayoutException once the owner is flagged stopped.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.items.ItemCursor;
import com.aspose.slides.internal.items.RangeCursor;
import com.aspose.slides.internal.layout.ArgumentInfo;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.LayoutFrame;
import com.aspose.slides.internal.layout.LayoutResult;
import com.aspose.slides.internal.layout.LayoutRun;
import com.aspose.slides.internal.layout.LayoutSolver;
import com.aspose.slides.internal.layout.RangeStyle;
import com.aspose.slides.internal.layout.StopLayoutException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ParagraphBreaker extends LayoutEngine
{
	private final ParagraphLayout owner;
	private final int mode;
	private final int indent;
	private final RangeStyle style;
	private final int height;
	private final int ascent;
	private final int descent;
	private final LayoutSolver solver;
	public DocumentContainer settings;
	private int lastBreakIndex = -1;
	private int segmentIndex;
	private int segmentCount;

	public final int getHeight()
	{
		return height;
	}

	public final int getDescent()
	{
		return descent;
	}

	public final RangeStyle getStyle()
	{
		return style;
	}

	public ParagraphBreaker(int mode, int minWidth, int maxWidth, int leadingIndent, int trailingIndent, int depth,
			int align, int lineBreak, boolean allowHyphen, int density, ParagraphLayout owner, RangeStyle style)
	{
		super(minWidth, maxWidth, allowHyphen, false, density);
		this.mode = mode;
		indent = leadingIndent;
		height = depth;
		ascent = align;
		descent = lineBreak;
		this.owner = owner;
		segmentIndex = -1;
		this.style = style;
		solver = new LayoutSolver(this);
	}

	@Override
	public void addPoint(int value, double cost)
	{
		owner.breakPoints.addPoint(value, cost);
	}

	@Override
	protected void scanBack(int stopAt, boolean hasBest, int wordStart, int wordEnd)
	{
		// lastBreakIndex holds the word end that last caused a stop, so the same word end does not
		// throw twice in a row.
		if (owner.state != 93 && hasBest && wordStart < 0 && wordEnd != lastBreakIndex)
		{
			if (lastBreakIndex == -1 && wordEnd == 0)
			{
				// Only a first break at word end 0 scans backward from stopAt. A record whose
				// argument is neither a LineLayout nor a Sentinel, or is a LineLayout with flags
				// 93, marks the owner stopped.
				for (int i = stopAt; i >= 0; i--)
				{
					EncryptionRecord node = ValueConverter.castTo(items.get_Item(i), EncryptionRecord.class);
					if (node != null)
					{
						ArgumentInfo arg = node.getArgument();
						LineLayout layout = ValueConverter.castTo(arg, LineLayout.class);
						if (layout == null && !ValueConverter.isInstanceOf(arg, Sentinel.class) || layout != null
								&& layout.getFlags() == 93)
						{
							owner.stopped = true;
							break;
						}
					}
				}
			}
			if (owner.stopped)
			{
				lastBreakIndex = wordEnd;
				throw new StopLayoutException();
			}
		}
	}

	@Override
	protected int computeExtent(int left, int right, boolean[] didWrap)
	{
		LayoutResult raw = solver.solve(left, right, maxValue);
		// A solution covering the whole range from 0 to maxValue counts as no wrap: maxValue is
		// returned and didWrap, a one-element out parameter, is left untouched.
		if (raw.getEnd() == maxValue && raw.getStart() == 0)
		{
			return maxValue;
		}

		didWrap[0] = true;
		return raw.getEnd() - raw.getStart();
	}

	@Override
	protected void applyBreaks(int sourceLength)
	{
		List<BreakEntry> breaks = style.getBreaks();
		if (breaks == null)
		{
			return;
		}

		Iterator<BreakEntry> iterator = breaks.iterator();
		try
		{
			while (iterator.hasNext())
			{
				BreakEntry b = iterator.next();
				if (b.getRule().isEnabled())
				{
					b.getRule().applyBreak(sourceLength, height, lastBreakIndex, style);
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	public void placeNode(Node node, LayoutFrame container, int bestWeight)
	{
		int endIndex = node.size;
		int align = (node.kind < bestWeight) ? typeBefore : typeAfter;
		int wasteBefore = 0, wasteAfter = 0;
		switch (align)
		{
			case 23:
				// Integer halving drops the remainder, so a size of 7 gives 3 before and 3 after.
				wasteBefore = wasteAfter = endIndex / 2;
				break;
			case 39:
				wasteBefore = (endIndex > 0) ? endIndex : 0;
				break;
			case 135:
				wasteAfter = (endIndex > 0) ? endIndex : 0;
				break;
			default:
				break;
		}
		int right = wasteBefore;
		if ((node.kind == 1) && hasSpacing && owner.hasSpacing)
			right += indent;

		// The node ratio is charged only for alignment 70, or when a negative endIndex overruns
		// by no more than the node limit; otherwise the cost is zero.
		double cost = (align != 70 && (endIndex >= 0 || -endIndex > node.limit)) ? 0.0 : node.ratio;

		if (segmentIndex == -1)
		{
			segmentIndex = 0;
			segmentCount = 0;
		}

		// Each candidate's offset is the number of segments it receives, and the check runs before
		// each placement. With offsets 2 and 3, the first two nodes go to candidate 0 and the next
		// three go to candidate 1.
		if (segmentCount == owner.breakPoints.offsetAt(segmentIndex))
		{
			segmentIndex++;
			segmentCount = 0;
		}

		// Kinds above 1 start one past the anchor position and others start at 0. Only a
		// candidate's first segment has the page width taken from node.limit, and for that segment
		// the container must be a PageFrame.
		ParagraphLayout.Segment s = createSegment(container, (node.kind > 1) ? (node.anchor.position + 1) : 0,
				node.start,
				node.limit - ((segmentCount > 0) ? 0 : ((ParagraphLayout.PageFrame) container).pageSize.getWidth()),
				node.spacing, endIndex, cost, right, wasteAfter);
		owner.breakPoints.addElement(s, segmentIndex);
		segmentCount++;
	}

	@Override
	protected int findBest()
	{
		Node found = null;
		if (mode == 70)
		{
			// first pick the best node, then mark heavy nodes of another kind
			for (int i = getMin(); i < count; i++)
			{
				for (Node node = nodeAt(i); node != null; node = node.next)
				{
					found = pickBetter(found, node);
				}
			}

			// found is null when no node lies between getMin() and count, so at least one node is
			// needed here and at the return.
			for (int i = getMin(); i < count; i++)
			{
				for (Node node = nodeAt(i); node != null; node = node.next)
				{
					if ((node.kind != found.kind) && (node.weight > 1E07))
						markNode(i, node);
				}
			}
		}
		else
		{
			for (int i = getMin(); i < count; i++)
			{
				for (Node node = nodeAt(i); node != null; node = node.next)
				{
					found = pickBetter(found, node);
					// A node is marked only if it loses when it is first compared; a node that was
					// best when seen but is later beaten stays unmarked.
					if (node != found)
						markNode(i, node);
				}
			}
		}

		return found.kind;
	}

	public final void reset()
	{
		segmentIndex = -1;
	}

	private ParagraphLayout.Segment createSegment(LayoutFrame frame, int start, int stop, int allowedLength,
			int spacing, int endIndex, double cost, int delta, int delta2)
	{
		// The room left over after ascent and descent is split with the odd unit at the trailing
		// side. Height 20, ascent 12 and descent 5 leave 3, giving leadMarg 1 and trailMarg 2.
		int leadMarg = (height - ascent - descent) / 2;
		int trailMarg = height - ascent - descent - leadMarg;

		int asc = ascent;
		int dsc = descent;
		boolean empty = (endIndex == owner.lineKind);
		boolean clipSubst = true;

		// While clipSubst is true, the first qualifying line segment replaces the default ascent
		// and descent instead of only raising them.
		if (height < asc || owner.spacing.getKind() == 76)
			clipSubst = false;

		// Spacing kind 52 skips measuring, so the segment keeps the ascent and descent given to
		// the constructor.
		if (owner.spacing.getKind() != 52)
		{
			ItemCursor iter = new RangeCursor<>(frame, start);
			LineSegment pair = null;
			int full = 0;

			// stop is inclusive and each step reads one item. Runs that are not EncryptionRecord
			// are skipped, including for the empty check.
			for (int i = start; i <= stop; i++)
			{
				LayoutRun run = (LayoutRun) iter.nextItem();
				EncryptionRecord cinfo = null;
				if (ValueConverter.isInstanceOf(run, EncryptionRecord.class))
				{
					cinfo = (EncryptionRecord) run;
				}
				if (cinfo == null)
				{
					continue;
				}
				LineSegment m = cinfo.getSegment();
				// pair only filters out a repeat of the segment handled just before.
				if (m != null && pair != m)
				{
					pair = m;

					if (m.isSplit() && (m.getKind() == 14 || m.getKind() == 4))
					{
						if (m.getEnd() > full)
							full = m.getEnd();
					}
					else if (owner.spacing.getLevel() == 30 || m.getLevel() == 0)
					{
						int off = m.getOffset();
						if (clipSubst)
						{
							if (off + m.getLeading() > 0)
								asc = off + m.getLeading();
							if (m.getTrailing() - off > 0)
								dsc = m.getTrailing() - off;
							clipSubst = false;
						}

						if (off + m.getLeading() > asc)
							asc = off + m.getLeading();
						if (m.getTrailing() - off > dsc)
							dsc = m.getTrailing() - off;
					}
				}

				if (empty && (!run.isBreakAfter() || (m != null && m.getEnd() > 0)))
					empty = false;
			}

			// Descent is raised so that ascent plus descent reaches the furthest split end: asc
			// 10, dsc 3 and full 16 give dsc 6.
			if (dsc < full - asc)
				dsc = full - asc;
		}

		// contentHeight is set even when the segment is empty; an empty segment itself gets zero
		// height and zero margins.
		owner.contentHeight = asc + dsc;
		int fs = owner.frames.indexOf(frame);
		if (empty)
			return new ParagraphLayout.Segment(owner, fs, start, stop, allowedLength, spacing, endIndex, cost, 0.0,
					delta, delta2, 0, owner.lineKind, 0, 0, 0);
		else
			return new ParagraphLayout.Segment(owner, fs, start, stop, allowedLength, spacing, endIndex, cost, 0.0,
					delta, delta2, asc + dsc, owner.lineKind, leadMarg, trailMarg, asc);
	}
}
