/*
 * Lays out the lines of one paragraph from up to three segment sources, then writes a chosen line
 * through a RunWriter. buildLines reads node groups from each SegmentSet through collectSegments.
 * layoutPending then records break positions for single-span parts and spreads box sizes across
 * the slots of multi-span parts, and when that pass reports a change the sources are recreated and
 * buildLines recurses. Items from the sources made for the start and end parts are cached, wrapped
 * as ByteSource runs inside LineSegment items and spliced into the main list. layoutLine later
 * pulls those lists back out of a line's runs and writes the start range, grouped runs and end
 * range in that order, using the positions map, offset and totalWidth held on the instance.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.BooleanFlag;
import com.aspose.slides.internal.layout.LayoutUtil;
import com.aspose.slides.internal.layout.ListEnumerator;
import com.aspose.slides.internal.layout.LineSegment;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutState;
import com.aspose.slides.internal.layout.RunWrappers;
import com.aspose.slides.internal.layout.MarkerItem;
import com.aspose.slides.internal.keys.BreakKey;
import com.aspose.slides.internal.model.SpaceMarker;
import com.aspose.slides.internal.model.DocumentContainer;
import com.aspose.slides.internal.lines.DocumentPasswordInfo;
import com.aspose.slides.internal.lines.ArgumentInfo;
import com.aspose.slides.internal.lines.SegmentSet;
import com.aspose.slides.internal.lines.LayoutSlot;
import com.aspose.slides.internal.lines.PartContext;
import com.aspose.slides.internal.lines.LineNode;
import com.aspose.slides.internal.lines.LayoutElement;
import com.aspose.slides.internal.positions.PositionSource;
import com.aspose.slides.internal.iteration.LayoutNode;
import com.aspose.slides.internal.iteration.Cursor;
import com.aspose.slides.internal.iteration.ListCursor;
import com.aspose.slides.internal.iteration.ItemCursor;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.math.MathUtil;
import com.aspose.slides.ms.System.Comparison;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

public class LineLayouter implements PositionSource
{
	
	/**
	 * Supplies the DocumentPasswordInfo (through getDepth), the measurements and the range
	 * application used throughout; set once in the constructor.
	 */
	private ParagraphLayouter owner;
	
	/**
	 * Break count recorded per slot; a missing key means no position has been stored for that slot
	 * yet. Only the zero-span first visit and the later overwrite in layoutSingle or
	 * layoutMultiple write it.
	 */
	private Dictionary<BreakKey, Integer> positions = new Dictionary<BreakKey, Integer>();
	

	/**
	 * Summed width of primaryItems, set by buildLines when the start-part items are built; stays 0
	 * when the info has no start part.
	 */
	private int primaryCount;

	/**
	 * Summed width of secondaryItems, set by buildLines; stays 0 when the info has no end part.
	 */
	private int secondaryCount;

	/**
	 * Parts whose line span is not 1, gathered by layoutSingle during a pass and consumed by
	 * layoutPending, which clears the list at the start of each pass.
	 */
	private List<PartContext> pendingRuns = new List<PartContext>();
	
	/**
	 * Base added by computeOffsetAt; changed only through setOffset.
	 */
	private int offset;
	
	/**
	 * Width written by the most recent layoutLine call; reset to zero at its start.
	 */
	private int totalWidth;
	
	/**
	 * Bound to this instance and handed to every LayoutRunner created in collectSegments.
	 */
	private LineBreaker callback;
	

	/**
	 * The source for index 0 is always created, while the sources for indices 1 and 2 exist only
	 * when the info has a start or end part. buildLines tests them for null to decide whether
	 * those segments are built at all.
	 */
	public LineLayouter(ParagraphLayouter owner)
	{
		this.primaryCount = 0;
		this.secondaryCount = 0;
		this.mode = 0;
		this.owner = owner;
		DocumentPasswordInfo info = getOwner().getDepth();
		primarySource = new SegmentSet(info, 0);
		if (info.getStartPart() != null)
		{
			secondarySource = new SegmentSet(info, 1);
		}
		if (info.getEndPart() != null)
		{
			tertiarySource = new SegmentSet(info, 2);
		}
		this.callback = new LineBreaker(this);
	}
	
	public final ParagraphLayouter getOwner()
	{
		return owner;
	}
	
	public final boolean isReady()
	{
		return getOwner().getDepth().isValid();
	}
	
	public final RunNode getRoot()
	{
		return getOwner().createEmptyRun();
	}
	
	public final int getPrimaryCount()
	{
		return primaryCount;
	}
	
	public final int getSecondaryCount()
	{
		return secondaryCount;
	}
	
	/**
	 * Null until buildLines has built the start-part items, and again after a restart discards
	 * them.
	 */
	public final List<LayoutNode> getPrimaryItems()
	{
		return primaryItems;
	}
	
	public final List<LayoutNode> getSecondaryItems()
	{
		return secondaryItems;
	}
	
	/**
	 * Returns the boxed count stored for the key, or null when none was stored, which the layout
	 * methods use to tell a first placement from a repeat.
	 */
	public final Object getPosition(BreakKey key)
	{
		return (positions.containsKey(key)) ? positions.get_Item(key) : null;
	}
	
	/**
	 * Places one part spanning exactly one slot: it marks the slot, merges the part's box into the
	 * slot extent and records a break position. Returns true only when a slot that already had a
	 * position gets the same value stored again; layoutPending combines this with overflow to
	 * decide on a rebuild.
	 */
	private boolean layoutSingle(PartContext part)
	{
		// parts spanning several slots are handled later by layoutMultiple
		if (part.getLineSpec().getSpan() != 1)
		{
			pendingRuns.addItem(part);
			return false;
		}
		DocumentPasswordInfo info = getOwner().getDepth();
		int index = part.getIndex();
		LayoutSlot slot = info.getSlot(index);
		// Wrapping is turned off for any slot holding a single-span part, and the collapsible mark
		// survives only for space-only parts; layoutMultiple later treats still-collapsible slots
		// specially.
		slot.wrapAllowed = false;
		if (!part.getMetrics().isSpaceOnly())
		{
			slot.collapsible = false;
		}
		// Sums computeSpan over every slot the part covers; with a span of 1 the loop body never
		// runs, so this is the slot's own span.
		int spanCount = slot.getState().computeSpan(owner);
		int end = index + part.getLineSpec().getSpan();
		for (int i1 = index + 1; i1 < end; i1++)
		{
			spanCount += info.getSlot(i1).getState().computeSpan(owner);
		}
		// Read before anything below writes positions, so it reflects earlier passes or earlier
		// parts on the same slot.
		Object existing = getPosition(slot);
		// Taken before advance() so the recorded count reflects the metrics before advancing.
		int breakCount = part.getMetrics().getBreakCount();
		part.getMetrics().advance();
		// Only the last item raises maxLevel, using the second entry of the sizes as they are
		// after advance().
		if (index == info.getItems().size() - 1)
		{
			slot.maxLevel = IndexMath.max(slot.maxLevel, part.getMetrics().sizes.asArray()[1]);
		}
		// An anchor is attached only when the slot state is a SpaceMarker, the anchor's kind id is
		// not 9 and the anchor is a DocumentContainer.
		if (com.aspose.slides.ms.lang.Operators.isInstanceOf(slot.getState(), SpaceMarker.class) && part.getLineSpec().getAnchor().getKindId() != 9 && com.aspose.slides.ms.lang.Operators.castTo(part.getLineSpec().getAnchor(), DocumentContainer.class)!=null)
		{
			slot.attach(part.getLineSpec().getAnchor());
		}
		if (part.getLineSpec().getSpan() == 1)
		{
			// The box, with its Y replaced by the anchor offset when there is one, becomes the
			// slot extent; an existing extent keeps its own Y and takes X and Z from the box.
			// Example: extent (2,5,3) and box (4,8,6) give (4,5,6).
			Vector3 limit = part.getMetrics().getBox();
			if (part.getLineSpec().getAnchor().hasOffset())
			{
				limit = limit.withY(part.getLineSpec().getAnchor().offsetFor(owner));
			}
			Vector3 extent = slot.getExtent();
			if (extent != null)
			{
				if (limit != null)
				{
					extent = extent.withX(limit.getX()).withZ(limit.getZ());
				}
			}
			else
			{
				extent = limit;
			}
			slot.setExtent(extent);
		}
		// With zero span the count is recorded only on the first visit. Otherwise an already
		// positioned slot moves to a larger break count: existing 5, spanCount 3, breakCount 7
		// stores 7 and returns false, while existing 7 returns true. A first visit with nonzero
		// span sets breakPosition to spanCount but adds no entry to positions.
		if (spanCount == 0)
		{
			if (existing == null)
			{
				positions.set_Item(slot, breakCount);
				slot.breakPosition = breakCount;
				slot.offsets.set_Item(part.getKey(), breakCount);
			}
		}
		else
		{
			if (spanCount < breakCount && index == end - 1 && existing != null)
			{
				positions.set_Item(slot, breakCount);
				slot.breakPosition = breakCount;
				slot.offsets.set_Item(part.getKey(), breakCount);
				return com.aspose.slides.ms.lang.Operators.unbox(existing, int.class)==breakCount;
			}
			if (existing == null)
			{
				slot.breakPosition = spanCount;
				slot.offsets.set_Item(part.getKey(), spanCount);
			}
		}
		return false;
	}
	
	/**
	 * Handles a part spanning several slots. Besides applying the same break-position rules as
	 * layoutSingle, it enlarges the spanned slot extents so that together they cover the part's
	 * box. Unlike layoutSingle it changes no slot flags and does not advance the metrics, and
	 * layoutPending ignores its result.
	 */
	private boolean layoutMultiple(PartContext part)
	{
		DocumentPasswordInfo info = getOwner().getDepth();
		int index = part.getIndex();
		LayoutSlot slot = info.getSlot(index);
		int spanCount = slot.getState().computeSpan(owner);
		int end = index + part.getLineSpec().getSpan();
		for (int i1 = index + 1; i1 < end; i1++)
		{
			spanCount += info.getSlot(i1).getState().computeSpan(owner);
		}
		Object existing = getPosition(slot);
		int breakCount = part.getMetrics().getBreakCount();
		if (index == info.getItems().size() - 1)
		{
			slot.maxLevel = IndexMath.max(slot.maxLevel, part.getMetrics().sizes.asArray()[1]);
		}
		if (com.aspose.slides.ms.lang.Operators.isInstanceOf(slot.getState(), SpaceMarker.class)
				&& part.getLineSpec().getAnchor().getKindId() != 9
				&& com.aspose.slides.ms.lang.Operators.castTo(part.getLineSpec().getAnchor(), DocumentContainer.class)!=null)
		{
			slot.attach(part.getLineSpec().getAnchor());
		}
		Vector3 limit = part.getMetrics().getBox();
		// An all-zero box leaves the slots untouched and also skips the break-position bookkeeping
		// below.
		if (limit.equals(Vector3.ZERO))
		{
			return false;
		}
		// With an anchor offset, the target keeps the box's X and uses the offset for both Y and
		// Z.
		if (part.getLineSpec().getAnchor().hasOffset())
		{
			int offsetValue = part.getLineSpec().getAnchor().offsetFor(getOwner());
			limit = Vector3.of(0, offsetValue, offsetValue).withX(limit.getX());
		}
		double[] sums = new double[3];
		double[] markedSums = new double[3];
		int zeroIdx = 0;
		int oneIdx = 1;
		int twoIdx = 2;
		int[] modes = new int[3];
		for (int i = 0; i < 3; i++)
		{
			modes[i] = 2;
		}
		int measuredCount = 0;
		int mixedCount = 0;
		int markedCount = 0;
		// measuredCount counts the slots that have an extent, mixedCount those whose X differs
		// from Y, and markedCount the collapsible slots, whose extents are also summed separately.
		for (int pos = index; pos < end; pos++)
		{
			Vector3 part2 = info.getSlot(pos).getExtent();
			if (part2 != null)
			{
				sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)] += (double)part2.getX();
				sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)] += (double)part2.getY();
				sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)2, 6)] += (double)part2.getZ();
				if (part2.getX() != part2.getY())
				{
					mixedCount++;
				}
				measuredCount++;
			}
			if (info.getSlot(pos).collapsible)
			{
				markedCount++;
				if (part2 != null)
				{
					markedSums[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)] += (double)part2.getX();
					markedSums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)] += (double)part2.getY();
					markedSums[com.aspose.slides.ms.lang.Operators.toInt32((byte)2, 6)] += (double)part2.getZ();
				}
			}
		}
		// The summed Y-X gap drives the proportional sharing below.
		double width = sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)] - sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)];
		// A component needs work only when the target exceeds the summed extents, and then the
		// whole target value, not the difference, is stored as the excess.
		double[] excess = new double[]{0.0, 0.0, 0.0};
		if (limit.getX() > sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)])
		{
			excess[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)] = limit.getX();
		}
		if (limit.getY() > sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)])
		{
			excess[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)] = limit.getY();
		}
		if (limit.getZ() > sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)2, 6)])
		{
			excess[com.aspose.slides.ms.lang.Operators.toInt32((byte)2, 6)] = limit.getZ();
		}
		if (excess[com.aspose.slides.ms.lang.Operators.toInt32(Byte.valueOf((byte)1), 6)] != 0.0 || excess[com.aspose.slides.ms.lang.Operators.toInt32(Byte.valueOf((byte)2), 6)] != 0.0 || excess[com.aspose.slides.ms.lang.Operators.toInt32(Byte.valueOf((byte)0), 6)] != 0.0)
		{
			double lineSpan = part.getLineSpec().getSpan();
			int changed = 0;
			// When some but not every spanned slot is collapsible, their sizes leave the sums and
			// those slots keep their extents in the loop below.
			if (lineSpan != markedCount && markedCount != 0)
			{
				changed = 1;
				for (int k = 0; k < 3; k++)
				{
					sums[k] -= markedSums[k];
				}
				width = sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)] - sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)];
			}
			// A zero ratio, meaning no excess for that component, later makes any mode other than
			// even split keep the size as it is.
			double[] ratios = new double[3];
			for (int k = 0; k < 3; k++)
			{
				ratios[k] = excess[k] / sums[k];
			}
			// Mode 2 shares by each slot's Y-X gap, and mode 3, used when fewer slots are mixed
			// than the span, by each slot's share of the summed Y. Mode 1 splits evenly and wins
			// when the width is zero or fewer than two slots have extents; mode 0 keeps the
			// current size.
			if (mixedCount < lineSpan)
			{
				for (int k = 0; k < 3; k++)
				{
					modes[k] = 3;
				}
			}
			if (width == 0.0 || measuredCount < 2)
			{
				for (int k = 0; k < 3; k++)
				{
					// Even split rounded up: an excess of 10 over a span of 3 gives 4 per slot.
					ratios[k] = com.aspose.slides.ms.lang.Operators.toInt32(IndexMath.ceil(excess[k] / lineSpan), 14);
					modes[k] = 1;
				}
			}
			for (int k = 0; k < 3; k++)
			{
				if (modes[k] != 1 && ratios[k] == 0.0)
				{
					modes[k] = 0;
				}
			}
			// distribute the excess over the spanned slots
			for (int pos = index; pos < end; pos++)
			{
				LayoutSlot current = info.getSlot(pos);
				Vector3 part3 = current.getExtent();
				if (part3 == null)
				{
					part3 = Vector3.ZERO;
				}
				// ratio is the slot's share of the Y-X width and ratioTail its share of the summed
				// Y; for a span of exactly 2, Y and Z use the complementary share 1 - ratio.
				double ratio = (part3.getY() - part3.getX()) / width;
				double ratioAlt = ratio;
				double ratioTail = part3.getY() / sums[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)];
				if (lineSpan == 2.0)
				{
					ratioAlt = 1.0 - ratio;
				}
				double[] results = new double[3];
				int[] comps = new int[3];
				comps[0]=part3.getX();
				comps[1]=part3.getY();
				comps[2]=part3.getZ();
				boolean fixedCount = false;
				for (int c = 0; c < 3; c++)
				{
					// The modes array is not reset per slot, so a mode set here also holds for the
					// slots that follow.
					if (changed != 0 && current.collapsible)
					{
						modes[c] = 0;
					}
					switch (modes[c])
					{
						case 0:
							results[c] = comps[c];
							continue;
						case 1:
							// A slot already larger than the even share keeps its size, and the
							// share is recomputed for the others: excess 10, span 3, share 4 and a
							// slot of 6 give a new share of ceil(8/3)=3, while that slot stays 6.
							if (ratios[c] < comps[c])
							{
								ratios[c] = com.aspose.slides.ms.lang.Operators.toInt32(IndexMath.ceil((excess[c] - (comps[c] - ratios[c])) / lineSpan), 14);
							}
							results[c] = (double)IndexMath.max(com.aspose.slides.ms.lang.Operators.toInt32(ratios[c], 14), comps[c]);
							continue;
						case 2:
							{
								double weight = ratio;
								if (c != com.aspose.slides.ms.lang.Operators.toInt32(Byte.valueOf((byte)0), 6))
								{
									weight = ratioAlt;
								}
								// Example: excess 100 and a slot with X 20 and Y 60 in a width of
								// 80 give weight 0.5 and portion 50, so X becomes 50. A portion
								// below the current size keeps that size, subtracts it from the
								// excess and removes the slot's gap from width once per slot.
								double portion = excess[c] * weight;
								if (portion < comps[c])
								{
									if (false == fixedCount)
									{
										width -= part3.getY() - part3.getX();
										fixedCount = true;
									}
									excess[c] -= comps[c];
									results[c] = comps[c];
									continue;
								}
								results[c] = (double)IndexMath.max(com.aspose.slides.ms.lang.Operators.toInt32(portion, 14), comps[c]);
								continue;
							}
						case 3:
							// Example: excess 90 and a slot whose Y is 30 of a summed Y of 90 give
							// 30, never less than the current size.
							results[c] = (double)IndexMath.max(com.aspose.slides.ms.lang.Operators.toInt32(excess[c] * ratioTail, 14), comps[c]);
							continue;
					}
				}
				// Results are truncated to integers before being stored as the slot's new extent.
				current.setExtent(Vector3.ZERO.withX(com.aspose.slides.ms.lang.Operators.toInt32(results[com.aspose.slides.ms.lang.Operators.toInt32((byte)0, 6)], 14)).withY(com.aspose.slides.ms.lang.Operators.toInt32(results[com.aspose.slides.ms.lang.Operators.toInt32((byte)1, 6)], 14)).withZ(com.aspose.slides.ms.lang.Operators.toInt32(results[com.aspose.slides.ms.lang.Operators.toInt32((byte)2, 6)], 14)));
			}
		}
		// Same break-position rules as layoutSingle, keyed by the part's first slot.
		if (spanCount == 0)
		{
			if (existing == null)
			{
				positions.set_Item(slot, breakCount);
				slot.breakPosition = breakCount;
				slot.offsets.set_Item(part.getKey(), breakCount);
			}
		}
		else
		{
			if (spanCount < breakCount && index == end - 1 && existing != null)
			{
				positions.set_Item(slot, breakCount);
				slot.breakPosition = breakCount;
				slot.offsets.set_Item(part.getKey(), breakCount);
				return com.aspose.slides.ms.lang.Operators.unbox(existing, int.class)==breakCount;
			}
			if (existing == null)
			{
				slot.breakPosition = spanCount;
				slot.offsets.set_Item(part.getKey(), spanCount);
			}
		}
		return false;
	}
	
	/**
	 * The layoutSingle call comes before the || so every part is laid out even after an earlier
	 * one has reported a change.
	 */
	private boolean layoutChildren(RunItem item)
	{
		boolean changed = false;
		LineNode node = item.getNode();
		Cursor cursor = new ListCursor<LayoutElement>(node.getChildren());
		while (cursor.hasNext())
		{
			LayoutElement element = (LayoutElement)cursor.next();
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(element, PartContext.class))
			{
				changed = layoutSingle((PartContext)element) || changed;
			}
		}
		return changed;
	}
	
	/**
	 * Runs that are not RunItems are skipped; the results of the others are ORed together.
	 */
	private boolean layoutItems(Cursor<LayoutNode> cursor)
	{
		boolean changed = false;
		while (cursor.hasNext())
		{
			ComplexScriptRun run = ((LayoutItem)cursor.next()).getRun();
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(run, RunItem.class))
			{
				changed = layoutChildren((RunItem)run) || changed;
			}
		}
		return changed;
	}
	
	/**
	 * One placement pass over a built list: single-span parts first, which also refills
	 * pendingRuns, then the deferred multi-span parts. A change counts only when the info also
	 * reports overflow, and only the single-span results feed it.
	 */
	private boolean layoutPending(List<LayoutNode> list)
	{
		pendingRuns.clear();
		DocumentPasswordInfo info = getOwner().getDepth();
		boolean changed = layoutItems(new ListCursor<LayoutNode>(list)) && info.hasOverflow();
		// multi-span parts are laid out in order of their left edge
		pendingRuns.sort(new Comparison<PartContext>()
		{
			@Override
			public int compare(PartContext left, PartContext right)
			{
				return left.getMetrics().getBox().getX() - right.getMetrics().getBox().getX();
			}
		});
		Iterator iterator = pendingRuns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PartContext next = (PartContext)iterator.next();
				layoutMultiple(next);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (com.aspose.slides.ms.lang.Operators.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		return changed;
	}
	
	/**
	 * Builds the items of the paragraph's lines and starts over from fresh sources whenever a
	 * placement pass reports a change. Start-part items (source index 1) and end-part items (index
	 * 2) are built once and cached until a restart clears them, while the main items (index 0) are
	 * rebuilt on every call.
	 */
	public final List<LayoutNode> buildLines(LayoutState state, int level)
	{
		LineSegment headSegment = null;
		LineSegment tailSegment = null;
		LineSegment secondarySegment = null;
		if (secondarySource != null && primaryItems == null)
		{
			primaryItems = collectSegments(secondarySource, state, level, 1);
			// a position changed during layout: start over
			if (layoutPending(primaryItems))
			{
				DocumentPasswordInfo info = getOwner().getDepth();
				secondarySource = new SegmentSet(info, 1);
				primaryItems = null;
				return buildLines(state, level);
			}
			// The cached items become one LineSegment with their summed width, placed at the head
			// of the line for right-to-left text and at the tail otherwise.
			primaryCount = LayoutUtil.sumWidth(primaryItems);
			ByteSource source = new ByteSource(getOwner(), true, primaryItems);
			LineSegment segment = new LineSegment(primaryCount, source, false);
			if (getOwner().getDepth().isRightToLeft())
			{
				headSegment = segment;
			}
			else
			{
				tailSegment = segment;
			}
		}
		if (tertiarySource != null && secondaryItems == null)
		{
			secondaryItems = collectSegments(tertiarySource, state, level, 2);
			// A change here also discards the start-part cache, so both are rebuilt together on
			// the retry.
			if (layoutPending(secondaryItems))
			{
				DocumentPasswordInfo info = getOwner().getDepth();
				if (secondarySource != null)
				{
					secondarySource = new SegmentSet(info, 1);
					primaryItems = null;
				}
				tertiarySource = new SegmentSet(info, 2);
				secondaryItems = null;
				return buildLines(state, level);
			}
			secondaryCount = LayoutUtil.sumWidth(secondaryItems);
			ByteSource source = new ByteSource(getOwner(), false, secondaryItems);
			secondarySegment = new LineSegment(secondaryCount, source, false);
		}
		List list = collectSegments(primarySource, state, level, 0);
		// A change in the main pass resets every existing source and cache, so the retry rebuilds
		// all of them.
		if (layoutPending(list))
		{
			DocumentPasswordInfo info = getOwner().getDepth();
			if (secondarySource != null)
			{
				secondarySource = new SegmentSet(info, 1);
				primaryItems = null;
			}
			if (tertiarySource != null)
			{
				tertiarySource = new SegmentSet(info, 2);
				secondaryItems = null;
			}
			primarySource = new SegmentSet(info, 0);
			return buildLines(state, level);
		}
		if (headSegment != null)
		{
			// A leading break item stays first, so the head segment goes after it.
			int index = 0;
			if (list.size() > 0 && ((LayoutItem)list.get_Item(0)).isBreak())
			{
				index++;
			}
			list.insertItem(index, headSegment);
		}
		else if (tailSegment != null)
		{
			// A trailing break item stays last: for [A, B, break] the segment is inserted at 2,
			// giving [A, B, segment, break].
			int size = list.size();
			if (list.size() > 0 && ((LayoutItem)list.get_Item(list.size() - 1)).isBreak())
			{
				size--;
			}
			list.insertItem(size, tailSegment);
		}
		// The end-part segment always goes at the tail, after any tail segment and before a
		// trailing break.
		if (secondarySegment != null)
		{
			int size = list.size();
			if (list.size() > 0 && ((LayoutItem)list.get_Item(list.size() - 1)).isBreak())
			{
				size--;
			}
			list.insertItem(size, secondarySegment);
		}
		return list;
	}
	
	/**
	 * Lays out each node group read from nextNodes with its own LayoutRunner and joins the results
	 * into one list, setting the spacing item between consecutive groups. Afterwards the state's
	 * flags and wrap limit are restored, and margins are applied only for segment type 0.
	 */
	private List<LayoutNode> collectSegments(SegmentSet source, LayoutState state, int level, int segmentType)
	{
		List list = new List();
		LineNode[] nodes = source.nextNodes();
		state.begin();
		// Both limits start at 9; on exit the wrap limit is set to the mode the first group left,
		// or stays 9 when the source yields no nodes.
		state.setWrapLimit(9);
		state.setBreakLimit(9);
		BooleanFlag flags = BooleanFlag.DEFAULT;
		int currentMode = 9;
		if (nodes != null)
		{
			// The first group is laid out directly in the state; its allow flags and mode seed the
			// flags and modeFlags used for the later groups.
			List list1 = new LayoutRunner(getOwner(), nodes, callback).layout(state, level, segmentType);
			flags = flags.merge(state.getAllowFlags());
			currentMode = state.getMode();
			int modeFlags = state.getModeFlags();
			list.addRange(list1);
			LineNode[] nodes1;
			while ((nodes1 = source.nextNodes()) != null)
			{
				LayoutRunner runner = new LayoutRunner(getOwner(), nodes1, callback);
				// Each later group is laid out between pushState and popState, with its allow
				// flags merged onto the flags saved beforehand.
				BooleanFlag flags1 = state.saveFlags();
				state.pushState();
				List list2 = runner.layout(state, level, segmentType);
				BooleanFlag flags2 = flags1.merge(state.getAllowFlags());
				state.popState();
				BooleanFlag flags3 = flags2.merge(getOwner().getProtectedValue());
				int leftSpace = flags3.getLeftSpace();
				int rightSpace = flags3.getRightSpace();
				// When pickMode of the previous group's mode flags and the current mode gives
				// anything but 9, it overrides the spacing: left becomes -1000 and right takes the
				// resolved value.
				int resolved = MathUtil.pickMode(modeFlags, state.getMode());
				if (resolved != 9)
				{
					leftSpace = -1000;
					rightSpace = resolved;
				}
				// set the spacing between the previous segment and the next one
				ItemCursor cursor = new ListCursor<LayoutItem>(list, list.size());
				com.aspose.slides.internal.layout.SpacingItem spacing;
				LayoutItem item = (LayoutItem)cursor.current();
				if (com.aspose.slides.ms.lang.Operators.isInstanceOf(item, MarkerItem.class))
				{
					spacing = (com.aspose.slides.internal.layout.SpacingItem)cursor.current();
				}
				else
				{
					spacing = (com.aspose.slides.internal.layout.SpacingItem)item;
				}
				spacing.setLeft(leftSpace);
				spacing.setRight(rightSpace);
				list.addRange(list2);
				modeFlags = state.getModeFlags();
			}
		}
		ItemCursor cursor;
		cursor = new ListCursor<LayoutItem>(list, list.size());
		// The trailing item of a non-empty list is finalised: a MarkerItem gets a left spacing of
		// 1000 and any other item is removed.
		LayoutItem endItem = cursor.hasCurrent() ? (LayoutItem)cursor.current() : null;
		if (endItem != null)
		{
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(endItem, MarkerItem.class))
			{
				((com.aspose.slides.internal.layout.SpacingItem)cursor.current()).setLeft(1000);
			}
			else
			{
				cursor.removeCurrent();
			}
		}
		state.restoreFlags(flags);
		state.setWrapLimit(currentMode);
		int leftMargin = getOwner().getDepth().getLeftMargin().getValue();
		if (leftMargin != 0 && segmentType == 0)
		{
			LayoutUtil.applyLeft(list, leftMargin);
		}
		int rightMargin = getOwner().getDepth().getRightMargin().getValue();
		if (rightMargin != 0 && segmentType == 0)
		{
			LayoutUtil.applyRight(list, rightMargin);
		}
		return list;
	}
	
	public final int computeOffset(PartContext part)
	{
		return computeOffsetAt(part.getIndex());
	}
	
	/**
	 * Adds the offset set by setOffset to the owner's measurement from the position after the
	 * index; computeOffset passes the part's index.
	 */
	public final int computeOffsetAt(int index)
	{
		return offset + getOwner().createEmptyRun().measureFrom(index + 1, getOwner());
	}
	
	/**
	 * Writes one line by sorting its runs into the cached start and end item lists and plain
	 * RunItems. It writes the start range, the RunItem groups and the end range through one
	 * RunWriter, adding the writer's width to totalWidth. A cache dictionary from the info is
	 * applied before writing and again with false afterwards, bounded by the first run and the
	 * last run with a non-negative start index.
	 */
	public final void layoutLine(Cursor<ComplexScriptRun> cursor, LayoutState state)
	{
		totalWidth = 0;
		RunWriter writer = new RunWriter(this, state);
		List<RunItem> list = new List<RunItem>();
        List<LayoutNode> list1 =null;
		List<LayoutNode> list2=null;
		ComplexScriptRun first = null;
		ComplexScriptRun last = null;
		ComplexScriptRun lastIndexed = null;
		while (cursor.hasNext())
		{
			ComplexScriptRun run = (ComplexScriptRun)cursor.next();
			// Wrapped runs are unwrapped, and a null result is skipped without becoming first or
			// last.
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(run, RunWrappers.Wrapper.class))
			{
				run = ((RunWrappers.Wrapper)run).unwrap();
			}
			if (run == null)
			{
				continue;
			}
			if (first == null)
			{
				first = run;
			}
			last = run;
			if (run.getStartIndex() >= 0)
			{
				lastIndexed = run;
			}
			// ByteSource runs hand over the cached start (primary) or end item lists and are not
			// written as RunItems.
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(run, ByteSource.class))
			{
				ByteSource byteSource = (ByteSource)run;
				if (byteSource.primary)
				{
					list1 = byteSource.items;
					continue;
				}
				list2 = byteSource.items;
				continue;
			}
			else if (com.aspose.slides.ms.lang.Operators.isInstanceOf(run, XmlSource.class)
					|| !com.aspose.slides.ms.lang.Operators.isInstanceOf(run, RunItem.class))
			{
				continue;
			}
			list.addItem(com.aspose.slides.ms.lang.Operators.castTo(run, RunItem.class));
		}
		// If the line ends in an XmlSource, its non-null lists replace those taken from ByteSource
		// runs.
		if (com.aspose.slides.ms.lang.Operators.isInstanceOf(last, XmlSource.class))
		{
			XmlSource xml = (XmlSource)last;
			if (xml.first != null)
			{
				list1 = xml.first;
			}
			if (xml.second != null)
			{
				list2 = xml.second;
			}
		}
		Dictionary dictionary = getOwner().getDepth().getCache();
		if (dictionary != null)
		{
			getOwner().leftUnset().applyRange(dictionary, true, getOwner().leftOf(first), getOwner().rightOf(lastIndexed));
		}
		if (list1 != null)
		{
			layoutRange(list1, owner.getDepth().getStartPart(), writer, false);
		}
		if (list.size() != 0)
		{
			// The groups are told they close the line only when no end range follows.
			layoutGroups(new ListCursor<RunItem>(list), writer, list2 == null);
		}
		if (list2 != null)
		{
			layoutRange(list2, owner.getDepth().getEndPart(), writer, true);
		}
		totalWidth += writer.getWidth();
		if (dictionary != null)
		{
			getOwner().leftUnset().applyRange(dictionary, false, getOwner().leftOf(first), getOwner().rightOf(lastIndexed));
		}
	}
	
	/**
	 * Writes the RunItems of a cached item list as one segment with the first three flags set;
	 * flag is false for the start range and true for the end range.
	 */
	private void layoutRange(List<LayoutNode> list, ArgumentInfo argument, RunWriter writer, boolean flag)
	{
		List<RunItem> list1 = new List<RunItem>(list.size());
		Cursor cursor = new ListEnumerator<LayoutNode>(list);
		while (cursor.hasNext())
		{
			ComplexScriptRun run = (ComplexScriptRun)cursor.next();
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(run, RunItem.class))
			{
				list1.addItem((RunItem)run);
			}
		}
		layoutSegment(list1, writer, argument, true, true, true, flag);
	}
	
	/**
	 * Splits the runs into stretches of consecutive items with the same ArgumentInfo, compared by
	 * reference, and writes each between writer.begin and writer.end; arguments A, A, B give
	 * segments [A, A] and [B]. The cursor must yield at least one item, which layoutLine ensures
	 * by checking the list size.
	 */
	private void layoutGroups(Cursor<RunItem> cursor, RunWriter writer, boolean flag)
	{
		writer.begin();
		List<RunItem> list = new List<RunItem>();
		RunItem item = (RunItem)cursor.next();
		// Only the first segment's first flag depends on the leading item's flag 1 and node bit 0;
		// every later segment gets true.
		boolean first = item.hasFlag(1) && item.getNode().isSet(0);
		ArgumentInfo argument = item.getArgument();
		list.addItem(item);
		// group consecutive runs sharing the same argument
		while (cursor.hasNext())
		{
			item = (RunItem)cursor.next();
			if (item.getArgument() != argument)
			{
				layoutSegment(list, writer, argument, first, true, false, false);
				first = true;
				list.clear();
				argument = item.getArgument();
			}
			list.addItem(item);
		}
		// The closing segment takes its second flag from the last item's flag 2 and node bit 1,
		// and it alone ends with third set and the caller's flag as fourth.
		layoutSegment(list, writer, argument, first, item.hasFlag(2) && item.getNode().isSet(1), true, flag);
		writer.end();
	}
	
	/**
	 * The argument's dictionary is applied before the runs are written and again with false after
	 * them, around a beginGroup/endGroup pair, so every segment is bracketed the same way.
	 */
	private void layoutSegment(List<RunItem> list, RunWriter writer, ArgumentInfo argument, boolean first, boolean second, boolean third, boolean fourth)
	{
		getOwner().leftUnset().applyRange(argument.getDictionary(), true, first, second);
		writer.beginGroup(argument);
		Cursor cursor = new ListCursor<RunItem>(list);
		while (cursor.hasNext())
		{
			RunItem item = (RunItem)cursor.next();
			writer.writeRun(item);
		}
		getOwner().leftUnset().applyRange(argument.getDictionary(), false, first, second);
		writer.endGroup(third, fourth);
	}
	
	public final void setOffset(int offset)
	{
		this.offset = offset;
	}
	
	public final int getTotalWidth()
	{
		return totalWidth;
	}

	/**
	 * Offsets requested through PositionSource are measured by the owner.
	 */
	@Override
	public final int getOffsetAt(int index, BreakKey key)
	{
		return owner.measureAt(index, key);
	}
	
	private int mode;
	
	/**
	 * Main source, segment type 0, always present and recreated on every restart.
	 */
	private SegmentSet primarySource;
	
	/**
	 * Start-part source, segment type 1; null when the info has no start part.
	 */
	private SegmentSet secondarySource;
	
	/**
	 * End-part source, segment type 2; null when the info has no end part.
	 */
	private SegmentSet tertiarySource;
	
	/**
	 * Items built from secondarySource; kept across calls until a restart sets it back to null.
	 */
	private List<LayoutNode> primaryItems;
	
	/**
	 * Items built from tertiarySource; kept across calls until a restart sets it back to null.
	 */
	private List<LayoutNode> secondaryItems;
}
