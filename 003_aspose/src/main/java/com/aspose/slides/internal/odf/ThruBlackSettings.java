/*
 * Represents a transition option element with a single "thruBlk" flag, used by the cut and fade
 * effects in SlideTransition3. Children are skipped when reading, and the attribute is written
 * only when true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThruBlackSettings extends ElementReader
{
	private boolean thruBlack;
	private static final NameIndex names;
	
	public ThruBlackSettings(final XmlReader reader) {
		this.initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (ThruBlackSettings.names.indexOf(name)) {
					case 0: {
						ThruBlackSettings.this.thruBlack = NumberParser.parseBoolean(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		// Nested content is discarded, so writeTo never reproduces it.
		this.skipChildren(reader);
	}
	
	public ThruBlackSettings() {
		this.initDefaults();
	}
	
	private void initDefaults() {
		this.thruBlack = false;
	}
	
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
		writer.writeAttribute(prefix, name, null);
		// false is the default and is expressed by leaving thruBlk out, so the ternary only ever
		// produces "1".
		if (this.thruBlack) {
			writer.writeUriAttribute("thruBlk", this.thruBlack ? "1" : "0");
		}
		writer.writeEndElement();
	}
	
	public final boolean isThruBlack() {
		return this.thruBlack;
	}
	
	public final void setThruBlack(final boolean value) {
		this.thruBlack = value;
	}
	
	static {
		names = new NameIndex("thruBlk");
	}
}
