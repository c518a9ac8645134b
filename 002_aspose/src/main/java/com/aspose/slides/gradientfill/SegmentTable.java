/*
 * Records edits to a text as an ordered list of entries, each pairing a position with a Segment.
 * The Segment says where the chars come from: the original source (data null) or an inserted char
 * array. The table starts as one entry covering the whole source. insertRange splits an entry and
 * adds an array segment, deleteRange trims and removes entries, and toSegmentArray hands the
 * result to SegmentReader.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.List;

public class SegmentTable {
	public SegmentTable() {
		segments.addItem(new SegmentEntry(0, new Segment(0, Integer.MAX_VALUE, null)));
	}

	/**
	 * Binary search for the last entry whose position is not above the given position, or 0 if
	 * every entry is above it. For example, positions 0, 10 and 25 with position 12 give index 1.
	 */
	private int findSegmentIndex(int position) {
		int l = 0, h = segments.size();
		while (h - l > 1) {
			int middle = (l + h) >> 1;
			if (position < segments.get_Item(middle).position)
				h = middle;
			else
				l = middle;
		}
		return l;
	}

	/**
	 * Example on a fresh table, deleteRange(5, 3): the entry is cut to end at 5, no entries lie
	 * between, and a new source entry starting at 8 is appended. The table then reads source 0 to
	 * 5, then 8 onward.
	 */
	public void deleteRange(int position, int count) {
		int segmentIndex = findSegmentIndex(position);
		int positionNext = position + count;
		int segmentIndexNext = findSegmentIndex(position + count);
		SegmentEntry segment = segments.get_Item(segmentIndex);
		{
			if (position < segment.position) {
				int truncate = count - (segment.position - position);
				position = segment.position;
				if (truncate < 0)
					return;
			}
			if (position > segment.position) {
				if (segment.segment.end > position)
					segment.segment.end = position;
				segmentIndex++;
			}
			if (segmentIndexNext > segmentIndex)
				segments.removeRange(segmentIndex, segmentIndexNext - segmentIndex);
		}
		if (segmentIndex == segments.size())
			segments.addItem(new SegmentEntry(positionNext, new Segment(positionNext, Integer.MAX_VALUE, null)));
		else {
			segment = segments.get_Item(segmentIndex);
			// Moves the entry holding the range end forward to positionNext and advances its
			// segment start by the same amount, dropping the deleted head.
			int move = positionNext - segment.position;
			if (move > 0) {
				segment.position = positionNext;
				segment.segment.start += move;
			}
		}
	}

	public void insert(char[] value, int position) {
		insertRange(value, 0, value.length, position);
	}

	public void insertRange(char[] value, int startIndex, int count, int position) {
		int segmentIndex = findSegmentIndex(position);
		SegmentEntry segment = segments.get_Item(segmentIndex);
		// When position falls strictly inside an entry, the entry is split: the tail becomes a new
		// entry at position, and the original segment ends where the tail begins.
		if (segment.position < position) {
			if (position < segment.position + segment.segment.getLength()) {
				Segment offsetSegment = segment.segment;
				SegmentEntry newSegment = new SegmentEntry(position, new Segment(offsetSegment.start + position - segment.position, offsetSegment.end, offsetSegment.data));
				offsetSegment.end = offsetSegment.start + position - segment.position;
				segments.insertItem(segmentIndex + 1, newSegment);
			}
			segmentIndex++;
		}

		// The inserted segment covers value[startIndex, startIndex + count) and goes before any
		// tail split off above.
		segments.insertItem(segmentIndex, new SegmentEntry(position, new Segment(startIndex, startIndex + count, value)));
	}

	Segment[] toSegmentArray() {
		Segment[] segmentArray = new Segment[segments.size()];
		for (int i = 0; i < segmentArray.length; i++)
			segmentArray[i] = segments.get_Item(i).segment;
		return segmentArray;
	}

	public boolean isUnmodified() {
		if (segments.size() != 1)
			return false;
		Segment segment = segments.get_Item(0).segment;
		return segment.start == 0 && segment.end == Integer.MAX_VALUE && segment.data == null;
	}

	private List<SegmentEntry> segments = new List<SegmentEntry>(16);
}
