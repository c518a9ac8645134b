/*
 * Reads and writes run formatting as an ordered list of named child elements. The reading
 * constructor maps each recognized child name to a value class, wraps the result in a NamedElement
 * under that name and appends it. writeTo walks the list and casts each value back by the same
 * name. Keeping a list rather than one field per property preserves the source order and any
 * repeated children on write. The read switch and the write switch share attributeNames, so each
 * index must create and cast the same class in both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RunProperties extends ElementReader {
	private List<NamedElement> properties;
	/**
	 * Despite the field name, these are child element names, and their positions are the case
	 * numbers in both switches below.
	 */
	private final static NameIndex attributeNames = new NameIndex("rFont", "charset", "family", "b", "i", "strike",
			"outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme");

	public RunProperties(final XmlReader reader) {
		initDefaults();

		ChildHandler2 childHandler = new ChildHandler2() {
			@Override
			public boolean handle(XmlReader current) {
				// Each case builds its value object from the outer reader. An unknown name reaches
				// default and returns false, so nothing is added for it.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					StringValueElement2 rFont = new StringValueElement2(reader);
					properties.addItem(new NamedElement("rFont", rFont));
					break;
				case 1:

					// charset and family share the IntValue3 class; only the stored name tells
					// them apart on write.
					IntValue3 charset = new IntValue3(reader);
					properties.addItem(new NamedElement("charset", charset));
					break;
				case 2:

					IntValue3 family = new IntValue3(reader);
					properties.addItem(new NamedElement("family", family));
					break;
				case 3:

					// Indexes 3 to 9 all use BoolValueElement; for example, a b child is stored as
					// the pair ("b", BoolValueElement).
					BoolValueElement bold = new BoolValueElement(reader);
					properties.addItem(new NamedElement("b", bold));
					break;
				case 4:

					BoolValueElement italic = new BoolValueElement(reader);
					properties.addItem(new NamedElement("i", italic));
					break;
				case 5:

					BoolValueElement strike = new BoolValueElement(reader);
					properties.addItem(new NamedElement("strike", strike));
					break;
				case 6:

					BoolValueElement outline = new BoolValueElement(reader);
					properties.addItem(new NamedElement("outline", outline));
					break;
				case 7:

					BoolValueElement shadow = new BoolValueElement(reader);
					properties.addItem(new NamedElement("shadow", shadow));
					break;
				case 8:

					BoolValueElement condense = new BoolValueElement(reader);
					properties.addItem(new NamedElement("condense", condense));
					break;
				case 9:

					BoolValueElement extend = new BoolValueElement(reader);
					properties.addItem(new NamedElement("extend", extend));
					break;
				case 10:

					ColorValue color = new ColorValue(reader);
					properties.addItem(new NamedElement("color", color));
					break;
				case 11:

					DoubleValueElement sz = new DoubleValueElement(reader);
					properties.addItem(new NamedElement("sz", sz));
					break;
				case 12:

					SingleValueElement u = new SingleValueElement(reader);
					properties.addItem(new NamedElement("u", u));
					break;
				case 13:

					ValueElement vertAlign = new ValueElement(reader);
					properties.addItem(new NamedElement("vertAlign", vertAlign));
					break;
				case 14:

					IntValueElement4 scheme = new IntValueElement4(reader);
					properties.addItem(new NamedElement("scheme", scheme));
					break;
				default:
					return false;
				}
				// Only recognized children reach this return, because default has already returned
				// false.
				return true;
			}
		};

		readChildren(reader, childHandler);
	}

	public RunProperties() {
		initDefaults();
	}

	private void initDefaults() {
		properties = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		Iterator property = properties.iterator();

		try {
			while (property.hasNext()) {
				NamedElement namedElement = (NamedElement) property.next();
				// The stored names come from the literals in the read switch, so every item
				// matches a case. Each cast must name the class that case created, or a
				// ClassCastException is thrown here.
				switch (attributeNames.indexOf(namedElement.getName())) {
				case 0:
					((StringValueElement2) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					// The stored name is passed back as the element name, so the output tag
					// matches the child that was read.
					break;
				case 1:
					((IntValue3) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 2:
					((IntValue3) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 3:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 4:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 5:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 6:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 7:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 8:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 9:
					((BoolValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 10:
					((ColorValue) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 11:
					((DoubleValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 12:
					((SingleValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 13:
					((ValueElement) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				case 14:
					((IntValueElement4) namedElement.getValue()).writeTo("ssml", writer, namedElement.getName());
					break;
				}
			}
		} finally {
			// Disposes the iterator when it is disposable, including when a write throws.
			if (ValueConverter.isDisposableIterator(property, IDisposable.class)) {
				final IDisposable disposable = (IDisposable) property;
				disposable.dispose();
			}
		}

		// Closes this element after all properties; with an empty list, the element is written
		// with no children.
		writer.writeEndElement();
	}
}
