/*
 * Holds one graphic build setting for a slide: either a "bldDgm" entry read as ReverseBuild or a
 * "bldChart" entry read as BuildBackground, tagged by element name. Only the reading constructor
 * can set it. writeTo dispatches on the stored name to write that entry under the "a" prefix, or
 * writes an empty element when none was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * slide's graphic build parameters
 */
public class GraphicBuild extends ElementReader
{
	public GraphicBuild(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() 
		{
			public final boolean handle(XmlReader child)
			{
				// A later recognised child replaces an earlier one. Other names return false and
				// are left to readChildren.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 0 : // bldDgm
					animation = new NamedElement("bldDgm", new ReverseBuild(reader));
					break;
				case 1 : // bldChart
					animation = new NamedElement("bldChart", new BuildBackground(reader));
					break;
				default :
					return false;
				}
				return true;
			}
		});
	}

	public GraphicBuild()
	{
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"bldDgm",	//0
		"bldChart"	//1
	);

	private NamedElement animation;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (animation != null)
		{
			// The cast is chosen by the stored name, so "bldDgm" must pair with ReverseBuild and
			// "bldChart" with BuildBackground, as they are paired above.
			switch (attributeKeys.indexOf(animation.getName()))
			{
			case 0 : // bldDgm
				((ReverseBuild) animation.getElement()).writeTo("a", writer, animation.getName());
				break;
			case 1 : // bldChart
				((BuildBackground) animation.getElement()).writeTo("a", writer, animation.getName());
				break;
			}
		}

		writer.writeEndElement();
	}
}
