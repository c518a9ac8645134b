/*
 * Reads and writes a shape style made of four references. Line, fill and effect references are
 * kept as BackgroundReference, and the font reference as ColorChoice3. The reading constructor
 * sets only the children it finds, matched by local name through REF_NAMES. The no-argument
 * constructor creates all four empty. writeTo writes all four without null checks, so each must be
 * set before it is called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeStyle extends ElementReader {
	private BackgroundReference lnRef;
	private BackgroundReference fillRef;
	private BackgroundReference effectRef;
	private ColorChoice3 fontRef;

	private static final NameIndex REF_NAMES = new NameIndex("lnRef", "fillRef", "effectRef", "fontRef");
	
	public ShapeStyle(final XmlReader reader) {
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// A repeated child overwrites the earlier one, and names outside REF_NAMES return
				// false.
				switch (REF_NAMES.indexOf(reader.getLocalName())) {
					case 0:
					{
						lnRef = new BackgroundReference(reader);
						break;
					}
					case 1:
					{
						fillRef = new BackgroundReference(reader);
						break;
					}
					case 2:
					{
						effectRef = new BackgroundReference(reader);
						break;
					}
					case 3:
					{
						fontRef = new ColorChoice3(reader);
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
	
	public ShapeStyle() {
		lnRef = new BackgroundReference();
		fillRef = new BackgroundReference();
		effectRef = new BackgroundReference();
		fontRef = new ColorChoice3();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// The order is fixed as lnRef, fillRef, effectRef, fontRef, whatever order they were read
		// in.
		lnRef.writeTo("a", writer, "lnRef");
		fillRef.writeTo("a", writer, "fillRef");
		effectRef.writeTo("a", writer, "effectRef");
		fontRef.writeTo("a", writer, "fontRef");
		writer.writeEndElement();
	}

	public final BackgroundReference getLnRef() {
		return lnRef;
	}

	public final BackgroundReference getFillRef() {
		return fillRef;
	}

	public final BackgroundReference getEffectRef() {
		return effectRef;
	}

	public final ColorChoice3 getFontRef() {
		return fontRef;
	}
}
