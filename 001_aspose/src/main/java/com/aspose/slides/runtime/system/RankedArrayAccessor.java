/*
 * An accessor for a rectangular array of the given rank stored as nested Java arrays: flat
 * positions are mapped to an index tuple, and reads walk down one nesting level per index.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;

import com.aspose.slides.runtime.lang.system.TypeDescriptor;

final class RankedArrayAccessor extends ArrayAccessor
{
	RankedArrayAccessor(Object array, int rank, boolean multi) {

		super((array), (rank), (multi));
	}

	@Override
	protected ArrayEnumerator createCursor(int index, int length) {

		return new MultiDimEnumerator(this, (index), (length));
	}
	@Override
	protected Object getFlat(int index) {

		return getAt(flatToIndices((index)));
	}
	private int[] flatToIndices(int flat) {

		ArrayShape s = getInfo();
		int[] indices = new int[s.rank];
		// Splits row-major from the last dimension: in a 2x3 array flat 5 gives 5 % 3 = 2, then 1
		// % 2 = 1, so the indices are (1, 2).
		for (int d = s.rank - 1; d >= 0; d--)
		{
			int dimSize = getLength((d));
			indices[d] = flat % dimSize;
			flat /= dimSize;
		}
		return indices;
	}
	@Override
	protected Object getAt(int... index) {

		if (getInfo().rank != (index).length)
			throw new ArgumentException("Indices length does not match the array rank.");
		Object result = getArray();
		// Each index but the last selects a sub-array, and the last reads the element through the
		// element type.
		for (int i = 0; i < (index).length; i++) {
			result = ArrayBase.getValue(i == (index).length - 1
			? (getElementType())
			: (TypeDescriptor.forArrays()), (result), (index[i]));
		}
		return result;
	}
	@Override
	protected void setFlat(Object value, int index) {

		setAt((value), flatToIndices((index)));
	}
}
