/*
 * Holds one build choice for a graphic object, either a diagram build (ShapeBuild) or a chart
 * build (ChartBuild), tagged by element name. Reading takes the choice from a "dgm" or "chart"
 * child, and createAnimation sets it from code. writeTo dispatches on the stored name to write the
 * chosen element under the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Graphic object id in this slide build param
 */
public class GraphicAnimation extends ElementReader
{
	public GraphicAnimation(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() 
		{
			public final boolean handle(XmlReader child)
			{
				// A later recognised child overwrites an earlier one, so only the last is kept.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 0 : // dgm
					animation = new NamedElement("dgm", new ShapeBuild(reader));
					break;
				case 1 : // chart
					animation = new NamedElement("chart", new ChartBuild(reader));
					break;
				default :
					return false;
				}
				return true;
			}
		});
	}

	public GraphicAnimation()
	{
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"dgm",	//0
		"chart"	//1
	);

	private NamedElement animation;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// With no choice set, only the empty wrapping element is written.
		if (animation != null)
		{
			switch (attributeKeys.indexOf(animation.getName()))
			{
			case 0 : // dgm
				((ShapeBuild) animation.getElement()).writeTo("a", writer, animation.getName());
				break;
			case 1 : // chart
				((ChartBuild) animation.getElement()).writeTo("a", writer, animation.getName());
				break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedElement createAnimation(String name)
	{
		// Unlike reading, creation refuses to replace an existing choice and throws instead.
		if (animation != null)
			throw new com.aspose.slides.exceptions.Exception("Animation already is initialized.");

		switch (attributeKeys.indexOf(name))
		{
		case 0 : // dgm
			animation = new NamedElement("dgm", new ShapeBuild());
			break;
		case 1 : // chart
			animation = new NamedElement("chart", new ChartBuild());
			break;
		default :
			throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
		}

		// The returned NamedElement holds the new empty build so the caller can set its fields,
		// for example through ChartBuild's setters.
		return animation;
	}
}
