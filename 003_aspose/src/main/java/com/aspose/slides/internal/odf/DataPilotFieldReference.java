/*
 * Holds one field-reference element: the reader constructor maps the four table: attributes
 * through ATTRIBUTES to strings or to integer codes from DataPilotFieldMemberType and
 * DataPilotFunctionType, then skips any children, and writeTo writes those attributes back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotFieldReference extends ElementReader
{
/**
 The name of the field that is referenced.
*/
	private String fieldName;

/**
 A member specifier.
*/
	private int memberType;

/**
 The name of a member.
*/
	private String memberName;

/**
 The data pilot function type.
*/
	private int type;

	/**
	 * Positions 0–3 are the case labels in the attribute handler; any other name returns false.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("table:field-name", "table:member-type", "table:member-name", "table:type");

	public DataPilotFieldReference()
	{
		initDefaults();
	}

	public DataPilotFieldReference(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						fieldName = value;
						return true;
					case 1:
						memberType = DataPilotFieldMemberType.parse(value);
						return true;
					case 2:
						memberName = value;
						return true;
					case 3:
						type = DataPilotFunctionType.parseFunction(value);
						return true;
				}

				return false;
			}
		});
		// Child content is skipped and not stored, so it does not survive a read–write round trip.
		skipChildren(reader);
	}

	private void initDefaults()
	{
		// When the attributes are absent, memberType and type stay 0, and writeTo still writes
		// them in their formatted form.
		memberType = 0;
		type = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// field-name is written even if null, while member-name is written only when it was set.
		writer.writeUriAttribute("table:field-name", fieldName);
		writer.writeUriAttribute("table:member-type", DataPilotFieldMemberType.format(memberType));
		if (memberName != null)
			writer.writeUriAttribute("table:member-name", memberName);
		writer.writeUriAttribute("table:type", DataPilotFunctionType.formatFunction(type));
		writer.writeEndElement();
	}
}
