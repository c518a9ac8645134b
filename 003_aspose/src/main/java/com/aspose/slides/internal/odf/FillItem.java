/*
 * Wraps one fill element whose single child is either a pattern fill or a gradient fill. The child
 * is kept as a NamedElement so writeTo can cast it back by name. There is no initFields:
 * fillChoice stays null until a matching child is read, and if none is read, writeTo emits an
 * empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class FillItem extends ElementReader
{
	private NamedElement fillChoice;
	private static final NameIndex attributeNames = new NameIndex("patternFill", "gradientFill");
	
	public FillItem(XmlReader reader) 
	{
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader xmlReader)
			{
				// If both kinds of child appear, the later one replaces the earlier.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						fillChoice = new NamedElement("patternFill", new PatternFill(reader));
						return true;
					case 1:
						fillChoice = new NamedElement("gradientFill", new GradientFill(reader));
						return true;
				}
				return false;
			}
		});
	}
	
	public FillItem()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		if (fillChoice != null)
			switch (attributeNames.indexOf(fillChoice.getName()))
			{
				case 0:
					((PatternFill) fillChoice.getValue()).writeTo("ssml", writer, fillChoice.getName());
					break;
				case 1:
					((GradientFill) fillChoice.getValue()).writeTo("ssml", writer, fillChoice.getName());
					break;
			}
		writer.writeEndElement();
	}
}
