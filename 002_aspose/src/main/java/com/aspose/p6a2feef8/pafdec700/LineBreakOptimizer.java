/*
 * Chooses line break points over a sequence of elements by overriding the hooks of LineBreakBase
 * with its own cost, ratio and spare-width rules. Two LineCollection trackers carry extra left and
 * right lines, and every BreakNode stores cursor states for both, so each candidate knows how much
 * of them it has used. When a ContentCursor is present, it supplies the available width for each
 * position and steers the choice toward breaks that end one of its items. recordBreak turns a
 * candidate and its predecessor into a LineBreakRecord kept in a list, newest first, and a
 * LayoutListener is told of lines that overflow.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.RenderContext;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.typesetting.units.Extent;
import com.aspose.typesetting.linebreak.LineBreaks.LineBreakRecord;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class LineBreakOptimizer extends LineBreakBase {
	private LineBreakOptimizer.LayoutListener listener;
	private LayoutHost layoutHost;
	private ContentCursor cursor;
	private List<LineBreakRecord> breakRecords = null;
	private LineCollection leftTracker;
	private LineCollection rightTracker;
	/**
	 * Added to cost when the left tracker has a next entry in its line.
	 */
	private int flaggedPenalty = 5000;
	/**
	 * Cost per remaining left-tracker line; tightPenalty does the same per remaining right-tracker
	 * line.
	 */
	private int fitnessWeight = 10000;
	private int tightPenalty = 10000;
	/**
	 * Cache for isFullSpan holding the last lineStart, lineLength and result, with -1 meaning
	 * empty.
	 */
	private int cachedStart = -1;
	private int cachedEnd = -1;
	private boolean cachedResult = false;
	/**
	 * When set, computeSpare never returns below 0 and recordBreak does not notify the listener.
	 */
	private boolean clampNegative = false;
	private boolean greedyMode = false;
	/**
	 * Item-end width found by addCandidate, or 0 after a candidate at the last element.
	 */
	private int lastFlag;
	/**
	 * Cheapest candidate held back from the base list because its line ends at a cursor item end;
	 * advanceCursor resumes after it.
	 */
	private BreakCandidate pendingNode;
	/**
	 * Starts at 9, the code that stops nextNode from using pendingBreak.
	 */
	private int lastOpcode = 9;
	/**
	 * Candidate captured by trackBreakKind at the first of a run of code 28 or 104 markers.
	 */
	private BreakCandidate pendingBreak;

	public LineBreakOptimizer(
			LayoutHost layoutHost,
			ContentCursor cursor,
			LineBreakOptimizer.LayoutListener listener,
			int start,
			int end,
			Extent leftMargin,
			Extent rightMargin,
			boolean flaggedDemerits,
			boolean clamp,
			boolean greedy) {
		super(start, end, true, flaggedDemerits, 0);
		this.layoutHost = layoutHost;
		this.cursor = cursor;
		this.listener = listener;
		// createNodeAt casts stats back to PositionTracker, so it must be this type.
		this.stats = new PositionTracker(this);
		// Each tracker gets its own clone of the margin.
		this.leftTracker = new LineCollection((Extent) leftMargin.clone());
		this.rightTracker = new LineCollection((Extent) rightMargin.clone());
		this.clampNegative = clamp;
		this.greedyMode = greedy;
	}

	@Override
	protected void advanceTrackers() {
		super.advanceTrackers();
		this.leftTracker.reset();
		this.rightTracker.reset();
	}

	@Override
	protected BreakCandidate nextNode(BreakCandidate c1) {
		// A pending break is used only while the latest recorded break code is not 9, and it is
		// consumed on use.
		boolean pendingBreak = this.pendingBreak != null && this.lastOpcode != 9;
		if (pendingBreak) {
			BreakCandidate second = this.pendingBreak;
			this.pendingBreak = null;
			BreakCandidate first = second;
			// Extend the pending break until it reaches the last position of a line.
			while (!this.cursor.isLast(first.position - 1)) {
				// Each extension is a new node one position further whose predecessor is the
				// previous node, so the chain keeps every step.
				first = this.createNode(
					first.lineStart, first.position + 1, 1, 0, 0, 0, 0.0, 0, 0, 0, 0.0, first);
			}

			return first;
		} else {
			return super.nextNode(c1);
		}
	}

	@Override
	protected BreakCandidate pickBetter(BreakCandidate c1, BreakCandidate c2) {
		if (c1 != null && c2 != null) {
			if (this.cursor != null) {
				// A candidate whose preceding position ends a cursor item beats one that does not;
				// if both or neither do, the base rule decides.
				if (this.cursor.isLast(c1.position - 1) && !this.cursor.isLast(c2.position - 1)) {
					return c1;
				}

				if (this.cursor.isLast(c2.position - 1) && !this.cursor.isLast(c1.position - 1)) {
					return c2;
				}
			}

			return super.pickBetter(c1, c2);
		} else {
			// With one side null the other is returned, which may also be null.
			return c1 == null ? c2 : c1;
		}
	}

	@Override
	public BreakCandidate createNode(
			int lineStart,
			int position,
			int startLine,
			int forwardBase,
			int backwardBase,
			int startWidth,
			double ratio,
			int adjustment,
			int tolerance,
			int shrink,
			double totalCost,
			BreakCandidate predecessor) {
		// The current tracker cursors are passed in, and the BreakNode constructor keeps copy() of
		// each.
		return new LineBreakOptimizer.BreakNode(lineStart,
				position,
				startLine,
				forwardBase,
				backwardBase,
				startWidth,
				this.leftTracker.getCursor(),
				this.rightTracker.getCursor(),
				ratio,
				adjustment,
				tolerance,
				shrink,
				totalCost,
				predecessor);
	}

	@Override
	protected BreakCandidate createNodeAt(
			int lineStart, int position, int startLine, int forwardBase, int backwardBase, int startWidth) {
		// Restores the tracker cursors and statistics that PositionTracker saved in slot
		// startLine.
		return new LineBreakOptimizer.BreakNode(lineStart,
				position,
				startLine,
				forwardBase,
				backwardBase,
				startWidth,
				((LineBreakOptimizer.PositionTracker) this.stats).getLeftTracker(startLine),
				((LineBreakOptimizer.PositionTracker) this.stats).getRightTracker(startLine),
				this.stats.getRatio(startLine),
				this.stats.getAdjustment(startLine),
				this.stats.getTolerance(startLine),
				this.stats.getShrink(startLine),
				this.stats.getTotalCost(startLine),
				this.stats.getPredecessor(startLine));
	}

	@Override
	protected void transferDeferred(Marker marker) {
		super.transferDeferred(marker);
		FlaggedMarker flaggedMarker = TypeConverter.asType(marker, FlaggedMarker.class);
		if (flaggedMarker != null && flaggedMarker.isDeferred()) {
			// Lines are copied before the marker's list is cleared, so the left tracker receives
			// them while the marker is left holding none.
			List deferred = flaggedMarker.getDeferred();
			List copy = new List();
			copy.addRange(deferred);
			deferred.clear();
			this.leftTracker.addLines(copy);
		}
	}

	@Override
	protected void processMarker(StyleMarker marker, int start, int position) {
		super.processMarker(marker, start, position);
		// Only markers at exactly MIN_VALUE with code 104 or 28 queue a break.
		if (marker.getWeight() == StyleMarker.MIN_VALUE) {
			int code = marker.getCode();
			if (code == 104 || code == 28) {
				this.trackBreakKind(marker, start);
			}
		}
	}

	@Override
	protected int finalizeCandidates(BreakCandidate c1, int lineStart) {
		// After the base step, progress is reset and, if either tracker holds lines, elements from
		// lineStart back to c1.lineStart are scanned to take out the deferred lines their markers
		// contributed, left and right separately.
		int result = super.finalizeCandidates(c1, lineStart);
		this.leftTracker.resetProgress();
		this.rightTracker.resetProgress();
		if (this.leftTracker.hasLines() || this.rightTracker.hasLines()) {
			for (int i = lineStart; i >= c1.lineStart; --i) {
				Element2 e = this.getElementAt(i);
				if (TypeConverter.isType(e, FlaggedMarker.class) && ((FlaggedMarker) e).isDeferred()) {
					this.leftTracker.removeLines(((FlaggedMarker) e).getDeferred());
				}

				FlaggedMarker flaggedMarker = TypeConverter.asType(e, FlaggedMarker.class);
				if (flaggedMarker != null && flaggedMarker.isRightDeferred()) {
					this.rightTracker.removeLines(flaggedMarker.getRightDeferred());
				}
			}
		}

		return result;
	}

	@Override
	protected void trackBreakKind(Element2 element, int byteCount) {
		if (element.isBreakElement()) {
			int code = ((StyleMarker) element).getCode();
			// Code 9 only records itself, which turns off pendingBreak use; 28 or 104 take
			// currentCandidate only when the previous code differs, so a repeat keeps the first
			// capture.
			switch (code) {
				case 9 :
					this.lastOpcode = code;
					break;
				case 28 :
					if (this.lastOpcode != code) {
						this.pendingBreak = this.currentCandidate();
					}

					this.lastOpcode = code;
					break;
				case 104 :
					if (this.lastOpcode != code) {
						this.pendingBreak = this.currentCandidate();
					}

					this.lastOpcode = code;
					break;
				default :
					break;
			}
		}

		super.trackBreakKind(element, byteCount);
		this.leftTracker.resetProgress();
		this.rightTracker.resetProgress();
	}

	@Override
	protected boolean allowsBreakAt(Element2 element, int lineLength, int lastSeen) {
		if (element.isBreakElement() && this.cursor != null) {
			StyleMarker marker = (StyleMarker) element;
			// Without a cursor, or at non-positive weight, a break is always allowed. Code 9
			// always allows one. Code 104 also allows it at MIN_VALUE or above when lineLength
			// - 1 is not the last position of its item.
			if (marker.getWeight() <= 0) {
				return true;
			} else {
				// Codes 28 and 75, and any code not listed, allow a break only below MIN_VALUE.
				switch (marker.getCode()) {
					case 28 :
					case 75 :
						return marker.getWeight() < StyleMarker.MIN_VALUE;
					case 9 :
						return true;
					case 104 :
						return marker.getWeight() < StyleMarker.MIN_VALUE || !this.cursor.isLast(lineLength - 1);
					default :
						return marker.getWeight() < StyleMarker.MIN_VALUE ? true : false;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	protected int computeSpare(BreakCandidate c1, Element2 element, int byteCount, int lineStart, boolean[] penalty) {
		LineBreakOptimizer.BreakNode node = (LineBreakOptimizer.BreakNode) c1;
		// Width already used on the line, plus the break element's own width when breaking at a
		// marker.
		int currentWidth = this.lineWidth - node.startWidth;
		if (element.isBreakElement()) {
			currentWidth += element.getWidth();
		}

		if (this.leftTracker.hasLines()) {
			// Left lines not yet consumed at this node are taken whole when they fit in the
			// measured width, else partly via measureAdvance; with width 100, used 30, element 5
			// and spareLeft 20, the total 55 fits and spare ends at 45.
			this.leftTracker.setCursor(node.leftState);
			int spareLeft = this.leftTracker.getEnd() - node.leftState.getLength();
			if (spareLeft > 0) {
				int newWidth = currentWidth + this.leftTracker.getSource().element;
				if (newWidth + spareLeft <= this.measureWidth(c1.position, byteCount, penalty)) {
					currentWidth = newWidth + spareLeft;
					this.leftTracker.moveToEnd();
				} else {
					boolean skipAvoid = this.canSkipSpan(this.leftTracker, node.lineStart, byteCount);
					int advanceCount;
					// All remaining lines are still taken when the span cannot be skipped and the
					// tracker is not in progress, or when measureAdvance finds no positive
					// advance.
					if (!skipAvoid && !this.leftTracker.getInProgress()
							|| (advanceCount = this.leftTracker.measureAdvance(
								node.leftState, this.getEndPosition() - newWidth, skipAvoid)) <= 0) {
						currentWidth = newWidth + spareLeft;
						this.leftTracker.moveToEnd();
					} else {
						currentWidth = newWidth + advanceCount;
					}
				}
			}
		}

		if (this.rightTracker.hasLines()) {
			this.rightTracker.setCursor(node.rightState);
			// Right lines are consumed only up to the room left after the source element; a
			// positive result adds both the element and the consumed amount.
			if (this.rightTracker.getEnd() - node.rightState.getLength() > 0
				&& this.getEndPosition() - currentWidth - this.rightTracker.getSource().element > 0) {
				int consumed = this.rightTracker.seekWithin(
					node.rightState, this.getEndPosition() - currentWidth - this.rightTracker.getSource().element);
				if (consumed > 0) {
					currentWidth += this.rightTracker.getSource().element + consumed;
				}
			}
		}

		int spare = this.measureWidth(c1.position, byteCount, penalty) - currentWidth;
		// Negative spare means overflow; clampNegative reports it as 0.
		if (this.clampNegative && spare < 0) {
			return 0;
		} else {
			return spare;
		}
	}

	private boolean canSkipSpan(LineCollection tracker, int lineStart, int index) {
		return this.isFullSpan(lineStart, index) && tracker.hasRemaining();
	}

	// Result is cached for the last (lineStart, lineLength) pair and reused where it still holds.
	private boolean isFullSpan(int lineStart, int lineLength) {
		// A cached true is reused for a start at or after the cached one with the same end, a
		// cached false for a start at or before it with an end at or beyond it; reuse leaves the
		// cache fields unchanged.
		if (this.cachedStart == -1
			|| (lineStart < this.cachedStart || lineLength != this.cachedEnd || !this.cachedResult)
			&& (lineStart > this.cachedStart || lineLength < this.cachedEnd || this.cachedResult)) {
			int f;
			// Skips to the first box after lineStart, where the scan below begins.
			for (f = lineStart + 1; !this.elements.getElement(f).isBox(); ++f) {
				;
			}

			// Stops at glue right after a void element, or at a style element weighted below
			// MIN_VALUE. The span is full only if the scan reaches lineLength.
			while (f < lineLength) {
				if (this.elements.getElement(f).isGlue() && this.elements.getElement(f - 1).isBox()
					|| this.elements.getElement(f).isBreakElement()
						&& ((Element2) this.elements.getElement(f)).getWeight() < Element2.MIN_VALUE) {
					break;
				}

				++f;
			}

			this.cachedStart = lineStart;
			this.cachedEnd = lineLength;
			// Example: with lineStart 2, a box at 3 and glue at 4, the scan stops at 4, so with
			// lineLength 10 the span is not full.
			this.cachedResult = f == lineLength;
		}

		return this.cachedResult;
	}

	@Override
	protected double computeRatio(BreakCandidate c1, int desired) {
		LineBreakOptimizer.BreakNode node = (LineBreakOptimizer.BreakNode) c1;
		if (desired > 0) {
			// Stretch room is the base forward room plus, for each tracker not used up at this
			// node, its source owner minus element; shrinking uses element minus line. Desired 20
			// with room 80 gives 0.25, and no room gives the signed fallbackRatio.
			int forwardSpace = this.forwardLimit - c1.forwardBase;
			if (node.leftState.getLength() < this.leftTracker.getEnd()) {
				forwardSpace += this.leftTracker.getSource().owner - this.leftTracker.getSource().element;
			}

			if (node.rightState.getLength() < this.rightTracker.getEnd()) {
				forwardSpace += this.rightTracker.getSource().owner - this.rightTracker.getSource().element;
			}

			if (forwardSpace <= 0) {
				return this.fallbackRatio;
			} else {
				return TypeConverter.toFloat(desired, 9) / forwardSpace;
			}
		} else if (desired < 0) {
			int backwardSpace = this.backwardLimit - c1.backwardBase;
			if (node.leftState.getLength() < this.leftTracker.getEnd()) {
				backwardSpace += this.leftTracker.getSource().element - this.leftTracker.getSource().line;
			}

			if (node.rightState.getLength() < this.rightTracker.getEnd()) {
				backwardSpace += this.rightTracker.getSource().element - this.rightTracker.getSource().line;
			}

			if (backwardSpace <= 0) {
				return -this.fallbackRatio;
			} else {
				return TypeConverter.toFloat(desired, 9) / backwardSpace;
			}
		} else {
			return 0.0;
		}
	}

	@Override
	public void onPenalty(int penalty, double epsilon) {
	}

	@Override
	protected double computeCost(BreakCandidate c1, Element2 element, int lineLength, double ratio) {
		double totalCost = 0.0;
		double magnitude = MathHelper.abs(ratio);
		if (magnitude > 1.0) {
			magnitude = 1.0;
		}

		// Badness grows with the cube of the clamped adjustment ratio.
		double badnessBase = 100.0 * magnitude;
		// Example: ratio 0.5 gives 1 + 100 × 0.125 = 13.5, and a break weight of 50 then yields
		// 63.5 squared, 4032.25.
		badnessBase = 1.0 + badnessBase * magnitude * magnitude;
		double badness;
		if (element.isBreakElement()) {
			double addedPenalty = (double) element.getWeight();
			// A non-negative weight is added before squaring; a negative one subtracts its square
			// unless the element has fixed width, where it is ignored.
			if (addedPenalty >= 0.0) {
				badness = badnessBase + addedPenalty;
				badness *= badness;
			} else if (!element.isWidthFixed()) {
				badness = badnessBase * badnessBase - addedPenalty * addedPenalty;
			} else {
				badness = badnessBase * badnessBase;
			}
		} else {
			badness = badnessBase * badnessBase;
		}

		// Two flagged breaks in a row, this one and the one at the line start, cost
		// flaggedDemerit.
		if (element.isBreakElement() && ((StyleMarker) element).isFlagged() && this.getElementAt(c1.lineStart).isBreakElement()
			&& ((StyleMarker) this.getElementAt(c1.lineStart)).isFlagged()) {
			badness += (double) this.flaggedDemerit;
		}

		// lineChangePenalty applies when lineLength and c1.startLine differ by more than 1.
		if (MathHelper.abs(lineLength - c1.startLine) > 1) {
			badness += (double) this.lineChangePenalty;
		}

		// Each left line still remaining costs fitnessWeight, plus flaggedPenalty once when the
		// left tracker has a next entry in its line.
		if (this.leftTracker.hasLines()) {
			badness += (double) (this.leftTracker.getRemainingLines() * this.fitnessWeight);
			if (this.leftTracker.hasNextInLine()) {
				badness += (double) this.flaggedPenalty;
			}
		}

		if (this.rightTracker.hasLines()) {
			badness += (double) (this.rightTracker.getRemainingLines() * this.tightPenalty);
		}

		// Costs accumulate along the chain through the predecessor's totalCost.
		badness += c1.totalCost;
		return badness;
	}

	@Override
	protected void updateSegments() {
		// For each node whose cursor has not reached a tracker's end, that tracker is split, by
		// width on the left and by count on the right.
		for (int position = this.getStart(); position < this.endIndex; ++position) {
			for (LineBreakOptimizer.BreakNode node = (LineBreakOptimizer.BreakNode) this
					.getNodeAt(position); node != null; node = (LineBreakOptimizer.BreakNode) node.next) {
				if (node.leftState.getLength() < this.leftTracker.getEnd()) {
					this.leftTracker.splitByWidth(node, this, this.getEndPosition());
				}

				if (node.rightState.getLength() < this.rightTracker.getEnd()) {
					this.rightTracker.splitByCount(node, this, this.getEndPosition());
				}
			}
		}
	}

	public List<LineBreakRecord> getBreakRecords() {
		return breakRecords;
	}

	public void addBreakRecord(LineBreakRecord breakRecord) {
		// The list stays null until the first record; each record goes to index 0, so the list
		// runs opposite to call order.
		if (breakRecords == null) {
			breakRecords = new List();
		}

		breakRecords.insertItem(0, breakRecord);
	}

	public void clearBreakRecords() {
		// Empties the list but keeps the object.
		if (breakRecords != null && breakRecords.size() != 0) {
			breakRecords.removeRange(0, breakRecords.size());
		}
	}

	@Override
	public void recordBreak(BreakCandidate c1, Source source, int entityOffset) {
		int spare = c1.adjustment;
		// Overflow beyond the tolerance is reported at the line's last position as a positive
		// amount, unless clampNegative is set or there is no listener.
		if (spare + c1.tolerance < 0 && !this.clampNegative && this.listener != null) {
			this.listener.onBreak(c1.position - 1, -spare, this.getHostModel());
		}

		// Ratio and spare sent on: a ratio below 0 keeps the ratio and drops spare; up to 1 it
		// drops spare when forward; above 1 it clamps to 1 and takes shrink off spare; otherwise
		// the ratio becomes 0, unless the direction code is 70, where spare is dropped instead.
		boolean forward = c1.position < entityOffset;
		int direction = forward ? this.forwardEnd : this.backwardEnd;
		double ratio = c1.ratio;
		if (ratio < 0.0) {
			spare = 0;
		} else if (ratio <= 1.0 && forward) {
			spare = 0;
		} else if (ratio > 1.0) {
			ratio = 1.0;
			spare -= c1.shrink;
		} else if (direction != 70) {
			ratio = 0.0;
		} else {
			spare = 0;
		}

		BreakNode prevNode = (BreakNode) c1.predecessor;
		int leftStartTextPos = prevNode.leftState.getLine();
		int leftStartFlagPos = prevNode.leftState.getElement();
		if (leftStartTextPos == -1) {
			++leftStartTextPos;
			leftStartFlagPos = 0;
		} else if (this.leftTracker.getLine(leftStartTextPos) != null
				&& leftStartFlagPos == this.leftTracker.getLine(leftStartTextPos).size() - 1) {
			++leftStartTextPos;
			leftStartFlagPos = 0;
		} else {
			++leftStartFlagPos;
		}

		// The right side tracks only lines, so its start is the line after the predecessor's.
		int rightStartTextPos = prevNode.rightState.getLine() + 1;
		int leftEndTextPos = ((BreakNode) c1).leftState.getLine();
		int leftEndFlagPos = ((BreakNode) c1).leftState.getElement();
		int rightEndTextPos = ((BreakNode) c1).rightState.getLine();
		LineBreakRecord breakRecord = new LineBreakRecord(this.layoutHost,
				c1.lineStart,
				leftStartTextPos,
				leftStartFlagPos,
				leftEndTextPos,
				leftEndFlagPos,
				rightStartTextPos,
				rightEndTextPos,
				ratio,
				spare);
		this.addBreakRecord(breakRecord);
	}

	@Override
	protected int findBestEnd() {
		BreakCandidate candidate = null;
		for (int position = this.getStart(); position < this.endIndex; ++position) {
			for (BreakCandidate node = this.getNodeAt(position); node != null; node = node.next) {
				// In greedy mode, once a candidate is held, nodes past position 1 are only weighed
				// while that candidate's adjustment is at least its tolerance in magnitude.
				if (!this.greedyMode || node.position <= 1 || candidate == null
						|| MathHelper.abs(candidate.adjustment) >= candidate.tolerance) {
					candidate = this.pickBetter(candidate, node);
				}

				// A node that is not the best at the moment it is visited is removed; an earlier
				// best that later loses is left in place.
				if (node != candidate) {
					this.removeCandidate(position, node);
				}
			}
		}

		return candidate.position;
	}

	List<RenderContext> leftLines(int position) {
		return this.leftTracker.getLine(position);
	}

	public List<RenderContext> rightLines(int position) {
		return this.rightTracker.getLine(position);
	}

	public Node2 getHostModel() {
		return this.layoutHost.getRootNode();
	}

	@Override
	protected int measureWidth(int start, int lineLength, boolean[] penalty) {
		// With a cursor the width depends only on start, through its cached computeIndex;
		// lineLength and penalty are ignored.
		if (this.cursor != null) {
			return this.cursor.computeIndex(start);
		} else {
			return super.measureWidth(start, lineLength, penalty);
		}
	}

	@Override
	public int getLastFlag() {
		return this.lastFlag;
	}

	@Override
	protected int advanceCursor() {
		// Seeks past the held node and clears lastNode, so the search resumes right after it.
		this.seekCandidate(this.pendingNode, this.elements, this.pendingNode.position + 1);
		this.lastNode = null;
		return this.pendingNode.position;
	}

	@Override
	public void addCandidate(int lineLength, BreakCandidate node) {
		// A node whose line ends at a cursor item with nonzero width, away from the last element,
		// is kept as pendingNode only if it is cheaper, instead of being added; lastFlag changes
		// here only when the first two tests pass.
		if (node.lineStart < this.elements.size() - 1 && lineLength > 0
			&& (this.lastFlag = this.spanWidthOf(lineLength - 1)) != 0) {
			if (this.pendingNode == null || node.totalCost < this.pendingNode.totalCost) {
				this.pendingNode = node;
			}

		} else {
			// Candidates at the last element reset lastFlag to 0; other added candidates leave it
			// unchanged.
			if (node.lineStart == this.elements.size() - 1) {
				this.lastFlag = 0;
			}

			super.addCandidate(lineLength, node);
		}
	}

	BreakCandidate getPendingNode() {
		return this.pendingNode;
	}

	private int spanWidthOf(int index) {
		// Without a cursor no item end counts, so addCandidate passes every node to the base.
		return this.cursor == null ? 0 : this.cursor.spanWidth(index);
	}

	public interface LayoutListener {
		void onBreak(int position, int shift, Node2 model);
	}

	/**
	 * Adds the left and right tracker cursor states to the base candidate data.
	 */
	static class BreakNode extends BreakCandidate {
		public LineCollection.Cursor leftState;
		public LineCollection.Cursor rightState;

		public BreakNode(
				int lineStart,
				int position,
				int startLine,
				int forwardBase,
				int backwardBase,
				int startWidth,
				LineCollection.Cursor left,
				LineCollection.Cursor right,
				double ratio,
				int adjustment,
				int tolerance,
				int shrink,
				double totalCost,
				BreakCandidate predecessor) {
			super(lineStart,
					position,
					startLine,
					forwardBase,
					backwardBase,
					startWidth,
					ratio,
					adjustment,
					tolerance,
					shrink,
					totalCost,
					predecessor);
			// The node keeps the result of copy() on each cursor, not the objects passed in.
			this.leftState = left.copy();
			this.rightState = right.copy();
		}
	}

	protected static class PositionTracker extends BreakStats {
		/**
		 * Four slots indexed like the base statistics; recordPosition fills slot i and
		 * createNodeAt reads slot startLine.
		 */
		private LineCollection.Cursor[] leftStates = new LineCollection.Cursor[4];
		private LineCollection.Cursor[] rightStates = new LineCollection.Cursor[4];
		private LineBreakOptimizer owner;

		PositionTracker(LineBreakOptimizer owner) {
			this.owner = owner;
		}

		@Override
		public void recordPosition(
				double adjustment,
				BreakCandidate predecessor,
				double bestEnd,
				int forwardBase,
				int backwardBase,
				int shift,
				int i) {
			super.recordPosition(adjustment, predecessor, bestEnd, forwardBase, backwardBase, shift, i);
			// Cursor states are saved right after the base records slot i, so both describe the
			// same moment.
			this.leftStates[i] = this.owner.leftTracker.getCursor().copy();
			this.rightStates[i] = this.owner.rightTracker.getCursor().copy();
		}

		public int getSpanEnd(int i) {
			return this.leftStates[i].getLength();
		}

		public int getSpanFlag(int i) {
			return this.leftStates[i].getLine();
		}

		public int getSpanCount(int i) {
			return this.leftStates[i].getElement();
		}

		public LineCollection.Cursor getLeftTracker(int i) {
			return this.leftStates[i];
		}

		public LineCollection.Cursor getRightTracker(int i) {
			return this.rightStates[i];
		}
	}
}
