/*
 * Holds a position inside a LineIndex: offset is the summed width reached so far, index is the
 * line and element is the token within that line. copy and LineIndex.restoreCursor let callers
 * save a position and return to it.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.runtime.system.StringFormatter;

public class Cursor
{
	private LineIndex owner;
	public int offset;
	public int index;
	public int element;

	public Cursor(LineIndex owner)
	{
		offset = 0;
		// An index or element of -1 means the position is before the first line or before its
		// first token.
		index = -1;
		element = -1;
		this.owner = owner;
	}

	public void reset()
	{
		offset = 0;
		index = -1;
		element = -1;
	}

	public Cursor copy()
	{
		Cursor res = new Cursor(owner);
		res.offset = offset;
		res.index = index;
		res.element = element;
		return res;
	}

	public int getOffset()
	{
		return offset;
	}

	public int getElement()
	{
		return element;
	}

	public int getIndex()
	{
		return index;
	}

	@Override
	public String toString()
	{
		return StringFormatter.concat("length=", Int32Converter.format(offset), ", index=", Int32Converter.format(index), ", elt=", Int32Converter.format(element));
	}
}
