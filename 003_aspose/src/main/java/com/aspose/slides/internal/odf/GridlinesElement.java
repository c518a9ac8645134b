/*
 * Holds at most one spPr child: reading stores it if present, createSpPr adds it once, and writeTo
 * emits it under prefix "c" or writes an empty element when it is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GridlinesElement extends ElementReader
{
	public GridlinesElement(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2() {
		    @Override
		    public boolean handle(XmlReader childReader) {
			    // Any child other than spPr is reported as unhandled and left to readChildren; a
			    // second spPr read replaces the first.
			    switch (spPrNames.indexOf(reader.getName()))
			    {
			        case 0:
			            spPr = new ShapeProperties2(reader);
			            return true;
			        default:
			            return false;
			    }
		    }
	    });
	}

	public GridlinesElement()
	{
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(nsPrefix, localName, null);
		if (spPr != null)
		{
			spPr.writeTo("c", writer, "spPr");
		}
		writer.writeEndElement();
	}

	public final ShapeProperties2 createSpPr()
	{
	    // Throws whether the existing spPr came from reading or from an earlier call.
	    if (spPr != null) {
	        throw new Exception("Only one <spPr> element can be added.");
	    }
		spPr = new ShapeProperties2();
		return spPr;
	}

	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}

	private ShapeProperties2 spPr;
	private static final NameIndex spPrNames = new NameIndex("spPr");
}
