/*
 * Reads a gradient fill element: its type, degree and left, right, top and bottom attributes, plus
 * one GradientStop2 per stop child in document order. Every attribute starts at a default, LINEAR
 * for type and 0.0 for the five doubles. writeTo emits an attribute only when its value differs
 * from that default. The stops follow the attributes, each written as a stop element under the
 * ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GradientFill extends ElementReader {
	

	private int type;
	private double degree;
	private double left;
	private double right;
	private double top;
	private double bottom;
	private List<GradientStop2> stops;
	



	/**
	 * Computed once in the static block from GradientTypeConverter.parse("linear"), so initFields
	 * and writeTo compare against the same int that a type attribute of "linear" parses to.
	 */
	public static final int LINEAR;
	

	static {
		LINEAR = GradientTypeConverter.parse("linear");
	}
	

	/**
	 * Indices 0 to 5 are attribute names and index 6 is the child element name, so both handlers
	 * share one table.
	 */
	private static final NameIndex keys = new NameIndex("type", "degree", "left", "right", "top", "bottom", "stop");
	
	

	public GradientFill(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (GradientFill.keys.indexOf(name)) {
					case 0: {
						GradientFill.this.type = GradientTypeConverter.parse(value);
						return true;
					}
					case 1: {
						GradientFill.this.degree = ElementReader.parseDouble(value);
						return true;
					}
					case 2: {
						GradientFill.this.left = ElementReader.parseDouble(value);
						return true;
					}
					case 3: {
						GradientFill.this.right = ElementReader.parseDouble(value);
						return true;
					}
					case 4: {
						GradientFill.this.top = ElementReader.parseDouble(value);
						return true;
					}
					case 5: {
						GradientFill.this.bottom = ElementReader.parseDouble(value);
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
			public boolean handle(final XmlReader childElement) {
				switch (GradientFill.keys.indexOf(reader.getLocalName())) {
					// Only index 6, "stop", is a child; a child element named like an attribute,
					// such as "degree", returns false.
					case 6: {
						final GradientStop2 item = new GradientStop2(reader);
						GradientFill.this.stops.addItem(item);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}

	public GradientFill() {
		this.initFields();
	}
	

	private void initFields() {
		this.type = GradientFill.LINEAR;
		this.degree = 0.0;
		this.left = 0.0;
		this.right = 0.0;
		this.top = 0.0;
		this.bottom = 0.0;
		this.stops = new List<GradientStop2>();
	}
	
	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		// A type attribute read as "linear" equals LINEAR and is dropped on write, giving the same
		// output as no type attribute at all.
		if (this.type != GradientFill.LINEAR) {
			writer.writeUriAttribute("type", GradientTypeConverter.format(this.type));
		}
		// Exact comparison: a degree of 45 is written through formatDouble, while 0 is omitted.
		// The same rule holds for the four edge values below.
		if (this.degree != 0.0) {
			writer.writeUriAttribute("degree", NumberParser.formatDouble(this.degree));
		}
		if (this.left != 0.0) {
			writer.writeUriAttribute("left", NumberParser.formatDouble(this.left));
		}
		if (this.right != 0.0) {
			writer.writeUriAttribute("right", NumberParser.formatDouble(this.right));
		}
		if (this.top != 0.0) {
			writer.writeUriAttribute("top", NumberParser.formatDouble(this.top));
		}
		if (this.bottom != 0.0) {
			writer.writeUriAttribute("bottom", NumberParser.formatDouble(this.bottom));
		}
		final Iterator<GradientStop2> iterator = this.stops.iterator();
		try {
			while (iterator.hasNext()) {
				final GradientStop2 item = iterator.next();
				item.writeTo("ssml", writer, "stop");
			}
		}
		finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
