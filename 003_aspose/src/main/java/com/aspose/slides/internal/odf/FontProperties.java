/*
 * Keeps the properties of one font as an ordered list of name/value pairs and writes them back in
 * that same order. The reader maps each child's local name to its index in propertyKeys and builds
 * the matching type: StringValueElement2 for name, IntValue3 for charset and family,
 * BoolValueElement for b through extend, ColorValue for color, DoubleValueElement for sz,
 * SingleValueElement for u, ValueElement for vertAlign and IntValueElement4 for scheme. writeTo
 * looks each stored name up in propertyKeys again and casts the value to the type chosen at read
 * time. Both switches therefore depend on the order of propertyKeys.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FontProperties extends ElementReader {
	

	/**
	 * Children are appended in document order and repeats are kept, so two b children give two
	 * entries and two b elements on write.
	 */
	private List<NamedElement> items;
	

	/**
	 * The position of each name is its case number in both switches; inserting or reordering a
	 * name shifts every later case in both places.
	 */
	private static final NameIndex propertyKeys = new NameIndex("name", "charset", "family", "b", "i", "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme");
	
	

	public FontProperties(final XmlReader reader) {
		this.initFields();
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader childElement) {
				// Each recognised child is stored under a fixed name string that must equal the
				// key at the same index, so writeTo can find it again; an unknown child returns
				// false without being stored.
				switch (FontProperties.propertyKeys.indexOf(reader.getLocalName())) {
					case 0: {
						final StringValueElement2 child = new StringValueElement2(reader);
						FontProperties.this.items.addItem(new NamedElement("name", child));
						break;
					}
					case 1: {
						final IntValue3 child2 = new IntValue3(reader);
						FontProperties.this.items.addItem(new NamedElement("charset", child2));
						break;
					}
					case 2: {
						final IntValue3 child2 = new IntValue3(reader);
						FontProperties.this.items.addItem(new NamedElement("family", child2));
						break;
					}
					case 3: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("b", child3));
						break;
					}
					case 4: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("i", child3));
						break;
					}
					case 5: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("strike", child3));
						break;
					}
					case 6: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("outline", child3));
						break;
					}
					case 7: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("shadow", child3));
						break;
					}
					case 8: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("condense", child3));
						break;
					}
					case 9: {
						final BoolValueElement child3 = new BoolValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("extend", child3));
						break;
					}
					case 10: {
						final ColorValue child4 = new ColorValue(reader);
						FontProperties.this.items.addItem(new NamedElement("color", child4));
						break;
					}
					case 11: {
						final DoubleValueElement child5 = new DoubleValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("sz", child5));
						break;
					}
					case 12: {
						final SingleValueElement child6 = new SingleValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("u", child6));
						break;
					}
					case 13: {
						final ValueElement child7 = new ValueElement(reader);
						FontProperties.this.items.addItem(new NamedElement("vertAlign", child7));
						break;
					}
					case 14: {
						final IntValueElement4 child8 = new IntValueElement4(reader);
						FontProperties.this.items.addItem(new NamedElement("scheme", child8));
						break;
					}
					default: {
						return false;
					}
				}
				// Reached through break from every recognised case, which reports the child as
				// handled.
				return true;
			}
		});
	}

	public FontProperties() {
		this.initFields();
	}
	
	private void initFields() {
		this.items = new List<NamedElement>();
	}
	
	/**
	 * The element name comes from the caller; FontList passes "font". Every property child is
	 * written under the ssml prefix with its stored name.
	 */
	@Override
	public void writeTo(final String ns, final UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		final Iterator<NamedElement> iterator = this.items.iterator();
		try {
			while (iterator.hasNext()) {
				final NamedElement child = iterator.next();
				// A name outside propertyKeys matches no case and is written as nothing. Items is
				// filled only by the reader with names from propertyKeys, so every stored entry
				// finds its case.
				switch (FontProperties.propertyKeys.indexOf(child.getName())) {
					case 0: {
						((StringValueElement2)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 1: {
						((IntValue3)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 2: {
						((IntValue3)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 3: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 4: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 5: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 6: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 7: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 8: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 9: {
						((BoolValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 10: {
						((ColorValue)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 11: {
						((DoubleValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 12: {
						((SingleValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 13: {
						((ValueElement)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
					case 14: {
						((IntValueElement4)child.getValue()).writeTo("ssml", writer, child.getName());
						continue;
					}
				}
			}
		}
		finally {
			// Runs in finally, so the iterator is disposed even when one property fails to write.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
