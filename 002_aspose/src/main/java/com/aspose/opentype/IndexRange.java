/*
 * Pair of start and end ints, fixed at construction inside the package.
 */
package com.aspose.opentype;

public class IndexRange {
	private int start;
	private int end;
	
	IndexRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getEnd() {
		return end;
	}
}
