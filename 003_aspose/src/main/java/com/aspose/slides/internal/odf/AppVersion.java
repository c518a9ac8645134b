/*
 * Reads the attributes of one element into four string fields and a Guid, ignoring its children,
 * and writes the same attributes back out in a fixed order. Both constructors call initFields
 * first, so codeName starts equal to defaultCodeName. The reading constructor then lets
 * readAttributes pass each attribute name and value to the handler. writeTo leaves out each string
 * that was never set, and leaves out the code name while it still equals the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class AppVersion extends ElementReader
{
	private String appName;
	
	private String lastEdited;
	
	private String lowestEdited;
	
	private String rupBuild;
	private com.aspose.slides.ms.System.Guid codeName = new com.aspose.slides.ms.System.Guid();
	/**
	 * Shared default value: initFields copies it into each instance's codeName, and writeTo
	 * compares against it to decide whether codeName is written.
	 */
	public static final com.aspose.slides.ms.System.Guid defaultCodeName = com.aspose.slides.ms.System.Guid.EMPTY.copy();
	private static final NameIndex attributeNames = new NameIndex("appName", "lastEdited", 
			"lowestEdited", "rupBuild", "codeName");
	
	public AppVersion(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				// The index is the position of the name in attributeNames; a name not in the list
				// falls through and returns false.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						appName = value;
						return true;
					case 1:
						lastEdited = value;
						return true;
					case 2:
						lowestEdited = value;
						return true;
					case 3:
						rupBuild = value;
						return true;
					case 4:
						// Parses the attribute text into a new Guid, replacing the value
						// initFields copied in.
						codeName = new com.aspose.slides.ms.System.Guid(value);
						return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}
	
	public AppVersion()
	{
		initFields();
	}
	
	private void initFields()
	{
		defaultCodeName.copyTo(this.codeName);
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		if (appName != null)
			writer.writeUriAttribute("appName", appName);
		if (lastEdited != null)
			writer.writeUriAttribute("lastEdited", lastEdited);
		if (lowestEdited != null)
			writer.writeUriAttribute("lowestEdited", lowestEdited);
		if (rupBuild != null)
			writer.writeUriAttribute("rupBuild", rupBuild);
		// Written as the uppercased formatted Guid wrapped in braces, and only when it differs
		// from the default.
		if (!Guid.areEqual(this.codeName, this.defaultCodeName))
			writer.writeUriAttribute("codeName", com.aspose.slides.ms.System.StringExtensions.concat("{", com.aspose.slides.ms.System.StringExtensions.toUpper(com.aspose.slides.ms.System.Xml.NumberParser.formatGuid(this.codeName.copy())), "}"));
		writer.writeEndElement();
	}
}
