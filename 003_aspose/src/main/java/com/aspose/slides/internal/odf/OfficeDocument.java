/*
 * Reads and writes a document root with an optional version attribute and at most one settings
 * child. Reading keeps the version string and builds a ConfigElement from the settings child.
 * writeTo opens the root in the office namespace, declares fixed namespaces, and then writes the
 * version and settings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OfficeDocument extends ElementReader {
	public OfficeDocument(final XmlReader reader)
	{
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name))
				{
				case 0:
					version = value;
					return true;
				}
				return false;
			}
		});
readChildren(reader, new ChildHandler2() {
			// the outer reader is positioned on the current child element
			@Override
			public boolean handle(XmlReader child) {
				// The child switch reuses attributeNames, where index 1 is the local name
				// "settings". A later settings child replaces an earlier one.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 1:
					settings = new ConfigElement(reader);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute("office", name, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
		writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
		// The config namespace is declared only when resolveValue returns null for its URI, so an
		// existing declaration is not repeated.
		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
		if (version != null)
			writer.writeUriAttribute("office:version", version);
		if (settings != null)
			settings.writeTo("office", writer, "settings");
		writer.endElement();
	}

	public OfficeDocument()
	{
	}

	/**
	 * Creates the settings child once. A second call throws, and so does a call after reading or
	 * setSettings has already supplied one.
	 */
	public final ConfigElement addSettings()
	{
		if (settings != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <settings> element can be added.");
		settings = new ConfigElement();
		return settings;
	}

	public final void setSettings(ConfigElement value)
	{
		settings = value;
	}

	public final ConfigElement getSettings()
	{
		return settings;
	}

	private String version;
	private ConfigElement settings;

	private static final NameIndex attributeNames = new NameIndex("office:version", "settings");

}
