/*
 * Holds a connector shape's attributes as text, except the style, which StyleConverter parses into
 * an int. The reader constructor sets fields from the nine recognized attributes and then skips
 * every child element, so child content is never stored. Only style has a default, set by
 * initDefaults. writeTo always writes name and style but writes the other attributes only when
 * they are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorShape
	extends
	ElementReader
{
	public ConnectorShape(XmlReader reader)
	{
		initDefaults();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				// Cases follow the order of attributeNames; coordinates, angle, border and the
				// start and end references are stored unparsed, so writeTo writes them back
				// exactly as they were read.
				switch (attributeNames.indexOf(attrName))
				{
					case 0:
					{ // name
						name = value;
						return true;
					}
					case 1:
					{ // display-name
						displayName = value;
						return true;
					}
					case 2:
					{ // style
						style = StyleConverter.parse(value);
						return true;
					}
					case 3:
					{ // cx
						cx = value;
						return true;
					}
					case 4:
					{ // cy
						cy = value;
						return true;
					}
					case 5:
					{ // angle
						angle = value;
						return true;
					}
					case 6:
					{ // border
						border = value;
						return true;
					}
					case 7:
					{ // start
						start = value;
						return true;
					}
					case 8:
					{ // end
						end = value;
						return true;
					}
				}
				
				return false;
			}
		});
		
		// Children are read past and not stored, so they are absent when writeTo runs.
		this.skipChildren(reader);
	}
	
	public ConnectorShape()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		style = 0;
	}
	
	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String elementName)
	{
		// Unlike the optional attributes below, draw:name and draw:style are written
		// unconditionally; style is written in its formatted form and is 0 if it was never set.
		writer.writeAttribute(nsPrefix, elementName, null);
		
		// draw:name
		writer.writeUriAttribute("draw:name", name);
		// draw:display-name
		if (displayName != null)
			writer.writeUriAttribute("draw:display-name", displayName);
		
		// draw:style
		writer.writeUriAttribute("draw:style", StyleConverter.format(style));
		
		// draw:cx
		if (cx != null)
			writer.writeUriAttribute("draw:cx", cx);
		
		// draw:cy
		if (cy != null)
			writer.writeUriAttribute("draw:cy", cy);
		
		// draw:angle
		if (angle != null)
			writer.writeUriAttribute("draw:angle", angle);
		
		// draw:border
		if (border != null)
			writer.writeUriAttribute("draw:border", border);
		
		// draw:start
		if (start != null)
			writer.writeUriAttribute("draw:start", start);
		
		// draw:end
		if (end != null)
			writer.writeUriAttribute("draw:end", end);
		
		writer.endElement();
	}
	
	// attribute properties
	
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	
	public final void setDisplayName(String value)
	{
		displayName = value;
	}
	
	
	public final void setStyle(int value)
	{
		style = value;
	}
	
	public final String getStart()
	{
		return start;
	}
	public final void setStart(String value)
	{
		start = value;
	}

	public final String getEnd()
	{
		return end;
	}
	public final void setEnd(String value)
	{
		end = value;
	}



	// attributes
	
	private String name;
	private String displayName;
	private int style;
	
	private String cx;
	private String cy;
	private String angle;
	private String border;
	private String start;
	private String end;
	
	/**
	 * Names carry their prefix because the constructor looks them up by full attribute name; the
	 * constructor's case numbers rely on this order.
	 */
	private static final NameIndex attributeNames =  new NameIndex("draw:name",
		"draw:display-name",
		"draw:style",
		"draw:cx",
		"draw:cy",
		"draw:angle",
		"draw:border",
		"draw:start",
		"draw:end"
			);
}
