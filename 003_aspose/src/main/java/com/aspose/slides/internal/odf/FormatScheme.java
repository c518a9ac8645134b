/*
 * Reads and writes a format scheme: an optional name attribute plus four style lists for fills,
 * lines, effects and background fills. Attributes are read first, then children, and both go
 * through ATTR_NAMES, where index 0 is the attribute and 1 to 4 are the child lists. writeTo
 * writes all four lists in a fixed order without null checks, so each must be set. The no-argument
 * constructor creates them empty, while the reading constructor sets only the lists it finds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormatScheme extends ElementReader {
	private String name;
	private FillList2 fillStyleLst;
	private LinePropertiesList lnStyleLst;
	private EffectStyleList effectStyleLst;
	private FillList2 bgFillStyleLst;

	/**
	 * The two handlers share these indexes. The attribute handler accepts only 0 and the child
	 * handler only 1 to 4, so a child element called "name" or an attribute called "fillStyleLst"
	 * is not taken.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("name", "fillStyleLst", "lnStyleLst", "effectStyleLst", "bgFillStyleLst");
	
	public FormatScheme(final XmlReader reader) {
		// The empty string is the "no name" value that writeTo checks for.
		resetName();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTR_NAMES.indexOf(name)) {
					case 0:
					{
						FormatScheme.this.name = value;
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
					case 1:
					{
						fillStyleLst = new FillList2(reader);
						break;
					}
					case 2:
					{
						lnStyleLst = new LinePropertiesList(reader);
						break;
					}
					case 3:
					{
						effectStyleLst = new EffectStyleList(reader);
						break;
					}
					case 4:
					{
						// Both fillStyleLst and bgFillStyleLst are FillList2; only the child's
						// local name decides which field receives it.
						bgFillStyleLst = new FillList2(reader);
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
	
	public FormatScheme() {
		resetName();
		fillStyleLst = new FillList2();
		lnStyleLst = new LinePropertiesList();
		effectStyleLst = new EffectStyleList();
		bgFillStyleLst = new FillList2();
	}
	
	private void resetName() {
		name = "";
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// An empty name leaves the attribute out, so a scheme read without one is written back
		// without one.
		if (!"".equals(name)) {
			writer.writeUriAttribute("name", name);
		}
		fillStyleLst.writeTo("a", writer, "fillStyleLst");
		lnStyleLst.writeTo("a", writer, "lnStyleLst");
		effectStyleLst.writeTo("a", writer, "effectStyleLst");
		bgFillStyleLst.writeTo("a", writer, "bgFillStyleLst");
		writer.writeEndElement();
	}

	public final String getName() {
		return name;
	}
	public final void setName(String value) {
		name = value;
	}

	public final FillList2 getFillStyleLst() {
		return fillStyleLst;
	}

	public final LinePropertiesList getLnStyleLst() {
		return lnStyleLst;
	}

	public final EffectStyleList getEffectStyleLst() {
		return effectStyleLst;
	}

	public final FillList2 getBgFillStyleLst() {
		return bgFillStyleLst;
	}
}
