/*
 * A cursor over a flat range of positions in a multi-dimensional array, in row-major order with
 * the last index changing fastest. A flat counter tracks the end of the range while a separate
 * index tuple is what reads and writes go through. hasNext moves to the next element and reports
 * whether there is one; next and setCurrent act on that element and throw before the first hasNext
 * or after the end.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.exceptions.NotSupportedException;

import com.aspose.slides.Collections.IEnumerator;

class MultiDimEnumerator implements IEnumerator, IDeepCloneable, ArrayEnumerator, Cloneable
{
	private final ArrayBase array;
	private int endIndex;
	private int current;
	private int startIndex;
	private boolean ended;
	private int[] indices;

	private MultiDimEnumerator(MultiDimEnumerator src) {

		this.array = src.array;
		this.endIndex = src.endIndex;
		this.current = src.current;
		this.startIndex = src.startIndex;
		this.ended = src.ended;
		// The index tuple is copied so that a clone advances independently of its source.
		this.indices = (int[])src.indices.clone();
	}

	MultiDimEnumerator(ArrayBase array, int index, int length) {

		this.array = array;
		this.startIndex = index;
		this.endIndex = (index + length) - 1;
		this.indices = new int[array.getRank()];
		reset();
	}

	private void checkState() {

		if (current < startIndex)
			throw new InvalidOperationException2("Enumeration has not started");
		if (ended)
			throw new InvalidOperationException2("Enumeration has already ended");
	}
	@Override
	public Object next() {

		checkState();
		return array.getAt(indices);
	}
	@Override
	public void setCurrent(Object value) {

		checkState();
		array.setAt((value), indices);
	}
	private void advance() {

		current++;
		if (current > endIndex)
		{
			ended = true;
			return;
		}
		int rank = array.getRank();
		// Carries like an odometer: in a 2x3 array (0,2) steps to (0,3), which is past the bound,
		// so the last index resets and the first becomes 1, giving (1,0); carrying out of the
		// first dimension ends the walk.
		indices[rank - 1]++;
		for (int d = rank - 1; d >= 0; d--) {
			if (indices[d] > array.getUpperBound(d))
			{
				if (d == 0)
				{
					ended = true;
					indices[0] = array.getLowerBound(0);
					return;
				}
				for (int d2 = d; d2 < rank; d2++) {
					indices[d2] = array.getLowerBound(d2);
				}
				indices[d - 1]++;
			}
		}
	}
	@Override
	public boolean hasNext() {

		if (ended)
			return false;
		advance();
		return !ended;
	}
	@Override
	public void reset() {

		current = startIndex - 1;
		// Splits the flat start into indices from the last dimension back: in a 2x3 array start 4
		// gives 4 % 3 = 1, then 1 % 2 = 1, so (1,1); the last index is then lowered by one so the
		// first advance lands on the start itself.
		int[] remaining = new int[] {startIndex};
		int length = 1;
		for (int d = array.getRank() - 1; d >= 0; d--) {
			int dimLength = array.getLength((d));
			int quotient = MathUtils.divRemInt((remaining[0]), (dimLength), (remaining));
			indices[d] = remaining[0];
			remaining[0] = quotient;
			length *= dimLength;
		}
		int lastDimLength = array.getLength((indices.length - 1));
		indices[indices.length - 1] = indices[indices.length - 1] - 1;
		// An empty array or an empty range starts out already ended.
		ended = length * lastDimLength == 0 || startIndex > endIndex;
	}
	@Override
	public Object deepClone() {

		return cloneObject();
	}
	protected Object cloneObject() {

		try
		{
			return clone();
		}
		catch (java.lang.CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
	@Override
	protected Object clone() throws CloneNotSupportedException {

		return new MultiDimEnumerator(this);
	}
	@Override
	public void remove() {

		throw new NotSupportedException("Collection was of a fixed size.");
	}
}
