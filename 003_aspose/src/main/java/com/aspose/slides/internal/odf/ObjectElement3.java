/*
 * Holds an object element with link attributes and at most one embedded child, either an office
 * document or a math element. The reader constructor fills the link fields from attributes and
 * wraps the recognized child in a NamedElement. writeTo writes the attributes first and then that
 * child, under the prefix its stored name selects. Both constructors run initDefaults, so type,
 * show and actuate start at the values that writeTo treats as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectElement3 extends ElementReader
{
	public ObjectElement3(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				// Cases follow the attributeNames order; type, show and actuate are converted to
				// ints by their converters, while the other two attributes are stored as text.
				switch (attributeNames.indexOf(attrName))
				{
					case 0:
					{ // notify-on-update-of-ranges
						notifyOnUpdateOfRanges = value;
						return true;
					}
					case 1:
					{ // href
						href = value;
						return true;
					}
					case 2:
					{ // type
						type = XlinkTypeConverter.parse(value);
						return true;
					}
					case 3:
					{ // show
						show = LinkShowModeConverter.parse(value);
						return true;
					}
					case 4:
					{ // actuate
						actuate = ActuateConverter.parse(value);
						return true;
					}
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Children are matched by local name against entries 5 and 6; because both cases
				// assign content, a later document or math child replaces an earlier one.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 5: { // document
						content = new NamedElement("document", new OfficeDocumentElement(reader));
						break;
					}
					case 6: { // math
						content = new NamedElement("math", new MathElement(reader));
						break;
					}
					
					default:
					{
						return false;
					}
				}
				
				return true;
			}
		});
	}
	
	public ObjectElement3()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		type = DEFAULT_TYPE;
		show = 0;
		actuate = 0;
	}
	
	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String elementName)
	{
		// Attributes are written before the embedded content inside the element; type is left out
		// while it equals DEFAULT_TYPE, and show and actuate while they are 0.
		writer.writeAttribute(nsPrefix, elementName, null);
		// draw:notify-on-update-of-ranges
		if (notifyOnUpdateOfRanges != null)
			writer.writeUriAttribute("draw:notify-on-update-of-ranges", notifyOnUpdateOfRanges);
		// xlink:href
		if (href != null)
			writer.writeUriAttribute("xlink:href", href);
		// xlink:type
		if (type != DEFAULT_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		// xlink:show
		if (show != 0)
			writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
		// xlink:actuate
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
		// office:document
		// math:math
		if (content != null)
		{
			// The name stored at read time chooses the cast: "document" is written with the office
			// prefix and "math" with the math prefix, and any other name writes no content.
			switch (attributeNames.indexOf(content.getName()))
			{
				case 5: { // document
					OfficeDocumentElement document = (OfficeDocumentElement)content.getElement();
					document.writeTo("office", writer, content.getName());
					break;
				}
				case 6: { // math
					MathElement math = (MathElement)content.getElement();
					math.writeTo("math", writer, content.getName());
					break;
				}
			}
		}
		writer.endElement();
	}
	
	public final String getHref()
	{
		return href;
	}
	
	public final int getShow()
	{
		return show;
	}
	
	public final void setHref(String value)
	{
		href = value;
	}
	
	public final void setShow(int value)
	{
		show = value;
	}
	
	public final void setActuate(int value)
	{
		actuate = value;
	}
	
	// attributes
	
	private String notifyOnUpdateOfRanges;
	private String href;
	private int type;
	private int show;
	private int actuate;
	
	// elements
	
	private NamedElement content;
	
	/**
	 * Parsed once so that initDefaults and writeTo compare against the same value for "simple".
	 */
	public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");
	
	private static final NameIndex attributeNames = new NameIndex(
				"draw:notify-on-update-of-ranges",
				"xlink:href",
				"xlink:type",
				"xlink:show",
				"xlink:actuate",
				"document",
				"math"
			);
}
