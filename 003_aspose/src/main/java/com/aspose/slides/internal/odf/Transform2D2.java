/*
 * Holds a two-dimensional transform: a rotation and two flip flags as attributes, plus optional
 * off and ext child elements held as Position2D and ShapeExtent. The reading constructor fills
 * them from XML, while the default constructor leaves both children null, and createOffset and
 * createExtent each add one at most once. writeTo writes only attributes with non-default values
 * and only the children that exist.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 <p>Represents a two-dimensional transform with rotation, flips, offset and extent.</p>
*/
public class Transform2D2 extends ElementReader
{
	private float rotation;
	/** 
	 <p><b>Get</b> rotation field</p>
	 <p><b>Set</b> rotation field</p>
	*/
	public final float getRot()
	{
		return rotation;
	}
	public final void setRot(float value)
	{
		rotation = value;
	}
	private boolean flipH;
	/** 
	 <p><b>Get</b> flipH field</p>
	 <p><b>Set</b> flipH field</p>
	*/
	public final boolean getFlipH()
	{
		return flipH;
	}
	public final void setFlipH(boolean value)
	{
		flipH = value;
	}
	private boolean flipV;
	/** 
	 <p><b>Get</b> flipV field</p>
	 <p><b>Set</b> flipV field</p>
	*/
	public final boolean getFlipV()
	{
		return flipV;
	}
	public final void setFlipV(boolean value)
	{
		flipV = value;
	}
	private Position2D offset;
	/** 
	 <p><b>Get</b> offset field</p>
	*/
	public final Position2D getOffset()
	{
		return offset;
	}
	private ShapeExtent extent;
	/** 
	 <p><b>Get</b> extent field</p>
	*/
	public final ShapeExtent getExtent()
	{
		return extent;
	}
	/**
	 * Indices 0 to 2 name attributes and 3 and 4 name child elements, and both switches in the
	 * constructor index this one list.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex transformKeys = new com.aspose.slides.internal.conversion.NameIndex("rot", "flipH", "flipV", "off", "ext");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public Transform2D2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetValues();
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (Transform2D2.transformKeys.indexOf(name))
				{
					case 0:
						// The integer is divided by 60000, so rot="5400000" is stored as 90.0.
						setRot(NumberParser.parseLong(value) / 60000f);
						return true;
					case 1:
						setFlipH(NumberParser.parseBoolean(value));
						return true;
					case 2:
						setFlipV(NumberParser.parseBoolean(value));
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		readChildren(reader,new ChildHandler2() 
				{
							@Override
							public boolean handle(XmlReader child) {
								// The local name of the current child picks the case, and a name
								// other than off or ext returns false, so that child is not
								// claimed here.
								switch (Transform2D2.transformKeys.indexOf(reader.getLocalName()))
				{
					case 3:
						offset = new Position2D(reader);
						break;
					case 4:
						extent = new ShapeExtent(reader);
						break;
					default:
						return false;
				}
 
				return true;
					} 
					});
	}
	
	public Transform2D2()
	{
		resetValues();
	}
	
	private void resetValues()
	{
		this.setRot(0.0f);
		this.setFlipH(false);
		this.setFlipV(false);
	}
	
	/**
	 Writes element to the stream.
	 
	 @param prefix The namespace prefix.
	 @param writer The UriMappingXmlReader instance.
	 @param name The local name of the element.
	*/
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// When the writer does not resolve the DrawingML main namespace to the prefix a, the
		// element is written with that namespace URI, and otherwise no URI is passed.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(prefix, name, null);
		}
 
		// Zero rotation and false flips are defaults and are left out, so a flip that is written
		// is always "1".
		if (this.getRot() != 0.0f)
		{
			// Converted back by multiplying by 60000 and rounding, so 90.0 gives 5400000.
			writer.writeUriAttribute("rot", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getRot() * 60000), 14)));
		}
 
		if (this.getFlipH() != false)
		{
			writer.writeUriAttribute("flipH", (this.getFlipH() == true ? "1" : "0"));
		}
 
		if (this.getFlipV() != false)
		{
			writer.writeUriAttribute("flipV", (this.getFlipV() == true ? "1" : "0"));
		}
 
		// Each child is written only if it was read or created, under the fixed names off and ext
		// with prefix a.
		if (offset != null)
		{
			offset.writeTo("a", writer, "off");
		}
 
		if (extent != null)
		{
			extent.writeTo("a", writer, "ext");
		}
 
		writer.endElement();
	}
	
	public final Position2D createOffset()
	{
		// A second call throws, and so does a call after the reading constructor found an off
		// element; otherwise the new empty Position2D is stored and returned for the caller to
		// fill.
		if (offset != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <off> element can be added.");
		}
 
		offset = new Position2D();
		return offset;
	}
	
	public final ShapeExtent createExtent()
	{
		if (extent != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ext> element can be added.");
		}
 
		extent = new ShapeExtent();
		return extent;
	}
}
