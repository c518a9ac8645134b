package com.aspose.slides;

/**
 * A gradient fill: its stops, shape (linear, path...), direction, angle and tile settings. The
 * state lives in GradientFormatImpl; this class is the name the document model uses.
 */
public class GradientFormat extends GradientFormatImpl
{
	/**
	 * Creates an undefined gradient held by the given parent (may be null).
	 */
	public GradientFormat(ParentComponent parent)
	{
		super(parent);
	}
}
