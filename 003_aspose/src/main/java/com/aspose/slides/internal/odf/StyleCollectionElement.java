/*
 * Keeps an ordered collection of style definitions, each wrapped in a NamedElement named after the
 * tag it was read from or added under. The reading constructor and addStyle both map one of ten
 * tag names to a style type and append the result. writeTo walks the list in order and gives each
 * entry the prefix of its kind: style for style and page-layout, text for list-style, and number
 * for the rest.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StyleCollectionElement extends ElementReader
{
	/**
	 * The list holds input order followed by any addStyle calls; every entry's name is one of
	 * styleNames, which writeTo relies on to recover the type.
	 */
	private List<NamedElement> children;
	
	/**
	 * The reading switch, the writing switch and addStyle share this index order, so all three
	 * must keep the same case numbers; some tags map to differently named types, for example
	 * percentage-style to TextStyle.
	 */
	private static final NameIndex styleNames = new NameIndex(
		"style",
		"list-style",
		"number-style",
		"currency-style",
		"percentage-style",
		"date-style",
		"time-style",
		"boolean-style",
		"text-style",
		"page-layout"
	);
	
	public StyleCollectionElement(XmlReader reader)
	{
		initChildren();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// Matched on local name only, so the input prefix is not checked; unknown tags
				// return false and are not stored.
				switch (styleNames.indexOf(reader.getLocalName()))
				{
					case 0:
						OdfStyle style = new OdfStyle(reader);
						children.addItem(new NamedElement("style", style));
						break;
					case 1:
						ListStyle listStyle = new ListStyle(reader);
						children.addItem(new NamedElement("list-style", listStyle));
						break;
					case 2:
						NumberStyle numberStyle = new NumberStyle(reader);
						children.addItem(new NamedElement("number-style", numberStyle));
						break;
					case 3:
						CurrencyStyle currencyStyle = new CurrencyStyle(reader);
						children.addItem(new NamedElement("currency-style", currencyStyle));
						break;
					case 4:
						TextStyle textStyle = new TextStyle(reader);
						children.addItem(new NamedElement("percentage-style", textStyle));
						break;
					case 5:
						DateStyle dateStyle = new DateStyle(reader);
						children.addItem(new NamedElement("date-style", dateStyle));
						break;
					case 6:
						NumberStyle3 timeStyle = new NumberStyle3(reader);
						children.addItem(new NamedElement("time-style", timeStyle));
						break;
					case 7:
						DataStyleElement dataStyle = new DataStyleElement(reader);
						children.addItem(new NamedElement("boolean-style", dataStyle));
						break;
					case 8:
						TextContentStyle contentStyle = new TextContentStyle(reader);
						children.addItem(new NamedElement("text-style", contentStyle));
						break;
					case 9:
						PageLayoutElement pageStyle = new PageLayoutElement(reader);
						children.addItem(new NamedElement("page-layout", pageStyle));
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public StyleCollectionElement()
	{
		initChildren();
	}

	private void initChildren()
	{
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String nameSpace, UriMappingXmlReader writer, String elemName)
	{
		writer.writeAttribute(nameSpace, elemName, null);
		
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement elem = (NamedElement) iterator.next();
				// The cast follows the index, so an entry's element must have the type its name
				// maps to; for example, "time-style" must hold a NumberStyle3.
				switch (styleNames.indexOf(elem.getName()))
				{
					case 0:
						((OdfStyle)elem.getElement()).writeTo("style", writer, elem.getName());
						break;
					case 1:
						((ListStyle)elem.getElement()).writeTo("text", writer, elem.getName());
						break;
					case 2:
						((NumberStyle)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 3:
						((CurrencyStyle)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 4:
						((TextStyle)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 5:
						((DateStyle)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 6:
						((NumberStyle3)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 7:
						((DataStyleElement)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					case 8:
						((TextContentStyle)elem.getElement()).writeTo("number", writer, elem.getName());
						break;
					// Like style, page-layout is written under the style prefix; every kind from
					// index 2 to 8 uses number.
					case 9:
						((PageLayoutElement)elem.getElement()).writeTo("style", writer, elem.getName());
						break;
				}
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.endElement();
	}
	
	public final NamedElement addStyle(String name)
	{
		NamedElement elem;
		// Uses the same mapping as the reading constructor but with default-constructed styles;
		// for example, addStyle("boolean-style") appends a DataStyleElement that writeTo emits
		// with the number prefix.
		switch (styleNames.indexOf(name))
		{
			case 0:
				elem = new NamedElement("style", new OdfStyle());
				break;
			case 1:
				elem = new NamedElement("list-style", new ListStyle());
				break;
			case 2:
				elem = new NamedElement("number-style", new NumberStyle());
				break;
			case 3:
				elem = new NamedElement("currency-style", new CurrencyStyle());
				break;
			case 4:
				elem = new NamedElement("percentage-style", new TextStyle());
				break;
			case 5:
				elem = new NamedElement("date-style", new DateStyle());
				break;
			case 6:
				elem = new NamedElement("time-style", new NumberStyle3());
				break;
			case 7:
				elem = new NamedElement("boolean-style", new DataStyleElement());
				break;
			case 8:
				elem = new NamedElement("text-style", new TextContentStyle());
				break;
			case 9:
				elem = new NamedElement("page-layout", new PageLayoutElement());
				break;
			default:
				// An unknown name throws before anything is appended, so the list is unchanged on
				// failure.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", name));
		}
		// Appended at the end, so it is written after every style read from input; the returned
		// wrapper is the same object now in the list.
		children.addItem(elem);
		return elem;
	}
	
	public final List<NamedElement> getChildren()
	{
		// Returns the field itself, not a copy, so adding or removing entries through it changes
		// what writeTo writes.
		return this.children;
	}
}
