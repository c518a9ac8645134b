/*
 * Collects the character data of a bookmark-title markup element into one string and exposes it
 * together with a resolved property derived from its parent element. Text chunks are appended as
 * they arrive, and end tags are finished only when they belong to the XSL-FO namespace.
 */
package com.aspose.slides.internal.bookmarks;

import com.aspose.slides.internal.markup.ContainerNode;
import com.aspose.slides.internal.markup.ElementNode;
import com.aspose.slides.internal.markup.MarkupNode;
import com.aspose.slides.internal.propertyvalues.ResolvedProperty;
import com.aspose.slides.internal.propertyvalues.ResolvedPropertyOwner;
import com.aspose.slides.internal.xmlcopy.RawXmlWriter;
import com.aspose.slides.ms.System.StringExtensions;

public class BookmarkTitle extends MarkupNode implements ResolvedPropertyOwner
{
	/**
	 * Starts empty so the first chunk is appended to an empty string rather than to null.
	 */
	private String title = StringExtensions.Empty;
	private ResolvedProperty resolvedValue;

	public BookmarkTitle(ContainerNode parentNode)
	{
		super(parentNode);
	}

	@Override
	public void setParent(ElementNode parent)
	{
		super.setParent(parent);
		// Recomputed on every setParent call; before the first one, getResolvedProperty returns
		// null.
		resolvedValue = ResolvedProperty.fromElement(parent);
	}

	@Override
	public void characters(char[] value, int trimStart, int trimLeft, ElementNode parent,
			  RawXmlWriter wr)
	{
		// Text can arrive over several calls; each slice is appended in order with no separator,
		// so the title is the concatenation of all of them.
		title = StringExtensions.concat(title,
				StringExtensions.fromChars(value, trimStart, trimLeft));
	}

	@Override
	public void handleEndElement(RawXmlWriter wr, String namespaceURI, String localName)
	{
		// only elements of the XSL-FO namespace are finished here
		if (StringExtensions.areEqual("http://www.w3.org/1999/XSL/Format", namespaceURI))
		{
			finishElement(wr, namespaceURI, localName);
		}
	}

	@Override
	public final ResolvedProperty getResolvedProperty()
	{
		return resolvedValue;
	}
	public final String getTitle()
	{
		return title;
	}

	@Override
	public String getElementName()
	{
		return "bookmark-title";
	}
	@Override
	public int getElementType()
	{
		return 7;
	}
}
