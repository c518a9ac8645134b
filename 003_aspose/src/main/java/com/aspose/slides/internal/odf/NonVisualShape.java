/*
 * Groups the non-visual parts of a shape: ShapeNonVisualProperties, an optional CommentProperties
 * and MediaProperties, each built from its matching child element. writeTo emits them in a fixed
 * order, cNvPr, then cNvContentPartPr if present, then nvPr, all with the "p14" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class NonVisualShape extends ElementReader
{
	public NonVisualShape(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Dispatches on the current element name of the outer reader; the indexes follow
				// the order of attributeNames, which here lists child element names.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						nonVisualProps = new ShapeNonVisualProperties(reader);
						break;
					case 1:
						contentPartProps = new CommentProperties(reader);
						break;
					case 2:
						nvProps = new MediaProperties(reader);
						break;
					default:
						// Unknown children are reported back as unhandled by returning false.
						return false;
				}
				return true;
			}
		});
	}

	public NonVisualShape()
	{
		// The no-argument constructor fills both required parts so writeTo can call them;
		// contentPartProps stays null and is then left out.
		nonVisualProps = new ShapeNonVisualProperties();
		nvProps = new MediaProperties();
	}


	private ShapeNonVisualProperties nonVisualProps;
	private CommentProperties contentPartProps;
	private MediaProperties nvProps;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		nonVisualProps.writeTo("p14", writer, "cNvPr");
		if (contentPartProps != null)
			contentPartProps.writeTo("p14", writer, "cNvContentPartPr");
		nvProps.writeTo("p14", writer, "nvPr");
		writer.writeEndElement();
	}

	public final void setContentPartProps(CommentProperties value)
	{
		contentPartProps = value;
	}

	public final ShapeNonVisualProperties getNonVisualProps()
	{
		return nonVisualProps;
	}

	public final CommentProperties getContentPartProps()
	{
		return contentPartProps;
	}

	public final MediaProperties getNvProps()
	{
		return nvProps;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"cNvPr",
					"cNvContentPartPr",
					"nvPr",
					});
}
