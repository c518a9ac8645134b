/*
 * Models one list item: an optional start value, optional number text and an ordered mix of
 * paragraph, heading, nested list and soft page break children. Each child is stored as a
 * NamedElement that pairs its element name with its object. writeTo looks that name up in
 * knownNames to pick the cast, keeping the order in which children were read or added. The reading
 * constructor and addChild feed the same list, so children read from XML and children built in
 * code are written the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

public class OdfListItem extends ElementReader

{
	/**
	 * 4294967295, with all 32 low bits set, marks an unset start value; a value from parseLong
	 * replaces it.
	 */
	private long startValue;
	private java.lang.String number;
	private List<NamedElement> children;

	private void initFields()

	{
		startValue = 4294967295L;
		children = new List<NamedElement>();
	}

	/**
	 * Index 0 is an attribute and 1 a text-only child; only 2 to 5 become entries in children.
	 * Reading, writing and addChild all key on these positions, so reordering the list changes all
	 * three switches.
	 */
	private static final NameIndex knownNames = new NameIndex("text:start-value", "number", "p", "h", "list",
			"soft-page-break");

	public OdfListItem(com.aspose.slides.ms.System.Xml.XmlReader reader)

	{
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(java.lang.String name, java.lang.String value) {
				switch (knownNames.indexOf(name)) {
				case 0:
					startValue = parseLong(value);
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
				switch (knownNames.indexOf(reader.getLocalName())) {
				// Number text is gathered by reading forward and appending each node's value until
				// an end element is reached; a self-closing number keeps only the value read on
				// the element node.
				case 1:
					number = reader.getValue();
					if (reader.isEmptyElement())
						break;
					// node type 15 is the end element
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.read();
						number = StringExtensions.concat(number, reader.getValue());
					}
					break;
				case 2:
					OdfTextContainer container = new OdfTextContainer(reader);
					children.addItem(new NamedElement("p", container));
					break;
				case 3:
					OdfParagraph paragraph = new OdfParagraph(reader);
					children.addItem(new NamedElement("h", paragraph));
					break;
				case 4:
					OdfList list = new OdfList(reader);
					children.addItem(new NamedElement("list", list));
					break;
				case 5:
					SoftPageBreak pagebreak = new SoftPageBreak(reader);
					children.addItem(new NamedElement("soft-page-break", pagebreak));
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public OdfListItem() {
		initFields();
	}

	@Override
	public void writeTo(java.lang.String prefix, UriMappingXmlReader writer, java.lang.String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// Only the low 32 bits count: a parsed 5 is written as "5", while a parsed 4294967295
		// matches the unset marker and is left out.
		if ((startValue & 0xffffffffL) != 0xffffffffL) {
			writer.writeUriAttribute("text:start-value", NumberParser.formatLong(startValue));
		}
		if (number != null) {
			// number is written as its own child element ahead of every entry in children.
			writeStringElement("text", writer, "number", number, false);
		}
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement element = (NamedElement) iterator.next();
				switch (knownNames.indexOf(element.getName())) {
				case 2:
					((OdfTextContainer) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 3:
					((OdfParagraph) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 4:
					((OdfList) element.getElement()).writeTo("text", writer, element.getName());
					break;
				case 5:
					((SoftPageBreak) element.getElement()).writeTo("text", writer, element.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Accepts only "p", "h", "list" and "soft-page-break"; any other name, including "number" or
	 * "text:start-value", throws before anything is added.
	 */
	public final NamedElement addChild(java.lang.String name)

	{
		NamedElement element;
		switch (knownNames.indexOf(name)) {
		case 2:
			element = new NamedElement("p", new OdfTextContainer());
			break;
		case 3:
			element = new NamedElement("h", new OdfParagraph());
			break;
		case 4:
			element = new NamedElement("list", new OdfList());
			break;
		case 5:
			element = new NamedElement("soft-page-break", new SoftPageBreak());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", name));
		}
		children.addItem(element);
		return element;
	}

	/**
	 * Returns the live list, so callers can add entries directly; writeTo skips entries whose name
	 * is not one of the four child names.
	 */
	public final List<NamedElement> getChildren() {
		return children;
	}
}
