/*
 * Holds the user-field-decl children of this element, each parsed by a FormulaCell built on the
 * same reader. writeTo re-emits them in reading order with the "text" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UserFieldDeclarations extends ElementReader {
	private List<FormulaCell> fields;

	private static final NameIndex fieldAttribute = new NameIndex("user-field-decl");

	public UserFieldDeclarations(XmlReader reader) {
		reset();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Only the unprefixed name user-field-decl matches; other children return false
				// and are left unhandled.
				switch (fieldAttribute.indexOf(reader.getLocalName())) {
				case 0:
					FormulaCell field = new FormulaCell(reader);
					fields.addItem(field);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public UserFieldDeclarations() {
		reset();
	}

	/**
	 * Runs before readChildren, so the handler has a list to append to.
	 */
	private void reset() {
		fields = new List<FormulaCell>();
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		for (FormulaCell field : fields) {
			field.writeTo("text", writer, "user-field-decl");
		}
		writer.endElement();
	}
}
