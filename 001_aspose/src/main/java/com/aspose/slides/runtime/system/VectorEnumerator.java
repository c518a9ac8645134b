/*
 * A cursor over the flat range from startIndex to startIndex + length - 1 of an array, reading and
 * writing through the array's flat accessors. hasNext moves one position forward and reports
 * whether it is still in range; next and setCurrent then use that position, and they throw before
 * the first hasNext or after the end.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.exceptions.NotSupportedException;

class VectorEnumerator implements ArrayEnumerator
{
	private final ArrayBase array;
	private int startIndex;
	private int current;
	private int endIndex;
	private boolean ended;

	private VectorEnumerator(VectorEnumerator src) {

		this.array = src.array;
		this.startIndex = src.startIndex;
		this.current = src.current;
		this.endIndex = src.endIndex;
		this.ended = src.ended;
	}
	public VectorEnumerator(ArrayBase array, int startIndex, int length) {

		this.array = array;
		this.startIndex = startIndex;
		// Start 2 with length 3 gives the range 2..4, while a length of 0 puts endIndex below the
		// start, so reset marks the cursor ended.
		this.endIndex = (startIndex + length) - 1;
		reset();
	}

	private void checkState() {

		if (current < startIndex)
			throw new InvalidOperationException2("Enumeration has not started.");
		if (ended)
			throw new InvalidOperationException2("Enumeration has already ended");
	}
	@Override
	public Object next() {

		checkState();
		return array.getFlat(current);
	}
	@Override
	public void setCurrent(Object value) {

		checkState();
		array.setFlat((value), (current));
	}
	private void advance() {

		current++;
		ended = current > endIndex;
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

		// Starting one before the range makes the first hasNext land on startIndex.
		current = startIndex - 1;
		ended = startIndex > endIndex;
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

		return new VectorEnumerator(this);
	}
	@Override
	public void remove() {

		throw new NotSupportedException("Collection was of a fixed size.");
	}
}
