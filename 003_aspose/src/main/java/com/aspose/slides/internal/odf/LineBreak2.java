/*
 * Reads and writes a line-break element whose only recognized child is an rPr run-property block.
 * Either the reading constructor fills it from XML, or the empty constructor plus addRunProperties
 * builds it. writeTo emits the element, with the block only when present.
 */
package com.aspose.slides.internal.odf;

// <summary>
// A new line break within a paragraph
// </summary>
public class LineBreak2 extends ElementReader
{

	public LineBreak2(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Only "rPr" maps to index 0; any other child returns false to readChildren.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						runProperties = new DefaultRunProperties(reader);
						return true;

					default:
						return false;
				}

			}
		});
	}

	public LineBreak2()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		// Opens the element with a null namespace argument; the optional rPr and the closing call
		// follow.
		writer.writeAttribute(prefix, name, null);		
		if (runProperties != null)
			runProperties.writeTo("a", writer, "rPr");
		writer.writeEndElement();
	}

	public final DefaultRunProperties addRunProperties()
	{
		// A second call throws rather than replacing the existing block.
		if (runProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
		runProperties = new DefaultRunProperties();
		return runProperties;
	}

	public final DefaultRunProperties getRunProperties()
	{
		return runProperties;
	}

	private DefaultRunProperties runProperties;

	private static final com.aspose.slides.internal.conversion.NameIndex elementNames;

	static
	{
		elementNames = new com.aspose.slides.internal.conversion.NameIndex("rPr");
	}
}
