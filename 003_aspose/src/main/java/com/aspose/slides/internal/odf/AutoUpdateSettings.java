/*
 * Holds a flag that turns automatic updating on or off, plus an optional extension list. The
 * object is filled from an XmlReader, or left at its defaults by the no-argument constructor, and
 * writeTo writes it back. The reading constructor resets the defaults first and then looks up each
 * attribute and child name in the shared name index, so anything absent stays false or null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AutoUpdateSettings extends ElementReader
{
	private boolean updateAutomatic;
	private ExtensionList extensions;
	private static final NameIndex names;
	
	public AutoUpdateSettings(final XmlReader reader) {
		this.initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				// Index 0 is "updateAutomatic"; any other attribute name reports false.
				switch (AutoUpdateSettings.names.indexOf(name)) {
					case 0: {
						AutoUpdateSettings.this.updateAutomatic = NumberParser.parseBoolean(value);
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
				// Only index 1, "extLst", is taken as a child, and a second extLst replaces the
				// first.
				switch (AutoUpdateSettings.names.indexOf(reader.getName())) {
					case 1: {
						AutoUpdateSettings.this.extensions = new ExtensionList(reader);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}
	
	public AutoUpdateSettings() {
		this.initDefaults();
	}
	
	private void initDefaults() {
		this.updateAutomatic = false;
	}
	
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
		writer.writeAttribute(prefix, name, null);
		// The attribute is written only when true, so false is expressed by leaving it out and the
		// ternary always yields "1" here.
		if (this.updateAutomatic) {
			writer.writeUriAttribute("updateAutomatic", this.updateAutomatic ? "1" : "0");
		}
		if (this.extensions != null) {
			this.extensions.writeTo("p", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final boolean isUpdateAutomatic() {
		return this.updateAutomatic;
	}
	
	public final void setUpdateAutomatic(final boolean value) {
		this.updateAutomatic = value;
	}
	
	static {
		names = new NameIndex("updateAutomatic", "extLst");
	}
}
