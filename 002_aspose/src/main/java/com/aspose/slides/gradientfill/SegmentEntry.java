package com.aspose.slides.gradientfill;

/**
 * An entry of SegmentTable: the position in the edited text at which the segment begins.
 */
class SegmentEntry {
	int position;
	Segment segment;

	SegmentEntry(int position, Segment segment) {
		this.position = position;
		this.segment = segment;
	}
}
