/*
 * Common base for the array accessors: it holds the wrapped Java array, its ArrayShape and a type
 * descriptor for the element class, and hands them to ArrayBase through the three getters; the
 * second constructor measures the shape from the array itself.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;

import com.aspose.slides.runtime.lang.system.TypeDescriptor;

abstract class ArrayAccessor extends ArrayBase
{
	private final Object array;
	private final ArrayShape info;
	private final TypeDescriptor elementType;

	ArrayAccessor(Object array, ArrayShape info) {

		this.array = array;
		this.info = info;
		this.elementType = TypeDescriptor.fromClass((info.elementClass));
	}
	ArrayAccessor(Object array, int rank, boolean allowJagged) {

		this(array, new ArrayShape(array, (rank), (allowJagged)));
	}

	@Override
	protected Object getArray() {

		return array;
	}
	@Override
	protected ArrayShape getInfo() {

		return info;
	}
	@Override
	protected TypeDescriptor getElementType() {

		return elementType;
	}
}
