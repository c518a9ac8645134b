/*
 * Repeatedly merges the layout elements of a TextLayoutBuilder page into TextLine groups until a
 * whole pass changes nothing. Each pass of runGrouping resets the builder and then runs three
 * steps. splitRuns wraps stretches of elements that GroupingRules.isSameLine accepts into
 * TextLines. joinSameLine attaches neighbours found above or to the right. joinNeighbours attaches
 * remaining elements to nearby TextLines. Positions whose content moved elsewhere become fillers,
 * and trimEmpty drops them. groupWithScale temporarily changes the shared RenderContext scale,
 * which GroupingRules.isAdjacent reads when an element has no format.
 */
package com.aspose.apsrender.drawing;

import com.aspose.apsrender.LayoutUtils;
import com.aspose.apsrender.RenderContext;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.Sweeper;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextPiece;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.convert.CharClass;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Groups glyphs into a hierarchy of larger layout elements.
 */
public class ElementGrouper {
	//region: Combination utilities
	public static void runGrouping(TextLayoutBuilder cContent) {
		if (cContent == null) {
			return;
		}
		// The steps are combined with |= so each one still runs after an earlier one reported a
		// change, and the loop ends only on a pass where all three return false.
		boolean changed;
		do {
			changed = false;
			cContent.reset();
			changed |= splitRuns(cContent);
			changed |= joinSameLine(cContent);
			changed |= joinNeighbours(cContent);
			cContent.trimEmpty();
		} while (changed);
	}

	/**
	 * Set the auxiliary scale, and perform grouping at this scale.
	 * @param cContent the input page
	 * @param limitScale the auxiliary scale
	 */
	public static void groupWithScale(TextLayoutBuilder cContent, float limitScale) {
		// The shared scale is saved and put back afterwards, so callers keep their scale once
		// grouping at limitScale is done.
		float oScale = RenderContext.getInstance().getScale();
		RenderContext.getInstance().setScale(limitScale);
		runGrouping(cContent);
		RenderContext.getInstance().setScale(oScale);
	}

	/**
	 * Walks the builder with a Sweeper and gathers each stretch of elements in which every element
	 * is on the same line as the one before it. The first element's position then holds a new
	 * TextLine built from the stretch. Returns whether any TextLine was built.
	 */
	private static boolean splitRuns(TextLayoutBuilder cContent) {
		boolean changed = false;
		Sweeper oRewind = cContent.first();
		while (oRewind.isActive()) {
			boolean sChanged = false;
			if (oRewind.isDone()) {
				// One buffer serves the whole sweep; it is cleared after each TextLine is built.
				StreamContext srcLine = new StreamContext();
				LinePosition cElement = oRewind.currentItem();
				//in vertical writing mode, skip a first element
				//that does not start with a word character
				if (RenderContext.getInstance().getWritingMode().isVertical()) {
					if (!startsWithWordChar(cElement.getItem())) {
						// When isDone reports no further element, the outer loop is re-entered;
						// otherwise the following element becomes the line start.
						if (!oRewind.isDone()) {
							continue;
						}
						cElement = oRewind.currentItem();
					}
				}
				LinePosition oNext = cElement;
				while (oRewind.isDone()) {
					LinePosition nNode = oRewind.currentItem();
					// Compares with oNext, the last element accepted, so a chain A, B, C joins
					// when A matches B and B matches C, even if A and C do not match.
					if (GroupingRules.isSameLine(oNext.getItem(), nNode.getItem())) {
						srcLine.addRun(nNode);
						oNext = nNode;
						continue;
					}
					//end line
					if (!srcLine.isEmpty()) {
						sChanged = true;
						// The starting element is put in front of the collected ones, so the
						// TextLine keeps their order, and its position receives the new line.
						srcLine.prependRun(cElement);
						cElement.setItem(new TextLine(srcLine));
						srcLine.clear(); //re-usable
					}
					// An element that does not continue the line starts the next candidate line.
					cElement = nNode;
					oNext = cElement;
				}
				//finish last line
				if (!srcLine.isEmpty()) {
					sChanged = true;
					srcLine.prependRun(cElement);
					cElement.setItem(new TextLine(srcLine));
					srcLine.clear(); //to reuse
				}
			}
			changed |= sChanged;
		}
		cContent.trimEmpty();
		return changed;
	}

	/**
	 * True when the label starts with a word character, or when it has at least two characters
	 * with a non-word first character and a word second character; an empty label gives false.
	 */
	private static boolean startsWithWordChar(Element2 k1) {
		return k1.getLabel().length() > 0 && CharClass.isWordChar(k1.getLabel().charAt(0)) ||
				k1.getLabel().length() > 1
						&& !CharClass.isWordChar(k1.getLabel().charAt(0))
						&& CharClass.isWordChar(k1.getLabel().charAt(1));
	}

	/**
	 * For each entry, looks first at neighbours above (selectUp) and then to the right
	 * (selectRight), both with range 1.0. Attaches the entry's item to the first neighbouring
	 * TextLine that tryAttach accepts, then stops searching for that entry.
	 */
	private static boolean joinNeighbours(TextLayoutBuilder cContent) {
		int ADJACENT = 0;
		int DISTANT = 1;
		float scaleDiff = 1.0f;
		boolean changed = false;
		for (LinePosition entry : (Iterable<LinePosition>) cContent) {
			boolean innerChanged = false;
			Element2 item = entry.getItem();
			for (int r = ADJACENT; r <= DISTANT; ++r) {
				Iterable<LinePosition> neighbours;
				if (r == ADJACENT) {
					neighbours = cContent.selectUp(entry, scaleDiff, scaleDiff);
				} else {
					neighbours = cContent.selectRight(entry, scaleDiff, scaleDiff);
				}
				for (LinePosition nNeighbour : neighbours) {
					// Only TextLine neighbours can receive the item; other kinds are passed over.
					TextLine aa1 = TypeConverter.<TextLine>tryCast(nNeighbour.getItem(), TextLine.class);
					if (aa1 == null)
						continue;
					TextLine item1 = TypeConverter.tryCast(item, TextLine.class);
					if (item1 != null) {
						// An entry that is a TextLine with a trailing part is not offered to right
						// neighbours, and one with a leading part is not offered to neighbours
						// above.
						if (item1.hasTrailingPart() && r == DISTANT || item1.hasLeadingPart() && r == ADJACENT)
							continue;
					}
					// combine is true for right neighbours, so the item becomes their leading
					// part, and false for neighbours above, where it becomes a trailing part.
					if (tryAttach(item, aa1, r != ADJACENT, cContent)) {
						innerChanged = true;
						nNeighbour.setItem(aa1);
						// The entry's item now lives inside aa1, so its own position becomes a
						// filler.
						entry.replaceWithFiller();
						break;
					}
				}
				if (innerChanged)
					break;
			}
			changed |= innerChanged;
		}
		return changed;
	}

	/**
	 * Requires an intersection ratio above 0.3 and canJoin(aa1, item), then scans aa1's first
	 * computeAverage() elements for one with a short join to item. It attaches item at most once.
	 * Each scanned element is cast to TextPiece, so any other kind throws ClassCastException.
	 */
	private static boolean tryAttach(Element2 item, TextLine aa1, boolean combine, TextLayoutBuilder cContent) {
		boolean changed = false;
		if (GroupingRules.overlapsMostly(item, aa1)) { //high overlap
			if (GroupingRules.canJoin(aa1, item)) {
				for (int n = 0; n < aa1.computeAverage(); ++n) {
					TextPiece element = (TextPiece) aa1.getElement(n);
					if (GroupingRules.isShortJoin(element, item, cContent)) {
						changed = true;
						if (combine) {
							aa1.addLeading(item);
						} else {
							aa1.addTrailing(item);
						}
						break;
					}
				}
			}
		}
		return changed;
	}

	/**
	 * True when source's placement-line transform is strictly less tall than elt's; equal heights
	 * give false.
	 */
	private static boolean isLeftOf(LinePosition source, LinePosition elt) {
		return source.getPlacementLine().getTransform().getHeight() <
				elt.getPlacementLine().getTransform().getHeight();
	}

	/**
	 * Collects every group's transform height, orders the indices with sortIndices and walks that
	 * order back to front, taking the first computeAverage() entries of each group. With heights
	 * 5, 9, 7 and an ascending order 0, 2, 1, groups are visited as 1, 2, 0.
	 */
	private static ArrayList orderedElements(TextLayoutBuilder content) {
		ArrayList elements = new ArrayList();
		float[] heights = new float[content.groupCount()];
		for (int idx = 0; idx < content.groupCount(); ++idx) {
			heights[idx] = content.getGroup(idx).getTransform().getHeight();
		}
		int[] sequence = LayoutUtils.sortIndices(heights);
		for (int idx = 0; idx < content.groupCount(); ++idx) {
		    int gIdx = sequence[content.groupCount() - 1 - idx];
		    for (int lIdx = 0; lIdx < content.getGroup(gIdx).computeAverage(); ++lIdx) {
				elements.addItem(content.entryAt(gIdx, lIdx));
            }
        }

		return elements;
	}

	/**
	 * Unlike joinNeighbours, an entry keeps merging after a success, so it can absorb several
	 * neighbours above and to the right. The search uses overlapLimit as its range and needs both
	 * canJoin and isShortJoin.
	 */
	private static boolean joinSameLine(TextLayoutBuilder cContent) {
		boolean changed = false;
		// visit elements of taller groups first
		ArrayList elements = orderedElements(cContent);
		for (LinePosition entry : (Iterable<LinePosition>) elements) {
			boolean innerChanged = false;
			for (LinePosition nNeighbour : (Iterable<LinePosition>) cContent.selectUp(entry, GroupingRules.overlapLimit, GroupingRules.overlapLimit)) {
				if (GroupingRules.canJoin(entry.getItem(), nNeighbour.getItem()) && GroupingRules.isShortJoin(entry.getItem(), nNeighbour.getItem(), cContent)) {
                    if (nNeighbour.getItem() instanceof TextLine) {
                        if (((TextLine)nNeighbour.getItem()).hasLeadingPart())
                            continue;
                    }
					// For neighbours above, a shorter entry makes the neighbour's item the base,
					// with the entry's item added as trailing. Otherwise the entry's item is the
					// base, with the neighbour added as leading. Either way the result is stored
					// at the entry.
					if (isLeftOf(entry, nNeighbour)) {
						entry.setItem(createGroup(nNeighbour.getItem(), entry.getItem(), false));
					} else {
						entry.setItem(createGroup(entry.getItem(), nNeighbour.getItem(), true));
					}
					// The neighbour's content is now inside the entry's group, so its position
					// becomes a filler.
					nNeighbour.replaceWithFiller();
					innerChanged = true;
				}
			}
			for (LinePosition nNeighbour : (Iterable<LinePosition>) cContent.selectRight(entry, GroupingRules.overlapLimit, GroupingRules.overlapLimit)) {
				if (GroupingRules.canJoin(entry.getItem(), nNeighbour.getItem()) && GroupingRules.isShortJoin(entry.getItem(), nNeighbour.getItem(), cContent)) {
                    if (nNeighbour.getItem() instanceof TextLine) {
                        if (((TextLine)nNeighbour.getItem()).hasTrailingPart())
                            continue;
                    }
                    // For right neighbours the roles flip: a shorter entry joins the neighbour's
                    // item as leading, otherwise the neighbour is added to the entry's item as
                    // trailing.
                    if (isLeftOf(entry, nNeighbour)) {
						entry.setItem(createGroup(nNeighbour.getItem(), entry.getItem(), true));
					} else {
						entry.setItem(createGroup(entry.getItem(), nNeighbour.getItem(), false));
					}
					nNeighbour.replaceWithFiller();
					innerChanged = true;
				}
			}
			changed |= innerChanged;
		}
		return changed;
	}

	/**
	 * A TextLine source is extended in place and returned. A TextPiece source is wrapped in a new
	 * TextLine first. combine chooses whether srcItem is added as leading or as trailing.
	 */
	private static Element2 createGroup(Element2 source, Element2 srcItem, boolean combine) {
		Element2 placed;
		TextLine aa1 = TypeConverter.<TextLine>tryCast(source, TextLine.class);
		if (aa1 != null) {
			if (combine) {
				aa1.addLeading(srcItem);
			} else {
				aa1.addTrailing(srcItem);
			}
			placed = source;
		} else {
			TextPiece ac1 = TypeConverter.<TextPiece>tryCast(source, TextPiece.class);
			if (ac1 != null) {
				aa1 = new TextLine(ac1);
				if (combine) {
					aa1.addLeading(srcItem);
				} else {
					aa1.addTrailing(srcItem);
				}
				placed = aa1;
			} else {
				//should not reach this point,
				//line grouping must be conducted prior to other grouping operations
				throw new ImageOutputException("Line grouping must be conducted prior to other grouping operations.");
			}
		}
		return placed;
	}

	//endregion    
}
