package com.aspose.slides.ms.System.Xml;

/**
 * A reader over one element of a document in memory and its subtree; open moves it onto the
 * element, so that the element's attributes and children can be read from there.
 */
public class ElementReader extends XmlNodeReader
{
	public ElementReader(XmlElement element)
	{
		super(element);
	}

	/**
	 * Moves to the element itself.
	 */
	public final void open()
	{
		read();
	}
}
