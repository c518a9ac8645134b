/*
 * Models an element with a fullScrn boolean that defaults to false and one cMediaNode child parsed
 * as an AudioBehavior. The reading constructor handles attributes first, then children. The
 * no-argument constructor creates an empty AudioBehavior so that writeTo has a child to emit.
 * writeTo writes the flag only when it is true, then writes the child under prefix "p", then
 * closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FullScreenMediaNode extends ElementReader
{
	public FullScreenMediaNode(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// indexOf returns the name's position in ATTRIBUTES, so index 0 means "fullScrn";
				// any other name returns false and is left to readAttributes.
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						fullScreen = NumberParser.parseBoolean(value);
						return true;
				}

				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Child names are looked up in the same ATTRIBUTES table, so "cMediaNode" matches
				// index 1; returning false leaves other children to readChildren.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 1:
						cMediaNode = new AudioBehavior(reader);
						return true;
				}

				return false;
			}
		});
	}

	public FullScreenMediaNode()
	{
		resetDefaults();
		cMediaNode = new AudioBehavior();
	}

	private void resetDefaults()
	{
		fullScreen = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Attributes are written before the child element so that they stay on this element's
		// start tag.
		if (fullScreen)
			writer.writeUriAttribute("fullScrn", fullScreen ? "1" : "0");
		cMediaNode.writeTo("p", writer, "cMediaNode");
		writer.writeEndElement();
	}

	private boolean fullScreen;

	public final boolean isFullScreen()
	{
		return fullScreen;
	}

	public final void setFullScreen(boolean value)
	{
		fullScreen = value;
	}

	private AudioBehavior cMediaNode;

	public final AudioBehavior getCMediaNode()
	{
		return cMediaNode;
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"fullScrn", "cMediaNode"
	);
}
