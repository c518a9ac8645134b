/*
 * Measures a Java array for the array wrappers: how many nesting levels count as dimensions, the
 * element class below them, the upper bound of each dimension and the total element count. Sizes
 * are read from the first element at each level, so a rectangular layout is assumed.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;

import com.aspose.slides.runtime.lang.system.TypeDescriptor;

final class ArrayShape
{
	final int rank;
	final Class<?> elementClass;
	final int[] lengths;
	private final boolean partial;
	final long totalLength;

	ArrayShape(Object array, int rank, boolean allowJagged) {

		int actualRank = 0;
		Class<?> arrayClass = array.getClass();
		Class<?> elementClass = null;
		Class<?> cls = arrayClass.getComponentType();
		while (cls != null)
		{
			elementClass = cls;
			actualRank++;
			cls = elementClass.getComponentType();
			// With jagged arrays allowed the walk stops at the requested rank, so an int[][][]
			// measured at rank 2 has element class int[].
			if (allowJagged && actualRank == rank)
				break;
		}
		if (actualRank == 0)
			throw new ArgumentException("Array required");

		if (rank > actualRank)
			throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");

		this.rank = rank;
		this.elementClass = elementClass;
		this.lengths = new int[this.rank];
		for (int i = 0; i < rank; i++)
		{
			lengths[i] = -1;
		}
		this.partial = allowJagged;
		int rem = rank;
		int idx = 0;
		int accessLength = 1;
		Object accessee = array;
		TypeDescriptor arrayType = TypeDescriptor.forArrays();
		TypeDescriptor elemType = TypeDescriptor.fromClass((elementClass));
		while (true)
		{
			if (accessee == null && !allowJagged)
				throw new ArgumentException("Jagged array not expected", "array");
			boolean arrayAccess = rem > 1;
			int length = arrayAccess ? arrayType.getLength((accessee)) : elemType.getLength((accessee));
			accessLength = (accessLength) * (length);
			if (accessLength == 0)
				break;
			// Stores the upper bound, not the length: a 2x3 array gives lengths {1, 2} and
			// totalLength 6; once a dimension is empty the walk stops and that entry and later
			// ones stay -1.
			lengths[idx] = length - 1;
			if (!arrayAccess)
				break;
			accessee = ArrayBase.getValue((arrayType), (accessee), (0));
			rem--;
			idx++;
		}
		this.totalLength = accessLength;
	}

	final boolean isFixedSize() {

		return false;
	}
	final boolean isReadOnly() {

		return false;
	}
}
