/*
 * An accessor for a one-dimensional array, where a flat position is the array index itself. Only
 * the first entry of an index tuple is used, and writes check the value against the element type
 * before storing it.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.exceptions.ArrayTypeMismatchException;

import com.aspose.slides.runtime.runtime.DefaultValue;
import com.aspose.slides.internal.types.TypeHelper;

final class VectorAccessor extends ArrayAccessor
{
	VectorAccessor(Object array, boolean allowJagged) {

		super(array, (1), (allowJagged));
	}

	@Override
	protected ArrayEnumerator createCursor(int index, int length) {

		return new VectorEnumerator(this, (index), (length));
	}
	@Override
	protected Object getFlat(int index) {

		return getAt(index);
	}
	@Override
	protected Object getAt(int... index) {

		int idx = index[0];
		return ArrayBase.getValue((getElementType()), (getArray()), (idx));
	}
	@Override
	protected void setFlat(Object value, int index) {

		setAt((value), (index));
	}
	@Override
	protected void setAt(Object value, int... index) {

		int idx = index[0];
		Class<?> elementType = getInfo().elementClass;
		// a null stored into a primitive array becomes the element type's default value
		if (value == null && elementType.isPrimitive())
		{
			value = DefaultValue.forType(elementType);
		}
		// When TypeHelper.canWiden rejects the value's class, the write fails only for a primitive
		// element type or one that TypeHelper maps to a primitive; other reference types go on to
		// the store.
		if (value != null && !TypeHelper.canWiden(value.getClass(), elementType)
				&& (elementType.isPrimitive() || TypeHelper.getPrimitiveType(elementType) != null))
			throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");

		try
		{
			// Out-of-range errors pass through unchanged, and any other failure from the store
			// becomes an ArrayTypeMismatchException.
			ArrayBase.setValue((getElementType()), (getArray()), (idx), (value));
		}
		catch (ArgumentOutOfRangeException2 ex)
		{
			throw (ex);
		}
		catch (Throwable e) {
			throw new ArrayTypeMismatchException("Cannot save value in this array");
		}
	}
}
