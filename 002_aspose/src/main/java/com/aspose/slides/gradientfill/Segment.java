package com.aspose.slides.gradientfill;

/**
 * A piece of text for SegmentReader: the chars from start up to (not including) end, taken from
 * data, or from the reader's source when data is null.
 */
class Segment {
	int start;
	int end;
	char[] data;

	Segment(int start, int end, char[] data) {
		this.start = start;
		this.end = end;
		this.data = data;
	}

	int getLength() {
		return end - start;
	}
}
