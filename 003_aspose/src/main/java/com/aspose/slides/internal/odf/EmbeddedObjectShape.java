/*
 * Reads and writes an embedded-object element. Its attributes are a shape id, a name, an icon
 * flag, a relationship id, and an image width and height; its children are an optional extension
 * list and picture. Width and height are held in points, converted from EMUs on read (12700 EMU to
 * the point) and back on write. NaN marks a size that is unset. writeTo leaves out every attribute
 * that is still at its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmbeddedObjectShape extends ElementReader
{
	private String shapeId;
	private String name;
	private boolean showAsIcon;
	private String relationshipId;
	/**
	 * Points, or NaN when unset.
	 */
	private double width;
	private double height;
	private ExtensionList extensionList;
	private PictureElement picture;
	/**
	 * Positions 0–5 are attributes and 6–7 child elements.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "extLst", "pic");

	public EmbeddedObjectShape(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				switch (ATTR_NAMES.getIndex(attrName))
				{
					case 0:
						shapeId = value;
						return true;
					case 1:
						name = value;
						return true;
					case 2:
						showAsIcon = NumberParser.parseBoolean(value);
						return true;
					case 3:
						relationshipId = value;
						return true;
					case 4:
						// Example: an imgW of 914400 EMU becomes 914400 / 12700 = 72.0 points.
						width = NumberParser.parseDouble(value) / 12700.0;
						return true;
					case 5:
						height = NumberParser.parseDouble(value) / 12700.0;
						return true;
				}
				// Unknown attributes return false and are left to the reader base.
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 6:
						extensionList = new ExtensionList(reader);
						break;
					case 7:
						picture = new PictureElement(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public EmbeddedObjectShape()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		name = "";
		showAsIcon = false;
		// NaN, not 0, marks an unset size, so a real zero is still written.
		width = Double.NaN;
		height = Double.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (null != shapeId)
			writer.writeUriAttribute("spid", shapeId);

		if (!"".equals(name))
			writer.writeUriAttribute("name", name);

		// False is the default, so only "1" ever appears in the output.
		if (showAsIcon)
			writer.writeUriAttribute("showAsIcon", showAsIcon ? "1" : "0");

		if (null != relationshipId)
		{
			// Declares the r prefix on this element when the writer does not already resolve the
			// relationships namespace, so the r:id attribute below is bound.
			if (null == writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

			writer.writeUriAttribute("r:id", relationshipId);
		}

		if (!FloatUtil.isNaN(width))
			writer.writeUriAttribute("imgW", NumberParser.formatEmu(ValueConverter.toInt64(IndexMath.round(width * 12700.0), 14)));

		if (!FloatUtil.isNaN(height))
			writer.writeUriAttribute("imgH", NumberParser.formatEmu(ValueConverter.toInt64(IndexMath.round(height * 12700.0), 14)));

		if (null != extensionList)
			extensionList.writeTo("p", writer, "extLst");

		// The picture is written after extLst.
		if (null != picture)
			picture.writeTo("p", writer, "pic");
		writer.endElement();
	}

	public final PictureElement createPicture()
	{
		// A second call throws instead of replacing the existing picture.
		if (null != picture)
			throw new com.aspose.slides.exceptions.Exception("Only one <pic> element can be added.");
		picture = new PictureElement();
		return picture;
	}

	public final String getShapeId()
	{
		return shapeId;
	}

	public final void setShapeId(String value)
	{
		shapeId = value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final boolean isShowAsIcon()
	{
		return showAsIcon;
	}

	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	/**
	 * Points, or NaN when no imgW was read or set.
	 */
	public final double getWidth()
	{
		return width;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	/**
	 * Sets the image width (imgW) from a whole number of EMUs, the unit the fallback control
	 * element is written in (12700 EMU to the point); the caller names it top, as it does on read.
	 */
	public final void setTop(int value)
	{
		width = value / 12700.0;
	}

	/**
	 * Sets the image height (imgH) from a whole number of EMUs; the caller names it left.
	 */
	public final void setLeft(int value)
	{
		height = value / 12700.0;
	}

	public final double getHeight()
	{
		return height;
	}

	public final void setHeight(double value)
	{
		height = value;
	}

	public final PictureElement getPicture()
	{
		return picture;
	}
}
