/*
 * Holds an ODF presentation page layout: a style name, an optional display name and an ordered
 * list of placeholder children, each parsed as a PresentationObject. The reader constructor fills
 * these from XML, and writeTo emits the attributes followed by every placeholder in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PresentationPageLayout extends ElementReader
{
	public PresentationPageLayout(XmlReader reader)
	{
		// The list must exist before readChildren runs, since each placeholder child is appended
		// to it.
		initPlaceholders();
		readAttributes(reader,
				new ElementReader.AttributeHandler()
				{
					@Override
					public boolean handle(String attributeName, String value)
					{
						switch (attributeNames.indexOf(attributeName))
						{
							case 0:
								styleName = value;
								return true;
							case 1:
								displayName = value;
								return true;
						}
						return false;
					}
				});

		readChildren(reader,
				new ElementReader.ChildHandler2()
				{
					@Override
					public boolean handle(XmlReader child)
					{

						PresentationObject presentationObject;
						// Only the "placeholder" child, position 2 of attributeNames, is kept;
						// anything else returns false and goes to the base reader's handling.
						switch (attributeNames.indexOf(reader.getName()))
						{
							case 2:
								presentationObject = new PresentationObject(reader);
								placeholders.addItem(presentationObject);
								break;
							default:
								return false;
						}

						return true;
					}
				});
	}

	public PresentationPageLayout()
	{
		initPlaceholders();
	}

	private void initPlaceholders()
	{
		placeholders = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// style:name is written without a null check, while style:display-name is written only
		// when present.
		writer.writeUriAttribute("style:name", styleName);
		if (displayName != null)
			writer.writeUriAttribute("style:display-name", displayName);
		Iterator iterator = placeholders.iterator();
		try
		{
			// Placeholders are written in the order they were read.
			while (iterator.hasNext())
				((PresentationObject) iterator.next()).writeTo("presentation", writer, "placeholder");
		}
		finally
		{
			// the enumerator is released when it is disposable
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.endElement();
	}

	private String styleName;

	private String displayName;

	private List<PresentationObject> placeholders;

	public final String getStyleName()
	{
		return styleName;
	}

	/**
	 * Positions 0 and 1 are attributes and position 2 is the child element, so the order of
	 * entries must match the case labels above.
	 */
	private static final NameIndex attributeNames = new NameIndex("style:name", "style:display-name", "placeholder");
}
