/*
 * Wraps a single graphicData child. Reading builds a GraphicData from each graphicData child and
 * throws on any other child element. Writing emits the frame with that child as a:graphicData.
 * finish replaces the held GraphicData with a new, empty one.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Holds a single graphicData element.
*/
public class GraphicFrame extends ElementBase2
{
	private GraphicData graphicData;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		
		boolean last = false;
		while (last && !reader.isEof() || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
				break;
			
			last = false;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					switch (nameTable.indexOf(reader.getLocalName()))
					{
						
						case 0:
						{
							graphicData = new GraphicData(reader);
							// last becomes true only if reading the child left the reader on a
							// node with this frame's name. The loop then checks that node before
							// calling read() again.
							last = StringHelper.areEqual(reader.getLocalName(), elementName);
							break;
						}
						
						default:
							// Any child other than graphicData stops reading with an exception.
							throw new SystemException(StringHelper.concat("Unknown element \"", reader.getLocalName(), "\""));
					}
					
					break;
				}
			}
		}
	}
	
	GraphicFrame(XmlReader reader)
	{
		super(reader);
	}
	
	GraphicFrame()
	{
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
	}
	
	@Override
	protected void finish()
	{
		// Assigns a new, empty GraphicData and drops any earlier one. writeElement dereferences
		// graphicData directly, so this keeps it non-null.
		this.graphicData = new GraphicData();
	}
	
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);
		// Calls writeElement, not writeXml, to emit the child under prefix a and name graphicData.
		this.graphicData.writeElement("a", writer, "graphicData");
		writer.writeEndElement();
	}
	
	/**
	 Stores table or chart. One of the data elements (table, chart, diagram, ole embedded doc) can be specified.
	*/
	public GraphicData getGraphicData()
	{
		return this.graphicData;
	}
	
	private static final NameIndex nameTable = new NameIndex(
		"graphicData"
	);
}
