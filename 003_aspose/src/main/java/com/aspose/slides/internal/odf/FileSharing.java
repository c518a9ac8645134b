/*
 * Reads three attributes of an element, a flag, a user name and a 16-bit value given in
 * hexadecimal, and ignores its children. It writes them back, leaving out each one that still has
 * its default. initFields sets the defaults before the reading constructor's handler overrides
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class FileSharing extends ElementReader
{
	private boolean readOnlyRecommended;
	
	private String userName;
	
	/**
	 * Held in an int, but only its low 16 bits are used; 0xFFFF means not set.
	 */
	private int reservationPassword;
	private static final NameIndex attributeNames = new NameIndex("readOnlyRecommended", "userName", 
			"reservationPassword");
	
	public FileSharing(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						readOnlyRecommended = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 1:
						userName = value;
						return true;
					case 2:
						// 515 is the hexadecimal number style
						reservationPassword = com.aspose.slides.ms.System.UInt16.parse(value, 515);
						return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}
	
	public FileSharing()
	{
		initFields();
	}
	
	private void initFields()
	{
		readOnlyRecommended = false;
		// The default must be 0xFFFF, because writeTo treats that value as an absent attribute.
		reservationPassword = 0xFFFF;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		if (readOnlyRecommended != false)
			writer.writeUriAttribute("readOnlyRecommended", readOnlyRecommended ? "1" : "0");
		if (userName != null)
			writer.writeUriAttribute("userName", userName);
		// Written as four uppercase hex digits, so a parsed "1a2b" comes back as "1A2B" and 0x00FF
		// as "00FF".
		if ((reservationPassword & 0xFFFF) != 0xFFFF)
			writer.writeUriAttribute("reservationPassword", com.aspose.slides.ms.System.IntegerParser.format(reservationPassword & 0xFFFF & 0xFFFF, "X4"));
		writer.writeEndElement();
	}
}
