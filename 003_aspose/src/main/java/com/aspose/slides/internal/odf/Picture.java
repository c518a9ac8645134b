/*
 * Reads a picture element's children (nvPicPr, blipFill, spPr, style, extLst) into typed objects
 * and writes them back in that fixed order. The reading constructor fills only the parts it finds.
 * The no-argument constructor creates the three parts that writeTo emits without null checks, and
 * leaves style and extLst absent until reading or addStyle supplies them. Getters return the held
 * child objects, so callers edit them in place.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Picture extends PictureBase
{
	private PictureNonVisualProps pictureProps;
	private BlipFill blipFill;
	private ShapeProperties2 shapeProps;
	private ShapeStyle style;
	private ExtensionContainer extensionList;


	/**
	 * Position in this list is the case number in the child switch, so reordering the names
	 * changes which field each child lands in.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
		"nvPicPr", "blipFill", "spPr", "style", "extLst");


	public Picture(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader childReader) {
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					Picture.this.pictureProps = new PictureNonVisualProps(reader);
					break;
				case 1:
					Picture.this.blipFill = new BlipFill(reader);
					break;
				case 2:
					Picture.this.shapeProps = new ShapeProperties2(reader);
					break;
				case 3:
					Picture.this.style = new ShapeStyle(reader);
					break;
				case 4:
					Picture.this.extensionList = new ExtensionContainer(reader);
					break;
				// A child whose name is not in the list is reported to readChildren as unhandled.
				default:
					return false;
			}
			return true;
		}});
	}


	public Picture()
	{
		pictureProps = new PictureNonVisualProps();
		blipFill = new BlipFill();
		shapeProps = new ShapeProperties2();
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		// The PresentationML namespace URI is passed only when it is not already bound to the p
		// prefix; otherwise null is passed.
		if (!"p".equals(writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main")))
			writer.writeAttribute(defaultPrefix, localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		else
			writer.writeAttribute(defaultPrefix, localName, null);

		// These three are written without null checks, so they must be set. The reading
		// constructor leaves them null when the source lacks that child.
		pictureProps.writeTo("p", writer, "nvPicPr");
		blipFill.writeTo("p", writer, "blipFill");
		shapeProps.writeTo("p", writer, "spPr");

		if (style != null)
			style.writeTo("p", writer, "style");

		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}


	@Override
	public ShapeStyle addStyle()
	{
		if (style != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");

		style = new ShapeStyle();

		return style;
	}

	@Override
	public NonVisualPictureBase getNonVisualProps()
	{
		return pictureProps;
	}

	@Override
	public BlipFill getBlipFill()
	{
		return blipFill;
	}

	@Override
	public ShapeProperties2 getShapeProps()
	{
		return shapeProps;
	}

	@Override
	public ShapeStyle getStyle()
	{
		return style;
	}
}
