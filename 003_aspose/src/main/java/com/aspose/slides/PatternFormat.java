package com.aspose.slides;

/**
 * A pattern fill: a preset pattern style drawn in a fore color over a back color. The state lives
 * in PatternFormatImpl; this class is the name the document model uses.
 */
public class PatternFormat extends PatternFormatImpl
{
	/**
	 * Creates a pattern fill with no style held by the given parent (may be null).
	 */
	public PatternFormat(ParentComponent parent)
	{
		super(parent);
	}
}
