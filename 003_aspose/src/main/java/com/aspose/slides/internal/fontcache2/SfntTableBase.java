package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.util.BinaryWriter;

/**
 * Base of a table of an sfnt (TrueType or OpenType) font that the font cache reads and can write
 * back: each table writes its own fields in file order.
 */
public abstract class SfntTableBase
{
	/**
	 * Writes the table data at the writer's position.
	 */
	public abstract void write(BinaryWriter writer);
}
