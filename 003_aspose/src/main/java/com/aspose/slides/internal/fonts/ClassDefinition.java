package com.aspose.slides.internal.fonts;

/**
 * The mark attachment class definition of a GDEF table: a class definition table that gives
 * each mark glyph its attachment class.
 */
public class ClassDefinition extends ClassMap
{
	public ClassDefinition(long parentOffset, int offset)
	{
		super(parentOffset, offset);
	}
}
