/*
 * Bundles two Segment arrays, starts and ends, which are stored as passed and returned by the
 * getters.
 */
package com.aspose.p883e881b.pa2137a2a.arrays;

public class ArrayPair
{
	public Segment[] starts;
	public Segment[] ends;

	public ArrayPair(Segment[] _starts, Segment[] _ends) {
	starts = _starts;
	ends = _ends;
	}

	public Segment[] getStarts() {
		return starts;
	}

	public Segment[] getEnds() {
		return ends;
	}
}
