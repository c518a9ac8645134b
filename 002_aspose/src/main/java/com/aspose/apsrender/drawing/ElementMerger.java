/*
 * Combines TextLine and Cluster elements of a TextLayoutBuilder into larger Cluster groups,
 * repeating until a full pass changes nothing. fitElements runs mergeNeighbours at search range 1,
 * then joinCollinear and joinPairs, then mergeNeighbours at range 2, trimming fillers after each
 * mergeNeighbours call. mergeNeighbours follows chains of joinable TextLines downward from each
 * anchor (collectChain), splits each chain into runs by gap similarity (computeGaps, isTightGap,
 * isLastInRun) and wraps accepted runs in a Cluster (buildGroups). Several steps take elements
 * whose size did not change out into a side builder and merge it back into the page at the end of
 * the step.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.EmptyNode;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.Sweeper;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextPiece;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class ElementMerger {
	public static final float tightGapRatio = 0.34F;
	public static final float unitScale = 1.0F;
	public static final int maxRunLength = 3;

	public static void fitElements(final TextLayoutBuilder content) {
		if (content == null) {
			return;
		}
		boolean changed;
		do {
			changed = false;
			// Fillers left by grouping are trimmed before joinCollinear and joinPairs iterate the
			// page.
			changed |= mergeNeighbours(content, ElementMerger.unitScale);
			content.trimEmpty();
			changed |= joinCollinear(content);
			changed |= joinPairs(content);
			changed |= mergeNeighbours(content, 2.0F);
			content.trimEmpty();
		} while (changed);
	}

	/**
	 * For each anchor, collects the chain of joinable lines below it. An empty chain means nothing
	 * below can join, so the anchor is skipped. Returns whether any run was wrapped in a Cluster.
	 */
	public static boolean mergeNeighbours(final TextLayoutBuilder content, final float searchRange) {
		if (content == null) {
			return false;
		}
		boolean outerChanged = false;
		// One buffer is reused and cleared for every anchor, while pending gathers moved elements
		// across all anchors and is merged into content only after the loop.
		final StreamContext lineBuffer = new StreamContext();
		final TextLayoutBuilder pending = new TextLayoutBuilder();
		for (final LinePosition anchor : (Iterable<LinePosition>) content) {
			lineBuffer.clear();
			collectChain(lineBuffer, anchor, content, searchRange);
			if (lineBuffer.isEmpty()) {
				continue;
			}
			// The size snapshot is taken after the anchor is prepended and the buffer sorted as
			// grouping sorts it, and before grouping; afterwards it is compared with current sizes,
			// index by index, to tell which elements grew.
			lineBuffer.prependRun(anchor);
			lineBuffer.ensureSorted();
			final ArrayList sizes = collectIndices(lineBuffer);
			final boolean groupedRuns = buildGroups(lineBuffer);
			if (groupedRuns) {
				collectMatching(pending, sizes, lineBuffer);
			}
			outerChanged |= groupedRuns;
		}
		if (!pending.isEmpty()) {
			content.mergeFrom(pending);
		}
		return outerChanged;
	}

	/**
	 * Walks the first sizes.size() runs of the buffer, which must hold at least that many. Each
	 * non-EmptyNode item whose current size equals its snapshot is moved into group and its
	 * position becomes a filler. For example, with snapshots (10,2) and (12,3), if only the second
	 * item still measures (12,3), only that item moves.
	 */
	public static void collectMatching(final TextLayoutBuilder group, final ArrayList sizes,
			final StreamContext lineBuffer) {
		if (sizes == null) {
			return;
		}
		for (int idx = 0; idx < sizes.size(); ++idx) {
			final LinePosition lineRef = lineBuffer.runAt(idx);
			if (!(lineRef.getItem() instanceof EmptyNode)
					&& Point2.equalTo(lineRef.getItem().getSize(), (Point2) sizes.get_Item(idx))) {
				group.addElement(lineRef.getItem());
				lineRef.replaceWithFiller();
			}
		}
	}

	/**
	 * Despite the name, returns a copy of each run's size in buffer order; the copies keep the
	 * values as they were when taken. A null buffer gives null.
	 */
	public static ArrayList collectIndices(final StreamContext lineBuffer) {
		if (lineBuffer == null) {
			return null;
		}
		final ArrayList idxList = new ArrayList(lineBuffer.runCount());
		for (int idx = 0; idx < lineBuffer.runCount(); ++idx) {
			idxList.addItem(lineBuffer.runAt(idx).getItem().getSize().copy());
		}
		return idxList;
	}

	/**
	 * For each Cluster, absorbs linked elements (selectLinked with zero ranges) that
	 * ShapeComparer.isStrongMatch accepts, turning their positions into fillers. A cluster whose
	 * size is unchanged afterwards moves to extras, whether or not it absorbed anything. Returns
	 * whether any element was absorbed.
	 */
	public static boolean joinCollinear(final TextLayoutBuilder content) {
		if (content == null) {
			return false;
		}
		boolean outer = false;
		final TextLayoutBuilder extras = new TextLayoutBuilder();
		for (final LinePosition pair : (Iterable<LinePosition>) content) {
			if (!(pair.getItem() instanceof Cluster)) {
				continue;
			}
			final Cluster element = (Cluster) pair.getItem();
			boolean inner = false;
			final Point2 beginSize = element.getSize().copy();
			for (final LinePosition nextElement : (Iterable<LinePosition>) content.selectLinked(pair, 0.0F, 0.0F)) {
				final Element2 subElement = nextElement.getItem();
				if (ShapeComparer.isStrongMatch(subElement, element)) {
					element.addElement(subElement);
					nextElement.replaceWithFiller();
					inner = true;
				}
			}
			if (Point2.equalTo(beginSize, element.getSize())) {
				extras.addElement(element);
				pair.replaceWithFiller();
			}
			outer |= inner;
		}
		if (!extras.isEmpty()) {
			content.mergeFrom(extras);
		}
		return outer;
	}

	/**
	 * For each Cluster host, offers linked candidates that the host contains to fitElement. Every
	 * candidate whose size is unchanged, and the host itself if unchanged, is moved to extras and
	 * merged back after the loop.
	 */
	public static boolean joinPairs(final TextLayoutBuilder content) {
		if (content == null) {
			return false;
		}
		final TextLayoutBuilder extras = new TextLayoutBuilder();
		boolean outer = false;
		for (final LinePosition pair : (Iterable<LinePosition>) content) {
			if (!(pair.getItem() instanceof Cluster)) {
				continue;
			}
			final Cluster host = (Cluster) pair.getItem();
			final Point2 beginSize = host.getSize().copy();
			boolean inner = false;
			for (final LinePosition candidate : (Iterable<LinePosition>) content.selectLinked(pair, 0.0F, 0.0F)) {
				final Point2 candSize = candidate.getItem().getSize().copy();
				if (ShapeComparer.isContainedBy(candidate.getItem(), host)) {
					inner |= fitElement(host, candidate);
				}
				if (Point2.equalTo(candidate.getItem().getSize(), candSize)) {
					extras.addElement(candidate.getItem());
					candidate.replaceWithFiller();
				}
			}
			if (Point2.equalTo(pair.getItem().getSize(), beginSize)) {
				extras.addElement(pair.getItem());
				pair.replaceWithFiller();
			}
			outer |= inner;
		}
		if (!extras.isEmpty()) {
			content.mergeFrom(extras);
		}
		return outer;
	}

	/**
	 * Dispatches on the candidate's kind. A Cluster is merged group to group, and a TextLine or
	 * TextPiece is absorbed directly, with its position becoming a filler on success. Any other
	 * kind throws.
	 */
	public static boolean fitElement(final Cluster bigGroup, final LinePosition linePos) {
		if (linePos == null) {
			return false;
		}
		boolean moved = false;
		if (linePos.getItem() instanceof Cluster) {
			moved = fitGroupInto(bigGroup, (Cluster) linePos.getItem());
		} else {
			if (!(linePos.getItem() instanceof TextLine) && !(linePos.getItem() instanceof TextPiece)) {
				throw new ImageOutputException(
						"Please report exception. Unknown PageElement found in FitLoosePageElementsTogether method.");
			}
			if (absorbInto(bigGroup, linePos.getItem())) {
				linePos.replaceWithFiller();
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * The group with the larger area receives the other's elements; on equal areas bigGroup
	 * receives. For example, 10x4 (40) against 8x6 (48) makes smallGroup the host. The guest is
	 * trimmed only when something moved.
	 */
	public static boolean fitGroupInto(final Cluster bigGroup, final Cluster smallGroup) {
		if (bigGroup == null) {
			return false;
		}
		boolean moved = false;
		final double bigArea = bigGroup.getTransform().getWidth() * bigGroup.getTransform().getHeight();
		Cluster host;
		Cluster guest;
		// the larger group receives the elements of the smaller one
		if (smallGroup.getTransform().getWidth() * smallGroup.getTransform().getHeight() > bigArea) {
			host = smallGroup;
			guest = bigGroup;
		} else {
			host = bigGroup;
			guest = smallGroup;
		}
		for (final LinePosition linePos : (Iterable<LinePosition>) guest) {
			if (absorbInto(host, linePos.getItem())) {
				linePos.replaceWithFiller();
				moved = true;
			}
		}
		if (moved) {
			guest.trimEmpty();
		}
		return moved;
	}

	/**
	 * Accepts oElement when some sub-element has approximately the same X size and the cluster
	 * nearly contains oElement. The containment test does not depend on the sub-element, and at
	 * most one add happens. An empty cluster accepts nothing.
	 */
	public static boolean absorbInto(final Cluster element, final Element2 oElement) {
		if (element == null) {
			return false;
		}
		boolean moved = false;
		for (final LinePosition subPos : (Iterable<LinePosition>) element) {
			final Element2 subElement = subPos.getItem();
			if (ShapeComparer.approxEquals(oElement.getSize().getX(), subElement.getSize().getX())
					&& ShapeComparer.isNearlyContainedBy(element, oElement)) {
				element.addElement(oElement);
				moved = true;
				break;
			}
		}
		return moved;
	}

	/**
	 * Depth-first walk: each TextLine below pair (selectDown with the given range and 1.0) that
	 * SegmentOverlapChecker.canJoin accepts is added and then searched in turn. A pair that is not
	 * a TextLine, or whose line has computeAverage() of zero, ends the walk there.
	 */
	public static void collectChain(final StreamContext lineBuffer, final LinePosition pair,
			final TextLayoutBuilder content, final float range) {
		if (pair == null) {
			return;
		}
		final TextLine line = TypeConverter.<TextLine>tryCast(pair.getItem(), TextLine.class);
		if (line == null) {
			return;
		}
		if (line.computeAverage() == 0) {
			return;
		}
		for (final LinePosition lowerPair : (Iterable<LinePosition>) content.selectDown(pair, range, 1.0F)) {
			final TextLine lowerLine = TypeConverter.<TextLine>tryCast(lowerPair.getItem(), TextLine.class);
			if (lowerLine != null && SegmentOverlapChecker.canJoin(line, lowerLine, content)) {
				boolean nonVisited = true;
				// Items are compared by identity, so an item already in the buffer is neither
				// added twice nor searched again, which stops endless recursion when lines reach
				// each other.
				for (final LinePosition vpair : (Iterable<LinePosition>) lineBuffer) {
					if (vpair.getItem() == lowerPair.getItem()) {
						nonVisited = false;
						break;
					}
				}
				if (nonVisited) {
					lineBuffer.addRun(lowerPair);
					collectChain(lineBuffer, lowerPair, content, range);
				}
			}
		}
	}

	/**
	 * Starts a group at each gap and extends it while the following gap stays close. A group
	 * accepted by isLastInRun is wrapped in a new Cluster and stored at the position read into
	 * line. The loop index also advances inside the do-while, so each gap is used once. For gaps
	 * [10, 11, 30], 11 is within 0.34 of 10 but 30 is not, so the group reaches three runs and is
	 * accepted.
	 */
	public static boolean buildGroups(final StreamContext pair) {
		if (pair == null) {
			return false;
		}
		boolean sumUpdated = false;
		final ArrayList gaps = computeGaps(pair);
		final IEnumerator iterator = pair.iterator();
		for (int i = 0; i < gaps.size(); ++i) {
			final StreamContext group = new StreamContext();
			Debug.check(iterator.hasNext());
			group.addRun((LinePosition) iterator.next());
			float groupSpacing = (float) gaps.get_Item(i);
			LinePosition line = (LinePosition) iterator.next();
			int runNumber = 1;
			boolean lastNode;
			// extend the run while the following gaps stay close to the first one
			do {
				lastNode = isTightGap(i, groupSpacing, gaps);
				++runNumber;
				iterator.hasNext();
				group.addRun((LinePosition) iterator.next());
				++i;
			} while (lastNode);
			lastNode = isLastInRun(runNumber, i, groupSpacing, gaps);
			if (lastNode) {
				final Cluster run = new Cluster();
				final IEnumerator iterator2 = group.iterator();
				while (iterator2.hasNext()) {
					run.addElement(((LinePosition) iterator2.next()).getItem());
					((LinePosition) iterator2.next()).replaceWithFiller();
				}
				line.setItem(run);
				sumUpdated = true;
			}
		}
		return sumUpdated;
	}

	// differences of the x coordinates of consecutive runs
	public static ArrayList computeGaps(final StreamContext pair) {
		if (pair == null) {
			return null;
		}
		// Within the inner loop leftNode stays fixed, so each difference is measured from the same
		// left run. For example, right runs with X sizes 6 and 9 against a left run of 4 give 2
		// and 5.
		final ArrayList gaps = new ArrayList();
		LinePosition leftNode = null;
		LinePosition rightNode = null;
		final Sweeper rewindable = pair.rewindCursor();
		while (rewindable.isActive()) {
			if (leftNode == null) {
				rewindable.isDone();
				leftNode = rewindable.currentItem();
				rewindable.isActive();
			} else {
				leftNode = rightNode;
			}
			while (rewindable.isDone()) {
				rightNode = rewindable.currentItem();
				final float diff = rightNode.getItem().getSize().getX() - leftNode.getItem().getSize().getX();
				gaps.addItem(diff);
			}
		}
		return gaps;
	}

	/**
	 * A run is complete once it has at least 3 nodes, when no later gap exists, or when the next
	 * gap is larger than thisGap. For example, with thisGap 10 a next gap of 12 ends the run,
	 * while 8 does not.
	 */
	public static boolean isLastInRun(final int nodeNumber, final int position, final float thisGap,
			final ArrayList gaps) {
		if (gaps == null) {
			return false;
		}
		boolean rezult = false;
		if (nodeNumber >= 3) {
			rezult = true;
		} else if (position + 1 < gaps.size()) {
			final float nextGap = (float) gaps.get_Item(position + 1);
			if (nextGap > thisGap) {
				rezult = true;
			}
		} else {
			rezult = true;
		}
		return rezult;
	}

	/**
	 * Gaps are alike when their difference relative to thisGap is under 0.34, so 10 and 13 (0.3)
	 * pass while 10 and 14 (0.4) fail. With no next gap, or with thisGap zero (the float quotient
	 * is NaN or infinite), the result is false.
	 */
	public static boolean isTightGap(final int position, final float thisGap, final ArrayList gaps) {
		if (gaps == null) {
			return false;
		}
		boolean rezult = false;
		if (position + 1 < gaps.size()) {
			final float nextGap = (float) gaps.get_Item(position + 1);
			final float diffRatio = MathHelper.abs(thisGap - nextGap) / thisGap;
			if (diffRatio < 0.34f) {
				rezult = true;
			}
		}
		return rezult;
	}
}
