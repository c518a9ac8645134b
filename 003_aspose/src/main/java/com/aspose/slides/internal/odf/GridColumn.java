package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Grid column.
 This element specifies the grid column on the table. 
 It defines the width of the line of vertically aligned cells.
 @see #extLst
 @see #width
*/
public class GridColumn extends ElementReader 
{

	/**
	 The width of the grid column, in points.
	 @see #width
	*/
	private double width;

	/**
	 This element specifies the list of extensions for this element.
	 @see #extLst
	*/
	private ExtensionList3 extLst;

	/**
	 The names of the known attributes and child elements, in index order.
	 @see #extLst
	 @see #width
	*/
	private static final NameIndex elementNames = new NameIndex("w", "extLst");

	/**
	 Initializes a new instance of class.

	 @param reader The OOXML reader.
	*/
	public GridColumn(XmlReader
 reader) 
	{
		this.setDefaults();
		this.readAttributes(reader, new ElementReader.AttributeHandler () 
		{
			@Override
			public boolean handle(String localName, String value) 
			{
				switch (elementNames.indexOf(localName)) 
				{
					case 0:
						// Read as EMU and stored in points, for example w="914400" gives 72.0.
						width = NumberParser.parseLong(value) / 12700.0; return true;
					default:
						return false;
				}
			}
		});
		this.readChildren(reader, new ElementReader.ChildHandler2 () 
		{
			@Override
			public boolean handle(XmlReader
 node) 
			{
				switch (elementNames.indexOf(reader.getLocalName())) 
				{
					case 1:
						extLst = new ExtensionList3(reader); return true;
					default:
						return false;
				}
			}
		});
	}

	/**
	 Sets the default values.
	*/
	private void setDefaults() 
	{
		// NaN marks a width that was never read or set; the writer still outputs the w attribute
		// unconditionally.
		this.width = Double.NaN;
	}

	/**
	 Writes the element contents to the writer.

	 @param namespace The namespace prefix.
	 @param writer    The OOXML writer.
	 @param name      The name of the element.
	*/
	@Override
	public void writeTo(String namespace, UriMappingXmlReader
 writer, String name) 
	{
		writer.writeAttribute(namespace, name, null);
		// w is always written, converted back to EMU by multiplying by 12700 and rounding, so
		// width should be set before writing; 72.0 points gives w="914400".
		writer.writeUriAttribute("w", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(this.width * 12700.0), 14)));
		if (this.extLst != null) 
		{
			this.extLst.writeTo("a", writer, "extLst");
		}

		writer.endElement();
	}

	/**
	 Initializes a new instance of class.
	*/
	public GridColumn() 
	{
		this.setDefaults();
	}

	/**
	 Sets extLst element.

	 @param value Extension.
	*/
	public final void setExtLst(Extension value) 
	{
		this.extLst = (ExtensionList3) value;
	}

	/**
	 Returns w attribute, in points. 
	 This attribute specifies the width of the grid column.
	*/
	public final double getWidth() 
	{
		return width;
	}

	/**
	 * No check is made; the value is stored in points and turned into EMU only when written.
	 */
	public final void setWidth(double value) 
	{
		this.width = value;
	}

	/**
	 Returns extLst element. 
	 This element specifies the list of extensions.
	*/
	public final Extension getExtLst() 
	{
		return extLst;
	}
}
