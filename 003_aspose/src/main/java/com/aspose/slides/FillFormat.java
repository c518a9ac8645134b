package com.aspose.slides;

/**
 * The fill of a shape, line, text or chart element: its type (none, solid, gradient, pattern,
 * picture, group) and the settings of each kind. The state lives in FillFormatImpl; this class is
 * the name the document model uses and holds the constructor its owners call.
 */
public class FillFormat extends FillFormatImpl
{
	/**
	 * Creates an undefined fill held by the given parent (may be null).
	 */
	public FillFormat(ParentComponent parent)
	{
		super(parent);
	}
}
