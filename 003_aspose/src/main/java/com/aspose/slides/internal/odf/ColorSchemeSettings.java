/*
 * Keeps the followColorScheme mode as an int code from ColorSchemeEnum, together with an optional
 * extension list. The object is read from an XmlReader or left at its defaults, and writeTo
 * serializes it. Reading resets the mode to the "none" code before parsing attributes, so a
 * missing attribute leaves that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorSchemeSettings extends ElementReader
{
	private int colorSchemeMode;
	private ExtensionList extensions;
	/**
	 * Code for "none"; it seeds new instances and is the value writeTo leaves out.
	 */
	public static final int defaultMode;
	private static final NameIndex names;
	
	public ColorSchemeSettings(final XmlReader reader) {
		this.initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (ColorSchemeSettings.names.indexOf(name)) {
					case 0: {
						ColorSchemeSettings.this.colorSchemeMode = ColorSchemeEnum.parse(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader child) {
				switch (ColorSchemeSettings.names.indexOf(reader.getName())) {
					case 1: {
						ColorSchemeSettings.this.extensions = new ExtensionList(reader);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}
	
	public ColorSchemeSettings() {
		this.initDefaults();
	}
	
	private void initDefaults() {
		this.colorSchemeMode = ColorSchemeSettings.defaultMode;
	}
	
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
		writer.writeAttribute(prefix, name, null);
		// Only a mode other than the "none" code is written; the default produces no attribute.
		if (this.colorSchemeMode != ColorSchemeSettings.defaultMode) {
			writer.writeUriAttribute("followColorScheme", ColorSchemeEnum.format(this.colorSchemeMode));
		}
		if (this.extensions != null) {
			this.extensions.writeTo("p", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	static {
		// defaultMode is assigned before any instance exists, so initDefaults always sees the
		// parsed value.
		defaultMode = ColorSchemeEnum.parse("none");
		names = new NameIndex("followColorScheme", "extLst");
	}
}
