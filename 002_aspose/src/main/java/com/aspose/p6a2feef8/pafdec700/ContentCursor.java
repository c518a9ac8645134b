/*
 * Maps positions in a window of layout items to the item that holds them, and answers width and
 * item-end questions about them. Items are built lazily from the LayoutEngine by absolute index
 * and kept in a list whose slot i holds index firstIndex + i. reset sets the window end and the
 * start offset that every position query walks from. Each query begins at the item at that end and
 * moves forward one break span length at a time.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.typesetting.context.Context;
import com.aspose.typesetting.nodes.layout.LayoutEngine;
import com.aspose.p6a2feef8.p2cbca448.layout.TextFont;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;

public class ContentCursor {
	public static int RELATIVE_START = 0;
	public static int RELATIVE_CURRENT = 1;
	private int firstIndex;
	private int windowLength;
	private int startIndex;
	private boolean flagged;
	/**
	 * Slot i holds the item for index firstIndex + i; entries are only appended or cut from the
	 * tail, which keeps that mapping.
	 */
	private List<ElementHolder> items = new List();
	/**
	 * -1 means no pin; otherwise getOrCreate builds the item at this index as pinned.
	 */
	private int pinnedIndex = -1;
	/**
	 * Slot of the item last built pinned, or -1; a change in pin state forces a rebuild in
	 * getOrCreate.
	 */
	private int lastPinned = -1;
	/**
	 * One-entry cache for computeIndex, cleared by reset.
	 */
	private int cachedTarget = -1;
	private int cachedResult = -1;
	private Context source;
	private LayoutEngine model;

	public ContentCursor(Context source, LayoutEngine model) {
		this.source = source;
		this.model = model;
		this.firstIndex = model.getFirstIndex();
	}

	public void reset(int end, int startIndex, boolean flagged) {
		// Chosen so that RELATIVE_CURRENT index 0 maps to end: with firstIndex 3 and end 7,
		// windowLength is 5 and getItem computes 5 + 0 + 2 = 7.
		this.windowLength = end - this.firstIndex + 1;
		this.startIndex = startIndex;
		this.flagged = flagged;
		this.cachedTarget = -1;
		this.cachedResult = -1;
	}

	public void setPin(int pinnedIndex) {
		this.pinnedIndex = pinnedIndex;
	}

	public int computeIndex(int target) {
		if (this.cachedTarget == target) {
			return this.cachedResult;
		} else {
			int itemCount = 0;
			int currentItemCount = this.startIndex;
			ElementHolder itemStart = this.getItem(false, itemCount, RELATIVE_CURRENT);

			// Each step moves one position and wraps to offset 0 of the next item when the current
			// item's break span length is reached; with startIndex 1, a first span of 3 and target
			// 3, the second step wraps and the result is item 1's width.
			for (int currentTarget = target; currentTarget > 0; --currentTarget) {
				++currentItemCount;
				if (currentItemCount >= itemStart.getRun().getBreakSpan().getLength()) {
					currentItemCount = 0;
					++itemCount;
					itemStart = this.getItem(false, itemCount, RELATIVE_CURRENT);
				}
			}

			this.cachedTarget = target;
			this.cachedResult = itemStart.getRun().getMetrics().getWidth();
			return this.cachedResult;
		}
	}

	// Returns the offset inside the item containing the position and that item's span length.
	private int[] locate(int position) {
		int previousLength = 0;
		// Each passed item's span length is subtracted: with startIndex 0, spans 3 and 4 and
		// position 5, the result is offset 2 in the second item, so [2, 4].
		int actualPos = this.startIndex + position;

		int spanLen;
		for (int itemIndex = -1; actualPos >= (spanLen = this.getItem(false, itemIndex
					+= 1, RELATIVE_CURRENT).getRun().getBreakSpan().getLength()); actualPos -= previousLength) {
			previousLength = spanLen;
		}

		return new int[]{actualPos, spanLen};
	}

	public int spanWidth(int position) {
		int previousLength = 0;
		int offset = this.startIndex + position;
		int itemIndex = -1;

		ElementHolder item;
		int spanLength;
		for (item = null; offset >= (spanLength = (item = this.getItem(false, itemIndex += 1, RELATIVE_CURRENT))
				.getRun().getBreakSpan().getLength()); offset -= previousLength) {
			previousLength = spanLength;
		}

		// Only the last offset of an item yields a width, the gap between its metrics start and
		// the next item's; with spans 3 then 4 and startIndex 0, position 2 qualifies.
		if (offset + 1 < spanLength) {
			return 0;
		} else {
			ElementHolder nextItem = this.getItem(false, itemIndex + 1, RELATIVE_CURRENT);
			return item.getRun().getMetrics().getStart() - nextItem.getRun().getMetrics().getStart();
		}
	}

	private boolean isAtStart(int position) {
		int[] located = this.locate(position);
		return located[0] == 0;
	}

	boolean isLast(int position) {
		int[] located = this.locate(position);
		// True when the position is the final offset of its item's span.
		return located[0] == located[1] - 1;
	}

	private int lengthAt(int position) {
		int[] located = this.locate(position);
		return located[1];
	}

	public int startOfLine(int position) {
		// Returns the position where the walk last entered a new item, or 0 if it never left the
		// first; with startIndex 0, a span of 2 and position 4, that is 2.
		int lineStart = 0;
		int itemIndex = 0;
		int offset = this.startIndex;

		ElementHolder item = this.getItem(false, itemIndex, RELATIVE_CURRENT);
		for (int i = 0; i < position; ++i) {
			if (offset >= item.getRun().getBreakSpan().getLength()) {
				offset = 0;
				++itemIndex;
				item = this.getItem(false, itemIndex, RELATIVE_CURRENT);
				lineStart = i;
			}

			++offset;
		}

		return lineStart;
	}

	public ElementHolder getItem(boolean isLastLine, int index, int relative) {
		if (relative == RELATIVE_START) {
			return this.getOrCreate(isLastLine, index);
		} else if (relative == RELATIVE_CURRENT) {
			return this.getOrCreate(isLastLine, this.windowLength + index + (this.firstIndex - 1));
		} else {
			// Any other relative value is rejected with an exception that names it.
			throw new ImageOutputException(
				StringHelper.concat("Illegal value for relativeTo: ", Int32Converter.toString(relative)));
		}
	}

	// Rebuilds the cached item when its direction or pin state no longer matches.
	ElementHolder getOrCreate(boolean flagged, int index) {
		// Missing slots up to i are created first, in index order, and each is pinned only if it
		// is the requested pinned index.
		boolean pinned = this.pinnedIndex >= 0 && index == this.pinnedIndex;
		int i = index - this.firstIndex;

		while (i >= this.items.size()) {
			int next = this.firstIndex + this.items.size();
			this.createItem(next, flagged, pinned && next == index, this.flagged);
		}

		ElementHolder result = this.items.get_Item(i);
		boolean replace = false;
		// An item built for the other direction is discarded and rebuilt.
		if (result.getRun().isRtl() != flagged) {
			replace = true;
		}

		// Rebuild when the pin moves to this slot, or when some item is pinned and this request is
		// not; lastPinned records the new state.
		if (pinned && this.lastPinned != i || !pinned && this.lastPinned >= 0) {
			replace = true;
			this.lastPinned = pinned ? i : -1;
		}

		if (replace) {
			// Cutting every slot from i onward before createItem appends puts the new item back at
			// slot i; later slots are recreated on demand.
			this.truncate(i);
			result = this.createItem(index, flagged, pinned, this.flagged);
		}

		return result;
	}

	private void truncate(int index) {
		while (index < this.items.size()) {
			this.items.removeAt(this.items.size() - 1);
			if (!this.model.isLocked()) {
			}
		}
	}

	private ElementHolder createItem(int index, boolean rtl, boolean safe, boolean uninterruptible) {
		String text = this.model.getText(index);
		// Only the item at the first index passes true here to createFont.
		boolean type = this.firstIndex == index;
		TextFont tf = this.model.createFont(index, type, safe, rtl);
		ElementHolder item = new ElementHolder(tf, index, text, rtl, uninterruptible);
		item.getRun().setSource(this.source.getContext());
		item.getRun().setFont(tf.getValue());
		item.getRun().setModel(this.model);
		this.items.addItem(item);
		return item;
	}
}
