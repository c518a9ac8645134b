package com.aspose.slides.drawing.fonts;

import com.aspose.opentype.ByteWriter;

/**
 * A font table that can write itself back in the big-endian layout it was read from.
 */
public abstract class TableRecord
{
	/**
	 * Writes the fields of the table in file order.
	 */
	public abstract void writeTo(ByteWriter writer);
}
