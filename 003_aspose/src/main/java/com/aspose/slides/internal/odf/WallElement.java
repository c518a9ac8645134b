/*
 * Holds a wall element's four optional children: thickness, shape properties, picture options and
 * an extension list. The reading constructor walks child elements to the matching end tag,
 * dispatches them by local name, and skips unknown children. writeTo writes whichever children are
 * set, in the order thickness, spPr, pictureOptions, extLst. The add methods create a missing
 * child and throw if it already exists, while the setters replace it without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WallElement extends ElementReader  
{
	public WallElement(XmlReader reader) 
	{
		// An empty element leaves all four children null.
		if (reader.isEmptyElement())
			return;

		String name = reader.getLocalName();
		boolean isBodyReadingDone = false;
		// after a skipped element the reader already stands on the next node
		while (isBodyReadingDone && !reader.isEnd() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.same(reader.getLocalName(), name))
				break;
			isBodyReadingDone = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			String localName = reader.getLocalName();
			switch (attrNames.indexOf(localName))
			{
				case 0:
					// A repeated thickness child replaces the earlier one, so only the last is
					// kept.
					thickness = new IndexValue(reader);
					break;
				case 1:
					shapeProperties = new ShapeProperties2(reader);
					break;
				case 2:
					pictureOptions = new PictureOptions(reader);
					// The next node is examined without another read(), so parsing depends on
					// PictureOptions leaving the reader past its element.
					isBodyReadingDone = true;
					break;
				case 3:
					extLst = new ExtensionList4(reader);
					break;
				default:
					reader.skipElement();
					isBodyReadingDone = true;
					break;
			}
		}

	}

	public WallElement() 
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) 
	{
		writer.writeAttribute(prefix, localName, null);
		if (thickness != null)
			thickness.writeTo("c", writer, "thickness");
		if (shapeProperties != null)
			shapeProperties.writeTo("c", writer, "spPr");
		if (pictureOptions != null)
			pictureOptions.writeTo("c", writer, "pictureOptions");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public final IndexValue addThickness()
	{
	if (thickness != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "thickness"));
	thickness = new IndexValue();
	return thickness;
	}

	public final ShapeProperties2 addShapeProperties()
	{
	if (shapeProperties != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "spPr"));
	shapeProperties = new ShapeProperties2();
	return shapeProperties;
	}

	public final XmlFragment addPictureOptions()
	{
	// Throws even when pictureOptions came from reading rather than from an earlier add.
	if (pictureOptions != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "pictureOptions"));
	pictureOptions = new PictureOptions();
	return pictureOptions;
	}

	public final void setPictureOptions(XmlFragment  value)
	{
		// The cast throws ClassCastException for an XmlFragment that is not a PictureOptions.
		pictureOptions = (PictureOptions)value;
	}

	public final void setExtLst(Extension  value)
	{
		// Likewise, extLst must be an ExtensionList4 or null.
		extLst = (ExtensionList4)value;
	}

	public final IndexValue getThickness()
	{
		return thickness;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final PictureOptions getPictureOptions()
	{
		return pictureOptions;
	}

    public final Extension getExtLst() 
    {
    	return extLst;
    }


    private IndexValue thickness;

    private ShapeProperties2 shapeProperties;

    private PictureOptions pictureOptions;

    private ExtensionList4 extLst;

	/**
	 * The order of this list gives the case numbers in the constructor switch: thickness 0, spPr
	 * 1, pictureOptions 2, extLst 3.
	 */
	private final static NameIndex attrNames = new NameIndex("thickness", "spPr", "pictureOptions", "extLst");

}
