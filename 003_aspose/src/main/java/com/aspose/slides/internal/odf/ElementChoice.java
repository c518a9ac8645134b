package com.aspose.slides.internal.odf;

/**
 * The element chosen in a choice group of an XML element (for example the line sketch type of a
 * sketch style): it is known by its local name, as the element has no content of its own.
 */
public class ElementChoice
{
	private final String name;

	public ElementChoice(String name)
	{
		this.name = name;
	}

	/**
	 * The local name of the chosen element.
	 */
	public final String getName()
	{
		return name;
	}
}
