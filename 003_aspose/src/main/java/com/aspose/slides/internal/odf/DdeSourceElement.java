/*
 * Holds the attributes of a DDE source element. The reading constructor fills the fields from the
 * element's attributes and skips its children. writeTo emits the fields back as one element with
 * no children. Both constructors first apply the same defaults, so a conversion mode or
 * automatic-update flag left unset matches its default and is not written on save.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeSourceElement extends ElementReader
{
	private String name;
	private int conversionMode;
	private String ddeApplication;
	private String ddeTopic;
	private String ddeItem;
	private boolean automaticUpdate;
	/**
	 * writeTo compares against this value and leaves out a conversion mode equal to it, so an
	 * explicitly stated default is dropped when the element is read and then saved.
	 */
	public static final int defaultConversionMode = EnumNameMapper.fromName("into-default-style-data-style");
	
	/**
	 * Each name's position is its case number in the attribute switch, so inserting or reordering
	 * a name changes which field it fills.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"office:name",
		"office:conversion-mode",
		"office:dde-application",
		"office:dde-topic",
		"office:dde-item",
		"office:automatic-update"
	);
	
	// initializes fields from element
	public DdeSourceElement(XmlReader reader)
	{		
		initDefaults();
		
		// reads attributes
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
	            // The switch has no default, so any index other than 0 to 5 reaches return false,
	            // which reports the attribute as not taken by this element.
	            switch (attributeNames.indexOf(name))
	            {
	            	case 0: {
	            		DdeSourceElement.this.name = value;
	            		return true;
	            	}
                	case 1: {
                		DdeSourceElement.this.conversionMode = EnumNameMapper.fromName(value);
                		return true;
                	}
                	case 2: {
                		DdeSourceElement.this.ddeApplication = value;
                		return true;
	            	}
                	case 3: {
                		DdeSourceElement.this.ddeTopic = value;
                		return true;
	            	}
                	case 4: {
                		DdeSourceElement.this.ddeItem = value;
                		return true;
	            	}
                	case 5: {
                		DdeSourceElement.this.automaticUpdate = NumberParser.parseBoolean(value);
                		return true;
	            	}
	            }
				return false;
			}
		});

		// This class keeps nothing from child elements, so they are skipped rather than parsed.
		skipChildren(reader);
	}

	// creates element with default values
	public DdeSourceElement()
	{
		initDefaults();
	}
	
	// sets default values
	private void initDefaults()
	{
		this.conversionMode = defaultConversionMode;
		this.automaticUpdate = true;
	}
	
	// saves element
	@Override
	public void writeTo(String nameSpace, UriMappingXmlReader writer, String elemName)
	{
		writer.writeAttribute(nameSpace, elemName, null);

		if (name != null) writer.writeUriAttribute("office:name", name);
		if (this.conversionMode != defaultConversionMode) writer.writeUriAttribute("office:conversion-mode", EnumNameMapper.toName(conversionMode));
		// These three DDE attributes are written on every save with no null check, unlike name.
		writer.writeUriAttribute("office:dde-application", ddeApplication);
		writer.writeUriAttribute("office:dde-topic", ddeTopic);
		writer.writeUriAttribute("office:dde-item", ddeItem);
		// Written only when false, because initDefaults makes true the default, so inside this
		// branch the value passed is "false".
		if (!this.automaticUpdate) writer.writeUriAttribute("office:automatic-update", automaticUpdate ? "true" : "false");

		writer.endElement();
	}
}
