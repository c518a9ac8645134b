/*
 * Models a transition child element that carries one "dir" attribute, stored as a byte code from
 * DirectionEnum2 with the "horz" code as default. Child content is skipped when reading, and
 * writeTo emits the attribute only when it differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionTransition extends ElementReader
{
	private byte direction;
	public static final byte defaultDirection;
	private static final NameIndex names;
	
	public DirectionTransition(final XmlReader reader) {
		this.initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (DirectionTransition.names.indexOf(name)) {
					case 0: {
						DirectionTransition.this.direction = DirectionEnum2.parse(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		// Any nested content is consumed and discarded, so writeTo does not reproduce it.
		this.skipChildren(reader);
	}
	
	public DirectionTransition() {
		this.initDefaults();
	}
	
	private void initDefaults() {
		this.direction = DirectionTransition.defaultDirection;
	}
	
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
		writer.writeAttribute(prefix, name, null);
		// A direction equal to the "horz" code is left out; for example, a parsed dir="horz" is
		// written back with no attribute.
		if (this.direction != DirectionTransition.defaultDirection) {
			writer.writeUriAttribute("dir", DirectionEnum2.format(this.direction));
		}
		writer.writeEndElement();
	}
	
	public final byte getDirection() {
		return this.direction;
	}
	
	public final void setDirection(final byte value) {
		this.direction = value;
	}
	
	static {
		defaultDirection = DirectionEnum2.parse("horz");
		names = new NameIndex("dir");
	}
}
